package it.weblink.repositories.products.getproductpricestrategy;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.repositories.products.entities.ProductPdfInfo;

import java.util.List;

/**
 * Reads from the products DB the price information of the products linked in a catalog; each customer's DB differs.
 */
public interface GetProductsPdfInfoStrategy {

    /**
     * ProductsDatabaseRepository never passes an empty list and does not open productsDB first.
     */
    List<ProductPdfInfo> getProductsPdfInfo(List<String> productsIds, DataBaseHelper productsDB);
}
