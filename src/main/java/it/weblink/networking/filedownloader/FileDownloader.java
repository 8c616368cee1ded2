/*
 * Downloads a file through a streaming Retrofit call, then writes it to disk on an AsyncTask's
 * background thread. Writing goes through MediaStore Downloads under scoped storage and through a
 * plain FileOutputStream otherwise. Progress moves from saveToDisk through doProgress and
 * publishProgress to onProgressUpdate on the main thread, which turns it into listener callbacks.
 * listener, localDestinationPath, lastDownloadPercentage and downloadZipFileTask are instance
 * fields that each download() call overwrites, so one instance serves one download at a time.
 */
package it.weblink.networking.filedownloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import menu.MyApplication;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FileDownloader {
    private final String baseUrl;
    private final static String TAG = "FILE_DOWNLOADER";

    private String localDestinationPath;

    /**
     * Last value sent to onDownloadUpdate. It is reset to -1 per download so that the initial 0
     * always gets through.
     */
    private int lastDownloadPercentage;

    /**
     * The task for the current download; saveToDisk reports progress through it.
     */
    private DownloadZipFileTask downloadZipFileTask;

    private OnFileDownloadListener listener;

    public FileDownloader(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void download(String fileUrl, String destinationPath, final OnFileDownloadListener listener) {
        this.listener = listener;
        this.localDestinationPath = destinationPath;
        this.lastDownloadPercentage = -1;

        // A new Retrofit service is built for every download from the base URL given at
        // construction.
        FileDownloaderService downloaderService = createService(baseUrl);
        Call<ResponseBody> fileCall = downloaderService.downloadFileByUrl(fileUrl);
        fileCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx response reports an error and writes nothing.
                if (response.isSuccessful()) {
                    Log.d(TAG, "Got the body for the file");
                    updateDownloadPercentage(0);
                    // This callback runs on the main thread because of the callback executor,
                    // which AsyncTask.execute needs; the stream is read off that thread.
                    downloadZipFileTask = new DownloadZipFileTask();
                    downloadZipFileTask.execute(response.body());
                } else {
                    Log.d(TAG, "Connection failed " + response.errorBody());
                    listener.onDownloadedError("Connection failed " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Log.e(TAG, t.toString());
                listener.onDownloadedError(t.toString());
            }
        });
    }

    private FileDownloaderService createService(String baseUrl) {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post) // as on Android, where it is the default
                .client(okHttpBuilder.build());
        return retrofitBuilder.build().create(FileDownloaderService.class);
    }

    private void saveToDisk(ResponseBody body, String filePath) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        Uri contentUri=null;
        ContentResolver resolver=null;
        // MediaStore is used only when the app targets Android R or higher and also runs on R or
        // higher.
        boolean scopedStorage = MyApplication.getContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        if (scopedStorage) {
            String fileName = null;
            String[] folders=filePath.split("/");
            // Segments after index 3 form the relative directory. For example,
            // /storage/emulated/0/Download/cat/a.pdf splits into "", storage, emulated, 0,
            // Download, cat and a.pdf, giving Download/cat and the name a.pdf.
            fileName=folders[folders.length-1];
            StringBuilder relativeDirectory= new StringBuilder();
            for (int i=0;i<folders.length-1;i++) {
                if(i>3) {
                    relativeDirectory.append(folders[i]);
                    if (i != folders.length - 2)
                        relativeDirectory.append("/");
                }
            }

            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");

            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeDirectory.toString());
            resolver = MyApplication.getContext().getContentResolver();
            // Creates the Downloads entry that openOutputStream later writes to.
            contentUri = resolver.insert(MediaStore.Downloads.getContentUri("external"), contentValues);

        }
        File futureStudioIconFile = new File(filePath);

        try {
            // The parent folders of filePath are created in both storage modes.
            new File(Objects.requireNonNull(futureStudioIconFile.getParent())).mkdirs();

            int read = 0;
            byte[] buffer = new byte[4096];

            inputStream = body.byteStream();

            if (scopedStorage) {
                outputStream = resolver.openOutputStream(contentUri); // Scrivi i dati nel file
            } else {
                outputStream = new FileOutputStream(filePath);
            }


            // contentLength is -1 when the size is unknown; onProgressUpdate then computes no
            // percentage.
            long filesize=body.contentLength();
            int writesize=0;
            Log.d(TAG, "File Size=" + filesize);
            while((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
                writesize+=read;
                // Sends the cumulative bytes written together with the total size after every
                // 4096-byte chunk.
                Pair<Integer, Long> data=new Pair<>(writesize,filesize);
                downloadZipFileTask.doProgress(data);
            }
            outputStream.flush();
            // After the stream ends, a (100, 100) pair is sent, which onProgressUpdate treats both
            // as success and as 100 percent.
            Pair<Integer, Long> data=new Pair<>(100,100L);
            downloadZipFileTask.doProgress(data);

        } catch (IOException e) {
            e.printStackTrace();
            // (-1, -1) marks a failure: no percentage is computed and the listener receives an
            // error.
            Pair<Integer, Long> data=new Pair<>(-1,-1L);
            downloadZipFileTask.doProgress(data);
            Log.e(TAG, "Failed to write the file at path '" + filePath + "'.");

        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // If closing a stream fails, an error is reported and the file at filePath is
                // deleted.
                Log.e(TAG, "Failed to save the file! deleting...");
                listener.onDownloadedError("Failed to save the file! deleting...");
                futureStudioIconFile.delete();
            }
        }
    }

    private void updateDownloadPercentage(int downloadPercentage) {
        // Repeated values are dropped, so each percentage is reported once. A null listener gets
        // nothing.
        if (listener != null && downloadPercentage != lastDownloadPercentage) {
            listener.onDownloadUpdate(downloadPercentage);
            lastDownloadPercentage = downloadPercentage;
        }
    }

    private class DownloadZipFileTask extends AsyncTask<ResponseBody, Pair<Integer, Long>, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(ResponseBody... urls) {
            // Uses the destination path stored by download(); only the first body passed to
            // execute is written.
            saveToDisk(urls[0], localDestinationPath);
            return null;
        }
        @Override
        protected void onProgressUpdate(Pair<Integer, Long>... progress) {
            Log.d("API123", progress[0].second+" ");
            // A first value of 100 signals success, as sent by the (100, 100) pair after the write
            // loop.
            if(progress[0].first==100)
                listener.onDownloadedSuccess();

            if(progress[0].second>0){
                // Bytes written over total, times 100. For example, 2048 of 8192 bytes gives 25.
                int currentProgress=(int) ((double)progress[0].first/progress[0].second*100);
                updateDownloadPercentage(currentProgress);
            }
            if(progress[0].first==-1){
                listener.onDownloadedError("Download progress error");
            }


        }

        public void doProgress(Pair<Integer, Long> value){
            publishProgress(value);
        }
        /**
         * Completion and errors are already reported through progress updates, so nothing happens
         * here.
         */
        @Override
        protected void onPostExecute(String result) {
        }
    }
}
