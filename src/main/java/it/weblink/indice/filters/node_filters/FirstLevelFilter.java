/*
 * Replaces a lone top-level folder node with its children, so a catalog whose single root is a
 * folder starts one level lower. Each call to filter resets and then records whether such an
 * expansion happened, and hasExploded reports that until the next call.
 */
package it.weblink.indice.filters.node_filters;

import it.weblink.indice.filters.ICatalogNodeFilter;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Objects;

class FirstLevelFilter implements ICatalogNodeFilter {

    private boolean exploded = false;

    /**
     * Top-level FOLDER nodes are rejected, so that they get replaced by their children.
     */
    @Override
    public Boolean validate(AbstractMap<String, Object> node) {
        // Rejects only nodes that are both top level and folders; every other node passes.
        return isTopLevel(node) && (!isFolder(node)) || !isTopLevel(node);
    }

    @Override
    public ArrayList<AbstractMap<String, Object>> filter(ArrayList<AbstractMap<String, Object>> nodes) {
        exploded = false;
        // Lists of two or more nodes come back unchanged; only a single node, or an empty list, is
        // examined.
        if(nodes.size() > 1) return nodes;
        ArrayList<AbstractMap<String, Object>> filteredNodes = new ArrayList<>();

        for (AbstractMap<String, Object> node : nodes) {
            if(validate(node))
                filteredNodes.add(node);
            else {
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

    private boolean isTopLevel(AbstractMap<String, Object> node){
        String uri = node.containsKey("uri") ? (String) node.get("uri") : "";
        // A uri such as '/catalog/shoes' splits into '', 'catalog' and 'shoes', three parts, so it
        // counts as top level.
        return Objects.requireNonNull(uri).split("/").length == 3;
    }

    private boolean isFolder(AbstractMap<String, Object> node){
        if(node.containsKey("ModeType")) {
            Object modeType = node.get("ModeType");
            return (Objects.requireNonNull(modeType)).toString().equals("FOLDER");
        }
        return false;
    }

    private ArrayList<AbstractMap<String, Object>> explode(AbstractMap<String, Object> node){
        // The node's own Children list is returned, not a copy; a node without children expands to
        // nothing.
        if(node.containsKey("Children"))
            return (ArrayList<AbstractMap<String, Object>>) node.get("Children");
        return new ArrayList<>();
    }
}
