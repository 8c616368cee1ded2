/*
 * Read-only list adapter for unpaid totals per agent. Its rows come from
 * ModelStatistics.getUnpaidForAgents once, at construction. Each row shows the agent code, the
 * agent's name and the remaining amount.
 */
package it.weblink.statistiche.insoluti;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import it.weblink.firebase.R;
import it.weblink.utils.Procedure;

import java.util.ArrayList;

import model.statistics.ModelStatistics;

public class InsolutiAgenteAdapter extends BaseAdapter {

    /**
     * Both fields stay null when no context is given, and getCount and getView need them set.
     */
    private LayoutInflater inflater = null;
    private ArrayList<ContentValues> data;

    //region Constructor
    public InsolutiAgenteAdapter(Context ctx) {
        if (ctx != null) {
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            data = ModelStatistics.getUnpaidForAgents(ctx);
        }
    }
    //endregion

    //region Override methods
    @Override
    public int getCount() {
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
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // There is only one cell layout, so a recycled view can be reused as it is. A new cell is
        // inflated only when none is offered.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cella_insoluti_agente, parent, false);
        }

        //region ID
        TextView lblCode = (TextView) convertView.findViewById(R.id.lblCode);
        TextView lblName = (TextView) convertView.findViewById(R.id.lblName);
        TextView lblRemaining = (TextView) convertView.findViewById(R.id.lblRemaining);
        lblCode.setText(data.get(position).getAsString("Agent"));
        lblName.setText(data.get(position).getAsString("RAG_SOC_AGENTE"));
        // "Total" is read as a Double and formatted by Procedure.formatNumberDecimalAndThousand,
        // then " €" is appended.
        lblRemaining.setText(Procedure.formatNumberDecimalAndThousand(data.get(position).getAsDouble("Total"), true) + " €");
        //endregion
        return convertView;
    }
    //endregion
}
