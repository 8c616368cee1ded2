/*
 * Public contract for loading every product, implemented by BaseProductDataSource.
 */
package it.weblink.report.service.dataSource;

import it.weblink.report.model.dto.db.Product;

import java.util.ArrayList;

public interface ProductDataSource {

    ArrayList<Product> getAllProduct();

}
