/*
 * Shows one gallery image full screen with a caption, a back button and a share button that starts
 * hidden. The image path must be given through setURL before the view is built; PagerAdapter does
 * this in getItem. The path survives recreation through the saved-state bundle. onCreateView joins
 * the httpHome string resource with the path, loads the result into the ImageView with Ion, and
 * hides the progress bar once a bitmap arrives. Sharing looks the bitmap up by the MD5 of that
 * address, writes it as a PNG under the app's files folder, and opens a share intent on the file.
 */
package it.weblink.catalogs.galleryviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import it.weblink.firebase.R;
import it.weblink.utils.AssetsManager;
import it.weblink.utils.MD5Helper;
import it.weblink.utils.SharedData;
import it.weblink.utils.SharingIntents;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GalleryItemFragment extends Fragment {
    private String url;
    private Context _ctx;
    private ProgressBar progress;

    public GalleryItemFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _ctx = getContext();
        // The bundle is read only when setURL has not already run, so a path set by the adapter
        // wins over the saved one.
        if (this.url == null && savedInstanceState != null) {
            this.url = savedInstanceState.getString("url");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", this.url);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_gallery_image, container, false);

        // The caption later gets the path's file name without its extension: /foto/prodotto.jpg
        // gives prodotto. A path with no dot after its last slash makes substring throw.
        TextView textView = view.findViewById(R.id.textCaption);
        ImageView image = view.findViewById(R.id.image);
        progress = view.findViewById(R.id.progressBar1);

        //Set up back button.
        ImageButton ibBack = (ImageButton)view.findViewById(R.id.backButton);
        ibBack.setOnClickListener(v -> {
            requireActivity().onBackPressed();
        });

        ImageButton ibShare = (ImageButton)view.findViewById( R.id.shareButton);
        // The same relative path is appended both to the remote host and to the local folder. The
        // local file therefore mirrors the remote path.
        String imgUrl = _ctx.getString(R.string.httpHome) + this.url;
        String mPath = SharedData.filesDir + SharedData.appName;
        // Creates the base folder so the PNG can be written beneath it.
        new File(mPath + "/").mkdirs();
        String localPath = mPath + this.url;

        // The button is hidden here, so its listener runs only if other code makes the button
        // visible.
        ibShare.setVisibility(View.GONE);
        ibShare.setOnClickListener(v -> {
            try {
                Bitmap bitmap = getCachedBitmap(imgUrl);
                saveBitmap(bitmap, localPath);
                SharingIntents.openImageSharing(_ctx, new File(localPath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "Image not fould.", Toast.LENGTH_SHORT).show();
            }
        });

        //Make sure progress bar shows before we load the image
        progress.setVisibility(View.VISIBLE);

        // Modifica caption
        textView.setText(this.url.substring(this.url.lastIndexOf("/") + 1, this.url.lastIndexOf(".")));

        // Ion passes a null result when the load fails. In that case a toast appears and the
        // progress bar stays visible.
        drawRemoteImageToImageViewWithCaching(image, imgUrl, (e, result) -> {
            if (result == null) {
                //Something went wrong. :/
                Toast.makeText(getContext(), "Error: couldn't get the image.", Toast.LENGTH_SHORT).show();
            } else {
                //Everything is fine, hide progress bar.
                progress.setVisibility(View.INVISIBLE);
            }
        });

        return view;
    }

    /**
     * Ion loads the bitmap asynchronously, puts it into the view, and then calls the untyped
     * callback with any error and the bitmap.
     */
    private void drawRemoteImageToImageViewWithCaching(ImageView img_view, String imgUrl, FutureCallback callback)
    {
        //Use ION to load the image.
        Ion
            .with(_ctx)
            .load(imgUrl)
            .withBitmap()
            .intoImageView(img_view)
            .setCallback(callback);
    }

    /**
     * The lookup key is the MD5 of the full address, matching how the image was requested in
     * onCreateView.
     */
    private Bitmap getCachedBitmap(String imgUrl) {

        AssetsManager manager = new AssetsManager();
        String imageMD5 = MD5Helper.encode(imgUrl);
        Bitmap bitmap = manager.getIonCachedImage(imageMD5);

        return bitmap;
    }

    private void saveBitmap(Bitmap bitmap, String filePath) {

        // try-with-resources closes the stream even if compress throws. IO errors, including a
        // failed open, are only logged here, so they do not reach the caller.
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // PNG is a lossless format, the compression factor (100) is ignored
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before onCreateView, which reads the path for the caption and for both addresses.
     */
    public void setURL(String url) {
        this.url = url;
    }
}
