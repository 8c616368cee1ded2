/*
 * Passes on the list the data source builds for all products. It adds no filtering or caching, so
 * each call goes back to the data source.
 */
package it.weblink.report.service.repository;

import it.weblink.report.model.dto.db.Product;
import it.weblink.report.service.dataSource.BaseProductDataSource;

import java.util.ArrayList;

/**
 * The products a visit report can name (products database).
 */
public class BaseProductRepository {

    private final BaseProductDataSource dataSource;

    public BaseProductRepository(BaseProductDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public ArrayList<Product> getProducts() {
        return dataSource.getAllProduct();
    }
}
