package it.weblink.deserializer;

import java.io.Serializable;

/**
 * Element 0 of the JSON array "d" goes into catalogRoot. Element 1 goes into settings, which stays
 * null when the array has only one entry.
 */
public class IcatalogJsonModel implements Serializable {

    /**
     * catalog root from json
     */
    public CatalogRoot catalogRoot;

    /**
     * catalog settings from json
     */
    public IcatalogSettingsModel settings;
}
