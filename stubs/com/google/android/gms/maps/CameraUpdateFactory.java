// Stand-in for Google Maps' CameraUpdateFactory. Fitting bounds centres them and keeps the zoom (there is no view size).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Padding is ignored; Google Maps fits the bounds inside the view less this padding.
        return new CameraUpdate(bounds.getCenter(), Float.NaN);
    }
}
