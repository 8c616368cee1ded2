/*
 * Adds a marker with a title and a snippet at the given coordinates and returns it, so the caller
 * can later change or remove it.
 */
package it.weblink.utils.googlemaps;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapMarker {

    public static Marker disegnaMarkerGenerico(double latitude, double longitude, String title, String snippet, GoogleMap map) {
        return map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(title).snippet(snippet));
    }
}
