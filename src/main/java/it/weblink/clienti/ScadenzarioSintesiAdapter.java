/*
 * Same scheme as the detail adapter, but for the summary list: "titolo" rows show a single "testo"
 * value in the header layout, and other rows fill three columns. Rows are not selectable, and each
 * getView call inflates a new view instead of reusing convertView.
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

public class ScadenzarioSintesiAdapter extends BaseAdapter {

  private ArrayList<JSONObject> datasource;

  private LayoutInflater inflater;

  public ScadenzarioSintesiAdapter(Context context, ArrayList<JSONObject> datasource) {

    if (context != null) {

      inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      this.datasource = datasource;
    }
  }

  @Override
  public boolean isEnabled(int position) {
    return false;
  }

  @Override
  public int getCount() {
    return datasource.size();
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
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;

    try {

      try {

        // Every row needs "tipo": a row without it throws here, the error is logged below, and
        // convertView is returned as given.
        String tipo = datasource.get(position).getString("tipo");

        if (tipo.equals("titolo") ) {

          view = inflater.inflate(R.layout.cella_intestazione_dettaglio_cliente, parent, false);

          // riempio i dati
          ((TextView) view.findViewById( R.id.text )).setText( datasource.get(position).getString("testo") );
        }
        else {
          view = inflater.inflate(R.layout.cella_scadenzario_sintesi, parent, false);

          ((TextView)view.findViewById( R.id.colonna1 )).setText( datasource.get(position).getString("colonna1") );
          ((TextView)view.findViewById( R.id.colonna2 )).setText( datasource.get(position).getString("colonna2") );
          ((TextView)view.findViewById( R.id.colonna3 )).setText( datasource.get(position).getString("colonna3") );
        }

      } catch (Exception e) {
        // A missing column key leaves the row partly filled, but it is still returned and shown.
        e.printStackTrace();
      }

      return view;

    } catch (Throwable t) {

    }

    return view;
  }
}
