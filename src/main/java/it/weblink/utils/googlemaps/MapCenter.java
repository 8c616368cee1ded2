/*
 * Moves a Google Map camera at once, with no animation, either to one point at a fixed zoom or so
 * that given bounds fit the view.
 */
package it.weblink.utils.googlemaps;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class MapCenter {

    /**
     * Zoom level used when centring on a single point.
     */
    private static final float ZOOM = 15;
    /**
     * Pixels kept between the bounds and the edges of the map view.
     */
    private static final int PADDING = 100;

    public static void centerMap(double latitude, double longitude, GoogleMap map) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), ZOOM));
    }

    public static void centerMap(LatLngBounds bounds, GoogleMap map) {
        // newLatLngBounds with only a padding needs the map view already laid out, since it uses
        // the map's size.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, PADDING));
    }
}
