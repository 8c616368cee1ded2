/*
 * ModelGiacenze builds the stock-detail JSON rows of one article code when the adapter is
 * constructed. getView draws each row according to its tipo field, as a section title, a coloured
 * availability dot or a label and value pair. A change in stock needs a new adapter, because the
 * rows aren't reloaded.
 */
package it.weblink.inserimento_articoli;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import it.weblink.firebase.databinding.CellaGiacenzeDatoBinding;
import it.weblink.firebase.databinding.CellaGiacenzeSemaforoBinding;
import it.weblink.firebase.databinding.CellaGiacenzeTitoloBinding;

import java.util.ArrayList;

import model.content_panel.ModelGiacenze;

import org.json.JSONObject;

/**
 * Stock, availability and classification of an article (ModelGiacenze rows: tipo title / normal / semaforo).
 */
public class GiacenzeAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<JSONObject> datasource;

    public GiacenzeAdapter(Context ctx, String code) {
        inflater = LayoutInflater.from(ctx);
        // Rows are loaded synchronously on the calling thread.
        datasource = ModelGiacenze.creaDatiGiacenze(ctx, code);
    }

    @Override
    public int getCount() {
        return datasource.size();
    }

    @Override
    public Object getItem(int position) {
        return datasource.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids aren't stable across rebuilt lists.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        JSONObject row = datasource.get(position);
        // optString gives "" for a missing tipo, which falls through to the default label and
        // value row.
        switch (row.optString("tipo")) {
            case "title":
                CellaGiacenzeTitoloBinding title = CellaGiacenzeTitoloBinding.inflate(inflater, parent, false);
                title.txt.setText(row.optString("label"));
                return title.getRoot();
            case "semaforo":
                // Every call inflates a fresh binding without reusing the recycled view, so cells
                // of the three layouts never get mixed up.
                CellaGiacenzeSemaforoBinding semaforo = CellaGiacenzeSemaforoBinding.inflate(inflater, parent, false);
                semaforo.label.setText(row.optString("label"));
                // The value is drawn as a dot whose colour shows the light, rather than as text.
                semaforo.dato.setText("●");
                semaforo.dato.setTextColor(colorOf(row.optString("dato")));
                return semaforo.getRoot();
            default:
                CellaGiacenzeDatoBinding dato = CellaGiacenzeDatoBinding.inflate(inflater, parent, false);
                dato.label.setText(row.optString("label"));
                dato.dato.setText(row.optString("dato"));
                return dato.getRoot();
        }
    }

    // stock light: V green, G yellow, R red (the colours the article list gives the code)
    private static int colorOf(String light) {
        // Any other code, including the empty string, gives a transparent dot, so the row shows
        // only its label.
        switch (light) {
            case "V":
                return Color.parseColor("#FF237126");
            case "G":
                return Color.parseColor("#FFD2AA0A");
            case "R":
                return Color.parseColor("#FFFF0002");
            default:
                return Color.TRANSPARENT;
        }
    }
}
