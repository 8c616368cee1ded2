/*
 * Shows the detailed scadenzario for one customer. It reads "customerID" from the arguments and,
 * only if that value is non-empty, loads rows from ModelCustomerScadenzarioDettaglio and binds
 * them through ScadenzarioDettaglioAdapter; otherwise the list stays empty.
 */
package it.weblink.clienti;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import it.weblink.firebase.R;

import java.util.ArrayList;

import model.customers.ModelCustomerScadenzarioDettaglio;

import org.json.JSONObject;

public class ScadenzarioDettaglioFragment extends Fragment {

  private ListView lista;

  private String customerID;

  @Override
  public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

    View view = inflater.inflate( R.layout.scadenzario_dettaglio_fragment, container, false );

    lista = view.findViewById( R.id.lista );

    customerID = requireArguments().getString( "customerID", "" );
    if ( !customerID.equals( "" ) )
      creaDati();

    return view;
  }

  private void creaDati() {

    // requireActivity throws when no activity is attached, while the adapter receives getActivity.
    // Both run from onCreateView, which comes after the fragment is attached.
    ArrayList<JSONObject> datasource = ModelCustomerScadenzarioDettaglio.getScadenzarioDettaglio( requireActivity(), customerID );
    ScadenzarioDettaglioAdapter adapter = new ScadenzarioDettaglioAdapter( getActivity(), datasource );
    lista.setAdapter( adapter );

  }

}
