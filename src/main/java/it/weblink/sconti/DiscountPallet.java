/*
 * Finds the pallet discount percentage for a product at a given quantity, with the next percentage
 * and the quantity where it starts, from a two-tier row of the Pallet table read once in the
 * constructor.
 */
package it.weblink.sconti;

import android.content.Context;
import android.database.Cursor;

import it.weblink.dbmanager.DataBaseHelper;

public class DiscountPallet {

    private final String codArt;
    private final Context context;
    private final double qta;
    private float discount;
    private float nextDiscount;
    private float nextQta;

    public DiscountPallet(Context context, String codArt, double qta) {
        this.context = context;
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
        Cursor cursor = dataBaseHelper.select("Pallet", new String[]{
                        "Daqta1", "Aqta1", "Sconto1", "Daqta2", "Aqta2", "Sconto2"},
                "codart='" + String.valueOf(codArt).replace("'", "''") + "'", null, null, null);
        // Only the first row for the product is used; with no row, all three values are 0.
        if (cursor.moveToFirst()) {
            // Tier bounds are read as integers and compared with the fractional quantity.
            int daQta1 = cursor.getInt(cursor.getColumnIndex("Daqta1"));
            int aQta1 = cursor.getInt(cursor.getColumnIndex("Aqta1"));
            int daQta2 = cursor.getInt(cursor.getColumnIndex("Daqta2"));
            int aQta2 = cursor.getInt(cursor.getColumnIndex("Aqta2"));

            // qta minore di daQta1
            if (qta < daQta1) {
                // Below tier 1, tier 1 is shown as the next step: Daqta1 10, Sconto1 3 and qta 6
                // give 0 now and 3 from 10.
                discount = 0.0f;
                nextDiscount = cursor.getFloat(cursor.getColumnIndex("Sconto1"));
                nextQta = daQta1;
            }
            // daQta1 <= qta <= aQta1
            else if (daQta1 <= qta && qta <= aQta1) {
                // Inside tier 1 the next step is always tier 2, with no date or other check.
                discount = cursor.getFloat(cursor.getColumnIndex("Sconto1"));
                nextDiscount = cursor.getFloat(cursor.getColumnIndex("Sconto2"));
                nextQta = daQta2;
            }
            // daQta2 <= qta <= aQta2, oppure qta > aQta2
            else if ((daQta2 <= qta && qta <= aQta2) || qta > aQta2) {
                // Any quantity above Aqta2 still gets Sconto2. A quantity above Aqta1 but below
                // Daqta2 matches no branch, so the fields keep their initial 0.
                discount = cursor.getFloat(cursor.getColumnIndex("Sconto2"));
                nextDiscount = 0.0f;
                nextQta = 0.0f;
            }
        } else {
            discount = 0.0f;
            nextDiscount = 0.0f;
            nextQta = 0.0f;
        }

        // Chiudo il database
        dataBaseHelper.close();
    }
}
