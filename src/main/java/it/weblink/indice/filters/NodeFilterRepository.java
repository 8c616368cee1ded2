/*
 * Abstraction for loading role-specific lists of catalog node filters and for saving the values
 * that configure the language and selling-category filters.
 */
package it.weblink.indice.filters;

import it.weblink.indice.market_selector.market.Market;

import java.util.List;

public interface NodeFilterRepository {
    List<ICatalogNodeFilter> loadFilters();
    List<ICatalogNodeFilter> loadAgentFilters();
    List<ICatalogNodeFilter> loadSuperAgentFilters();
    void saveLanguageFilter(String value);
    void saveSellingCategoryFilter(String value);
    void saveFiltersForMarket(Market market);
}
