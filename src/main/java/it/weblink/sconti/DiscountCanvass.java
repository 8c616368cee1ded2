/*
 * Finds the canvass discount percentage for a product, catStat and province at a given quantity,
 * plus the next percentage and the quantity that earns it. The constructor runs one query on the
 * Canvass table, whose row holds three date periods, each with its own quantity range and
 * percentage. setDiscount marks which periods contain today, then tries tiers 1, 2 and 3 in turn
 * through checkDiscount1-3. The first tier that matches sets discount, nextDiscount and nextQta;
 * if none matches, all three are 0. Results are fixed at construction and read through the
 * getters.
 */
package it.weblink.sconti;

import android.content.Context;
import android.database.Cursor;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.utils.Procedure;
import it.weblink.utils.WorkingDayCalendar;

import java.util.Date;

public class DiscountCanvass {

    private final String catStat;
    private final String codProv;
    private final Context context;
    private final String codArt;
    /**
     * The quantity is tested against each tier's Daqta/Aqta range; it is fixed at construction, so
     * a new quantity needs a new instance.
     */
    private final double qta;
    private float discount;
    /**
     * nextDiscount and nextQta describe the tier a larger quantity would reach; 0 for both means
     * there is none.
     */
    private float nextDiscount;
    private float nextQta;

    public DiscountCanvass(Context context, String catStat, String codProv, String codArt, double qta) {

        this.context = context;
        this.catStat = catStat;
        this.codProv = codProv;
        this.codArt = codArt;
        this.qta = qta;

        setDiscount();
    }

    public float getDiscount() {
        return discount;
    }

    public float getNextDiscount() {
        return nextDiscount;
    }

    public float getQtaNextDiscount() {
        return nextQta;
    }

    private void setDiscount() {
        // Gestione database
        DataBaseHelper dataBaseHelper = new DataBaseHelper(context, "products");
        dataBaseHelper.open();
        Cursor cursor = dataBaseHelper.select("Canvass",
                new String[]{"Dadata1", "Adata1", "Daqta1", "Aqta1", "Sconto1", "Dadata2", "Adata2", "Daqta2", "Aqta2", "Sconto2", "Dadata3", "Adata3", "Daqta3", "Aqta3", "Sconto3"},
                "catstat='" + String.valueOf(catStat).replace("'", "''") + "' AND codart='" + String.valueOf(codArt).replace("'", "''") + "' AND codprov='" + String.valueOf(codProv).replace("'", "''") + "'",
                null, null, null);
        // Only the first row is read. Today is formatted and parsed back as dd-MM-yyyy, and each
        // stored yyyy-MM-dd HH:mm:ss bound is reduced to the same day format, so time of day plays
        // no part in whether a period is current.
        if (cursor.moveToFirst()) {
            // Verifico la validità delle date
            boolean periodo1Corrente = WorkingDayCalendar.dateIsBetween(Procedure.getDateFromString(Procedure.getStringFromDate(new Date(), "dd-MM-yyyy"), "dd-MM-yyyy"), Procedure.getDateFromString(Procedure.convertFormatDate(cursor.getString(cursor.getColumnIndex("Dadata1")), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"), "dd-MM-yyyy"), Procedure.getDateFromString(Procedure.convertFormatDate(cursor.getString(cursor.getColumnIndex("Adata1")), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"), "dd-MM-yyyy"), true);
            boolean periodo2Corrente = WorkingDayCalendar.dateIsBetween(Procedure.getDateFromString(Procedure.getStringFromDate(new Date(), "dd-MM-yyyy"), "dd-MM-yyyy"), Procedure.getDateFromString(Procedure.convertFormatDate(cursor.getString(cursor.getColumnIndex("Dadata2")), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"), "dd-MM-yyyy"), Procedure.getDateFromString(Procedure.convertFormatDate(cursor.getString(cursor.getColumnIndex("Adata2")), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"), "dd-MM-yyyy"), true);
            boolean periodo3Corrente = WorkingDayCalendar.dateIsBetween(Procedure.getDateFromString(Procedure.getStringFromDate(new Date(), "dd-MM-yyyy"), "dd-MM-yyyy"), Procedure.getDateFromString(Procedure.convertFormatDate(cursor.getString(cursor.getColumnIndex("Dadata3")), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"), "dd-MM-yyyy"), Procedure.getDateFromString(Procedure.convertFormatDate(cursor.getString(cursor.getColumnIndex("Adata3")), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"), "dd-MM-yyyy"), true);

            // Controllo la situazione di validità delle date
            if (periodo1Corrente || periodo2Corrente || periodo3Corrente) {

                // Controllo il primo sconto
                boolean trovato = checkDiscount1(cursor, periodo1Corrente, periodo2Corrente);

                // Se il primo sconto non è valido, controllo il secondo
                if (!trovato)
                    trovato = checkDiscount2(cursor, periodo2Corrente, periodo3Corrente);

                // Se nemmeno il secondo sconto è valido, controllo il terzo
                if (!trovato)
                    trovato = checkDiscount3(cursor, periodo3Corrente);

                // Reached when today falls in some period but qta fits no range of a current
                // period, for example qta above Aqta1 with periods 2 and 3 both out of date.
                if (!trovato) {
                    discount = 0.0f;
                    nextDiscount = 0.0f;
                    nextQta = 0.0f;
                }

            } else {
                // No period contains today, so no canvass discount applies.
                discount = 0.0f;
                nextDiscount = 0.0f;
                nextQta = 0.0f;
            }
        } else {
            // No Canvass row exists for this combination.
            discount = 0.0f;
            nextDiscount = 0.0f;
            nextQta = 0.0f;
        }

        // Chiudo il database
        dataBaseHelper.close();
    }

