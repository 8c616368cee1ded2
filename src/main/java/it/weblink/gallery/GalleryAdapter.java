/*
 * Feeds a grid with GalleryItem cells, each showing the item's bitmap and title; the list is kept
 * by reference from the caller.
 */
package it.weblink.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.weblink.firebase.R;

import java.util.ArrayList;

import model.gallery.GalleryItem;

public class GalleryAdapter extends BaseAdapter
{
    private final Context _context;
    ArrayList<GalleryItem> _galleryItems;

    public GalleryAdapter(Context context, ArrayList<GalleryItem> galleryItems)
    {
        _context = context;
        _galleryItems = galleryItems;
    }

    @Override
    public int getCount()
    {
        return _galleryItems.size();
    }

    @Override
    public GalleryItem getItem(int position)
    {
        return _galleryItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are whatever GalleryItem.Id holds; GalleryFragment sets them to the list index.
        return _galleryItems.get(position).Id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        GalleryItem item = _galleryItems.get(position);

        View grid = convertView;
        // convertView is a recycled cell when non-null, so only new cells are inflated. The image
        // and title are always rebound, because a recycled cell still shows another item's
        // content.
        if (grid == null)
        {
            LayoutInflater inflater = LayoutInflater.from(_context);
            grid = inflater.inflate(R.layout.cella_gallery, null);
        }

        ImageView iv = grid.findViewById(R.id.thumbnail);
        TextView tw = grid.findViewById(R.id.title);

        iv.setImageBitmap(item.Image);
        tw.setText(item.Title);
        return grid;
    }
}
