package it.weblink.ordini;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import it.weblink.dbmanager.DataBaseHelper;

public class OrderOption {

    /** An article takes discounts unless products.Products marks it Discountable = 0 (the price list has its own flag). */
    public static boolean isDiscountable(Context context, String productCode) {
        DataBaseHelper db = new DataBaseHelper(context, "products");
        db.open();
        // The code is SQL-escaped. A null code becomes the text "null".
        Cursor c = db.select("Products", new String[]{"Discountable"}, "Code = " + DatabaseUtils.sqlEscapeString(String.valueOf(productCode)), null, null, null);
        // An article missing from Products counts as discountable.
        boolean discountable = !c.moveToFirst() || c.getInt(0) != 0;
        db.close();
        return discountable;
    }
}
