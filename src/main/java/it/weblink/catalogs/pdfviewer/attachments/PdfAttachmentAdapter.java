/*
 * Lists PDF attachments as plain text rows, each showing the PDF's title.
 */
package it.weblink.catalogs.pdfviewer.attachments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.weblink.catalogs.models.PDF;
import it.weblink.firebase.R;

import java.util.ArrayList;

public class PdfAttachmentAdapter extends ArrayAdapter<PDF> {

	private final ArrayList<PDF> pdf;

	public PdfAttachmentAdapter(Context context, ArrayList<PDF> pdf) {
		// getView below inflates its own row layout instead of this resource id.
		super(context, 1, pdf);
		this.pdf = pdf;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, without reusing convertView.
		View rowView = LayoutInflater.from(getContext()).inflate(R.layout.cella_only_text, parent, false);
		TextView titolo = rowView.findViewById(R.id.cellaOnlyTextTesto);
		titolo.setText(pdf.get(position).getTitle());
		return rowView;
	}
}
