/*
 * Lists galleries in an AdapterView as one text row per gallery, showing the gallery's title.
 * getView inflates a new row on every call and ignores convertView, so rows are never reused.
 */
package it.weblink.catalogs.galleryviewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.weblink.catalogs.models.Gallery;
import it.weblink.firebase.R;

import java.util.ArrayList;

public class GalleryAttachmentAdapter extends ArrayAdapter<Gallery> {

	private final Context ctx;
	private final ArrayList<Gallery> gallery;

	public GalleryAttachmentAdapter(Context context, ArrayList<Gallery> gallery) {
		super(context, 1, gallery);
		this.ctx = context;
		this.gallery = gallery;
		
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView;
		LayoutInflater inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The row is inflated with a null parent, so layout params declared on the cell's root
		// element are not applied.
		rowView = inflater.inflate(R.layout.cella_only_text, null);
		TextView titolo = (TextView) rowView.findViewById(R.id.cellaOnlyTextTesto);
		titolo.setText(gallery.get(position).getTitle());
		return rowView;
	}
}
