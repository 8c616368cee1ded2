/*
 * Keeps nodes whose SellingCategory contains one of the configured categories, and also nodes with
 * no category at all. Comparisons ignore case and test for substrings.
 */
package it.weblink.indice.filters.node_filters;

import it.weblink.indice.filters.ICatalogNodeFilter;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Objects;

class SellingCategoryFilter implements ICatalogNodeFilter {

    private final String[] agentCategories;

    SellingCategoryFilter(String value) {
        // Commas and semicolons both separate entries, so 'Retail,Pro;Web' becomes 'retail', 'pro'
        // and 'web'.
        agentCategories = value.replaceAll(",",";").toLowerCase().split(";");
    }

    @Override
    public Boolean validate(AbstractMap<String, Object> node) {
        String category = node.containsKey("SellingCategory") ? (String) node.get("SellingCategory") : "";
        String nodeFilter = Objects.requireNonNull(category).toLowerCase();
        if(nodeFilter.equals(""))
            return true;
        else {
            // Entries are tried in order, and the first match accepts the node. An empty entry, as
            // in 'a;;b', ends the check with rejection before later entries are tried.
            for (String agentCategory : agentCategories) {
                if(Objects.equals(agentCategory, ""))
                    return false;
                if(nodeFilter.contains(agentCategory))
                    return true;
            }
        }
        return false;
    }

    @Override
    public ArrayList<AbstractMap<String, Object>> filter(ArrayList<AbstractMap<String, Object>> nodes) {
        ArrayList<AbstractMap<String, Object>> filteredNodes = new ArrayList<>();
        for (AbstractMap<String, Object> node : nodes)
            if(validate(node))
                filteredNodes.add(node);
        return filteredNodes;
    }

    @Override
    public Boolean hasExploded() {
        return false;
    }
}
