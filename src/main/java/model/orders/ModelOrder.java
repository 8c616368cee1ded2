/*
 * Marks an order as sent in Ordini.sqlite, then clears the New flag on the customer and
 * destination named in that order's header in the customers database. The header is read before
 * the update so that CustomerId and DestinationId are known. The two databases are opened one
 * after the other, never at the same time.
 */
package model.orders;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import it.weblink.dbmanager.DataBaseHelper;

public class ModelOrder {

	public static void setOrderSent(Context context, String orderId) {
		DataBaseHelper dbManager = new DataBaseHelper(context, "Ordini.sqlite");
		dbManager.open();

		//----------------- GET ORDER HEADER INFOS RELATING TO CUSTOMER AND DESTINATION ------------------
        Cursor myCursor = dbManager.select("TestataOrdini", new String [] {"CustomerId", "DestinationId"}, "OrderId = " + DatabaseUtils.sqlEscapeString(orderId), null, null, null);
        // The order needs a header row here, because the column reads that follow expect the
        // cursor to be on a row.
        myCursor.moveToFirst();
        String customerId = myCursor.getString(0);
        String destinationId = myCursor.getString(1);

        //----------------- MARKING ORDER AS SENT ------------------
		ContentValues cv = new ContentValues();
		cv.put("Sent", 1);
        dbManager.update(cv, "TestataOrdini","OrderId = " + DatabaseUtils.sqlEscapeString(orderId));
		dbManager.close();

        //----------------- SETTING CUSTOMER AND DESTINATION TO OLD ------------------
        cv = new ContentValues();
        // A fresh ContentValues holding only New = 0 is used so that Sent is not written into
        // Customers (matched on Code) or Destinations.
        cv.put("New", 0);
        dbManager = new DataBaseHelper(context, "customers");
        dbManager.open();
        dbManager.update(cv, "Customers", "Code = " + DatabaseUtils.sqlEscapeString(customerId));
        dbManager.update(cv, "Destinations", "DestinationId = " + DatabaseUtils.sqlEscapeString(destinationId));
        dbManager.close();
	}

}
