/*
 * Fetches the gallery JSON listing in the background and hands the entries that match the
 * requested asset type to a listener, skipping ones whose cached copy is current. The constructor
 * posts creation of a spinner dialog with a cancel button to the main thread, and onPostExecute
 * posts its dismissal there too, so both run in queue order. Without a fast connection nothing is
 * fetched and a toast reports it.
 */
package it.weblink.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import it.weblink.firebase.R;

import java.io.File;

import model.gallery.GalleryEnum;
import model.gallery.GalleryItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class GalleryDownloader extends AsyncTask<String, Integer, Void> {

    private GalleryEnum _assetType;
    public AssetManagerInterface mListener;
    private boolean _connected;

    private final Context _ctx;
    private ProgressDialog mProgressDialog;
    private final Handler mainHandler;

    /**
     * Holds this task so the anonymous click listener can cancel it.
     */
    private final GalleryDownloader _ga;

    public GalleryDownloader(Context context, GalleryEnum assetType, AssetManagerInterface listener) {
        _ctx = context;
        _assetType = assetType;
        mListener = listener;
        _ga = this;
        // Posting lets the task be constructed from any thread while the dialog is still built on
        // the main one.
        mainHandler  = new Handler(Looper.getMainLooper());

        setProgressDialog();
    }

    private void setProgressDialog(){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mProgressDialog = new ProgressDialog(_ctx);
                mProgressDialog.setMessage( _ctx.getResources().getString(R.string.download_in_corso));
                mProgressDialog.setIndeterminate(true);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, _ctx.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After cancel(true), AsyncTask calls onCancelled instead of
                        // onPostExecute, so the dialog is dismissed right here.
                        _ga.cancel(true); //set a flag to stop the process
                        mProgressDialog.dismiss();
                        Toast.makeText(_ctx, _ctx.getResources().getString(R.string.download_gallery_cancel), Toast.LENGTH_SHORT).show();
                    }
                });
                mProgressDialog.show();
            }
        });
    }

    @Override
    protected Void doInBackground(String... strings) {
        if(NetworkStatus.isFastNetworkConnected(_ctx)){
            _connected = true;
            //Se esiste scarico e parso il JSON
            JSONArray jsonA = JSON.getJSONarray(SharedData.httpHome+SharedData.jsonAllGallery);
            if (jsonA == null) jsonA = new JSONArray();
            // Sized to the whole listing and indexed like it, so skipped, filtered or failed
            // entries leave null slots in the array given to the listener.
            GalleryItem[] pdfs  = new GalleryItem[jsonA.length()];

            for(int i = 0; i < jsonA.length(); i++) {
                try {
                    JSONObject jsonO = jsonA.getJSONObject(i);

                    String date = jsonO.getString("date");
                    String path = jsonO.getString("path");
                    String type = jsonO.getString("type");

                    // Entries typed "galleryitem" are looked up in the image cache, all others in
                    // the movie cache.
                    AssetsManager am = new AssetsManager(type.equalsIgnoreCase("galleryitem") ? GalleryEnum.Image : GalleryEnum.Movie);
                    //se è in cache controllo la data
                    if (am.getCachedAsset(path) != null) {
                        //Check time
                        File f = new File(SharedData.filesDir + SharedData.appName + File.separator + path);
                        //Converto la data in long
                        Long dateGallery = GetPdfDate.getDateGallery(date);
                        //se il file locale è aggiornato lo salto
                        if(f.lastModified() >= dateGallery) {
                            // getDateGallery returns 0 when the date does not parse, and
                            // lastModified is never negative, so such a cached entry is always
                            // skipped.
                            continue;
                        }
                    }

                    GalleryItem item = null;
                    // Image mode keeps only "galleryitem" entries; any other mode keeps only
                    // "imovie" entries, using the thumbnail as image and the path as video.
                    if (_assetType == GalleryEnum.Image ){
                        if(type.equalsIgnoreCase("galleryitem")) {
                            item = new GalleryItem();
                            item.ImageUrl = path;
                        }
                    } else {
                        if(type.equalsIgnoreCase("imovie")) {
                            item = new GalleryItem();
                            item.ImageUrl = jsonO.getString("thumbnail");
                            item.VideoUrl = path;
                        }
                    }
                    if(item!=null)
                        pdfs[i] = item;

                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }
            // Runs on the background thread, not the main one.
            mListener.taskFinished(pdfs, _assetType);

        } else {
            _connected = false;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        Log.d("DownloadCatalogo", ".. fine download.");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted after the constructor's dialog-creation runnable on the same looper, so
                // the dialog already exists when dismissed.
                mProgressDialog.dismiss();
                if(!_connected){
                    Toast.makeText(_ctx, _ctx.getResources().getString(R.string.not_connected), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
