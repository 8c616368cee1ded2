/*
 * A transparent placeholder drawable that refers to a BitmapDownloaderTask only weakly, so the
 * drawable does not keep the task alive.
 */
package it.weblink.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.lang.ref.WeakReference;

public class DownloadedDrawable extends ColorDrawable {
    private final WeakReference<BitmapDownloaderTask> bitmapDownloaderTaskReference;

    public DownloadedDrawable(BitmapDownloaderTask bitmapDownloaderTask) {
        super(Color.TRANSPARENT);
        bitmapDownloaderTaskReference =
                new WeakReference<>(bitmapDownloaderTask);
    }

    /**
     * Returns null once the task has been garbage collected.
     */
    public BitmapDownloaderTask getBitmapDownloaderTask() {
        return bitmapDownloaderTaskReference.get();
    }
}
