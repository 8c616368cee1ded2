/*
 * Keeps a persistent queue of order ids whose email still has to be sent, and retries them on a
 * timer. The ids are stored as keys in a private SharedPreferences file. Each run of this task
 * tries every queued id through EmailInvio, but only while the network is connected.
 */
package it.weblink.email;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;

import it.weblink.utils.NetworkStatus;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class EmailCoda extends AsyncTask<Void, Void, Void> {

    private final Context ctx;

    public EmailCoda(Context ctx) {
        this.ctx = ctx;
    }

    public static void aggiungiCoda(Context ctxWL, String idOrdine) {
        // The id is both key and value. An id already queued is left untouched, so repeated
        // failures never create duplicates.
        SharedPreferences sharedPref = ctxWL.getSharedPreferences("SHARED_PREF_EMAIL_CODA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        if (!sharedPref.contains(idOrdine)) {
            editor.putString(idOrdine, idOrdine);
            editor.apply();
        }
    }

    public static void eliminaCoda(Context ctxWL, String idOrdine) {
        SharedPreferences sharedPref = ctxWL.getSharedPreferences("SHARED_PREF_EMAIL_CODA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        if (sharedPref.contains(idOrdine)) {
            editor.remove(idOrdine);
            editor.apply();
        }
    }

    /**
     * Starts the queue check immediately and then every time milliseconds. The Handler uses the
     * calling thread's Looper, so each task is started on that thread, as AsyncTask.execute
     * requires. Exceptions raised while starting the task are dropped.
     */
    public static void avviaVerificaCodaEmail(Context ctxWL, long time) {
        final Handler handler = new Handler();
        final Context ctx = ctxWL;
        Timer timer = new Timer();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EmailCoda emailCoda = new EmailCoda(ctx);
                            emailCoda.execute();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
        timer.schedule(tt, 0, time);
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (NetworkStatus.isNetworkConnected(ctx)) {
            SharedPreferences sharedPref = ctx.getSharedPreferences("SHARED_PREF_EMAIL_CODA", Context.MODE_PRIVATE);
            Map<String, ?> ht = sharedPref.getAll();
            if (ht != null) {
                // The keys are copied into an array so that removing entries inside the loop
                // leaves the iteration intact.
                Object[] keys = ht.keySet().toArray();
                for (Object key : keys) {
                    // sendEmail runs synchronously on this background thread. After a failure,
                    // aggiungiCoda leaves the existing entry in place.
                    if ((new EmailInvio(ctx, (String) key)).sendEmail())
                        eliminaCoda(ctx, (String) key);
                    else aggiungiCoda(ctx, (String) key);
                }
            }
        }
        return null;
    }
}
