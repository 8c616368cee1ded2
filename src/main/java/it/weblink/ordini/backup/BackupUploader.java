/*
 * Uploads a gzipped database backup as a multipart request through Ion, sending the agent ID
 * alongside the file. A non-cancelable progress dialog is shown only when the caller asks for one.
 * Ion's completion callback closes that dialog and shows a success or failure toast. On HTTP 200
 * it also stores the current time as the last backup date in the "BackupData" preferences.
 */
package it.weblink.ordini.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;

import java.io.File;
import java.util.Date;

public class BackupUploader {

    /**
     * Stays null when visibleProgress is false; the callback checks it to decide whether to show
     * any toast.
     */
    private ProgressDialog dialog;

    public void uploadBackup(final Context ctx, boolean visibleProgress, String pathname) {
        if (visibleProgress) {
            dialog = new ProgressDialog(ctx);
            dialog.setMessage(ctx.getString(R.string.upload_in_corso));
            dialog.setCancelable(false);
            dialog.show();
        }

        String linkUpload = ctx.getString(R.string.httpHome) + ctx.getString(R.string.urlUploadBackupDatabaseOrdini);
        // Only spaces are percent-escaped; every other character of the configured URL passes
        // through unchanged.
        linkUpload = linkUpload.replace(" ", "%20");
        File file = new File(pathname);


        final String agent = AgentInfo.ID;
        Ion.with(ctx)
                .load(linkUpload)
                .setMultipartParameter("agent", agent)
                .setMultipartFile("db", "application/x-gzip", file)
                .asString()
                .withResponse()
                .setCallback(new FutureCallback<Response<String>>() {
                    @Override
                    public void onCompleted(Exception e, Response<String> result) {
                        // result is null when the request failed with exception e, so each access
                        // checks it first.
                        if (result != null && result.getResult() != null)
                            Log.d("test", result.getResult());
                        boolean result_good = false;
                        // Success is judged by the HTTP status alone; the response body is only
                        // logged.
                        if (result != null && result.getHeaders().code() == 200) {
                            result_good = true;
                        }

                        // Toasts appear only when a dialog was shown, so an upload without
                        // progress gives the user no feedback either way.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            if (result_good) Toast.makeText(ctx, R.string.upload_successo, Toast.LENGTH_LONG).show();
                            else Toast.makeText(ctx, R.string.upload_fallito, Toast.LENGTH_LONG).show();
                        }

                        if (result_good)
                            saveLastBackupDate(ctx);
                    }
                });
    }

    private void saveLastBackupDate(Context ctx) {
        // The value is epoch milliseconds from Date.getTime(); apply() writes it asynchronously.
        SharedPreferences preferences = ctx.getSharedPreferences("BackupData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Date data = new Date();
        editor.putLong("backupDate", data.getTime());
        editor.apply();
    }

}
