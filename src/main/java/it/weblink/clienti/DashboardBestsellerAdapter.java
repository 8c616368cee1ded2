/*
 * Shows a read-only list of best-selling products, each row built from a JSONObject with the keys
 * codice, descrizione and fatturato, plus an optional qty. The list is handed over once at
 * construction and only read afterwards, and isEnabled returning false keeps every row from being
 * selected.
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

public class DashboardBestsellerAdapter extends BaseAdapter {

    private ArrayList<JSONObject> datasource;
    private LayoutInflater inflater;


    /**
     * Both fields are set only when a context is given; with a null context they stay null.
     */
    public DashboardBestsellerAdapter(Context c, ArrayList<JSONObject> ds) {
        if (c != null) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            datasource = ds;
        }
    }

    @Override
    public int getCount() {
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
            // A recycled view is reused as it is and its text fields are overwritten below.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.cella_dashboard_bestseller, parent, false);
            }

            ((TextView) convertView.findViewById(R.id.codice)).setText(datasource.get(position).getString("codice"));
            ((TextView) convertView.findViewById(R.id.descrizione)).setText(datasource.get(position).getString("descrizione"));
            ((TextView) convertView.findViewById(R.id.fatturato)).setText(datasource.get(position).getString("fatturato"));

            TextView txtQty = ((TextView) convertView.findViewById(R.id.qty));
            // The fragment puts qty only when the statistics table has a Qty column, so this key
            // may be absent.
            if (datasource.get(position).has("qty")) {
                txtQty.setText(datasource.get(position).getString("qty"));
            }

        } catch (Exception e) {
            // A missing key makes getString throw a JSONException; the row is still returned,
            // filled only up to the failing field.
            e.printStackTrace();
        } catch (Throwable e) {}

        return convertView;
    }
}
