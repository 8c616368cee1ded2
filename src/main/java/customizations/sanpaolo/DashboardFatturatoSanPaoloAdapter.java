/*
 * Renders one display-only list row per month that compares the previous year's net turnover with
 * the current year's. The constructor keeps the month labels and four parallel per-month arrays.
 * getCount follows the label list, so each array needs at least as many entries as there are
 * labels, and getView reads the same position from all of them. Net is supplied minus returned,
 * computed separately for each year.
 */
package customizations.sanpaolo;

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

public class DashboardFatturatoSanPaoloAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Same two RGB values the fragment uses, so table text matches the chart bars for each year.
     */
    private final int THIS_YEAR_COLOR = Color.rgb(75, 173, 208);
    private final int LAST_YEAR_COLOR = Color.rgb(1, 86, 123);

    private ArrayList<String> mesi;
    private Float[] fornitoAnnoCorrente;
    private Float[] resoAnnoCorrente;
    private Float[] fornitoAnnoPassato;
    private Float[] resoAnnoPassato;

    /**
     * When context is null, every field stays null. The arrays are kept by reference, so the rows
     * show whatever the caller's arrays hold when they are drawn.
     */
    public DashboardFatturatoSanPaoloAdapter(Context context, ArrayList<String> mesi, Float[] fornitoAnnoCorrente, Float[] resoAnnoCorrente, Float[] fornitoAnnoPassato, Float[] resoAnnoPassato) {

        if (context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            this.mesi = mesi;
            this.fornitoAnnoCorrente = fornitoAnnoCorrente;
            this.resoAnnoCorrente = resoAnnoCorrente;
            this.fornitoAnnoPassato = fornitoAnnoPassato;
            this.resoAnnoPassato = resoAnnoPassato;
        }
    }

    @Override
    public int getCount() {
        return mesi.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes the rows non-selectable and non-clickable.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on each call and convertView is ignored.
        View riga = inflater.inflate(R.layout.cella_dashboard_fatturato_sanpaolo, parent, false);

        ((TextView) riga.findViewById(R.id.colonna1)).setText(mesi.get(position));

        // Here fatturato1 is the previous year and fatturato2 the current year, the reverse of the
        // naming in the fragment's chart code.
        float fatturato1 = fornitoAnnoPassato[position] - resoAnnoPassato[position];
        float fatturato2 = fornitoAnnoCorrente[position] - resoAnnoCorrente[position];

        // Columns two to five show previous net, current net, their difference and the percent
        // change. For example, with a previous net of 1000 and a current net of 1100, the
        // difference is 100 and the change is 110000/1000 - 100 = 10%. A previous net of zero
        // shows "-" instead of dividing.
        TextView colonna2 = (TextView) riga.findViewById(R.id.colonna2);
        colonna2.setText(Procedure.formatNumberDecimalAndThousand(fatturato1, true) + " €");
        colonna2.setTextColor(LAST_YEAR_COLOR);

        TextView colonna3 = (TextView) riga.findViewById(R.id.colonna3);
        colonna3.setText(Procedure.formatNumberDecimalAndThousand(fatturato2, true) + " €");
        colonna3.setTextColor(THIS_YEAR_COLOR);

        ((TextView) riga.findViewById(R.id.colonna4)).setText(Procedure.formatNumberDecimalAndThousand(fatturato2 - fatturato1, true) + " €");

        ((TextView) riga.findViewById(R.id.colonna5)).setText(fatturato1 != 0 ? Procedure.formatNumberDecimalAndThousand(((fatturato2 * 100) / fatturato1) - 100, false) + "%" : "-");

        return riga;
    }
}
