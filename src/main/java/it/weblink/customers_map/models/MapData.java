/*
 * Holds a marker's latitude, longitude and pin colour; all three stay public and writable after
 * construction.
 */
package it.weblink.customers_map.models;

public class MapData {

    public double latitude;
    public double longitude;
    public PinColor pinColor;

    public MapData(double latitude, double longitude, PinColor pinColor) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.pinColor = pinColor;
    }
}
