package it.weblink.deserializer;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;

/**
 * The settings keys are not fixed, so they stay in a map kept in JSON order.
 */
public class IcatalogSettingsModel implements Serializable {

    /**
     * Try to map settings from json
     */
    public LinkedTreeMap<String, Object> SettingsCustom;

}
