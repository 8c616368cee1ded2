/*
 * Builds the filter lists for three user roles and stores the language and selling-category values
 * those filters read. Stored strings are read from the dictionary storage on each load, so a list
 * built after a save sees the new value, while filters already built keep the value they were
 * created with. Filter objects come from the catalog node filters factory, and
 * saveFiltersForMarket writes both stored values from one market choice.
 */
package it.weblink.indice.filters;

import it.weblink.indice.filters.node_filters.ICatalogNodeFiltersFactory;
import it.weblink.indice.market_selector.market.Market;
import it.weblink.ordini.AgentInfo;
import it.weblink.utils.Procedure;
import it.weblink.utils.storage.DictionaryStorage;

import java.util.ArrayList;
import java.util.List;

public class ICatalogNodeFilterRepository implements NodeFilterRepository {

    private final DictionaryStorage storage;

    /**
     * Storage keys for the two stored filter values; both are read with an empty default when
     * nothing has been saved.
     */
    private final String LANGUAGE_FILTER_KEY = "language_filter";
    private final String SELLINGCATEGORY_FILTER_KEY = "sellingcategory_filter";

    private final NodeFiltersFactory filtersFactory = new ICatalogNodeFiltersFactory();

    public ICatalogNodeFilterRepository(DictionaryStorage storage) {
        this.storage = storage;
    }

    @Override
    public List<ICatalogNodeFilter> loadFilters() {
        List<ICatalogNodeFilter> filters = new ArrayList<>();
        filters.add(loadLanguageFilter());
        filters.add(filtersFactory.makeLoginFilter());
        filters.add(loadSellingCategoryFilter());
        filters.add(filtersFactory.makeFirstLevelFilter());
        return filters;
    }

    @Override
    public List<ICatalogNodeFilter> loadAgentFilters() {
        List<ICatalogNodeFilter> filters = new ArrayList<>();
        filters.add(loadLanguageFilter());
        filters.add(loadSellingCategoryFilter());
        filters.add(filtersFactory.makeFirstLevelFilter());
        return filters;
    }

    @Override
    public List<ICatalogNodeFilter> loadSuperAgentFilters() {
        List<ICatalogNodeFilter> filters = new ArrayList<>();
        filters.add(filtersFactory.makeFirstLevelFilter());
        return filters;
    }

    private ICatalogNodeFilter loadLanguageFilter() {
        String value = storage.loadString(LANGUAGE_FILTER_KEY, "");
        return filtersFactory.makeLanguageFilter(value);
    }

    private ICatalogNodeFilter loadSellingCategoryFilter() {
        String value = storage.loadString(SELLINGCATEGORY_FILTER_KEY, "");
        return filtersFactory.makeSellingCategoryFilter(value);
    }

    @Override
    public void saveLanguageFilter(String value) {
        storage.saveString(LANGUAGE_FILTER_KEY, value);
    }

    @Override
    public void saveSellingCategoryFilter(String value) {
        storage.saveString(SELLINGCATEGORY_FILTER_KEY, value);
    }

    @Override
    public void saveFiltersForMarket(Market market) {
        saveLanguageFilter(market.language);
        // The selling category joins the market code with the agent type when a logged-in session
        // has a non-empty one: for market 'retail' and agent type 'pro' it saves 'retail;pro',
        // which SellingCategoryFilter splits into two entries.
        String filterValue = market.market;
        if(Procedure.isLogged() && (AgentInfo.AGENTTYPE != null) && (!AgentInfo.AGENTTYPE.equals("")))
            filterValue += ";" + AgentInfo.AGENTTYPE;
        saveSellingCategoryFilter(filterValue);
    }
}
