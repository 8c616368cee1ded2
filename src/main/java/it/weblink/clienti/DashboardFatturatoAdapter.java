/*
 * Shows a read-only table of monthly invoiced amounts, one row per month, with the month name, the
 * previous year's amount and the current year's amount. The three sources are parallel: row i
 * reads index i of months, lastYearValues and currentYearValues, so both arrays need at least as
 * many entries as months.
 */
package it.weblink.clienti;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.weblink.firebase.R;
import it.weblink.utils.Procedure;

import java.util.ArrayList;

public class DashboardFatturatoAdapter extends BaseAdapter {

    /**
     * Same two colours as DashboardFatturatoFragment, so the table columns match the chart bars
     * and the totals.
     */
    private final int THIS_YEAR_COLOR = Color.rgb(75, 173, 208);
    private final int LAST_YEAR_COLOR = Color.rgb(1, 86, 123);

    private ArrayList<String> months;
    private Float[] lastYearValues;
    private Float[] currentYearValues;
    private LayoutInflater inflater;

    public DashboardFatturatoAdapter(Context c, ArrayList<String> months, Float[] lastYearValues, Float[] currentYearValues) {
        if (c != null) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.months = months;
            this.lastYearValues = lastYearValues;
            this.currentYearValues = currentYearValues;
        }
    }

    @Override
    public int getCount() {
        // The row count comes from months alone; the value arrays are not checked.
        return months.size();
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

        // convertView is not reused; each row is inflated anew, so no text or colour carries over
        // from another row.
        convertView = inflater.inflate(R.layout.cella_dashboard_fatturato, parent, false);

        ((TextView) convertView.findViewById(R.id.colonna1)).setText(months.get(position));

        TextView txtLastYear = (TextView) convertView.findViewById(R.id.colonna2);
        // colonna2 holds the earlier year and colonna3 the current one, matching the lblAnno1 and
        // lblAnno2 headers the fragment sets.
        txtLastYear.setText(Procedure.formatNumberDecimalAndThousand(lastYearValues[position].floatValue(), true)+" €");
        txtLastYear.setTextColor(LAST_YEAR_COLOR);

        TextView txtCurrentYear = (TextView) convertView.findViewById(R.id.colonna3);
        txtCurrentYear.setText(Procedure.formatNumberDecimalAndThousand(currentYearValues[position].floatValue(), true)+" €");
        txtCurrentYear.setTextColor(THIS_YEAR_COLOR);

        return convertView;
    }

}
