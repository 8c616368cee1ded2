/*
 * Shows each video attached to a catalog page as a thumbnail image. The image is fetched
 * asynchronously by Ion from the server base URL plus the video's relative thumbnail path.
 */
package it.weblink.catalogs.videoviewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.koushikdutta.ion.Ion;

import it.weblink.catalogs.models.Video;
import it.weblink.firebase.R;
import it.weblink.utils.SharedData;

import java.util.ArrayList;

/**
 * The thumbnails of the videos attached to a catalog page.
 */
public class VideoAttachmentAdapter extends ArrayAdapter<Video> {

	private final ArrayList<Video> video;

	public VideoAttachmentAdapter(Context context, ArrayList<Video> video) {
		// The resource id 1 is not inflated by the overridden getView below.
		super(context, 1, video);
		this.video = video;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cellView = LayoutInflater.from(getContext()).inflate(R.layout.cella_attachment, parent, false);
		ImageView thumbnail = cellView.findViewById(R.id.imageViewCellaAttachment);
		// Ion downloads and decodes the bitmap off the main thread and sets it into the ImageView
		// when it is ready, so the cell is returned before the image appears.
		Ion.with(getContext()).load(SharedData.httpHome + video.get(position).getThumbnail()).withBitmap().intoImageView(thumbnail);
		return cellView;
	}
}
