/*
 * Contract for producing a Google Maps info window adapter whose views are inflated with the given
 * LayoutInflater.
 */
package it.weblink.customers_map.factories;

import android.view.LayoutInflater;

import com.google.android.gms.maps.GoogleMap;

public interface IMapInfoWindowAdapterFactory {
    GoogleMap.InfoWindowAdapter makeMapInfoWindowAdapter(LayoutInflater inflater);
}
