/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message becomes a local notification
 * through NotificaPushLocaleDettaglio.sendPush, and each new token is saved and then passed on to
 * UppFirebaseInstanceIdService for upload.
 */
package it.weblink.firebase;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.adorsys.android.securestoragelibrary.SecurePreferences;

import it.weblink.push.NotificaPushLocaleDettaglio;

public class UppFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseMessagingServic";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The data payload's "message" key wins over the notification body; if neither is set,
        // nothing is shown and only an error is logged.
        if (remoteMessage.getData().get("message") != null) {
            NotificaPushLocaleDettaglio.sendPush(getApplicationContext(), R.drawable.ic_stat_name, remoteMessage.getData().get("message"));
        } else if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            NotificaPushLocaleDettaglio.sendPush(getApplicationContext(), R.drawable.ic_stat_name, remoteMessage.getNotification().getBody());
        } else {
            Log.e(TAG, "Can't get data from cloud notification");

        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        Log.d("NEW_TOKEN", token);

        SecurePreferences.setValue("TokenFirebase", token);

        // Must come after setValue, because refreshToken reads the token back from storage instead
        // of taking it as an argument.
        UppFirebaseInstanceIdService.refreshToken(this);

    }
}
