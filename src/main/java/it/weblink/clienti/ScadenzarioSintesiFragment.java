/*
 * Shows one customer's receivables summary in a ListView as three sections: overdue, coming due,
 * and a credit summary. onCreateView reads the "customerID" argument and calls creaDati only when
 * it is non-empty. creaDati queries the "Scadenziario" table of the "customers" database for that
 * customer. If a row comes back, creaAdapter turns its amounts into formatted strings; otherwise
 * creaAdapterVuoto builds the same layout with fixed zero amounts. Both builders produce an
 * ordered list of JSONObject rows, wrap it in a ScadenzarioSintesiAdapter and set it on lista, so
 * lista must be bound before either runs.
 */
package it.weblink.clienti;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.utils.Procedure;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Riepilogo Scadenziario Cliente
 */
public class ScadenzarioSintesiFragment extends Fragment {

    /**
     * The list inside the inflated layout, set in onCreateView before creaDati runs, because both
     * adapter builders call setAdapter on it.
     */
    private ListView lista;
    /**
     * Replaced on every build and holds the row list currently on screen.
     */
    private ScadenzarioSintesiAdapter adapter;
    /**
     * Comes from the fragment arguments; an empty value means no query runs and the list gets no
     * adapter at all.
     */
    private String customerID;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them, which is
     * why the customer id travels in the arguments bundle rather than through a constructor.
     */
    public ScadenzarioSintesiFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.scadenzario_sintesi_fragment, container, false);

        lista = (ListView) v.findViewById(R.id.lista);

        // requireArguments throws if the fragment was created without an arguments bundle; a
        // bundle lacking the "customerID" key yields "" and so skips loading.
        customerID = requireArguments().getString("customerID", "");
        if(!customerID.equals(""))
            creaDati();

        return v;
    }

    private void creaDati() {
        String[] colonne;
        String where;

        // Every column that creaAdapter reads by name must be listed here, because getColumnIndex
        // looks names up in the query's result set; the order of this array does not matter.
        colonne = new String[] {
            "ExpiredUP30",
            "ExpiredUP60",
            "ExpiredUP90",
            "ExpiredOver90",
            "ExpiringUP30",
            "ExpiringUP60",
            "ExpiringUP90",
            "ExpiringOver90",
            "Fido",
            "Affidamento_Massimo",
            "Affidamento_Minimo"
        };

        where = "CustomerId = " + DatabaseUtils.sqlEscapeString(customerID);
        Cursor conta;

        DataBaseHelper db = new DataBaseHelper(getActivity(), "customers");
        db.open();
        // The where clause uses sqlEscapeString, which wraps the id in single quotes and doubles
        // any quote inside it, so ab'c becomes 'ab''c' and cannot end the literal early.
        conta = db.select("Scadenziario", colonne, where, null, null, null);
        // moveToFirst returns false on an empty result, which selects the all-zero layout; when
        // several rows match, only the first one is read.
        if(conta.moveToFirst()) {
            creaAdapter(conta);
        } else {
            creaAdapterVuoto();
        }
        // Closing comes after the adapter is built because every value has already been copied out
        // of the cursor into strings.
        db.close();
    }

    /**
     * Builds 16 rows in display order: three "titolo" headers holding "testo", each followed by
     * "dato" rows holding colonna1, colonna2 and colonna3. Single-bucket amounts go in colonna2,
     * while section totals and summary amounts go in colonna3; empty strings fill the unused
     * columns so every dato row carries all three keys.
     */
    private void creaAdapter(Cursor conta) {
        try {
            ArrayList<JSONObject> riga = new ArrayList<JSONObject>();

            //Scaduto
            JSONObject dato0 = new JSONObject();
            dato0.put("tipo","titolo");
            dato0.put("testo",getString(R.string.ScadenziarioScaduto));
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioOltre90));
            // Buckets are listed from oldest (over 90 days) down to within 30 days, the reverse of
            // the column array order. Each amount is read as a double, passed to
            // Procedure.formatNumberDecimalAndThousand and suffixed with " €".
            dato0.put("colonna2", Procedure.formatNumberDecimalAndThousand(conta.getDouble(conta.getColumnIndex("ExpiredOver90")), true) + " €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFino90));
            dato0.put("colonna2", Procedure.formatNumberDecimalAndThousand(conta.getDouble(conta.getColumnIndex("ExpiredUP90")), true) + " €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFino60));
            dato0.put("colonna2", Procedure.formatNumberDecimalAndThousand(conta.getDouble(conta.getColumnIndex("ExpiredUP60")), true) + " €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFino30));
            dato0.put("colonna2", Procedure.formatNumberDecimalAndThousand(conta.getDouble(conta.getColumnIndex("ExpiredUP30")), true) + " €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", "");
            dato0.put("colonna2", getString(R.string.ScadenziarioTotaleScaduto));
            // The total adds the four raw doubles and formats the sum once, so it does not depend
            // on the formatted strings; for example 100 + 50 + 0 + 25.5 gives 175.5 before
            // formatting.
            dato0.put("colonna3", Procedure.formatNumberDecimalAndThousand(conta.getDouble(conta.getColumnIndex("ExpiredOver90")) + conta.getDouble(conta.getColumnIndex("ExpiredUP90")) + conta.getDouble(conta.getColumnIndex("ExpiredUP60")) + conta.getDouble(conta.getColumnIndex("ExpiredUP30")), true) + " €");
            riga.add(dato0);

            //In scadenza
            dato0 = new JSONObject();
            dato0.put("tipo","titolo");
            dato0.put("testo",getString(R.string.ScadenziarioInscadenza));
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioOltre90));
            // Same four-bucket pattern as the overdue section, but over the Expiring columns.
            dato0.put("colonna2", Procedure.formatNumberDecimalAndThousand(conta.getDouble(conta.getColumnIndex("ExpiringOver90")), true) + " €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFino90));
            dato0.put("colonna2", Procedure.formatNumberDecimalAndThousand(conta.getDouble(conta.getColumnIndex("ExpiringUP90")), true) + " €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFino60));
            dato0.put("colonna2", Procedure.formatNumberDecimalAndThousand(conta.getDouble(conta.getColumnIndex("ExpiringUP60")), true) + " €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFino30));
            dato0.put("colonna2", Procedure.formatNumberDecimalAndThousand(conta.getDouble(conta.getColumnIndex("ExpiringUP30")), true) + " €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", "");
            dato0.put("colonna2", getString(R.string.ScadenziarioTotaleInScadenza));
            // Same summing as the overdue total, over the four Expiring columns.
            dato0.put("colonna3", Procedure.formatNumberDecimalAndThousand(conta.getDouble(conta.getColumnIndex("ExpiringOver90")) + conta.getDouble(conta.getColumnIndex("ExpiringUP90")) + conta.getDouble(conta.getColumnIndex("ExpiringUP60")) + conta.getDouble(conta.getColumnIndex("ExpiringUP30")), true) + " €");
            riga.add(dato0);

            //Riepilogo
            dato0 = new JSONObject();
            dato0.put("tipo","titolo");
            dato0.put("testo",getString(R.string.ScadenziarioRiepilogo));
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            // The markers (C), (C-A) and (C-(A+B)) are only label text; the three summary amounts
            // are read directly from Fido, Affidamento_Massimo and Affidamento_Minimo and are not
            // computed here.
            dato0.put("colonna1", "(C) " + getString(R.string.ScadenziarioFidoCliente));
            dato0.put("colonna2", "");
            dato0.put("colonna3", Procedure.formatNumberDecimalAndThousand(conta.getDouble(conta.getColumnIndex("Fido")), true) + " €");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFidoMassimo) + " (C-A)");
            dato0.put("colonna2", "");
            dato0.put("colonna3", Procedure.formatNumberDecimalAndThousand(conta.getDouble(conta.getColumnIndex("Affidamento_Massimo")), true) + " €");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFidoMinimo) + " (C-(A+B))");
            dato0.put("colonna2", "");
            dato0.put("colonna3", Procedure.formatNumberDecimalAndThousand(conta.getDouble(conta.getColumnIndex("Affidamento_Minimo")), true) + " €");
            riga.add(dato0);

            // The adapter is created only after all rows have been added, so a failure partway
            // through never puts a partial layout on screen.
            adapter = new ScadenzarioSintesiAdapter(getActivity(), riga);
            lista.setAdapter(adapter);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors creaAdapter row for row with the same labels and keys, so a customer without a
     * Scadenziario row still sees the full layout. The amounts are the fixed text "0,00 €" rather
     * than formatted numbers, and any change to the layout in one builder has to be copied to the
     * other.
     */
    private void creaAdapterVuoto() {
        try {
            ArrayList<JSONObject> riga = new ArrayList<JSONObject>();

            //Scaduto
            JSONObject dato0 = new JSONObject();
            dato0.put("tipo","titolo");
            dato0.put("testo",getString(R.string.ScadenziarioScaduto));
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioOltre90));
            dato0.put("colonna2", "0,00 €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFino90));
            dato0.put("colonna2", "0,00 €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFino60));
            dato0.put("colonna2", "0,00 €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFino30));
            dato0.put("colonna2", "0,00 €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", "");
            dato0.put("colonna2", getString(R.string.ScadenziarioTotaleScaduto));
            dato0.put("colonna3", "0,00 €");
            riga.add(dato0);

            //In scadenza
            dato0 = new JSONObject();
            dato0.put("tipo","titolo");
            dato0.put("testo",getString(R.string.ScadenziarioInscadenza));
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioOltre90));
            dato0.put("colonna2", "0,00 €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFino90));
            dato0.put("colonna2", "0,00 €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFino60));
            dato0.put("colonna2", "0,00 €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFino30));
            dato0.put("colonna2", "0,00 €");
            dato0.put("colonna3", "");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", "");
            dato0.put("colonna2", getString(R.string.ScadenziarioTotaleInScadenza));
            dato0.put("colonna3", "0,00 €");
            riga.add(dato0);

            //Riepilogo
            dato0 = new JSONObject();
            dato0.put("tipo","titolo");
            dato0.put("testo",getString(R.string.ScadenziarioRiepilogo));
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", "(C) " + getString(R.string.ScadenziarioFidoCliente));
            dato0.put("colonna2", "");
            dato0.put("colonna3", "0,00 €");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFidoMassimo) + " (C-A)");
            dato0.put("colonna2", "");
            dato0.put("colonna3", "0,00 €");
            riga.add(dato0);

            dato0 = new JSONObject();
            dato0.put("tipo", "dato");
            dato0.put("colonna1", getString(R.string.ScadenziarioFidoMinimo) + " (C-(A+B))");
            dato0.put("colonna2", "");
            dato0.put("colonna3", "0,00 €");
            riga.add(dato0);

            adapter = new ScadenzarioSintesiAdapter(getActivity(), riga);
            lista.setAdapter(adapter);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
