// Stand-in for Google Play services analytics (com.google.android.gms:play-services-analytics): no-op.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
