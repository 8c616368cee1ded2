/*
 * Reads and writes the privacy-acceptance flag under key privacy in a private preferences file. A
 * null context reads as not accepted and makes a write do nothing.
 */
package it.weblink.privacy;

import android.content.Context;
import android.content.SharedPreferences;

public class GestionePrivacy {
   private static final String PREF_NAME = "PRIVACY_PREFERENCES";

   public static boolean isPrivacyAccepted(Context ctx) {
      if (ctx != null) {
         SharedPreferences pref = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
         return pref.getBoolean("privacy", false);
      }
      return false;
   }

   public static void setPrivacyAccepted(Context ctx, boolean stato) {
      if (ctx != null) {
         SharedPreferences pref = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = pref.edit();
         editor.putBoolean("privacy", stato);
         // apply writes to disk in the background, but a later read in the same process already
         // sees the new value.
         editor.apply();
      }
   }
}
