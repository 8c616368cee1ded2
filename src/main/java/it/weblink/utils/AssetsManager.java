/*
 * Runnable that loads a batch of gallery items of one asset type, preferring files already saved
 * under the app's document folder and otherwise downloading each through AssetsDownloaderService
 * while blocking on the result. Images are collected as bitmaps and written back to that folder.
 * For movies only the last loaded video path is kept, and item thumbnails are cached afterwards. A
 * ProgressDialog, created and updated through a main-looper Handler, shows progress, and its
 * cancel button stops the loop before the next item. Results reach the AssetManagerInterface
 * listener when run ends.
 */
package it.weblink.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import it.weblink.firebase.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import model.gallery.GalleryEnum;
import model.gallery.GalleryItem;
import model.gallery.ItemStatusEnum;

public class AssetsManager implements Runnable {

    /**
     * Compared case-insensitively against catalog type strings by the two static helpers.
     */
    private final static String ImageCatalogLower = "icatalogimagegallery";
    private final static String MovieCatalogLower = "icatalogmoviegallery";

    private boolean _cancel;
    private Context _context;
    private String _video;
    private GalleryItem[] _galleryItems;
    private List<Bitmap> _bitmaps;
    private AssetsDownloaderService _downloader;
    private GalleryEnum _assetType;
    private ProgressDialog mProgressDialog;
    private Handler mainHandler;
    public AssetManagerInterface mListener;
    /**
     * Root for every cache read, write, delete and containment check; it ends in a separator so
     * relative URLs append directly.
     */
    private final String documentAppFolder = SharedData.filesDir + SharedData.appName + File.separator;
    private final String _baseUrl = SharedData.httpHome;
    private boolean isCacheDisabled = false;

    public AssetsManager() {

    }

    public AssetsManager(GalleryEnum assetType) {

        _assetType = assetType;

    }

    /**
     * Only this constructor sets listener, items, context and handler, all of which run and the
     * dialog methods need; the other two leave them null, suited only to the cache queries and
     * deletion.
     */
    public AssetsManager(GalleryItem[] galleryItems, GalleryEnum assetType, AssetManagerInterface mListener, Context c) {

        this.mListener = mListener;

        _downloader = new AssetsDownloaderService(true);
        _downloader.setAssetType(assetType);
        _galleryItems = galleryItems;
        _assetType = assetType;
        _bitmaps = new ArrayList<>();
        _context = c;

        // Dialogs must be touched on the UI thread while run works elsewhere, so every dialog call
        // is posted through this handler.
        mainHandler = new Handler(Looper.getMainLooper());
        setProgressDialog();
    }

    public void disableCache() {
        isCacheDisabled = true;
    }

