/*
 * Creates each kind of catalog node filter, taking the configuring string where a filter needs
 * one.
 */
package it.weblink.indice.filters;

public interface NodeFiltersFactory {
    ICatalogNodeFilter makeLoginFilter();
    ICatalogNodeFilter makeLanguageFilter(String value);
    ICatalogNodeFilter makeSellingCategoryFilter(String value);
    ICatalogNodeFilter makeFirstLevelFilter();
}
