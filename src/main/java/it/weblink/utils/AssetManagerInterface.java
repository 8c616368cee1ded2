/*
 * Callback contract through which AssetsManager hands back loaded bitmaps or a video path and then
 * signals that its run has ended.
 */
package it.weblink.utils;

import android.graphics.Bitmap;

import java.util.List;

import model.gallery.GalleryEnum;
import model.gallery.GalleryItem;

public interface AssetManagerInterface {

    void updateImages(List<Bitmap> bitmaps);
    void updateVideos(String videoPath);
    void taskFinished(GalleryEnum assetType);
    void taskFinished(GalleryItem[] galleryItems, GalleryEnum assetType);
}
