/*
 * Registers the device's Firebase messaging token with the server. refreshToken reads the token
 * saved under "TokenFirebase", copies it into the static tokenID and calls sendToken, whose
 * background thread builds the register URL from that field and prints the reply.
 */
package it.weblink.firebase;

import android.content.Context;
import android.util.Log;

import de.adorsys.android.securestoragelibrary.SecurePreferences;

import it.weblink.ordini.AgentInfo;
import it.weblink.utils.JSON;
import it.weblink.utils.SharedData;

import java.util.Locale;
import java.util.Objects;

public class UppFirebaseInstanceIdService {

    /**
     * Last token read by refreshToken; the upload thread reads this field when it runs, not when
     * it is started.
     */
    public static String tokenID = "";
    private static final String TAG = "UppFirebaseInstanceIdSe";

    /**
     * Reads the stored Firebase token and, if one is present, registers it with the server.
     */
    public static void refreshToken(final Context ctx) {
        String token = SecurePreferences.getStringValue("TokenFirebase","");
        // Stops when the stored value is the empty default passed above, so nothing is sent before
        // a token has been saved.
        if (Objects.equals(token, ""))
            return;

        Log.i(TAG, "TOKEN: "+token);
        tokenID = token;
        sendToken(ctx);
    }

    private static void sendToken(final Context ctx) {
        try {
            Thread thread = new Thread() {
                @Override
                public void run() {

                    try {

                        String res = JSON.getJSONobject(SharedData.httpHome + "/GCM/register?token=" + tokenID + "&locale=" + Locale.getDefault().getLanguage() + "&packegename=" + ctx.getPackageName() + "&udid="+ AgentInfo.EMAIL).toString();

                        System.out.println("GCM SEND TO SERVER: " + res);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };

            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
