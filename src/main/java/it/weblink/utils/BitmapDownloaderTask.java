/*
 * Background task that downloads an image from a URL into a local file, then decodes that file and
 * shows it in an ImageView. The bytes go to a temporary file that is renamed only after a full
 * write. The view is held weakly, and onPostExecute sets the image only if the view's
 * DownloadedDrawable still points to this task, so a reused view keeps its newer request. In
 * non-landscape orientation the bitmap is cropped to SharedData.dimensioneCrop wide by the given
 * height.
 */
package it.weblink.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;

public class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {

    /**
     * Weak so a running download does not keep a discarded view alive.
     */
    private final WeakReference<ImageView> imageViewReference;
    public String url;
    private final int orientation;
    private final float imgHeight;
    private String fileName;
    private static final int LANDSCAPE = 2;

    public BitmapDownloaderTask(ImageView imageView, int orientation, final float imgHeight) {
        imageViewReference = new WeakReference<>(imageView);
        this.orientation = orientation;
        this.imgHeight = imgHeight;
    }

    /*
     * (non-Javadoc) * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected Bitmap doInBackground(String... params) {
        // Spaces are encoded as %20 for the URL; params[1] is the local file path to write.
        url = params[0].replaceAll(" ", "%20");
        fileName = params[1];
        return downloadBitmap();
    }

    /*
     * (non-Javadoc) * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {

            if (imageViewReference != null) {
                final ImageView imageView = imageViewReference.get();
                // A collected view yields null here, so the comparison fails and nothing is set.
                final BitmapDownloaderTask bitmapDownloaderTask = getBitmapDownloaderTask(imageView);
                // Change bitmap only if this process is still associated with it
                if (this == bitmapDownloaderTask) {

                    if (orientation == LANDSCAPE) {
                        imageView.setImageBitmap(bitmap);
                    } else {
                        final int imgheightPx = Math.round(imgHeight);
                        // Crops from the top-left corner; the height is rounded, so 240.6 becomes
                        // 241 pixels.
                        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, SharedData.dimensioneCrop, imgheightPx);
                        imageView.setImageBitmap(bmp);
                    }

                }
            }

            System.gc();
        }
    }

    /**
     * Downloads the bitmap into fileName through a temporary file and decodes it
     */
    private Bitmap downloadBitmap() {
        File file;

        // Prepare the file in which we'll write the download
        String writeFrom = (String) fileName.subSequence(0, fileName.lastIndexOf("/"));
        file = new File(writeFrom);
        file.mkdirs();

        // Treats the last four characters as the extension: "/a/b/pic.jpg" gives the temp file
        // "/a/b/pic_temp.jpg".
        String fileNameExt = fileName.substring(fileName.length() - 4);
        final String tempFile = fileName.substring(0, fileName.length() - 4) + "_temp" + fileNameExt;
        // Delete both files (final and temp)
        file = new File(fileName);
        // Both files are removed first so an old copy cannot be decoded if this download fails.
        file.delete();
        file = new File(tempFile);
        file.delete();

        try {

            // Download the image
            URL u = new URL(url);
            InputStream is = new BufferedInputStream(u.openStream());
            OutputStream os = new FileOutputStream(tempFile);

            byte[] buffer = new byte[1024];
            int ch = 0;
            while ((ch = is.read(buffer)) != -1) {
                os.write(buffer, 0, ch);
            }
            os.flush();
            os.close();
            is.close();
            // Once downloaded, rename it with original name
            file = new File(tempFile);
            // Renaming after the write completes means the final name only ever holds a fully
            // downloaded file.
            file.renameTo(new File(fileName));
            return BitmapFactory.decodeFile(fileName);
        } catch (Exception e) {
            // Delete the file in case of problems
            if (new File(fileName).exists()) new File(fileName).delete();
            return null;
        }

    }

    /**
     * Returns the BitmapDownloaderTask from the ImageView
     */
    private static BitmapDownloaderTask getBitmapDownloaderTask(ImageView imageView) {
        // Returns null when the view is null or its drawable is not a DownloadedDrawable.
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof DownloadedDrawable) {
                final DownloadedDrawable downloadedDrawable = (DownloadedDrawable) drawable;
                return downloadedDrawable.getBitmapDownloaderTask();
            }
        }
        return null;
    }
}
