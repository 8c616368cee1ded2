/*
 * Resolves a drawable's resource id by name in the context's own package; 0 when no match.
 */
package it.weblink.utils;

import android.content.Context;

public class AssetsUtils {

	public static int GetDrawableByCurrentPackage(Context context, String res) {
        return context.getResources().getIdentifier(res, "drawable", context.getPackageName());
    }
}
