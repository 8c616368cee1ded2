/*
 * Shows a grid of thumbnails for a CatalogGallery, which setCatalogGallery must supply before the
 * view is created. onCreateView starts an AssetsManager on a background thread for the gallery's
 * children and passes this fragment as its AssetManagerInterface callback. updateImages pairs each
 * bitmap with its child, posts the grid adapter to the main thread and builds a Gallery of image
 * URLs for the full-screen viewer. Tapping a cell opens GalleryActivity for image galleries. For
 * movie galleries it starts another AssetsManager for that one child, and updateVideos then
 * launches PlayerActivity with the returned url. onStart tints the host CenterView's catalog
 * button and onStop clears it.
 */
package it.weblink.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import it.weblink.catalogs.galleryviewer.GalleryActivity;
import it.weblink.catalogs.models.Gallery;
import it.weblink.catalogs.videoviewer.PlayerActivity;
import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.AssetManagerInterface;
import it.weblink.utils.AssetsManager;
import it.weblink.utils.SharedData;
import it.weblink.utils.ui.RoundedCornersUtility;

import java.util.ArrayList;
import java.util.List;

import menu.CenterView;

import model.gallery.CatalogGallery;
import model.gallery.GalleryEnum;
import model.gallery.GalleryItem;

public class GalleryFragment extends Fragment implements AssetManagerInterface
{
    /**
     * Lets the anonymous click listener pass the fragment as the callback, since inside the
     * listener "this" is the listener.
     */
    private GalleryFragment _ga;
    private GridView _gridView;
    private Context _context;
    private String _selectedVideo;
    private Gallery _imagesGallery;
    private CatalogGallery _catalogGallery;
    private ArrayList<GalleryItem> galleryItems;

    /**
     * Must be called before onCreateView; otherwise reading Children throws, the catch below
     * returns the view early, and no click listener is set.
     */
    public void setCatalogGallery(CatalogGallery gallery)
    {
        _catalogGallery = gallery;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Masks off the alpha byte to get a six-digit hex string, so 0xFF3366CC becomes "#3366CC".
        String hex_main_color = String.format("#%06X", 0xFFFFFF & DynamicsThemes.colorForView(DynamicsThemes.View.Main));

        if (getActivity() instanceof CenterView)
            RoundedCornersUtility.setRoundedBackground(((CenterView) getActivity()).catalogButton, hex_main_color, 10);
    }

    @Override
    public void onStop()
    {
        super.onStop();

        if (getActivity() instanceof CenterView)
            ((CenterView) getActivity()).catalogButton.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy()
    {
        SharedData.pdfFragment = null;
        // Clears the PDF fragment reference but keeps this instance reachable through
        // SharedData.galleryTemp after destruction.
        SharedData.galleryTemp = this;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        _context = getContext();
        _ga = this;

        View view = inflater.inflate(R.layout.activity_gallery, container, false);
        _gridView = view.findViewById(R.id.gridview);

        try
        {
            AssetsManager a = new AssetsManager(_catalogGallery.Children, GalleryEnum.Image, _ga, _context);
            Thread t = new Thread(a);
            t.start();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return view;
        }

        _gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
            {
                // The photo viewer reads _imagesGallery, which is only built once updateImages has
                // run.
                if (_catalogGallery.Type == GalleryEnum.Image)
                    openPhotoGallery(pos);
                else
                {
                    // Wraps the tapped child in a one-element array so the same loader fetches
                    // just that video, with the result arriving through updateVideos.
                    GalleryItem gi[] = new GalleryItem[1];
                    gi[0] = _catalogGallery.Children[pos];

                    AssetsManager a = new AssetsManager(gi, GalleryEnum.Movie, _ga, _context);
                    Thread t = new Thread(a);
                    t.start();
                }
            }
        });

        return view;
    }

    private void openPhotoGallery(int index)
    {
        SharedData.disattivaRefresh = true;
        // The gallery travels through static SharedData, while only the tapped position goes in
        // the intent.
        SharedData.galleryDaVisualizzare = _imagesGallery;
        Intent a = new Intent(_context, GalleryActivity.class);
        a.putExtra("currentPosition", index);
        _context.startActivity(a);
    }

    private void openVideoPlayer()
    {
        SharedData.disattivaRefresh = true;
        Intent a = new Intent(getContext(), PlayerActivity.class);
        a.putExtra("file", _selectedVideo);
        startActivity(a);
    }

    @Override
    public void updateImages(List<Bitmap> images)
    {
        // Index i pairs each bitmap with Children[i], so the images must follow the children's
        // order and not outnumber them; two bitmaps give items with Id 0 and 1.
        galleryItems = new ArrayList<>();

        for (int i = 0; i < images.size(); i++)
        {
            GalleryItem gi = new GalleryItem();
            gi.Id = i;
            gi.Title = _catalogGallery.Children[i].Title;
            gi.Image = images.get(i);

            if (_catalogGallery.Type == GalleryEnum.Movie)
                gi.VideoUrl = _catalogGallery.Children[i].VideoUrl;

            galleryItems.add(gi);
        }

        // The adapter is applied through the main looper because view changes must happen on the
        // UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                setGridAdapterOnMainThread();
            }
        });

        // Built from the first images.size() children in grid order, so a tapped position picks
        // the same photo in the viewer.
        _imagesGallery = new Gallery(1, 1, "thumb", "title", false, false);

        for (int i = 0; i < images.size(); i++)
        {
            _imagesGallery.addPhoto(_catalogGallery.Children[i].ImageUrl);
        }
    }

    /**
     * Completion needs no work here; results arrive through updateImages and updateVideos.
     */
    @Override
    public void taskFinished(GalleryEnum e)
    {
    }

    @Override
    public void taskFinished(GalleryItem[] results, GalleryEnum type)
    {

    }

    @Override
    public void updateVideos(String url)
    {
        // Stored before posting so openVideoPlayer, running later on the main thread, reads this
        // url.
        _selectedVideo = url;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                if (isAdded()) // the agent may have left the gallery while the video downloaded
                    openVideoPlayer();
            }
        });
    }

    private void setGridAdapterOnMainThread()
    {
        GalleryAdapter gridAdapter = new GalleryAdapter(getActivity(), galleryItems);
        _gridView.setAdapter(gridAdapter);
    }
}
