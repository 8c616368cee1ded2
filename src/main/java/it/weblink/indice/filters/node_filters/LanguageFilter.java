/*
 * Keeps untagged nodes. Among nodes that carry a NodeLanguage, it keeps only the children of those
 * whose language matches the stored value and drops the others together with their subtrees.
 * Matching ignores case and tests substring containment in either direction.
 */
package it.weblink.indice.filters.node_filters;

import it.weblink.indice.filters.ICatalogNodeFilter;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Objects;

class LanguageFilter implements ICatalogNodeFilter {

    private final String value;
    private boolean exploded = false;

    LanguageFilter(String value) {
        // Lowercased once here, so each comparison only has to lowercase the node side.
        this.value = value.toLowerCase();
    }

    @Override
    public Boolean validate(AbstractMap<String, Object> node) {
        String nodeLanguage = getLanguageFilter(node);
        // Either string may contain the other: stored 'it,en' matches node 'EN', and stored 'en'
        // matches node 'en-gb'.
        return value.contains(nodeLanguage) || nodeLanguage.contains(value);
    }

    @Override
    public ArrayList<AbstractMap<String, Object>> filter(ArrayList<AbstractMap<String, Object>> nodes) {
        exploded = false;
        ArrayList<AbstractMap<String, Object>> filteredNodes = new ArrayList<>();
        for (AbstractMap<String, Object> node : nodes) {
            if(!hasLanguageFilter(node))
                filteredNodes.add(node);
            else if(validate(node)) {
                exploded = true;
                filteredNodes.addAll(explode(node));
            }
        }
        return filteredNodes;
    }

    @Override
    public Boolean hasExploded() {
        return exploded;
    }

    private boolean hasLanguageFilter(AbstractMap<String, Object> node){
        String nodeLanguage = getLanguageFilter(node);
        return !nodeLanguage.equals("");
    }

    private String getLanguageFilter(AbstractMap<String, Object> node){
        String nodeLanguage = node.containsKey("NodeLanguage") ? (String) node.get("NodeLanguage") : "";
        return Objects.requireNonNull(nodeLanguage).toLowerCase();
    }

    private ArrayList<AbstractMap<String, Object>> explode(AbstractMap<String, Object> node){
        if(node.containsKey("Children"))
            return (ArrayList<AbstractMap<String, Object>>) node.get("Children");
        return new ArrayList<>();
    }
}
