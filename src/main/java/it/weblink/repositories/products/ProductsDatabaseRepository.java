/*
 * Fetches catalog price information for a list of product codes by handing the work to the
 * strategy that the factory picks for this build. The products database helper given at
 * construction is passed along, and the strategy uses it to run the query.
 */
package it.weblink.repositories.products;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.repositories.products.entities.ProductPdfInfo;
import it.weblink.repositories.products.factories.DatabaseProductsRepositoryStrategiesFactory;

import java.util.ArrayList;
import java.util.List;

public class ProductsDatabaseRepository {

    private final DatabaseProductsRepositoryStrategiesFactory strategiesFactory;
    private final DataBaseHelper productsDB;

    public ProductsDatabaseRepository(DatabaseProductsRepositoryStrategiesFactory strategiesFactory, DataBaseHelper productsDB) {
        this.strategiesFactory = strategiesFactory;
        this.productsDB = productsDB;
    }

    public List<ProductPdfInfo> getProductsPdfInfo(List<String> productsIds) {
        // An empty code list returns an empty list at once, so no strategy is created and no query
        // runs.
        if (productsIds.isEmpty()) {
            return new ArrayList<>();
        }
        // A new strategy is requested from the factory on every call.
        return strategiesFactory.getProductsPdfInfoStrategy().getProductsPdfInfo(productsIds, productsDB);
    }
}
