// Stand-in for the adorsys secure-storage library (de.adorsys.android:securestoragelibrary, the API without Context):
// keeps the values in the application's SharedPreferences "SecurePreferences" (not encrypted).
package de.adorsys.android.securestoragelibrary;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class SecurePreferences {

    private static SharedPreferences preferences() {
        try {
            // the library finds the application by itself: the callers pass no Context
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app.getSharedPreferences("SecurePreferences", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setValue(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String getStringValue(String key, String defValue) {
        return preferences().getString(key, defValue);
    }
}
