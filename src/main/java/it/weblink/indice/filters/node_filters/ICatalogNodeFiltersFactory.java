/*
 * Maps each factory method to a new instance of the matching package-private filter class, so code
 * outside this package cannot construct the filters directly. Every call builds a fresh filter
 * with its own state.
 */
package it.weblink.indice.filters.node_filters;

import it.weblink.indice.filters.ICatalogNodeFilter;
import it.weblink.indice.filters.NodeFiltersFactory;

public class ICatalogNodeFiltersFactory implements NodeFiltersFactory {

    @Override
    public ICatalogNodeFilter makeLoginFilter() {
        return new LoginFilter();
    }

    @Override
    public ICatalogNodeFilter makeLanguageFilter(String value) {
        return new LanguageFilter(value);
    }

    @Override
    public ICatalogNodeFilter makeSellingCategoryFilter(String value) {
        return new SellingCategoryFilter(value);
    }

    @Override
    public ICatalogNodeFilter makeFirstLevelFilter() {
        return new FirstLevelFilter();
    }
}
