/*
 * Posts a local notification that, when tapped, opens ActivityNotificationDetail with the given
 * text. sendPush registers the channel first, because on API 26 and above a notification on an
 * unregistered channel is not shown. The channel id MyChannelId must match the id given to the
 * builder. A SecurityException raised while posting is caught and printed, so the caller never
 * sees a failure.
 */
package it.weblink.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import it.weblink.firebase.R;

public class NotificaPushLocaleDettaglio {

    public static void sendPush(Context ctx, int icona, String testo) {
        try {
            Intent i = new Intent(ctx, ActivityNotificationDetail.class);
            // NEW_TASK is required to start an activity from a non-activity context, and
            // CLEAR_TASK makes the detail screen the only one in its task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.putExtra("testo", testo);
            createNotificationChannel(ctx);

            // A fixed request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
            // replaces its extras, so a tap always delivers the latest text.
            PendingIntent pendingIntent = PendingIntent.getActivity(ctx,
                    0, i, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(ctx, "MyChannelId")
                            .setSmallIcon(icona)
                            .setContentTitle(ctx.getString(R.string.app_name))
                            .setContentText(testo)
                            .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE
                                    | NotificationCompat.DEFAULT_LIGHTS)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            // Fixed id 1: each new call replaces the previous notification instead of adding
            // another.
            notificationManager.notify(1, builder.build());
        } catch (SecurityException se) {
            se.printStackTrace();
        }
    }

    private static void createNotificationChannel(Context ctx) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "MyChannelId";
            String description = "MyChannelId";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Registering an id that already exists creates no duplicate, so calling this on every
            // send is harmless.
            NotificationChannel channel = new NotificationChannel(name, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = ctx.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
