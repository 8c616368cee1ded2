/*
 * Turns a saved order back into an editable cart. It copies the order's TestataOrdini header and
 * DettaglioOrdini rows into TestataCarrello and DettaglioCarrello, under the same order ID or,
 * when cloning, under a newly issued one. reopen first refuses when a conflicting cart exists,
 * then copies. On success it selects the customer and default destination and refreshes the
 * product view; on failure it deletes cart rows for the given order ID. The copy step hands the
 * customer ID and the mapped cart type back through two static fields, so reopen calls must not
 * overlap.
 */
package it.weblink.ordini.riapertura;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import it.weblink.clienti.PopulateProductsView;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.inserimento_articoli.AddToCartManager;
import it.weblink.utils.Procedure;
import it.weblink.utils.exceptions.NoDestinationsException;

import java.util.ArrayList;

import menu.CenterView;
import menu.MyApplication;

import model.customers.ModelCustomerSelection;

public class OrderReopen {

    /**
     * Written by startReopen and writeTestata during a copy and read by reopen afterwards; they
     * hold the most recent reopen's values.
     */
    private static String customerID = "";
    private static String cartType = "";

    public static boolean reopen(Context ctx, String orderID, boolean cloneOrder) throws NoDestinationsException {
        // The check runs before any write, so a refused reopen leaves the cart tables untouched.
        if (checkCartAlreadyOpen(ctx, orderID, cloneOrder)) {
            Toast.makeText(ctx, ctx.getString(R.string.error_cart_already_opened), Toast.LENGTH_LONG).show();
            return false;
        }

        boolean reopenSuccess = startReopen(ctx, orderID, cloneOrder);
        DataBaseHelper dbHelper = new DataBaseHelper(ctx, "Ordini.sqlite");
        dbHelper.open();
        if (reopenSuccess) {
            ModelCustomerSelection.selectCustomer(ctx, customerID, cartType);
            AddToCartManager.selectDefaultDestination(ctx, customerID);
            new PopulateProductsView(ctx, false).execute();
        } else {
            dbHelper.deleteRecords("TestataCarrello", "OrderId = '" + orderID + "'");
            dbHelper.deleteRecords("DettaglioCarrello", "OrderId = '" + orderID + "'");
        }
        dbHelper.close();
        return reopenSuccess;
    }

    /**
     * Reopening in place conflicts only with a cart for the same customer and mapped cart type;
     * cloning conflicts with any existing cart row.
     */
    private static boolean checkCartAlreadyOpen(Context ctx, String orderID, boolean cloneOrder) {
        DataBaseHelper dbHelper = new DataBaseHelper(ctx, "Ordini.sqlite");
        dbHelper.open();
        Cursor c = null;
        if (!cloneOrder) {
            c = dbHelper.select("TestataOrdini", new String[]{"CustomerId, CartType"}, "OrderId = '" + orderID + "'", null, null, null);
            c.moveToFirst();
            String customerId = c.getString(0);
            // Uses the same mapping as writeTestata. cart_type_prenotazione_id becomes
            // cart_type_ordine_id, and cart_type_prenotazione_id followed by
            // cart_type_conto_deposito_id becomes cart_type_conto_deposito_id. Any other value is
            // kept as is.
            String cartType = c.getString(1).equals(ctx.getString(R.string.cart_type_prenotazione_id)) ? ctx.getString(R.string.cart_type_ordine_id) : c.getString(1).equals(ctx.getString(R.string.cart_type_prenotazione_id) + ctx.getString(R.string.cart_type_conto_deposito_id)) ? ctx.getString(R.string.cart_type_conto_deposito_id) : c.getString(1);

            c = dbHelper.select("TestataCarrello", new String[]{"OrderId"}, "CustomerId = '" + customerId + "' AND CartType = '" + cartType + "'", null, null, null);
        } else
            c = dbHelper.select("TestataCarrello", new String[]{"OrderId"}, null, null, null, null);
        dbHelper.close();
        return c.moveToFirst();
    }

    /**
     * Returns true when no header matches orderID, since nothing is copied; returns false on a
     * failed insert or any exception, closing the helper each time.
     */
    private static boolean startReopen(Context ctx, String orderID, boolean cloneOrder) {
        DataBaseHelper dbHelper = new DataBaseHelper(ctx, "Ordini.sqlite");
        dbHelper.open();
        try {
            Cursor cHeader = getRecordsByJoin("TestataOrdini", "OrderId = '" + orderID + "'");
            if (cHeader.moveToFirst()) {
                ContentValues cvHeader = Procedure.cursorToContentValues(cHeader);
                customerID = cvHeader.getAsString("CustomerId");
                String newOrderID = "";
                if (cloneOrder) {
                    // The new ID is issued through the application context, not ctx.
                    newOrderID = AddToCartManager.getNewOrderId(MyApplication.getContext());
                    cvHeader.put("OrderId", newOrderID);
                }
                // A -1 from insert means the header copy failed, so no detail rows are attempted.
                if (writeTestata(ctx, dbHelper, cvHeader) == -1) {
                    dbHelper.close();
                    return false;
                }

                // Details are always read by the source orderID; in clone mode they are relabelled
                // with the new ID before writing.
                Cursor cDetails = getRecordsByJoin("DettaglioOrdini", "OrderId='" + orderID + "'");
                ArrayList<ContentValues> cvDetails = Procedure.cursorToContentValuesArray(cDetails);

                if (cloneOrder)
                    for (ContentValues val : cvDetails)
                        val.put("OrderId", newOrderID);

                // Gift rows are folded into their product rows before insertion, so the cart gets
                // one row per product.
                joinGifts(cvDetails);

                if (!writeContent(dbHelper, cvDetails)) {
                    dbHelper.close();
                    return false;
                }
            }

            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
            dbHelper.close();
            return false;
        }
        return true;
    }