    /**
     * Tier 1 also handles quantities below its range: the current discount is 0 and tier 1 is
     * offered as the next step. It returns false only when period 1 is not current or qta is above
     * Aqta1, so tier 2 can be tried.
     */
    private boolean checkDiscount1(Cursor cursor, boolean periodo1Corrente, boolean periodo2Corrente) {
        if (periodo1Corrente) {
            float sconto1 = cursor.getFloat(cursor.getColumnIndex("Sconto1"));
            float sconto2 = cursor.getFloat(cursor.getColumnIndex("Sconto2"));
            float daQta1 = cursor.getFloat(cursor.getColumnIndex("Daqta1"));
            float daQta2 = cursor.getFloat(cursor.getColumnIndex("Daqta2"));
            float aQta1 = cursor.getFloat(cursor.getColumnIndex("Aqta1"));

            // Example: Daqta1 10, Sconto1 5 and qta 4 give discount 0, nextDiscount 5 and nextQta
            // 10.
            if (qta < daQta1) {
                discount = 0.0f;
                nextDiscount = sconto1;
                nextQta = daQta1;
                return true;
            } else if (daQta1 <= qta && qta <= aQta1) {
                discount = sconto1;
                // Tier 2 is offered as the next step only if period 2 is also current, with Daqta2
                // as the target quantity.
                if (periodo2Corrente) {
                    nextDiscount = sconto2;
                    nextQta = daQta2;
                } else {
                    nextDiscount = 0.0f;
                    nextQta = 0.0f;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike tier 1, a quantity below Daqta2 returns false here instead of offering tier 2 as
     * next, so the search moves on to tier 3.
     */
    private boolean checkDiscount2(Cursor cursor, boolean periodo2Corrente, boolean periodo3Corrente) {
        if (periodo2Corrente) {
            float sconto2 = cursor.getFloat(cursor.getColumnIndex("Sconto2"));
            float sconto3 = cursor.getFloat(cursor.getColumnIndex("Sconto3"));
            float daQta2 = cursor.getFloat(cursor.getColumnIndex("Daqta2"));
            float daQta3 = cursor.getFloat(cursor.getColumnIndex("Daqta3"));
            float aQta2 = cursor.getFloat(cursor.getColumnIndex("Aqta2"));

            // Example: Daqta2 20, Aqta2 49 and qta 30 give Sconto2, with Sconto3 at Daqta3 as the
            // next step when period 3 is current.
            if (daQta2 <= qta && qta <= aQta2) {
                discount = sconto2;
                if (periodo3Corrente) {
                    nextDiscount = sconto3;
                    nextQta = daQta3;
                } else {
                    nextDiscount = 0.0f;
                    nextQta = 0.0f;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * As the last tier it never offers a next step, and a quantity outside Daqta3-Aqta3 leaves the
     * caller to set everything to 0.
     */
    private boolean checkDiscount3(Cursor cursor, boolean periodo3Corrente) {
        // Controllo il terzo sconto
        if (periodo3Corrente) {
            float sconto3 = cursor.getFloat(cursor.getColumnIndex("Sconto3"));
            float daQta3 = cursor.getFloat(cursor.getColumnIndex("Daqta3"));
            float aQta3 = cursor.getFloat(cursor.getColumnIndex("Aqta3"));

            if (daQta3 <= qta && qta <= aQta3) {
                discount = sconto3;
                nextDiscount = 0.0f;
                nextQta = 0.0f;
                return true;
            }
        }
        return false;
    }
}
