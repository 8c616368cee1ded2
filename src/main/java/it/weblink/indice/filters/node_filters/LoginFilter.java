/*
 * Drops every node flagged Private or Private2 and keeps the rest in their original order. It
 * never expands nodes, so hasExploded is always false.
 */
package it.weblink.indice.filters.node_filters;

import it.weblink.indice.filters.ICatalogNodeFilter;

import java.util.AbstractMap;
import java.util.ArrayList;

class LoginFilter implements ICatalogNodeFilter {

    @Override
    public Boolean validate(AbstractMap<String, Object> node) {
        // A missing flag counts as false; a present value must be a non-null Boolean, or the cast
        // and unboxing fail.
        boolean isPrivate = node.containsKey("Private") ? (boolean) node.get("Private") : false;
        boolean isPrivate2 = node.containsKey("Private2") ? (boolean) node.get("Private2") : false;
        return !isPrivate && !isPrivate2;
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
