/*
 * Mutable holder for one customer marker's address fields and map data, with two getters that
 * build the marker's title and info text.
 */
package it.weblink.customers_map.models;

public class CustomerMarkerModel {

    public String code;
    public String firmName;
    public String country;
    public String city;
    public String province;
    public String address;
    public MapData mapData;

    public String getSnippetTitle() {
        return firmName;
    }

    public String getSnippetDescription() {
        // Example: address "Main St 1", city "Springfield", province "SP", country "IT" gives
        // "Main St 1, Springfield (SP), IT". A null field appears as the text null.
        return String.format("%s, %s (%s), %s", address, city, province, country);
    }
}
