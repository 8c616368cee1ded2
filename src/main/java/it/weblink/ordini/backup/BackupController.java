/*
 * Backs up and restores the local Ordini.sqlite orders database. A send gzips the database into a
 * per-agent archive under the app's databases folder and hands that archive to BackupUploader. A
 * restore runs only when forced or when the database file is missing. It then queries a JSON
 * endpoint keyed by AgentInfo.ID on a background thread, and either creates an empty database or
 * starts a FileDownloader on the UI thread with the caller's callback. SharedData.appDir and
 * AgentInfo.ID must be set before either call.
 */
package it.weblink.ordini.backup;

import android.app.Activity;
import android.content.Context;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.utils.FileDownloader;
import it.weblink.utils.FileDownloaderCallback;
import it.weblink.utils.GZip;
import it.weblink.utils.JSON;
import it.weblink.utils.SharedData;

import java.io.File;

import org.json.JSONObject;

public class BackupController {

    public static void sendBackupToServer(Context context, boolean visibleProgress) {
        String dbPath = SharedData.appDir + File.separator + "databases" + File.separator + "Ordini.sqlite";
        // The archive name embeds the agent ID, e.g. ID 42 gives "42_Ordini_bck.gz", so each agent
        // uploads a distinct file name.
        String zipPath = SharedData.appDir + File.separator + "databases" + File.separator + AgentInfo.ID + "_" + "Ordini" + "_bck" + ".gz";
        // When compression reports failure the upload is skipped, and the caller gets no signal.
        if (GZip.compressFile(dbPath, zipPath)) {
            new BackupUploader().uploadBackup(context, visibleProgress, zipPath);
        }
    }

    public static void getBackupFromServer(Context ctx, final FileDownloaderCallback callback, boolean forceRetrive) {
        File dbFile = new File(SharedData.appDir + File.separator + "databases" + File.separator + "Ordini.sqlite");
        // Without forceRetrive an existing database is never replaced; when the file is absent a
        // download is always attempted.
        if(forceRetrive || !dbFile.exists()) {
            downloadBackup(ctx, callback);
        }
    }

    private static void downloadBackup(final Context ctx, final FileDownloaderCallback callback) {
        // The JSON lookup is a network call, so it runs on a worker thread rather than the
        // caller's thread.
        Thread th = new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject jsonData = JSON.getJSONobject(ctx.getString(R.string.httpHome) + ctx.getString(R.string.urlRestoreBackupDatabaseOrdini) + AgentInfo.ID);
                    // A null response or any Status other than "OK" is treated as "no backup on
                    // the server".
                    if (jsonData == null || !jsonData.getString("Status").equals("OK")) {
                        // no backup available: open and close the helper so the database gets created
                        DataBaseHelper db = new DataBaseHelper(ctx, "Ordini.sqlite");
                        db.open();
                        db.close();
                    } else {
                        final String fileURL = jsonData.getString("CompressedURL");
                        ((Activity) ctx).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The download targets a separate file name, not Ordini.sqlite
                                // itself.
                                String downloadPath = SharedData.appDir + File.separator + "databases" + File.separator + "Ordini_gz_" + ".sqlite";
                                new FileDownloader(ctx, callback, fileURL, downloadPath, true, false, ctx.getString(R.string.download_backup_ordini)).execute();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Network errors, a missing JSON key or a bad context are only printed; in
                    // these paths the callback is never invoked.
                    e.printStackTrace();
                }
            }
        };

        th.start();
    }
}
