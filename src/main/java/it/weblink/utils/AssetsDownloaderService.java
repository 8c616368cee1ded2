/*
 * Background task that fetches one asset over HTTP. For images it decodes the response into a
 * Bitmap; for movies it streams the bytes into a file under a local base folder and returns that
 * file's path. setAssetType must be called before execute, because doInBackground switches on that
 * type. Failures are printed and yield null, which callers treat as an asset that could not be
 * loaded.
 */
package it.weblink.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import model.gallery.GalleryEnum;

public class AssetsDownloaderService extends AsyncTask<String, Integer, Object> {

    private GalleryEnum _assetType;
    boolean _useProgress;

    public AssetsDownloaderService (boolean useProgress){
        _useProgress = useProgress;
    }

    public void setAssetType(GalleryEnum assetType) {
        _assetType = assetType;
    }

    @Override
    protected Object doInBackground(String... params) {
        // A null _assetType makes this switch throw, so setAssetType is a precondition; any other
        // type falls through to null.
        switch (_assetType) {
            case Image:
                return downloadImage(params[0]);
            case Movie:
                // Movie params are full URL, local base folder and relative URL. With
                // params[1]="/data/app/" and params[2]="/videos/a.mp4", the name is "a.mp4" and
                // assetUrl becomes "/videos/", so the file is written as a.mp4 inside
                // "/data/app//videos/".
                String assetFolderName = new File(params[1] + params[2]).getName();
                String assetUrl = params[2].replace(assetFolderName, "");
                return downloadVideo(params[0], assetUrl, params[1], assetFolderName);
        }

        return null;
    }

    private Bitmap downloadImage(String imageUrl) {


        Log.e("Downloader", "Downloading image... " + imageUrl);
        try {

            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Only the connect phase has a 5 second limit; reading the body has none.
            connection.setConnectTimeout(5000);
            connection.connect();

            Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, stream);

            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // try emptying the bitmap cache
            e.printStackTrace();
            // OutOfMemoryError is an Error, not an Exception, so the first catch misses it; this
            // branch prints it, requests a collection and falls through to return null.
            System.gc();
        }
        return null;
    }

    private String downloadVideo(String videoUrl, String videoFolderUrl, String videoFolderName, String videoName) {

        int count;

        try {
            Log.e("Downloader", "Downloading video... " + videoUrl);
            URL url = new URL(videoUrl);
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(5000);
            // getContentLength is -1 when the server sends no length; the progress formula below
            // then yields negative percentages, and a length of 0 makes the division throw, which
            // the outer catch turns into null.
            int lenghtOfFile = connection.getContentLength();

            // Databuffer for reading
            InputStream ins = connection.getInputStream();

            // Create folder on disk for the video given by the url
            File videoFolder = new File(videoFolderName + videoFolderUrl);
            File videoPath = new File(videoFolderName + videoFolderUrl, videoName);
            // Rejects a destination whose canonical path escapes the base folder, for example a
            // relative URL containing "..", closing the stream before returning null.
            if (!isInsideFolder(new File(videoFolderName), videoPath)) {
                if (ins != null) ins.close();
                return null;
            }
            if (!videoFolder.exists()) videoFolder.mkdirs();

            // Writing Data
            FileOutputStream out = new FileOutputStream(videoPath);
            byte data[] = new byte[1024];
            long total = 0;

            if (ins != null) {
                while ((count = ins.read(data)) > 0) {
                    total += count;
                    // Percent of bytes received so far, e.g. 512 of 2048 bytes gives 25.
                    publishProgress((int) ((total * 100) / lenghtOfFile));
                    out.write(data, 0, count);
                }
            }

            out.close();
            if (ins != null) ins.close();
            // Rebuilds the same path the file was written to, so callers can open it directly.
            return videoFolderName + videoFolderUrl + videoName;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. Appending the separator
     * stops "/data/app2/x" from matching the base "/data/app".
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }
}
