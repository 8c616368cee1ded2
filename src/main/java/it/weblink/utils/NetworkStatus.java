/*
 * Answers connectivity questions from the active network that ConnectivityManager reports. All
 * three public checks go through one private lookup, which treats a network that is present but
 * not connected like no network at all. The speed check adds a test of the mobile subtype on top
 * of that.
 */
package it.weblink.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkStatus {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Returning null for the not-connected case lets every caller test for null alone.
        return info != null && info.isConnected() ? info : null;
    }

    public static boolean isNetworkConnected(Context context) {
        return activeNetwork(context) != null;
    }

    public static boolean isWiFiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Connected, and not on a 2G mobile network.
     */
    public static boolean isFastNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) return false;
        // Any network type other than mobile, such as Wi-Fi, counts as fast without further
        // checks.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return true;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                // These subtypes are the 2G ones. Every other mobile subtype, unknown ones
                // included, falls to default and counts as fast.
                return false;
            default:
                return true;
        }
    }
}
