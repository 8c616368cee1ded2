// Stand-in for Google Play services common (com.google.android.gms:play-services-base): result codes.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
