/*
 * Collects the price options for one product as JSON objects with Price, Discountable, PriceListId
 * and Name. Customer-specific rows from Particolarita come first, labelled with the currently
 * selected price list, followed by every PriceLists row for the product. Returns null if any step
 * throws, and an empty list when neither table has rows.
 */
package model.content_panel;

import android.content.Context;
import android.database.Cursor;

import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.dbmanager.DataBaseHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public class ModelListini {

    public static ArrayList<JSONObject> creaDatiListini(Context c, String codeCustomer, String code) {
        ArrayList<JSONObject> listini = new ArrayList<>();

        DataBaseHelper appoggioDB = new DataBaseHelper(c, "products");
        appoggioDB.open();
        try {
            String[] colonne;
            String selezione;

            Cursor listCursor;

            colonne = new String[]{
              "Prezzo"
                    , "Discountable"
                    , "DataInizio"
                    , "DataFine"
            };

            // Raddoppio gli apici per non spezzare la query
            selezione = "CodeCliente = '" + raddoppiaApici(codeCustomer) + "' AND CodeArticolo = '" + raddoppiaApici(code) + "'";

            listCursor = appoggioDB.select("Particolarita", colonne, selezione, null, null, null);

            //region particolarita
            if (listCursor.moveToFirst())
                do {
                    // No list id is selected from Particolarita, so the customer's current
                    // PRICE_LIST serves as the id and, prefixed with "Par. ", as the name.
                    String listinoAttuale = SelectedCustomerInfo.PRICE_LIST;
                    JSONObject listinoData = new JSONObject();
                    listinoData.put("Price", listCursor.getString(0));
                    listinoData.put("Discountable", listCursor.getString(1));
                    listinoData.put("PriceListId", listinoAttuale);
                    listinoData.put("Name", "Par. " + listinoAttuale);
                    listini.add(listinoData);
                } while (listCursor.moveToNext());
            //endregion

            colonne = new String[]{
                    "Price"
                    , "Discountable"
                    , "PriceListId"
                    , "CurrencyId"
            };

            selezione = "ProductId = '" + raddoppiaApici(code) + "'";

            listCursor = appoggioDB.select("PriceLists", colonne, selezione, null, null, null);

            if (listCursor.moveToFirst())
                do {
                    JSONObject listinoData = new JSONObject();
                    listinoData.put("Price", listCursor.getString(0));
                    listinoData.put("Discountable", listCursor.getString(1));
                    listinoData.put("PriceListId", listCursor.getString(2));
                    // The list id doubles as the display name.
                    listinoData.put("Name", listCursor.getString(2));
                    listini.add(listinoData);
                } while (listCursor.moveToNext());
        } catch (Exception e) {
            // The database is closed here too, because returning early skips the normal close
            // below.
            e.printStackTrace();
            appoggioDB.close();

            return null;
        }
        appoggioDB.close();
        return listini;
    }

    private static String raddoppiaApici(String valore) {
        return valore == null ? null : valore.replace("'", "''");
    }

}
