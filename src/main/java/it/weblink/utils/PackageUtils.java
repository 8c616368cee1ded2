/*
 * Checks whether the lowercased package name contains the given text.
 */
package it.weblink.utils;

import android.content.Context;

public class PackageUtils {
    public static boolean CurrentPackageIs(Context context, String pacnam) {
        return context.getPackageName().toLowerCase().contains(pacnam);
    }
}
