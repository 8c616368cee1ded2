// Stand-in for Google Play services analytics (com.google.android.gms:play-services-analytics): no-op.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Ignores the tracking id, and the returned tracker sends nothing.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
