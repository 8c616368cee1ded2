// Stand-in for Google Maps' BitmapDescriptor: a default marker of a hue.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    /** Stand-in addition: the hue of the default marker, for tests. */
    public float getHue() {
        return hue;
    }
}
