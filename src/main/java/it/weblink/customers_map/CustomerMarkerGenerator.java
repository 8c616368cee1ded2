/*
 * Turns one customer marker model into Google Maps marker options. The position comes from the
 * model's latitude and longitude, the title and snippet come from the model, and the pin is a
 * default marker tinted by the hue of the model's pin color.
 */
package it.weblink.customers_map;

import android.graphics.Color;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import it.weblink.customers_map.models.CustomerMarkerModel;
import it.weblink.customers_map.models.MapData;
import it.weblink.customers_map.pin_color_converter.PinColorConverter;

class CustomerMarkerGenerator {

    MarkerOptions createMarkerOptions(CustomerMarkerModel customerMarkerModel,
                                      PinColorConverter pinColorConverter) {
        MapData mapData = customerMarkerModel.mapData;
        LatLng position = new LatLng(mapData.latitude, mapData.longitude);
        return new MarkerOptions()
                .position(position)
                .title(customerMarkerModel.getSnippetTitle())
                .snippet(customerMarkerModel.getSnippetDescription())
                .icon(setupMarkerIcon(pinColorConverter.toColor(mapData.pinColor)));
    }

    private BitmapDescriptor setupMarkerIcon(int color) {
        float hue = getHueFromColor(color);
        return BitmapDescriptorFactory.defaultMarker(hue);
    }

    /**
     * Only the hue is kept, and saturation and value are dropped. Pure red 0xFFFF0000 gives hue 0
     * and pure green 0xFF00FF00 gives 120, and both are drawn as fully saturated default pins.
     */
    private float getHueFromColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[0];
    }
}
