/*
 * Holds the channel discount percentage for a catStat and codGm pair, loaded from the Canale table
 * of the products database as soon as the object is built; setDiscount can later replace it, as
 * DiscountCalculator does with a value from its params.
 */
package it.weblink.sconti;

import android.content.Context;
import android.database.Cursor;

import it.weblink.dbmanager.DataBaseHelper;

public class DiscountCanale {

    private final String catStat;
    private final String codGm;
    private final Context context;
    private float discount;

    public DiscountCanale(Context context, String catStat, String codGm) {
        this.context = context;
        this.catStat = catStat;
        this.codGm = codGm;

        loadDiscountFromDb();
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    private void loadDiscountFromDb() {
        // Gestione database
        DataBaseHelper dataBaseHelper = new DataBaseHelper(context, "products");
        dataBaseHelper.open();
        // Only the first matching row is used, and no row gives 0; quotes in the values are
        // doubled for the SQL filter.
        Cursor cursor = dataBaseHelper.select("Canale", new String[]{"Sconto"}, "catstat='" + String.valueOf(catStat).replace("'", "''") + "' AND codgm='" + String.valueOf(codGm).replace("'", "''") + "'", null, null, null);
        if (cursor.moveToFirst())
            discount = cursor.getFloat(0);
        else
            discount = 0.0f;
        dataBaseHelper.close();
    }
}
