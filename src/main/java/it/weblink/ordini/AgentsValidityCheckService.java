package it.weblink.ordini;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.weblink.dbmanager.BookmarkTextSearchLoginDBManager;
import it.weblink.firebase.R;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Asks the server again for the agent of the stored remote login; when the server no longer knows it
 * ("NOUSER") it broadcasts "agentNotRegisteredReceiver". Without a network or a remote login it does nothing.
 */
public class AgentsValidityCheckService extends AsyncTask<Void, Void, Boolean> {

    private final Context ctx;

    public AgentsValidityCheckService(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        if (!SharedData.seLogin1) return true;
        try {
            BookmarkTextSearchLoginDBManager db = new BookmarkTextSearchLoginDBManager(ctx);
            String username = db.getUsername();
            String password = db.getPassword();
            db.close();
            String token = ctx.getResources().getBoolean(R.bool.useTokenLogin) ? Procedure.getUniqueId(ctx) : "";
            String form = "username=" + URLEncoder.encode(username, "UTF-8")
                    + "&password=" + URLEncoder.encode(password, "UTF-8") + "&token=" + URLEncoder.encode(String.valueOf(token), "UTF-8");
            URLConnection connection = new URL(SharedData.httpHome + "/Agenti/login").openConnection();
            connection.setDoOutput(true); // the credentials go in the body of a form POST, not in the URL
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes("UTF-8"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            JSONObject answer = new JSONObject(reader.readLine());
            reader.close();
            return !answer.optString("status").equals("NOUSER");
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    protected void onPostExecute(Boolean valid) {
        if (!valid) {
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent("agentNotRegisteredReceiver"));
        }
    }
}
