/*
 * Adds the served province, served region and lines that DkcMapInfoWindowAdapter shows when they
 * are present.
 */
package it.weblink.customers_map.models;

import java.util.List;

public class DkcCustomerMarkerModel extends CustomerMarkerModel {

    public String servedProvince;
    public String servedRegion;
    public List<String> lines;
}
