/*
 * Shows a read-only customer detail list made of section headers and label/value rows, each
 * described by a JSONObject. Items whose tipo is "header" use the header layout and show testo;
 * every other item uses the data layout and shows testo and valore.
 */
package it.weblink.clienti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.weblink.firebase.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class DettaglioClienteAdapter extends BaseAdapter {

    private ArrayList<JSONObject> datasource;
    private LayoutInflater inflater;

    public DettaglioClienteAdapter(Context c, ArrayList<JSONObject> ds) {
        if (c != null) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            datasource = ds;
        }
    }

    @Override
    public int getCount() {
        // The list is handed over at construction and only read here, so its size is the row
        // count.
        return datasource.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public boolean isEnabled(int pos) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {

            // A fresh view is inflated on every call; the two row kinds use different layouts, and
            // a reused convertView could be of the other kind.
            if(datasource.get(position).getString("tipo").equals("header")) {
                convertView = inflater.inflate(R.layout.cella_intestazione_dettaglio_cliente, parent, false);
                ((TextView) convertView.findViewById(R.id.text)).setText(datasource.get(position).getString("testo"));
            }else{
                convertView = inflater.inflate(R.layout.cella_dato_dettaglio_cliente, parent, false);
                ((TextView) convertView.findViewById(R.id.text)).setText(datasource.get(position).getString("testo"));
                ((TextView) convertView.findViewById(R.id.val)).setText(datasource.get(position).getString("valore"));
            }

        } catch (Exception e) {
            // A missing tipo, testo or valore makes getString throw; the view returned is then the
            // freshly inflated one if inflation already ran, otherwise the convertView passed in.
            e.printStackTrace();
        } catch (Throwable e) {
        }

        return convertView;
    }

}
