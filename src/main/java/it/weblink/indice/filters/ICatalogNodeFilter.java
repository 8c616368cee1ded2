/*
 * Contract for catalog node filters: check one node, filter a node list, and report whether
 * filtering expanded nodes.
 */
package it.weblink.indice.filters;

import java.util.AbstractMap;
import java.util.ArrayList;

public interface ICatalogNodeFilter {
    public Boolean validate(AbstractMap<String, Object> node);
    public ArrayList<AbstractMap<String, Object>> filter(ArrayList<AbstractMap<String, Object>> nodes);
    Boolean hasExploded();
}
