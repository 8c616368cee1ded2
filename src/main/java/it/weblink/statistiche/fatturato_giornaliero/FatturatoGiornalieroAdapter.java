/*
 * Adapter for the daily revenue list. It loads all rows once, in its constructor, from
 * ModelStatistics for a date range and an agent ID. Each row is a ContentValues whose "Type" key
 * picks one of three cell layouts: a date header, a customer detail line, or a day total with its
 * running total. The rows are display-only and cannot be clicked.
 */
package it.weblink.statistiche.fatturato_giornaliero;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;

import java.util.ArrayList;

import model.statistics.ModelStatistics;

public class FatturatoGiornalieroAdapter extends BaseAdapter {

    /**
     * Both fields stay null when the context is null, so the list can only be drawn by an adapter
     * built with a non-null context.
     */
    private LayoutInflater inflater = null;
    private ArrayList<ContentValues> data;

    //region Constructor
    public FatturatoGiornalieroAdapter(Context ctx, String dateFrom, String dateTo, String agentID) {
        if (ctx != null) {
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            data = ModelStatistics.getDailyInvoicedDetail(ctx, dateFrom, dateTo, agentID);
        }
    }
    //endregion

    //region Override methods
    @Override
    public int getCount() {
        // The count includes header and total rows as well as customer rows, because each one is a
        // separate entry in the data.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public boolean isEnabled(int i) {
        // Every row is disabled, so none of them can be selected or clicked.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new cell is inflated every time. Rows of different types
        // share one view type, so a recycled view could have the wrong layout. Each row must carry
        // a "Type" key. A type other than the three handled here returns null.
        if (data.get(position).getAsString("Type").equals("date"))
            return getViewDate(position, parent);
        else if (data.get(position).getAsString("Type").equals("detail"))
            return getViewDetail(position, parent);
        else if (data.get(position).getAsString("Type").equals("total"))
            return getViewTotal(position, parent);
        else
            return null;
    }
    //endregion

    //region Private methods
    private View getViewDate(int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.cella_fatturato_giornaliero_data, parent, false);

        TextView lblDate = (TextView) view.findViewById(R.id.lblDate);
        lblDate.setText(data.get(position).getAsString("Date"));
        lblDate.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));

        return view;
    }

    private View getViewDetail(int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.cella_fatturato_giornaliero_dettagli, parent, false);

        TextView lblRagioneSociale = (TextView) view.findViewById(R.id.lblRagioneSociale);
        TextView lblFatturato = (TextView) view.findViewById(R.id.lblFatturato);

        lblRagioneSociale.setText(data.get(position).getAsString("Customer"));

        // The total is shown exactly as the query stored it; it is not formatted here.
        lblFatturato.setText(data.get(position).getAsString("Total"));

        return view;
    }

    private View getViewTotal(int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.cella_fatturato_giornaliero_totale, parent, false);

        //INIZIO: totale
        TextView lblTot = (TextView) view.findViewById(R.id.lblTot);
        TextView txtTot = (TextView) view.findViewById(R.id.txtTot);

        lblTot.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));

        // The day total and the running total are both shown as stored strings. The running total
        // builds up across the range as computed by the query, not by this adapter.
        txtTot.setText(data.get(position).getAsString("Total"));

        //INIZIO: totale Progressivo
        TextView lblTotProgressive = (TextView) view.findViewById(R.id.lblTotProgressive);
        TextView txtTotProgressive = (TextView) view.findViewById(R.id.txtTotProgressive);

        lblTotProgressive.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));

        txtTotProgressive.setText(data.get(position).getAsString("TotalProgressive"));

        return view;
    }
    //endregion
}
