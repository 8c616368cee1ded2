// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the service base class;
// nothing delivers messages, a test calls onMessageReceived/onNewToken itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
