package it.weblink.repositories.products.factories;

import it.weblink.repositories.products.getproductpricestrategy.GetProductsPdfInfoDefaultStrategy;
import it.weblink.repositories.products.getproductpricestrategy.GetProductsPdfInfoForYuppyStrategy;
import it.weblink.repositories.products.getproductpricestrategy.GetProductsPdfInfoStrategy;

/**
 * Picks the products DB strategies of the customer the app is built for (by its package name).
 */
public class DatabaseProductsRepositoryStrategiesFactory {

    private final String packageName;

    public DatabaseProductsRepositoryStrategiesFactory(String packageName) {
        // Lowercased once so the match below ignores case; a null package name throws here.
        this.packageName = packageName.toLowerCase();
    }

    public GetProductsPdfInfoStrategy getProductsPdfInfoStrategy() {
        // Any package name containing "yuppy" gets the Yuppy strategy; every other build gets the
        // default.
        if (packageName.contains("yuppy")) {
            return new GetProductsPdfInfoForYuppyStrategy();
        }
        return new GetProductsPdfInfoDefaultStrategy();
    }
}
