/*
 * Builds the stock and classification detail for one product code as a list of JSON rows, each
 * with "tipo", "label" and "dato" keys. Columns are chosen by package name, and a row is added
 * only when its column exists in the ProductsView cursor, so one code path serves all three column
 * sets. Section titles are always added, and eliminaHeaderSenzaDati then drops the ones left
 * without rows. An unknown code yields an empty list. An exception is printed and the rows built
 * so far are returned without the title cleanup.
 */
package model.content_panel;

import android.content.Context;
import android.database.Cursor;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.utils.Procedure;
import it.weblink.utils.WorkingDayCalendar;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelGiacenze {

    /**
     * Only the first matching row is read. "tipo" is "title" for section headers, "normal" for
     * plain values and "semaforo" for the Semaforo value.
     */
    public static ArrayList<JSONObject> creaDatiGiacenze(Context c, String code) {
        ArrayList<JSONObject> informazioni = new ArrayList<>();

        DataBaseHelper appoggioDB = new DataBaseHelper(c, "products");
        appoggioDB.open();
        try {
            String[] colonne;

            // The package name picks the columns: one set adds LetIva and CodIva, two packages
            // read only Disponibile, DataDisp and Semaforo, and all others add category,
            // subcategory and StatoArticolo.
            switch (c.getPackageName()) {
                case "it.weblink.croci":
                    colonne = new String[]{
                            "CategoryId",
                            "SubCategoryId",
                            "Disponibile",
                            "DataDisp",
                            "Semaforo",
                            "StatoArticolo",
                            "LetIva",
                            "CodIva"
                    };
                    break;
                case "it.weblink.ferribiella":
                case "it.weblink.editricesanpaolo":
                    colonne = new String[]{
                            "Disponibile",
                            "DataDisp",
                            "Semaforo"
                    };
                    break;
                default:
                    colonne = new String[]{
                            "CategoryId",
                            "SubCategoryId",
                            "Disponibile",
                            "DataDisp",
                            "Semaforo",
                            "StatoArticolo"
                    };
                    break;
            }

            // Raddoppio gli apici per non spezzare la query
            String selezione = "Code = '" + raddoppiaApici(code) + "'";

            Cursor listCursor = appoggioDB.select("ProductsView", colonne, selezione, null, null, null);
            if (listCursor.moveToFirst()) {
                String dataDisponibilita;
                // The availability date is looked up as "DataDisp" and then as "datadisp". If
                // neither column exists it is an empty string, which later skips the
                // availability-based delivery date.
                if (listCursor.getColumnIndex("DataDisp") < 0)
                    dataDisponibilita = listCursor.getColumnIndex("datadisp") < 0 ? "" : listCursor.getString(listCursor.getColumnIndex("datadisp"));
                else
                    dataDisponibilita = listCursor.getString(listCursor.getColumnIndex("DataDisp"));

                JSONObject header = new JSONObject();
                header.put("tipo", "title");
                header.put("label", c.getString(R.string.PSLGiacenze));
                header.put("dato", "");
                informazioni.add(header);
                if (listCursor.getColumnIndex("Disponibile") != -1) {
                    JSONObject giacenza = new JSONObject();
                    giacenza.put("tipo", "normal");
                    giacenza.put("label", c.getString(R.string.PSLEsistenza));
                    giacenza.put("dato", Procedure.formatNumberDecimalAndThousand(listCursor.getDouble(listCursor.getColumnIndex("Disponibile")), false));
                    informazioni.add(giacenza);
                }
                if (listCursor.getColumnIndex("DataDisp") != -1 || listCursor.getColumnIndex("datadisp") != -1) {
                    JSONObject dataA = new JSONObject();
                    dataA.put("tipo", "normal");
                    dataA.put("label", c.getString(R.string.PSLDataPrevDisp));
                    // Read in the stored pattern yyyy-MM-dd HH:mm:ss and shown as dd-MM-yyyy.
                    dataA.put("dato", Procedure.convertFormatDate(dataDisponibilita, "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"));
                    informazioni.add(dataA);
                }
                if (listCursor.getColumnIndex("Semaforo") != -1) {
                    JSONObject semaforo = new JSONObject();
                    semaforo.put("tipo", "semaforo");
                    semaforo.put("label", c.getString(R.string.PSLSemaforoEsistenza));
                    semaforo.put("dato", listCursor.getString(listCursor.getColumnIndex("Semaforo")));
                    informazioni.add(semaforo);
                }
                if (listCursor.getColumnIndex("semaforo") != -1) {
                    JSONObject semaforo = new JSONObject();
                    semaforo.put("tipo", "semaforo");
                    semaforo.put("label", c.getString(R.string.PSLSemaforoEsistenza));
                    semaforo.put("dato", listCursor.getString(listCursor.getColumnIndex("semaforo")));
                    informazioni.add(semaforo);
                }
                // The delivery date row appears whenever StatoArticolo is selected, even if its
                // value ends up empty.
                if (listCursor.getColumnIndex("StatoArticolo") != -1) {
                    JSONObject normal = new JSONObject();
                    normal.put("tipo", "normal");
                    normal.put("label", c.getString(R.string.PSLDataConsegna));

                    String dataConsegna = "";

                    if (listCursor.getColumnIndex("StatoArticolo") >= 0) {
                        // An "Ordinabile" article gets today plus the order ship days, counted in
                        // business days. Any other state adds the prenotazione ship days to the
                        // availability date. With no availability date the value stays empty.
                        if (listCursor.getString(listCursor.getColumnIndex("StatoArticolo")).equals("Ordinabile")) {
                            int diffDate = WorkingDayCalendar.getOrderShipDays(c);
                            dataConsegna = WorkingDayCalendar.addBusinessDaysToDate(Calendar.getInstance(), diffDate, "dd-MM-yyyy");
                        } else if (dataDisponibilita != null && !dataDisponibilita.equals("")) {
                            int daysToAdd = WorkingDayCalendar.getPrenotazioneShipDays(c);
                            dataConsegna = WorkingDayCalendar.addBusinessDaysToDateString(dataDisponibilita, daysToAdd, "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy");
                        }
                    }

                    normal.put("dato", dataConsegna);
                    informazioni.add(normal);
                }
                // Each title is added before knowing whether its section will have rows. For the
                // three-column set, the classification and LetIva/CodIva sections end up empty and
                // are removed below.
                header = new JSONObject();
                header.put("tipo", "title");
                header.put("label", c.getString(R.string.PSLClassificazioni));
                header.put("dato", "");
                informazioni.add(header);
                if (listCursor.getColumnIndex("CategoryId") != -1) {
                    JSONObject categoria = new JSONObject();
                    categoria.put("tipo", "normal");
                    categoria.put("label", c.getString(R.string.PSLCategoria));
                    categoria.put("dato", listCursor.getString(listCursor.getColumnIndex("CategoryId")));
                    informazioni.add(categoria);
                }
                if (listCursor.getColumnIndex("SubCategoryId") != -1) {
                    JSONObject sottoCategoria = new JSONObject();
                    sottoCategoria.put("tipo", "normal");
                    sottoCategoria.put("label", c.getString(R.string.PSLSottocategoria));
                    sottoCategoria.put("dato", listCursor.getString(listCursor.getColumnIndex("SubCategoryId")));
                    informazioni.add(sottoCategoria);
                }
                header = new JSONObject();
                header.put("tipo", "title");
                header.put("label", c.getString(R.string.PSLIvaLotti));
                header.put("dato", "");
                informazioni.add(header);
                if (listCursor.getColumnIndex("LetIva") != -1) {
                    JSONObject letIva = new JSONObject();
                    letIva.put("tipo", "normal");
                    letIva.put("label", c.getString(R.string.PSLLettAliIva));
                    letIva.put("dato", listCursor.getString(listCursor.getColumnIndex("LetIva")));
                    informazioni.add(letIva);
                }
                if (listCursor.getColumnIndex("CodIva") != -1) {
                    JSONObject codIva = new JSONObject();
                    codIva.put("tipo", "normal");
                    codIva.put("label", c.getString(R.string.PSLNumAliIva));
                    codIva.put("dato", listCursor.getString(listCursor.getColumnIndex("CodIva")));
                    informazioni.add(codIva);
                }
                // Runs only when a row was found; an exception before this point leaves empty
                // titles in the list.
                eliminaHeaderSenzaDati(informazioni);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        appoggioDB.close();
        return informazioni;
    }

    /**
     * Doubles single quotes so the value stays inside one SQL string literal; null is returned
     * unchanged.
     */
    private static String raddoppiaApici(String valore) {
        return valore == null ? null : valore.replace("'", "''");
    }

    /**
     * Removes every title that is last or directly followed by another title, stepping i back
     * after a removal so the shifted element is checked again. Example: [title A, title B, normal
     * x, title C] becomes [title B, normal x], because A is followed by a title and C is last.
     */
    private static void eliminaHeaderSenzaDati(ArrayList<JSONObject> informazioni) throws JSONException {
        for (int i = 0; i < informazioni.size(); i++) {
            if (informazioni.get(i).getString("tipo").equals("title")
                    && (i == (informazioni.size() - 1)
                    || informazioni.get(i + 1).getString("tipo").equals("title"))) {
                informazioni.remove(i);
                i--;
            }
        }
    }

}
