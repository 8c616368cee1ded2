/*
 * Chooses the map's info window adapter from a bundle id fixed at construction. The
 * "it.weblink.dkc" id gets a DkcMapInfoWindowAdapter built on the caller's inflater, and every
 * other id, null included, gets null.
 */
package it.weblink.customers_map.factories;

import android.view.LayoutInflater;

import com.google.android.gms.maps.GoogleMap;

import it.weblink.customers_map.models.DkcMapInfoWindowAdapter;

public class MapInfoWindowAdapterFactory implements IMapInfoWindowAdapterFactory {

    private final String bundleId;

    public MapInfoWindowAdapterFactory(String bundleId) {
        this.bundleId = bundleId;
    }

    @Override
    public GoogleMap.InfoWindowAdapter makeMapInfoWindowAdapter(LayoutInflater inflater) {
        // Stays null for any bundle other than the dkc one, so callers must accept a null adapter.
        GoogleMap.InfoWindowAdapter mapInfoWindowAdapter = null;

        if ("it.weblink.dkc".equals(this.bundleId)) {
            mapInfoWindowAdapter = new DkcMapInfoWindowAdapter(inflater);
        }

        return mapInfoWindowAdapter;
    }
}
