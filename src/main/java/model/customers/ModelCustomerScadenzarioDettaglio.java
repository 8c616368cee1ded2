/*
 * Builds the row list for a customer's payment-schedule screen from the ScadenziarioDetails table
 * of the customers database. getScadenzarioDettaglio picks the columns, queries by customer id and
 * passes the cursor to creaStruttura, or calls creaStrutturaVuota when no row matches. Both
 * builders return a list whose first entry is a header object with "tipo" set to "titolo" and five
 * localized column labels. Data rows follow with "tipo" set to "dato", and every object carries a
 * "colore" ARGB string for its background.
 */
package model.customers;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.utils.Procedure;

import java.util.ArrayList;

import org.json.JSONObject;

public class ModelCustomerScadenzarioDettaglio {

    /**
     * Returna la struttura per la creazione della lista.
     */
    public static ArrayList<JSONObject> getScadenzarioDettaglio(Context context, String customerId) {
        
        String [] colonne;
        String where;
        
        
        // The two branches differ only in the selected columns; the filter is the same.
        if (context.getResources().getBoolean(R.bool.insolutoLegale)) {
        
            // InsolutoLegale is selected only when the flag is on, and creaStruttura checks its
            // column index, so without it every row gets the transparent colour.
            colonne = new String[]{"DeadLine", "Total", "IST_STATO_PAG", "Type", "DocNumber", "DTT_DOC", "InsolutoLegale"};
            where = "CustomerId = " + sqlLiteral(customerId);
            
        } else {
            
            colonne = new String[]{"DeadLine", "Total", "IST_STATO_PAG", "Type", "DocNumber", "DTT_DOC"};
            where = "CustomerId = " + sqlLiteral(customerId);
            
        }
        
        DataBaseHelper dbh = new DataBaseHelper(context, "customers");
        dbh.open();

        // The customer id reaches SQL only through sqlLiteral, which quotes and escapes it.
        Cursor c = dbh.select("ScadenziarioDetails", colonne, where, null, null, null);

        ArrayList<JSONObject> listaScadenziario;

        // moveToFirst leaves the cursor on the first row, which creaStruttura needs because its
        // do-while reads before it advances.
        if (c.moveToFirst()) {

            listaScadenziario = creaStruttura(context, c);

        } else {

            listaScadenziario = creaStrutturaVuota(context);

        }

        // The cursor has been fully read by the builders before the helper is closed.
        dbh.close();

        return listaScadenziario;

    }

    /**
     * Returns null if any JSON put or cursor read throws, and getScadenzarioDettaglio hands that
     * null on unchanged.
     */
    private static ArrayList<JSONObject> creaStruttura(Context context, Cursor c) {
        try {

            ArrayList<JSONObject> struttura = new ArrayList<>();
            JSONObject item;

            JSONObject titolo = new JSONObject();

            titolo.put("colore", "#00FFFFFF");

            titolo.put("tipo", "titolo");

            titolo.put("colonna1", context.getString(R.string.ScadenziarioScadenza));

            titolo.put("colonna2", context.getString(R.string.ScadenziarioImporto));

            titolo.put("colonna3", context.getString(R.string.ScadenziarioTipo));
                
            titolo.put("colonna4", context.getString(R.string.ScadenziarioDTTDoc));

            titolo.put("colonna5", context.getString(R.string.ScadenziarioNumDoc));
                
            struttura.add(titolo);

            do {

                item = new JSONObject();
                
                int indexOfColumnInsolutoLegale = c.getColumnIndex("InsolutoLegale");
                // An InsolutoLegale value of 1 gives an opaque tinted row; "#00FFFFFF" has zero
                // alpha, so other rows stay transparent.
                if (indexOfColumnInsolutoLegale != -1 && c.getInt(c.getColumnIndex("InsolutoLegale")) == 1) item.put("colore", "#FFF5DEE0");
                else item.put("colore", "#00FFFFFF");

                item.put("tipo", "dato");

                // The total is formatted with decimals and thousands grouping, then a euro sign is
                // appended.
                item.put("colonna2", Procedure.formatNumberDecimalAndThousand(c.getDouble(c.getColumnIndex("Total")),true) + " €");

                if (context.getPackageName().equals("it.weblink.croci")){
                    
                    item.put("colonna3", c.getString(c.getColumnIndex("IST_STATO_PAG")) == null ? "" :c.getString(c.getColumnIndex("IST_STATO_PAG")));
                    item.put("colonna5", c.getString(c.getColumnIndex("Type")) +"/"+c.getString(c.getColumnIndex("DocNumber")));
                    
                }
                
                if (context.getPackageName().equals("it.weblink.ferribiella")){

                    // Here dates are stored as eight digits without separators and are shown as
                    // day-month-year with dashes.
                    item.put("colonna1", Procedure.convertFormatDate(c.getString(c.getColumnIndex("DeadLine")),"yyyyMMdd","dd-MM-yyyy"));
                    item.put("colonna4", Procedure.convertFormatDate(c.getString(c.getColumnIndex("DTT_DOC")),"yyyyMMdd","dd-MM-yyyy"));
                    item.put("colonna3", c.getString(c.getColumnIndex("IST_STATO_PAG")) == null ? "" :c.getString(c.getColumnIndex("IST_STATO_PAG")));
                    item.put("colonna5", c.getString(c.getColumnIndex("Type")) +"/"+c.getString(c.getColumnIndex("DocNumber")));
                    
                }else{

                    // Runs for every package except ferribiella, croci included, so its colonna3
                    // and colonna5 replace the values put in the croci block above.
                    item.put("colonna1", Procedure.convertFormatDate(c.getString(c.getColumnIndex("DeadLine")), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"));
                    item.put("colonna4", Procedure.convertFormatDate(c.getString(c.getColumnIndex("DTT_DOC")), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"));

                    item.put("colonna3", c.getString(c.getColumnIndex("Type")));
                    item.put("colonna5", c.getString(c.getColumnIndex("DocNumber")));
                }
                

                struttura.add(item);

            } while (c.moveToNext());

            return struttura;

        } catch (Exception e) {
            
            e.printStackTrace();
            return null;
            
        }
    }

    /**
     * String.valueOf turns null into the text "null", and sqlEscapeString wraps the value in
     * single quotes and doubles inner quotes, so O'Neil becomes 'O''Neil'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Gives the same header as creaStruttura with no data rows, so the list still shows its column
     * labels when the customer has no entries.
     */
    private static ArrayList<JSONObject> creaStrutturaVuota(Context context) {
        
        try {
            
            ArrayList<JSONObject> struttura = new ArrayList<>();

            JSONObject titolo = new JSONObject();

            titolo.put("colore", "#00FFFFFF");

            titolo.put("tipo", "titolo");

            titolo.put("colonna1", context.getString(R.string.ScadenziarioScadenza));

            titolo.put("colonna2", context.getString(R.string.ScadenziarioImporto));

            titolo.put("colonna3", context.getString(R.string.ScadenziarioTipo));
            
            titolo.put("colonna4", context.getString(R.string.ScadenziarioDTTDoc));

            titolo.put("colonna5", context.getString(R.string.ScadenziarioNumDoc));

            struttura.add(titolo);

            return struttura;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        
    }
    
}