    private void setProgressDialog() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {

                mProgressDialog = new ProgressDialog(_context);
                mProgressDialog.setIndeterminate(false);
                // The maximum equals the number of non-null items, which the per-item counter in
                // run advances toward.
                mProgressDialog.setMax(filterGalleryByNullItems());
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(false);
                mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, _context.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only sets a flag; run checks it before each item, so a download already
                        // in progress still completes.
                        _cancel = true;
                    }
                });
            }
        });
    }

    private void setTextProgressDialog(final int resourceText) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mProgressDialog != null){
                    mProgressDialog.setTitle(resourceText);
                }
            }
        });
    }

    private void showProgressDialog() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // No null check is needed here because the constructor's setup post was queued
                // first on the same handler.
                if(!mProgressDialog.isShowing()){
                    mProgressDialog.show();
                }

            }
        });
    }

    private void dismissProgressDialog() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mProgressDialog != null){
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    private void updateProgressDialog(final int progressCount) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mProgressDialog != null){
                    mProgressDialog.setProgress(progressCount);
                }
            }
        });
    }

    @Override
    public void run() {
        // Returns without any listener callback, so taskFinished is not sent for an empty batch.
        if(_galleryItems == null || _galleryItems.length == 0)
            return;
        int counter = 1;
        for (GalleryItem item : _galleryItems) {

            if (item == null) continue;
            if (_cancel) return;
            Object asset = null;
            String assetUrl = _assetType == GalleryEnum.Image ? item.ImageUrl : item.VideoUrl;
            // A missing URL skips movie items, while images fall back to the bundled logo.
            if (assetUrl == null || assetUrl.isEmpty()) {
                if (_assetType != GalleryEnum.Image)
                    continue;
                asset = getDefaultImage();
            }
            // With the cache disabled every item with a URL is downloaded again.
            if (!isCacheDisabled && asset == null)
                asset = _assetType == GalleryEnum.Image ? getImageFromCache(assetUrl) : getVideoFromCache(assetUrl);
            if (asset == null) {
                try {

                    setTextProgressDialog(R.string.download_in_corso);
                    showProgressDialog();
                    _downloader = new AssetsDownloaderService(true);
                    _downloader.setAssetType(_assetType);
                    // get() blocks this thread until the download ends, so run must not be on the
                    // main thread. For assetUrl "/img/a.jpg" the params are _baseUrl +
                    // "/img/a.jpg", the app folder and "/img/a.jpg".
                    asset = _downloader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, _baseUrl + assetUrl, documentAppFolder, assetUrl).get();
                    // If get throws, this step and addAsset are skipped and the counter does not
                    // advance.
                    updateProgressDialog(counter++);
                    addAsset(asset);
                    _downloader.cancel(true);
                    // Only images are written here; downloaded videos are already on disk.
                    if (_assetType == GalleryEnum.Image)
                        updateCache(asset, assetUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    System.gc();
                }
            } else {
                setTextProgressDialog(R.string.loading);
                addAsset(asset);
                updateProgressDialog(counter);
                counter++;
            }
        }

        // The listener receives the collected bitmaps, or for movies the last video path, which
        // stays null if none loaded.
        if (_assetType == GalleryEnum.Image) {
            dismissProgressDialog();
            mListener.updateImages(_bitmaps);
        } else {
            loadVideoThumbnails();
            dismissProgressDialog();
            mListener.updateVideos(_video);
        }

        mListener.taskFinished(_assetType);
    }


    /**
     * Complete when every item with a URL is cached, including when no item has one; Partial when
     * at least one but not all are; otherwise None. With three URLs of which two are cached the
     * result is Partial.
     */
    public ItemStatusEnum assetsAreCached(GalleryItem[] galleryItems) {
        boolean tuttiTrovati = true;
        ItemStatusEnum itemStatus = ItemStatusEnum.None;
        for (GalleryItem item : galleryItems) {
            if (item == null) continue;
            String assetUrl = _assetType == GalleryEnum.Image ? item.ImageUrl : item.VideoUrl;
            if (assetUrl == null || assetUrl.isEmpty()) continue;
            if (getCachedAsset(assetUrl) != null)
                itemStatus = ItemStatusEnum.Partial;
            else
                tuttiTrovati = false;
        }
        return tuttiTrovati ? ItemStatusEnum.Complete : itemStatus;
    }

    public Bitmap getIonCachedImage(String ImageUrl) {
        // Replaces every "files" in appDir with "cache" and adds the "/ion/" prefix and ".1"
        // suffix; "/data/x/files" with "a" gives "/data/x/cache/ion/a.1".
        ImageUrl = SharedData.appDir.replace("files", "cache") + "/ion/" + ImageUrl + ".1";
        return getImageFromRootCache(ImageUrl);
    }

    public Object getCachedAsset(String assetUrl) {
        return _assetType == GalleryEnum.Image ? getImageFromCache(assetUrl) : getVideoFromCache(assetUrl);
    }

    /**
     * A null item throws inside the try, so the loop continues but the result becomes false.
     */
    public boolean deleteAssets(GalleryItem[] galleryItem) {
        boolean deleted = true;
        for (GalleryItem item : galleryItem) {
            try {
                String imageUrl = item.ImageUrl;
                deleteFile(new File(documentAppFolder + imageUrl));
                if (_assetType == GalleryEnum.Movie) {
                    imageUrl = item.VideoUrl;
                    deleteFile(new File(documentAppFolder + imageUrl));
                }
            } catch (Exception e) {
                e.printStackTrace();
                deleted = false;
            }
        }
        return deleted;
    }

    public static boolean isJsonTypeAnImage(String jsonType) {
        return jsonType.equalsIgnoreCase(ImageCatalogLower);
    }

    public static boolean isJsonTypeAMovie(String jsonType) {
        return jsonType.equalsIgnoreCase(MovieCatalogLower);
    }

    private Bitmap getImageFromRootCache(String exactPathInCache) {
        File file = new File(exactPathInCache);
        if (file.exists()) {
            Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
            return b;
        }
        return null;
    }

    private Bitmap getDefaultImage() {
        return BitmapFactory.decodeResource(_context.getResources(), R.drawable.applogo);
    }

    private Bitmap getImageFromCache(String assetUrl) {
        // Dropping the leading slash avoids a doubled separator after documentAppFolder:
        // "/img/a.jpg" becomes "img/a.jpg".
        if (assetUrl.startsWith("/"))
            assetUrl = assetUrl.substring(1);
        File file = new File(documentAppFolder + assetUrl);
        // Files resolving outside the app folder are treated as not cached.
        if (file.exists() && isInAppFolder(file)) {
            Bitmap b = BitmapFactory.decodeFile(file.getAbsolutePath());
            return b;
        }
        return null;
    }

    private String getVideoFromCache(String assetUrl) {
        if(assetUrl.startsWith("/"))
            assetUrl = assetUrl.substring(1);
        File file = new File(documentAppFolder + assetUrl);
        if(file.exists() && isInAppFolder(file))
            return documentAppFolder + assetUrl;
        return null;
    }

    private void updateCache(Object asset, String assetUrl) {
        if (asset == null)
            return;
        try {
            if (assetUrl.startsWith("/"))
                assetUrl = assetUrl.substring(1);
            File assetFile = new File(documentAppFolder + assetUrl);
            if (!isInAppFolder(assetFile))
                return;

            String fileName = assetFile.getParent();
            //need to create the directory structure first
            File directory = new File(fileName);
            directory.mkdirs();
            // The parent directories are created first because FileOutputStream cannot create a
            // missing folder.
            OutputStream out = new FileOutputStream(assetFile);
            if (_assetType == GalleryEnum.Image) {
                ((Bitmap) asset).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                ObjectOutputStream outputStream = new ObjectOutputStream(out);
                outputStream.writeObject(asset);
            }
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null results are ignored, so failed items add nothing; for movies each success overwrites
     * _video, so the last one wins.
     */
    private void addAsset(Object asset) {
        if (asset == null)
            return;
        if (_assetType == GalleryEnum.Image)
            _bitmaps.add((Bitmap) asset);
        else
            _video = (String) asset;
    }

    /**
     * Switches _assetType to Image so the cache helpers and downloader handle bitmaps, restoring
     * the previous type at the end; the thumbnails are cached only, not passed to the listener.
     */
    private void loadVideoThumbnails() {
        setTextProgressDialog(R.string.download_thumbnail);
        GalleryEnum previousType = _assetType;
        _assetType = GalleryEnum.Image;
        Object asset = null;
        for (GalleryItem item : _galleryItems) {
            if (item == null) continue;
            // An item without ImageUrl gets the logo, which is non-null, so no download is
            // attempted for it.
            asset = item.ImageUrl != null && !item.ImageUrl.isEmpty() ? getImageFromCache(item.ImageUrl) : getDefaultImage();
            if (asset == null) {
                try {
                    _downloader = new AssetsDownloaderService(false);
                    _downloader.setAssetType(_assetType);
                    asset = _downloader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, _baseUrl + item.ImageUrl, documentAppFolder, item.ImageUrl).get();
                    // Throwing here skips the cache write when the download returned nothing.
                    if (asset == null)
                        throw new Exception();
                    _downloader.cancel(true);
                    updateCache(asset, item.ImageUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    System.gc();
                }
            }
        }
        _assetType = previousType;
    }

    private void deleteFile(File file) {
        if (file.exists() && isInAppFolder(file))
            file.delete();
    }

    private boolean isInAppFolder(File file) {
        try {
            String base = new File(documentAppFolder).getCanonicalPath();
            String path = file.getCanonicalPath();
            // The appended separator keeps a sibling folder sharing the same prefix from counting
            // as inside.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The local counter actually counts null items, which are then subtracted: five items with two
     * nulls give 3.
     */
    private int filterGalleryByNullItems() {
        int notNullCount = 0;
        for (GalleryItem element : _galleryItems) {
            if (element == null)
                notNullCount++;
        }
        return _galleryItems.length - notNullCount;
    }
}
