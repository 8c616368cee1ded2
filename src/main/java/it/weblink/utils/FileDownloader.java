/*
 * Downloads a URL into a temporary file on a background thread, optionally showing a cancelable
 * spinner dialog, then swaps the temporary file into place and reports the outcome. onPreExecute
 * sets up the dialog and cancel flag on the UI thread, doInBackground streams bytes while watching
 * that flag, and onPostExecute renames or deletes the temporary file and calls the callback with
 * the target path or null. nameTemp is set in doInBackground and read again in onPostExecute.
 */
package it.weblink.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloader extends AsyncTask<Void, Integer, String> {

    private final FileDownloaderCallback<String> callback;
    private final String urlFile;
    private final String fileName;
    /**
     * Set by the dialog's cancel listener on the UI thread and polled by the download loop after
     * each read.
     */
    private boolean cancelDownload;
    private ProgressDialog mProgressDialog;
    private final boolean useDialog;
    private final boolean isCancelable;
    private final Context ctx;
    private final String titolo;
    private String nameTemp;

    public FileDownloader(Context ctx, FileDownloaderCallback<String> callback, String urlFile, String fileName, boolean usedialog, boolean isCancelable, String titolo ){
        this.callback = callback;
        this.fileName = fileName;
        this.urlFile = urlFile;
        this.useDialog = usedialog;
        this.ctx = ctx;
        this.isCancelable = isCancelable;
        this.titolo = titolo;
    }

    @Override
    protected void onPreExecute() {
        cancelDownload = false;
        if(useDialog && mProgressDialog==null) {
            mProgressDialog = new ProgressDialog(ctx);
            mProgressDialog.setMessage(titolo);
            mProgressDialog.setCancelable(isCancelable);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    cancelDownload = true;
                }
            });
            try {
                mProgressDialog.show();
            }catch (Exception ignored){}
        }
    }

    @Override
    protected String doInBackground(Void... arg0) {

        // CREO la directory se non esiste
        String filetoSave = fileName;
        // fileName must contain a '/': otherwise lastIndexOf returns -1 and subSequence throws
        // outside the try block.
        String folderSave = filetoSave.subSequence(0, filetoSave.lastIndexOf("/"))+"";
        new File( folderSave ).mkdirs();

        // Drops the last four characters, expecting a dot and three-letter extension: "/dir/a.pdf"
        // becomes "/dir/a_temp".
        nameTemp = filetoSave.substring(0,filetoSave.length()-4)+"_temp";
        new File( nameTemp ).delete();
        // DOWNLOAD
        try {
            URLConnection ucon = new URL(urlFile).openConnection();
            ucon.setConnectTimeout(5000);
            ucon.setReadTimeout(50000);
            ucon.connect();
            // The cast throws for non-HTTP URLs, and the catch below turns that into a null
            // result.
            int status = ((HttpURLConnection)ucon).getResponseCode();
            if(status!=HttpURLConnection.HTTP_OK)
                return null;
            //Scarico il file
            if(useDialog)
                mProgressDialog.setMax((int) ucon.getContentLength());
            InputStream is = ucon.getInputStream();
            OutputStream os = new FileOutputStream(nameTemp);
            byte[] buffer = new byte[4096];
            int read,total=0;
            // Cancelling takes effect after the current chunk; the partial temporary file is then
            // deleted in onPostExecute.
            while ((read = is.read(buffer)) != -1 && !cancelDownload) {
                os.write(buffer, 0, read);
                total+=read;
                if (useDialog && mProgressDialog != null) {
                    publishProgress(total);
                }
            }
            os.flush();
            os.close();
            is.close();
            System.gc();

            if(cancelDownload){
                return null;
            }else {
                return fileName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    protected void onProgressUpdate(Integer... progress) {
        mProgressDialog.setProgress(progress[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        if (useDialog && mProgressDialog != null)
            mProgressDialog.dismiss();
        if(result==null) {
            File toDel = new File(nameTemp);
            if(toDel.exists())
                toDel.delete();
        }else {
            // renameTo's behaviour when the target already exists depends on the platform, so the
            // old copy is removed first.
            new File(fileName).delete();
            new File(nameTemp).renameTo(new File(fileName));
        }
        if(callback!=null)
            callback.onTaskComplete(result);
    }
}
