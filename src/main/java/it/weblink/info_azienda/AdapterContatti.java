/*
 * List adapter that shows each string of a fixed array as one row, inflated from a given layout
 * with links made clickable. It recycles rows through a holder stored as the view tag.
 */
package it.weblink.info_azienda;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.weblink.firebase.R;

public class AdapterContatti extends BaseAdapter {

	private final String[] items;
	private final int viewId;
    private final Context context;

    public AdapterContatti(Context context, int viewId, String[] items) {
		this.items  = items;
		this.viewId = viewId;
        this.context = context;
	}
	
	private static class ViewHolder {
		TextView text;
	}

	@Override
	public int getCount() { return items.length; }

	@Override
	public Object getItem(int position) { return items[position]; }

	/**
	 * Every row reports id 0, so ids can't distinguish rows.
	 */
	@Override
	public long getItemId(int position) { return 0; }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated with no parent, so the layout root's XML layout parameters are not applied.
            convertView = inflater.inflate(viewId, null);
			holder.text = convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.text.setText(items[position]);
		// Linkify runs on each bind because recycled rows receive new text.
		Linkify.addLinks(holder.text, Linkify.ALL);

        return convertView;
	}
}