    /**
     * Drops the listed header columns before the cart insert, blanks the return-date fields and
     * maps booking cart types as in checkCartAlreadyOpen. It stores the mapped type in the static
     * cartType and returns the insert result, -1 on failure.
     */
    private static int writeTestata(Context ctx, DataBaseHelper dbHelper, ContentValues cvHeader) {
        cvHeader.remove("Date");
        cvHeader.remove("Total");
        cvHeader.remove("Sent");
        cvHeader.remove("AgentId");
        cvHeader.remove("NewCustomer");
        cvHeader.remove("NewDestination");
        cvHeader.remove("IsFreeOrder");
        cvHeader.remove("CustomerSignName");

        // For both booking cart types DataResoPrenotazione and DataReso are blanked; for any other
        // type only DataResoPrenotazione is.
        if (cvHeader.getAsString("CartType").equals(ctx.getString(R.string.cart_type_prenotazione_id)) || cvHeader.getAsString("CartType").equals(ctx.getString(R.string.cart_type_prenotazione_id) + ctx.getString(R.string.cart_type_conto_deposito_id))) {
            cvHeader.put("DataResoPrenotazione", "");
            cvHeader.put("DataReso", "");
        } else
            cvHeader.put("DataResoPrenotazione", "");

        if (cvHeader.getAsString("CartType").equals(ctx.getString(R.string.cart_type_prenotazione_id)))
            cvHeader.put("CartType", ctx.getString(R.string.cart_type_ordine_id));
        else if (cvHeader.getAsString("CartType").equals(ctx.getString(R.string.cart_type_prenotazione_id) + ctx.getString(R.string.cart_type_conto_deposito_id)))
            cvHeader.put("CartType", ctx.getString(R.string.cart_type_conto_deposito_id));
        cartType = cvHeader.getAsString("CartType");

        return dbHelper.insert("TestataCarrello", null, cvHeader);
    }

    /**
     * Each row with a non-empty GiftId is removed from the list. First, its GiftId and its Qty (as
     * QtyGift) are copied onto the first other row with the same ProductId, if one exists.
     * Example: [A qty 5, A gift G qty 1] becomes [A qty 5, GiftId G, QtyGift 1].
     */
    private static void joinGifts(ArrayList<ContentValues> details) {
        for (int i = 0; i < details.size(); i++) {
            if (!details.get(i).getAsString("GiftId").equals("")) {
                for (int j = 0; j < details.size(); j++) {
                    if (i == j)
                        continue;

                    if (details.get(j).getAsString("ProductId").equals(details.get(i).getAsString("ProductId"))) {
                        details.get(j).put("GiftId", details.get(i).getAsString("GiftId"));
                        details.get(j).put("QtyGift", details.get(i).getAsString("Qty"));
                        break;
                    }
                }
                details.remove(i);
                // Stepping back after the removal makes the row that shifted into index i get
                // examined too.
                i--;
            }
        }
    }

    /**
     * Moves SeasonId into Season and drops id before each insert. It stops at the first failed
     * insert, leaving the rows already written in place.
     */
    private static boolean writeContent(DataBaseHelper dbHelper, ArrayList<ContentValues> cvDetails) {
        for (int i = 0; i < cvDetails.size(); i++) {
            cvDetails.get(i).put("Season", cvDetails.get(i).getAsString("SeasonId"));
            cvDetails.get(i).remove("SeasonId");
            cvDetails.get(i).remove("id");

            if (dbHelper.insert("DettaglioCarrello", null, cvDetails.get(i)) == -1)
                return false;
        }
        return true;
    }

    /**
     * Opens its own helper on CenterView's application context and selects every column through
     * getFieldsUsingJoin with the given where clause.
     */
    private static Cursor getRecordsByJoin(String tabella, String whereClause) {
        Context ctx = CenterView.getAppContext();
        DataBaseHelper dbHelper = new DataBaseHelper(ctx, "Ordini.sqlite");
        dbHelper.open();
        Cursor c = dbHelper.getFieldsUsingJoin(tabella, "*", "", "", whereClause, null);
        dbHelper.close();

        return c;
    }
}
