/*
 * Builds the list of a customer's details for display. It picks which columns to read and which
 * tables to join from the running package, reads the one matching customer row, and turns that row
 * into JSON objects. Each object is either a section header or a labelled value: "tipo" is
 * "header" or "dato", "testo" is a label taken from string resources, and data rows also carry
 * "valore". After the list is built, rows without a value are dropped first. Headers left with no
 * rows below them are dropped next, so the caller receives only sections that have data.
 */
package model.customers;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.utils.PackageUtils;
import it.weblink.utils.Procedure;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelCustomerDetails {

    /**
     * Picks the columns to read for the running package. Three named variants each get their own
     * list, any other package gets the default one, and the first matching branch wins. These
     * names decide which rows creaStruttura can emit, because it adds a row only when the cursor
     * exposes the column name it checks.
     */
    private static String[] getColonneDaOttenereDaCsutomers(Context context) {
        String[] colonne = null;
        if (PackageUtils.CurrentPackageIs(context, "ferribiella")) {
            colonne = new String[] {
                    "Customers.PriceList",
                    "Customers.Discount1",
                    "CustomerDetails.IBAN",
                    "CustomerDetails.ORARI_APERTURA",
                    "Payment.Description"
            };
        } else if (PackageUtils.CurrentPackageIs(context, "editricesanpaolo")) {
            // VAL_ORDINI is aliased to ImportoInsolutoLegale so that creaStruttura finds it under
            // that bare alias rather than a table-qualified name.
            colonne = new String[] {
                    "Customers.PriceList",
                    "Customers.Discount1",
                    "CustomerDetails.FIDO",
                    "CustomerDetails.VAL_ORDINI AS ImportoInsolutoLegale",
                    "CustomerDetails.VAL_ORDINI_E_BOLLE",
                    "CustomerDetails.SCOPERTO",
                    "CustomerDetails.ULTIMA_CONSEGNA",
                    "Customers.Blocked",
                    "CustomerDetails.FatturareA",
                    "Payment.Description",
                    "Customers.Iban",
                    "CustomerDetails.RAG_SOC_AGENTE",
                    "CustomerDetails.CatStat",
                    "CustomerDetails.codreg",
                    "CustomerDetails.SPESE_TRASP",
                    "CustomerDetails.PORTO",
                    "CustomerDetails.LETT_IVA",
                    "CustomerDetails.COD_IVA",
                    "CustomerDetails.ESP_ABIT",
                    "CustomerDetails.ORARI_APERTURA",
                    "CustomerDetails.NrDocUltimaConsegna"
            };
        } else if (PackageUtils.CurrentPackageIs(context, "fackelmann")) {
            // Only this list carries Discount2 and Discount3, which the three-part discount row in
            // creaStruttura requires.
            colonne = new String[] {
                    "Customers.PriceList",
                    "Customers.Discount1",
                    "Customers.Discount2",
                    "Customers.Discount3",
                    "CustomerDetails.FIDO",
                    "CustomerDetails.VAL_ORDINI_E_BOLLE",
                    "CustomerDetails.SCOPERTO",
                    "CustomerDetails.ULTIMA_CONSEGNA",
                    "Customers.Blocked",
                    "CustomerDetails.FatturareA",
                    "Customers.PaymentMethods",
                    "CustomerDetails.IBAN",
                    "CustomerDetails.RAG_SOC_AGENTE",
                    "CustomerDetails.CatStat",
                    "CustomerDetails.codreg",
                    "CustomerDetails.SPESE_TRASP",
                    "CustomerDetails.PORTO",
                    "CustomerDetails.LETT_IVA",
                    "CustomerDetails.COD_IVA",
                    "CustomerDetails.ESP_ABIT",
                    "CustomerDetails.ORARI_APERTURA"
            };

        } else {
            colonne = new String[] {
                    "Customers.PriceList",
                    "Customers.Discount1",
                    "CustomerDetails.FIDO",
                    "CustomerDetails.VAL_ORDINI_E_BOLLE",
                    "CustomerDetails.SCOPERTO",
                    "CustomerDetails.ULTIMA_CONSEGNA",
                    "Customers.Blocked",
                    "CustomerDetails.FatturareA",
                    "Customers.PaymentMethods",
                    "CustomerDetails.IBAN",
                    "CustomerDetails.RAG_SOC_AGENTE",
                    "CustomerDetails.CatStat",
                    "CustomerDetails.codreg",
                    "CustomerDetails.SPESE_TRASP",
                    "CustomerDetails.PORTO",
                    "CustomerDetails.LETT_IVA",
                    "CustomerDetails.COD_IVA",
                    "CustomerDetails.ESP_ABIT",
                    "CustomerDetails.ORARI_APERTURA"
            };
        }

        return colonne;
    }

    /**
     * The default LEFT JOIN still returns a customer who has no CustomerDetails row. Two variants
     * instead use inner joins and also join PaymentConditions under the alias Payment, which is
     * where their Payment.Description column comes from. For those variants, a customer without
     * matching details or without a matching payment condition yields no row at all.
     */
    private static String getTabelleDaUsareDaCustomers(Context context) {
        String query = "Customers LEFT JOIN CustomerDetails ON Customers.Code = CustomerDetails.CustomerId";
        if (PackageUtils.CurrentPackageIs(context, "ferribiella")) {
            query = "Customers JOIN CustomerDetails ON Customers.Code = CustomerDetails.CustomerId INNER JOIN PaymentConditions Payment ON Customers.PaymentConditions = Payment.Code";
        } else if (PackageUtils.CurrentPackageIs(context, "editricesanpaolo")) {
            query = "Customers JOIN CustomerDetails ON Customers.Code = CustomerDetails.CustomerId INNER JOIN PaymentConditions Payment ON Customers.PaymentConditions = Payment.Code";
        }
        return query;
    }

    private static String getWherePredicate(String codiceCliente) {
        // sqlEscapeString wraps the code in single quotes and doubles any embedded quote, so
        // O'Brien becomes 'O''Brien'. String.valueOf turns a null code into the text "null", so a
        // null code only matches a customer whose code is literally that text.
        return "Customers.Code = " + DatabaseUtils.sqlEscapeString(String.valueOf(codiceCliente));
    }

    // Restituisce i dettagli del cliente come lista di header e dati da visualizzare
    public static ArrayList<JSONObject> getCustomerDetails(Context ctx, String codiceCliente){

        String[] colonne = getColonneDaOttenereDaCsutomers(ctx);
        String tabelleDaInterrogare = getTabelleDaUsareDaCustomers(ctx);
        final String wherePredicate = getWherePredicate(codiceCliente);

        DataBaseHelper db = new DataBaseHelper(ctx, "customers");
        db.open();

        Cursor cursor = null;
        ArrayList<JSONObject> dettagliStrutturati = new ArrayList<>();

        try {
            cursor = db.select(tabelleDaInterrogare, colonne, wherePredicate, null, null, null);
            // If no customer matches, the empty list is returned. If building the structure
            // throws, creaStruttura returns null. Callers must therefore handle both an empty list
            // and null.
            if (cursor.moveToFirst())
                dettagliStrutturati = creaStruttura(ctx, cursor);
        } finally {
            // The finally block releases the cursor and the database even when the query throws;
            // the cursor is still null only if select itself failed.
            if (cursor != null)
                cursor.close();
            db.close();
        }

        return dettagliStrutturati;
    }

    /**
     * Reads only the row the cursor is already positioned on. It appends sections in a fixed
     * order: list and conditions, accounting, commercial, base, payment, classifications,
     * delivery, tax, and finally the last section. Any exception while reading or formatting makes
     * the method return null instead of a partial list.
     */
    private static ArrayList<JSONObject> creaStruttura(Context ctx, Cursor cursor) {

        try{

            // These keys must stay equal to the literals "tipo", "header" and "valore" used by the
            // two pruning methods, which do not share these constants.
            final String TIPO = "tipo";
            final String TESTO = "testo";
            final String VALORE = "valore";
            final String DATO = "dato";
            final String HEADER = "header";

            ArrayList<JSONObject> lista = new ArrayList<>();
            JSONObject obj;

            // Each section header is added unconditionally; eliminaHeaderSenzaDati later removes
            // any header whose section ended up empty.
            obj = new JSONObject();
            obj.put(TIPO, HEADER);
            obj.put(TESTO, ctx.getString(R.string.DettaglioListiniCondizioni));
            lista.add(obj);

            if (cursor.getColumnIndex("CustomerDetails.PriceList") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioListino));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("Customers.PriceList")));
                lista.add(obj);
            }


            if (cursor.getColumnIndex("CustomerDetails.Discount1") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioPercentuali));
                // For one package, and only when both extra discount columns are present, the
                // three discounts are shown in one value joined by " - ". Each discount is passed
                // through formatNumberDecimalAndThousand with false and suffixed with "%".
                if(PackageUtils.CurrentPackageIs(ctx, "fackelmann") && (cursor.getColumnIndex("CustomerDetails.Discount2") != -1 &&
                        cursor.getColumnIndex("CustomerDetails.Discount3") != -1)) {
                    obj.put(VALORE, String.format("%s - %s - %s",
                            Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(cursor.getString(cursor.getColumnIndex("Customers.Discount1"))),false) + "%",
                            Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(cursor.getString(cursor.getColumnIndex("Customers.Discount2"))),false) + "%",
                            Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(cursor.getString(cursor.getColumnIndex("Customers.Discount3"))),false) + "%"));
                } else {
                    // Every other case shows only the first discount, formatted the same way.
                    obj.put(VALORE, Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(cursor.getString(cursor.getColumnIndex("Customers.Discount1"))),false) + "%");
                }
                lista.add(obj);
            }



            obj = new JSONObject();
            obj.put(TIPO, HEADER);
            obj.put(TESTO, ctx.getString(R.string.DettaglioContabili));
            lista.add(obj);

            if (cursor.getColumnIndex("CustomerDetails.FIDO") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioFido));
                // Monetary amounts are read as doubles, formatted with the flag set to true, and
                // suffixed with " €". The same pattern applies to the ImportoInsolutoLegale,
                // VAL_ORDINI_E_BOLLE and SCOPERTO rows.
                obj.put(VALORE, Procedure.formatNumberDecimalAndThousand(cursor.getDouble(cursor.getColumnIndex("CustomerDetails.FIDO")), true) + " €");
                lista.add(obj);
            }

            // This check uses the bare alias that only one column list defines, so this row
            // appears only for that package.
            if (cursor.getColumnIndex("ImportoInsolutoLegale") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioImportoInsolutoLegale));
                obj.put(VALORE, Procedure.formatNumberDecimalAndThousand(cursor.getDouble(cursor.getColumnIndex("ImportoInsolutoLegale")), true) + " €");
                lista.add(obj);
            }

            if (cursor.getColumnIndex("CustomerDetails.VAL_ORDINI_E_BOLLE") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioValOrdiniBolle));
                obj.put(VALORE, Procedure.formatNumberDecimalAndThousand(cursor.getDouble(cursor.getColumnIndex("CustomerDetails.VAL_ORDINI_E_BOLLE")), true)+ " €");
                lista.add(obj);
            }

            if (cursor.getColumnIndex("CustomerDetails.SCOPERTO") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioScoperto));
                obj.put(VALORE, Procedure.formatNumberDecimalAndThousand(cursor.getDouble(cursor.getColumnIndex("CustomerDetails.SCOPERTO")), true)+ " €");
                lista.add(obj);
            }



            obj = new JSONObject();
            obj.put(TIPO, HEADER);
            obj.put(TESTO, ctx.getString(R.string.DettaglioCommerciali));
            lista.add(obj);

            if (cursor.getColumnIndex("CustomerDetails.ULTIMA_CONSEGNA") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioDataUlConsegna));
                String data = cursor.getString(cursor.getColumnIndex("CustomerDetails.ULTIMA_CONSEGNA"));
                // Converts the stored "yyyy-MM-dd HH:mm:ss" timestamp to "dd-MM-yyyy" for display.
                obj.put(VALORE, Procedure.convertFormatDate(data, "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"));
                lista.add(obj);
            }

            if (cursor.getColumnIndex("CustomerDetails.NrDocUltimaConsegna") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioDocUlConsegna));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("CustomerDetails.NrDocUltimaConsegna")));
                lista.add(obj);
            }

            if (cursor.getColumnIndex("CustomerDetails.Blocked") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioBloccoOrdini));
                // The integer flag is turned into display text by getBlockedValue.
                obj.put(VALORE, getBlockedValue(cursor.getInt(cursor.getColumnIndex("Customers.Blocked"))));
                lista.add(obj);
            }


            obj = new JSONObject();
            obj.put(TIPO, HEADER);
            obj.put(TESTO, ctx.getString(R.string.DettaglioBase));
            lista.add(obj);

            if (cursor.getColumnIndex("CustomerDetails.FatturareA") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioFatturareA));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("CustomerDetails.FatturareA")));
                lista.add(obj);
            }



            obj = new JSONObject();
            obj.put(TIPO, HEADER);
            obj.put(TESTO, ctx.getString(R.string.DettaglioGestionePagamento));
            lista.add(obj);

            // The payment method and the payment description share the same label. Which one
            // appears depends on the column list: PaymentMethods comes from the default list and
            // one variant, Payment.Description from the two variants that join PaymentConditions.
            if (cursor.getColumnIndex("CustomerDetails.PaymentMethods") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioPagamento));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("Customers.PaymentMethods")));
                lista.add(obj);
            }

            if (cursor.getColumnIndex("Payment.Description") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioPagamento));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("Payment.Description")));
                lista.add(obj);
            }

            // The IBAN likewise comes either from CustomerDetails or from Customers, depending on
            // the column list, under the same label.
            if (cursor.getColumnIndex("CustomerDetails.IBAN") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioCodIban));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("CustomerDetails.IBAN")));
                lista.add(obj);
            }

            if (cursor.getColumnIndex("Customers.Iban") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioCodIban));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("Customers.Iban")));
                lista.add(obj);
            }



            obj = new JSONObject();
            obj.put(TIPO, HEADER);
            obj.put(TESTO, ctx.getString(R.string.DettaglioClassificazioni));
            lista.add(obj);

            if (cursor.getColumnIndex("CustomerDetails.RAG_SOC_AGENTE") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioAgente));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("CustomerDetails.RAG_SOC_AGENTE")));
                lista.add(obj);
            }

            if (cursor.getColumnIndex("CustomerDetails.CatStat") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioCatStatistica));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("CustomerDetails.CatStat")));
                lista.add(obj);
            }

            if (cursor.getColumnIndex("CustomerDetails.codreg") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioCodiceZona));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("CustomerDetails.codreg")));
                lista.add(obj);
            }



            obj = new JSONObject();
            obj.put(TIPO, HEADER);
            obj.put(TESTO, ctx.getString(R.string.DettaglioConsegnaTrasporto));
            lista.add(obj);

            if (cursor.getColumnIndex("CustomerDetails.PORTO") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioPorto));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("CustomerDetails.PORTO")));
                lista.add(obj);
            }

            if (cursor.getColumnIndex("CustomerDetails.SPESE_TRASP") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioValBaseSped));
                // A resource boolean decides the display. When true, the shipping cost is shown as
                // a percentage, formatted with false and suffixed with " %". When false, it is
                // shown as an amount, formatted with true and suffixed with " €".
                obj.put(VALORE, ctx.getResources().getBoolean(R.bool.costoSpedizioneInPercentuale) ?
                                Procedure.formatNumberDecimalAndThousand(cursor.getDouble(cursor.getColumnIndex("CustomerDetails.SPESE_TRASP")), false)+ " %" :
                                Procedure.formatNumberDecimalAndThousand(cursor.getDouble(cursor.getColumnIndex("CustomerDetails.SPESE_TRASP")), true)+ " €");
                lista.add(obj);
            }





            obj = new JSONObject();
            obj.put(TIPO, HEADER);
            obj.put(TESTO, ctx.getString(R.string.DettaglioFiscali));
            lista.add(obj);

            if (cursor.getColumnIndex("CustomerDetails.LETT_IVA") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioLetIva));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("CustomerDetails.LETT_IVA")));
                lista.add(obj);
            }

            if (cursor.getColumnIndex("CustomerDetails.COD_IVA") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioNumIva));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("CustomerDetails.COD_IVA")));
                lista.add(obj);
            }

            if (cursor.getColumnIndex("CustomerDetails.ESP_ABIT") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioEspAbit));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("CustomerDetails.ESP_ABIT")));
                lista.add(obj);
            }






            obj = new JSONObject();
            obj.put(TIPO, HEADER);
            obj.put(TESTO, ctx.getString(R.string.DettaglioTentataVendita));
            lista.add(obj);

            // Opening hours are the only data row placed under the last header.
            if (cursor.getColumnIndex("CustomerDetails.ORARI_APERTURA") != -1) {
                obj = new JSONObject();
                obj.put(TIPO, DATO);
                obj.put(TESTO, ctx.getString(R.string.DettaglioOrariApertura));
                obj.put(VALORE, cursor.getString(cursor.getColumnIndex("CustomerDetails.ORARI_APERTURA")));
                lista.add(obj);
            }



            // The order of these two calls matters. Empty rows must go first, so that a header
            // whose rows were all empty then sits next to another header, or at the end of the
            // list, and is removed as well.
            eliminaRigheSenzaDati(lista);
            eliminaHeaderSenzaDati(lista);

            return lista;

        }catch(Exception ex){
            return null;
        }

    }

    private static void eliminaRigheSenzaDati(ArrayList<JSONObject> lista) throws JSONException {
        for(int i=0; i < lista.size(); i++){
            // Removes every non-header entry that has no "valore" or has an empty one. A null
            // column value ends up with no key at all, because org.json's put with a null value
            // removes the mapping. Decrementing i after a removal keeps the entry that shifted
            // into position i from being skipped.
            if(!lista.get(i).getString("tipo").equals("header") && (!lista.get(i).has("valore") || lista.get(i).getString("valore").equals(""))){
                lista.remove(i);
                i--;
            }
        }
    }

    private static void eliminaHeaderSenzaDati(ArrayList<JSONObject> lista) throws JSONException {
        for(int i=0; i < lista.size(); i++){
            // Removes a header that is the last entry or is directly followed by another header.
            // For example, with [H1, H2, D], H1 is removed at i=0, i drops back so H2 is checked
            // at position 0, and H2 stays because D follows it.
            if(lista.get(i).getString("tipo").equals("header") && (i == lista.size() - 1 || lista.get(i + 1).getString("tipo").equals("header"))){
                lista.remove(i);
                i--;
            }
        }
    }

    /**
     * 1 gives "No - insoluti", 2 gives "Si", and any other value, including 0, gives "No".
     */
    private static String getBlockedValue(int blocked){
        switch(blocked){
            case 1: return "No - insoluti";
            case 2: return "Si";
        }
        return "No";
    }




}
