/*
 * Filters and inspects catalog tree nodes, each a string-keyed map whose "type" entry marks it as
 * a catalog, image gallery or movie gallery, and whose "Children" entry holds its sub-nodes. The
 * factory passes the default shared preferences through a storage wrapper into a filter
 * repository. The setFilters overloads save language, selling-category or market choices there,
 * and filter later loads the filter list for the logged-in role and runs it over a node list.
 * isFather and isValidNodeType tell the index whether a node can be expanded and whether a child
 * may be listed.
 */
package it.weblink.indice;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import it.weblink.indice.filters.ICatalogNodeFilter;
import it.weblink.indice.filters.ICatalogNodeFilterRepository;
import it.weblink.indice.filters.NodeFilterRepository;
import it.weblink.indice.market_selector.market.Market;
import it.weblink.utils.AssetsManager;
import it.weblink.utils.SharedData;
import it.weblink.utils.storage.SharedPreferencesStorage;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ICatalogNodeManager {

    public static class ICatalogNodeManagerFactory {

        /**
         * The resulting manager reads and writes its filter settings in the app's default
         * SharedPreferences, so every manager built from the same context sees the same saved
         * filters.
         */
        public static ICatalogNodeManager buildFilterManager(Context context) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferencesStorage sharedPreferencesStorage = new SharedPreferencesStorage(sharedPreferences);
            ICatalogNodeFilterRepository repository = new ICatalogNodeFilterRepository(sharedPreferencesStorage);
            return new ICatalogNodeManager(repository);
        }
    }

    private final NodeFilterRepository repository;

    ICatalogNodeManager(NodeFilterRepository repository) {
        this.repository = repository;
    }

    /**
     * Runs the filters in list order, each one taking the previous one's output. If any filter
     * reports hasExploded, the whole chain is run again on the result, and this repeats until a
     * full pass ends with no filter reporting it.
     */
    ArrayList<AbstractMap<String, Object>> filter(ArrayList<AbstractMap<String, Object>> collection) {
        Boolean exploded = false;
        for (ICatalogNodeFilter filter : getFilters()) {
            collection = filter.filter(collection);
            // hasExploded is evaluated first so that it is checked for every filter, even after an
            // earlier one has already set the flag.
            exploded = filter.hasExploded() || exploded;
        }
        return exploded ? filter(collection) : collection;
    }

    /**
     * A node without a "Children" key yields a new empty list, so callers can iterate without
     * checking for null.
     */
    ArrayList<AbstractMap<String, Object>> getChildrens(AbstractMap<String, Object> catalogNode) {
        if (catalogNode.containsKey("Children"))
            return (ArrayList<AbstractMap<String, Object>>) catalogNode.get("Children");
        return new ArrayList<>();
    }


    /**
     * True as soon as any child is a catalog or a gallery; galleries always count here, whatever
     * the gallery_support setting. A Children value whose elements are not maps ends in the
     * ClassCastException branch and gives false. A child with no "type" entry throws
     * NullPointerException, which this catch does not handle.
     */
    boolean isFather(AbstractMap<String, Object> node) {
        try {
            ArrayList<AbstractMap<String, Object>> children = getChildrens(node);
            for (AbstractMap<String, Object> child : children) {
                if (isValidNodeType(child, true)) {
                    if (shouldNodeBeShownIntoIndex()) {
                        return true;
                    }
                }
            }
        } catch (ClassCastException ex) {
            ex.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * A catalog node is accepted in every case; image and movie galleries are accepted only when
     * withGalleries is true.
     */
    boolean isValidNodeType(AbstractMap<String, Object> abstractMap, boolean withGalleries) {
        if (isCatalog(abstractMap)) {
            return true;
        } else if (withGalleries) {
            if (isImageGallery(abstractMap)) {
                return true;
            } else return isVideoGallery(abstractMap);
        } else {
            return false;
        }
    }

    /**
     * Throws NullPointerException when the node has no "type" entry, instead of treating it as a
     * non-catalog.
     */
    private boolean isCatalog(AbstractMap<String, Object> item) {
        Object type = item.get("type");
        Objects.requireNonNull(type);
        return type.toString().equals("iCatalog");
    }

    private boolean isVideoGallery(AbstractMap<String, Object> item) {
        Object type = item.get("type");
        Objects.requireNonNull(type);
        return AssetsManager.isJsonTypeAMovie(type.toString());
    }

    private boolean isImageGallery(AbstractMap<String, Object> item) {
        Object type = item.get("type");
        Objects.requireNonNull(type);
        return AssetsManager.isJsonTypeAnImage(type.toString());
    }

    /**
     * The super-agent check comes first, so a session flagged both as super agent and as agent
     * gets the super-agent filters.
     */
    private List<ICatalogNodeFilter> getFilters() {
        AgentInfo agentInfo = new AgentInfo();
        if (agentInfo.isSuperAgentLogged()) {
            return repository.loadSuperAgentFilters();
        }
        if (agentInfo.isAgentLogged()) {
            return repository.loadAgentFilters();
        }
        return repository.loadFilters();
    }

    private boolean shouldNodeBeShownIntoIndex() {
        return true;
    }

    /**
     * Saves both values in the repository; they take effect on the next filter call, not on lists
     * that were already filtered.
     */
    void setFilters(String currentLanguage, String sellingCategory) {
        repository.saveLanguageFilter(currentLanguage);
        repository.saveSellingCategoryFilter(sellingCategory);
    }

    void setFilters(Market market) {
        repository.saveFiltersForMarket(market);
    }

    /**
     * Reads global login state on each call, so a new instance is created for each getFilters call
     * and always reflects the current session.
     */
    private static class AgentInfo {

        Boolean isAgentLogged() {
            // Either of the two login flags counts as an agent session.
            return (SharedData.seLogin1 || SharedData.seLogin2);
        }

        Boolean isSuperAgentLogged() {
            return it.weblink.ordini.AgentInfo.SUPERAGENT;
        }
    }
}
