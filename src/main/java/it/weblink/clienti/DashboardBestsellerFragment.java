/*
 * Builds the best-seller list for one customer, whose ID arrives in the fragment arguments under
 * customerID. creaDati queries the StatisticsBestSeller table, adapting the column names to
 * whichever ones the table has. creaAdapter turns each row into a JSONObject, looking up each
 * product's description in the products database, and hands the list to
 * DashboardBestsellerAdapter. When the ID is empty or no rows match, no adapter is set and the
 * list stays empty.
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

public class DashboardBestsellerFragment extends Fragment {

    private ListView lista;
    private String customerID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dashboard_bestseller_fragment, container, false);

        this.lista = (ListView) v.findViewById(R.id.lista);

        // A missing argument becomes an empty string, which skips the query entirely.
        this.customerID = requireArguments().getString("customerID", "");
        if(!this.customerID.equals("")) {
            creaDati();
        }

        return v;
    }

    private void creaDati(){
        DataBaseHelper helper = new DataBaseHelper(getActivity(), "customers");
        helper.open();

        String fldProduct = "Product";
        String[] cols;

        // When the table has no Product column, ProductId is aliased to Product so that
        // creaAdapter can always read a column called Product.
        if(!helper.fieldExists("StatisticsBestSeller", "Product")){
            fldProduct = "ProductId AS Product";
        }

        // Qty is selected only if the column exists; creaAdapter later checks for it with
        // getColumnIndex.
        if(helper.fieldExists("StatisticsBestSeller", "Qty")) {
            cols = new String[]{
                    fldProduct,
                    "Invoiced",
                    "Qty"
            };
        }else{
            cols = new String[]{
                    fldProduct,
                    "Invoiced"
            };
        }

        String where = "";
        // The customer filter column is likewise either Customer or CustomerId, depending on the
        // table.
        if(helper.fieldExists("StatisticsBestSeller", "Customer")) {
            where += "Customer = ";
        }else{
            where += "CustomerId = ";
        }

        where += DatabaseUtils.sqlEscapeString(this.customerID);

        // sqlEscapeString quotes the ID and doubles any quotes inside it, so the filter reads e.g.
        // CustomerId = 'C01'.
        Cursor c = helper.select("StatisticsBestSeller", cols, where, null, null, null);

        // moveToFirst puts the cursor on the first row, which the do-while in creaAdapter relies
        // on; with no rows nothing is shown.
        if(c.moveToFirst()){
            creaAdapter(c);
        }

        // The helper is closed only after creaAdapter has read every row from the cursor.
        helper.close();
    }

    private void creaAdapter(Cursor c){
        try{
            ArrayList<JSONObject> data = new ArrayList<>();

            do{
                JSONObject item = new JSONObject();
                item.put("codice", c.getString(c.getColumnIndex("Product")));
                item.put("descrizione", this.getDescrizioneProdotto(c.getString(c.getColumnIndex("Product"))));
                // Invoiced is formatted with the flag true and a trailing euro sign; Qty below
                // uses false and carries no currency.
                item.put("fatturato", Procedure.formatNumberDecimalAndThousand(c.getDouble(c.getColumnIndex("Invoiced")), true)+" €");

                // getColumnIndex returns -1 when Qty was not selected, so the key is left out.
                if(c.getColumnIndex("Qty") != -1){
                    item.put("qty", Procedure.formatNumberDecimalAndThousand(c.getDouble(c.getColumnIndex("Qty")), false));
                }

                data.add(item);
            }while(c.moveToNext());

            DashboardBestsellerAdapter adapter = new DashboardBestsellerAdapter(getActivity(),data);
            lista.setAdapter(adapter);

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the products database on each call, so building the list costs one extra query per
     * product row; returns an empty string when no product has that code.
     */
    private String getDescrizioneProdotto(String productID){
        DataBaseHelper helper = new DataBaseHelper(getActivity(), "products");
        helper.open();

        String[] cols = new String[]{
                "Description"
        };

        String where = "Code=" + DatabaseUtils.sqlEscapeString(productID);
        Cursor c = helper.select("Products", cols, where, null, null, null);

        String des = "";

        if(c.moveToFirst()){

            des = c.getString(0);

        }

        helper.close();

        return des;

    }
}
