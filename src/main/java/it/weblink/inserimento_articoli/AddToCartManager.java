/*
 * Adds a product, given as a JSON object, to a local SQLite cart. It first finds or creates a
 * header row in TestataCarrello for the customer held in the static SelectedCustomerInfo fields,
 * then inserts a line in DettaglioCarrello, or hands an existing matching line to
 * modifyCartProduct. Both public cart methods check the quantity the same way and show an alert
 * and return false when it is rejected. They open and close their own "Ordini.sqlite" helper only
 * when the caller passes none. The destination helpers read a separate "customers" database, and
 * getNewOrderId builds the next order number from cart headers, order history and AgentInfo.
 */
package it.weblink.inserimento_articoli;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.utils.PackageUtils;
import it.weblink.utils.Procedure;

import java.text.DecimalFormat;

import org.json.JSONObject;

public class AddToCartManager {
    /**
     * Returns true when a line is inserted or updated. Returns false when the quantity is
     * rejected, when modifyCartProduct fails, or on any exception, such as a JSONException from a
     * required key (Price, Note, GiftId, Reso and so on) missing from product.
     */
    public static boolean addToCartProduct(Context context, JSONObject product, DataBaseHelper dbIn) {
        DataBaseHelper db;
        // noDb records that this method owns the helper, so the finally block closes only a helper
        // opened here and never the caller's.
        boolean noDb = false;
        if(dbIn == null) {
            db = new DataBaseHelper(context,"Ordini.sqlite");
            db.open();
            noDb = true;
        }else{
            db = dbIn;
        }
        //Preparo le variabili
        try {
            String orderId;
            double qty = Procedure.doubleValueOf(product.getString("Qty")),
                    multiplo = Procedure.doubleValueOf(product.getString("MinQty")) ;
            // The quantity stays allowed unless the useQtaMinAsMultiplier resource is on, MinQty
            // is above 1, the cart is not a return cart and Qty is not a multiple. For example
            // MinQty 6 with Qty 14 gives 14 % 6 = 2 and is rejected, while Qty 12 passes; return
            // carts skip the check entirely.
            boolean quantitaConsentita = true;
            //Controllo che se e' stata indicata una certa quantita', allora questa sia rispettata. Ad esempio un multiplo di 6, allora
            //ogni modello dovrà avere un ordinato di 6,12,18.. etc.
            if(context.getResources().getBoolean(R.bool.useQtaMinAsMultiplier) && multiplo > 1 && !SelectedCustomerInfo.CART_TYPE.equals(context.getString(R.string.cart_type_reso_id)) && qty % multiplo != 0)
                quantitaConsentita = false;

            // A zero or negative quantity is rejected with the same dialog as a wrong multiple.
            if(qty > 0 && quantitaConsentita) {
                String discountCode = "";
                if(product.has("DiscountCode"))discountCode = product.getString("DiscountCode");
                // "0.##" writes discounts with at most two decimals and no trailing zeros, so 10.0
                // becomes "10" and 12.5 becomes "12.5". The decimal separator follows the default
                // locale.
                DecimalFormat df = new DecimalFormat("0.##");

                String disc1 = df.format(Procedure.doubleValueOf(product.getString("Discount1"))),
                        disc2 = df.format(Procedure.doubleValueOf(product.getString("Discount2"))),
                        disc3 = df.format(Procedure.doubleValueOf(product.getString("Discount3"))),
                        disc4 = df.format(Procedure.doubleValueOf(product.getString("Discount4")));
                // The currency falls back to EUR when the product carries no CurrencyId, and that
                // value takes part in both the header lookup and the new header.
                String currencyId = "EUR";
                if(product.has("CurrencyId"))currencyId = product.getString("CurrencyId");
                Cursor c;
                // In every package except the one named here, a header matches on customer, price
                // list, category, currency and cart type. In that package it matches only on
                // customer and price list, so lines with other currencies or cart types share one
                // cart. Each value is quoted with sqlEscapeString.
                if (!PackageUtils.CurrentPackageIs(context, "it.weblink.giacomini")) {
                    c = db.select("TestataCarrello", new String[]{"OrderId"},
                            "CustomerId" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(SelectedCustomerInfo.CUSTOMERID)) + " " +
                                    "AND " + "PriceListId" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(SelectedCustomerInfo.PRICE_LIST)) + " " +
                                    "AND " + "CategoryId" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(SelectedCustomerInfo.CATEGORYID)) + " " +
                                    "AND " + "CurrencyId" + " = " + DatabaseUtils.sqlEscapeString(currencyId) + " " +
                                    "AND " + "CartType" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(SelectedCustomerInfo.CART_TYPE)), null, null, null);
                } else {
                    c = db.select("TestataCarrello", new String[]{"OrderId"},
                            "CustomerId" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(SelectedCustomerInfo.CUSTOMERID)) + " " +
                                    "AND " + "PriceListId" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(SelectedCustomerInfo.PRICE_LIST)), null, null, null);
                }
                // When no header matches, a new cart is started with a fresh order id.
                if (c.getCount() == 0) { //Inizio ordine

                    // getNewOrderId opens its own connection to the same database file.
                    orderId = getNewOrderId(context);

                    String pagCondition = SelectedCustomerInfo.PAYMENT_CONDITION;
                    ContentValues testaCarVal = new ContentValues();
                    testaCarVal.put("OrderId", orderId);
                    testaCarVal.put("CustomerId", SelectedCustomerInfo.CUSTOMERID);
                    // This stores the customer's single destination id, "modello" when there are
                    // several, or an empty string when there are none.
                    testaCarVal.put("DestinationId", getDestinationId(context, SelectedCustomerInfo.CUSTOMERID));
                    testaCarVal.put("PriceListId", SelectedCustomerInfo.PRICE_LIST);
                    testaCarVal.put("CurrencyId", currencyId);
                    testaCarVal.put("CategoryId", SelectedCustomerInfo.CATEGORYID);
                    testaCarVal.put("SeasonId", "");
                    testaCarVal.put("CartType", SelectedCustomerInfo.CART_TYPE);
                    testaCarVal.put("Note", "");
                    testaCarVal.put("PaymentCondition", pagCondition);
                    db.insert("TestataCarrello", null, testaCarVal);
                    // This marks the destination as Selected only when the customer has exactly
                    // one.
                    selectDefaultDestination(context, SelectedCustomerInfo.CUSTOMERID);

                } else { //Ordine gia' in corso
                    // If several headers match, the first row returned is used; the query has no
                    // ORDER BY.
                    c.moveToFirst();
                    orderId = c.getString(0);
                }
                // Code is preferred over ProductId, and modifyCartProduct makes the same choice,
                // so both build the same key for the row.
                String productCode = product.has("Code") ? product.getString("Code") : product.getString("ProductId");
                // A cart line is identified by order, product, empty color and size, and the Reso
                // flag. When selectGiftRowQty is false, GiftId is added to the key, so the same
                // product with a different GiftId becomes a separate line.
                String where = "OrderId" + " = " + DatabaseUtils.sqlEscapeString(orderId)
                        + " AND " + "ProductId" + " = " + DatabaseUtils.sqlEscapeString(productCode)
                        + " AND " + "ColorId" + " = '" + "" + "'"
                        + " AND " + "SizeId" + " = '" + "" + "'"
                        + " AND " + "Reso" + " = " + DatabaseUtils.sqlEscapeString(product.getString("Reso"));

                if(!context.getResources().getBoolean(R.bool.selectGiftRowQty))
                    where+= " AND "+"GiftId" + " = "+DatabaseUtils.sqlEscapeString(product.getString("GiftId"));


                String productType;
                if(product.has("ProductType"))productType = product.getString("ProductType");
                else productType = "";
                String discountable = "1";
                if(product.has("Discountable"))discountable = product.getString("Discountable");

                c = db.select("DettaglioCarrello", new String[]{
                        "OrderId",
                        "GiftId"
                }, where, null, null, null);
                // The OrderId is written back into the product JSON because modifyCartProduct's
                // fallback key reads it from there.
                product.put("OrderId", orderId);
                if (c.getCount() == 0) {

                    ContentValues dettCarVal = new ContentValues();

                    dettCarVal.put("OrderId", orderId);
                    dettCarVal.put("ProductId", productCode);
                    dettCarVal.put("ProductDescr", product.has("Description") ? product.getString("Description") : product.getString("ProductDescr"));
                    dettCarVal.put("Price", product.getString("Price"));
                    dettCarVal.put("NetPrice", product.getString("NetPrice"));
                    dettCarVal.put("Qty", product.getString("Qty"));
                    // TotalPrice is gross of discounts: Qty 12 at Price 2.5 gives 30.0.
                    // TotalPriceDisc is stored exactly as supplied.
                    dettCarVal.put("TotalPrice", Procedure.doubleValueOf(product.getString("Qty")) * Procedure.doubleValueOf(product.getString("Price")));
                    dettCarVal.put("Discount1", disc1);
                    dettCarVal.put("Discount2", disc2);
                    dettCarVal.put("Discount3", disc3);
                    dettCarVal.put("Discount4", disc4);
                    dettCarVal.put("DiscountPromo", product.has("DiscountPromo") ? product.getString("DiscountPromo") : "0");
                    dettCarVal.put("CanaleDiscount", product.has("CanaleDiscount") ? product.getString("CanaleDiscount") : "0");
                    dettCarVal.put("CanvassDiscount", product.has("CanvassDiscount") ? product.getString("CanvassDiscount") : "0");
                    dettCarVal.put("PalletDiscount", product.has("PalletDiscount") ? product.getString("PalletDiscount") : "0");
                    dettCarVal.put("TotalPriceDisc", product.getString("TotalPriceDisc"));
                    dettCarVal.put("BoxQty", df.format(Procedure.doubleValueOf(product.getString("BoxQty"))));
                    dettCarVal.put("ColorId", "");
                    dettCarVal.put("ColorDescr", "");
                    dettCarVal.put("SizeId", "");
                    dettCarVal.put("SizeDescr", "");
                    dettCarVal.put("Note", product.getString("Note"));
                    dettCarVal.put("SubCategoryId", product.getString("SubCategoryId"));
                    dettCarVal.put("GiftId", product.getString("GiftId"));
                    dettCarVal.put("NoteType", product.getString("NoteType"));
                    // Return carts always store Reservation as "0", whatever the product says.
                    dettCarVal.put("Reservation", !SelectedCustomerInfo.CART_TYPE.equals(context.getString(R.string.cart_type_reso_id)) ? product.getString("Reservation") : "0");
                    dettCarVal.put("Reso", product.getString("Reso"));
                    dettCarVal.put("AvailableDate", product.has("DataDisp") ? product.getString("DataDisp") : "");
                    dettCarVal.put("CessionDate", product.getString("CessionDate"));
                    dettCarVal.put("MinQty", product.getString("MinQty"));
                    dettCarVal.put("DiscountCode", discountCode);
                    dettCarVal.put("DiscountType", "");//TODO Implementa DiscountType
                    dettCarVal.put("VendorId", product.has("VendorId") ? product.getString("VendorId") : "");
                    dettCarVal.put("ProductType", productType);
                    dettCarVal.put("Discountable", discountable);
                    dettCarVal.put("PriceListId", product.getString("PriceListId"));
                    dettCarVal.put("MinThreshold", "");
                    dettCarVal.put("MidThreshold", "");
                    dettCarVal.put("LineId", "");
                    dettCarVal.put("QtyContoDeposito", product.getString("QtyContoDeposito"));
                    dettCarVal.put("QtyGift", product.getString("QtyGift"));


                    // insert returns -1 on failure, and only success is logged. The method still
                    // goes on and returns true.
                    long test = db.insert("DettaglioCarrello", null, dettCarVal);
                    if (test != -1) Log.i("AddToCartManager", "Products added to cart");
                    // Modified is cleared in the JSON once the line has been written.
                    product.put("Modified", false);
                }else{
                    // For an existing line the same helper is passed on, and the quantity check
                    // runs again there.
                    if(modifyCartProduct(context,product,db) == false){
                        return false;
                    }
                }
            }else{
                // The OK button only dismisses the dialog; the caller learns of the rejection
                // through the false return value.
                AlertDialog.Builder aD = new AlertDialog.Builder(context);
                aD.setTitle(R.string.attention)
                        .setMessage(R.string.wrong_quantity)//TODO: Qui bisogna indicare anche il multiplo giusto di quantita'
                        .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {

                        });
                aD.create().show();
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }finally {
            if(noDb)db.close();
        }
        return true;
    }

    /**
     * Updates an existing cart line from product and returns true even when no row matches. Unlike
     * addToCartProduct, discounts are stored as given rather than reformatted, and missing
     * discounts become "0". Description, BoxQty, MinQty, color and size are left unchanged.
     */
    public static boolean modifyCartProduct(Context c, JSONObject product, DataBaseHelper dbIn) {
        DataBaseHelper db;
        boolean noDb = false;
        if(dbIn == null) {
            db = new DataBaseHelper(c,"Ordini.sqlite");
            db.open();
            noDb = true;
        }else{
            db = dbIn;
        }
        try {
            double qty = Procedure.doubleValueOf(product.getString("Qty")),
                    multiplo = Procedure.doubleValueOf(product.getString("MinQty")) ;
            boolean quantitaConsentita = true;
            // This is the same multiple-of-MinQty rule as in addToCartProduct; return carts and
            // MinQty of 1 or less are exempt.
            if(c.getResources().getBoolean(R.bool.useQtaMinAsMultiplier) && multiplo > 1 && !SelectedCustomerInfo.CART_TYPE.equals(c.getString(R.string.cart_type_reso_id)))
                if(qty % multiplo != 0) quantitaConsentita = false;

            if(qty > 0 && quantitaConsentita) {
                ContentValues dettCarVal = new ContentValues();

                dettCarVal.put("Qty", product.getString("Qty"));
                dettCarVal.put("Price", product.getString("Price"));
                dettCarVal.put("NetPrice", product.getString("NetPrice"));
                // TotalPrice is recomputed as Qty × Price, so changing either field keeps it
                // consistent.
                dettCarVal.put("TotalPrice", Procedure.doubleValueOf(product.getString("Qty")) * Procedure.doubleValueOf(product.getString("Price")));
                dettCarVal.put("TotalPriceDisc", product.getString("TotalPriceDisc"));

                dettCarVal.put("Note", product.getString("Note"));
                dettCarVal.put("GiftId", product.getString("GiftId"));
                dettCarVal.put("NoteType", product.getString("NoteType"));
                dettCarVal.put("Reservation", SelectedCustomerInfo.CART_TYPE.equals(c.getString(R.string.cart_type_reso_id)) ? "0" : product.getString("Reservation"));
                dettCarVal.put("Reso", product.getString("Reso"));
                dettCarVal.put("CessionDate", product.getString("CessionDate"));
                dettCarVal.put("ProductType", product.has("ProductType")?product.getString("ProductType"):"");
                dettCarVal.put("PriceListId", product.getString("PriceListId"));
                dettCarVal.put("DiscountCode", product.has("DiscountCode")?product.getString("DiscountCode"):"");
                dettCarVal.put("DiscountPromo", product.has("DiscountPromo") ? product.getString("DiscountPromo") : "0");
                dettCarVal.put("CanvassDiscount", product.has("CanvassDiscount") ? product.getString("CanvassDiscount") : "0");
                dettCarVal.put("PalletDiscount", product.has("PalletDiscount") ? product.getString("PalletDiscount") : "0");
                dettCarVal.put("CanaleDiscount", product.has("CanaleDiscount") ? product.getString("CanaleDiscount") : "0");
                dettCarVal.put("Discount1",product.has("Discount1")?product.getString("Discount1"):"0");
                dettCarVal.put("Discount2",product.has("Discount2")?product.getString("Discount2"):"0");
                dettCarVal.put("Discount3",product.has("Discount3")?product.getString("Discount3"):"0");
                dettCarVal.put("Discount4",product.has("Discount4")?product.getString("Discount4"):"0");
                dettCarVal.put("QtyContoDeposito",product.getString("QtyContoDeposito"));
                dettCarVal.put("QtyGift",product.getString("QtyGift"));

                String where;
                // A product carrying the row's "id" updates that row directly. Otherwise the
                // composite key from addToCartProduct is rebuilt, which needs OrderId in the JSON,
                // and a missing OrderId makes getString throw and the method return false.
                if(product.has("id")){
                    where = "id" + " = " + DatabaseUtils.sqlEscapeString(product.getString("id"));
                }else {

                    where = "OrderId" + " = " + DatabaseUtils.sqlEscapeString(product.getString("OrderId"))
                            + " AND " + "ProductId" + " = " + DatabaseUtils.sqlEscapeString(product.getString(product.has("Code")?"Code":"ProductId"))
                            + " AND " + "ColorId" + " = '" + "" + "'"
                            + " AND " + "SizeId" + " = '" + "" + "'"
                            + " AND " + "Reso" + " = " + DatabaseUtils.sqlEscapeString(product.getString("Reso"));

                    // GiftId joins the key under the same resource flag as in addToCartProduct, so
                    // both methods match the same row.
                    if(!c.getResources().getBoolean(R.bool.selectGiftRowQty))
                        where+= " AND "+"GiftId" + " = "+DatabaseUtils.sqlEscapeString(product.getString("GiftId"));

                }
                // An update that matches no row changes nothing and still reaches the true return.
                db.update(dettCarVal, "DettaglioCarrello", where);
                // Modified is cleared only after the update has been issued.
                product.put("Modified", false);
            }else{
                AlertDialog.Builder aD = new AlertDialog.Builder(c);
                aD.setTitle(R.string.attention)
                        .setMessage(R.string.wrong_quantity)//TODO: Qui bisogna indicare anche il multiplo giusto di quantita'
                        .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {

                        });
                aD.create().show();
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }finally {
            if(noDb)db.close();
        }
        return true;
    }

    /**
     * Reads Destinations from the "customers" database, which is separate from the order database.
     */
    private static String getDestinationId(Context context, String cliente){
        String destId;
        DataBaseHelper db = new DataBaseHelper(context, "customers");
        db.open();
        Cursor d = db.select("Destinations", new String[]{"DestinationId"},
                "CustomerId" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(cliente)), null, null, null);
        // More than one destination yields the placeholder "modello", exactly one yields its id,
        // and none yields an empty string.
        if(d.getCount() > 1){
            destId = "modello";
        }else if(d.moveToFirst()){
            destId = d.getString(0);
        }else{
            destId = "";
        }
        db.close();
        return destId;
    }

    /**
     * Sets Selected on the customer's destination rows only when there is exactly one of them.
     */
    public static void selectDefaultDestination(Context context, String cliente){
        DataBaseHelper db = new DataBaseHelper(context, "customers");
        db.open();
        Cursor d = db.select("Destinations", new String[]{"DestinationId"},
                "CustomerId" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(cliente)), null, null, null);
        // The update's where clause covers every destination of the customer, but it runs only
        // when the count is 1, so it touches that single row.
        if(d.getCount() == 1){
            ContentValues destVal = new ContentValues();
            destVal.put("Selected", true);
            db.update(destVal, "Destinations","CustomerId" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(cliente)));
        }
        db.close();
    }

    /**
     * Order ids are AgentInfo.ID followed by an eight-digit zero-padded counter. The counter is
     * one past the highest of the cart headers, the order history (TestataOrdini) and the agent's
     * starting value.
     */
    public static String getNewOrderId(Context context){

        DataBaseHelper databaseHelper = new DataBaseHelper(context, "Ordini.sqlite");
        databaseHelper.open();
        // Sorting OrderId descending picks the largest number only while ids share the same prefix
        // and padded width, because the comparison is on text.
        Cursor c =databaseHelper.executeSelect("SELECT OrderId FROM TestataCarrello ORDER BY OrderId DESC LIMIT 1");
        String maxOrderIdStorico = "0";
        String maxOrderIdCart = "0";

        Cursor lastOrderId = databaseHelper.executeSelect("SELECT OrderId FROM TestataOrdini ORDER BY OrderId DESC LIMIT 1");

        // AgentInfo.LASTORDERID must parse as an int, otherwise a NumberFormatException reaches
        // the caller; addToCartProduct turns it into false.
        int idInizialeAgente = Integer.parseInt(AgentInfo.LASTORDERID);

        if(c.moveToFirst()){
            maxOrderIdCart = c.getString(0);
        }

        // Ids longer than one character lose their agent prefix, cut by the length of
        // AgentInfo.ID. The default "0" is left as it is.
        if(maxOrderIdCart.length() > 1){
            maxOrderIdCart = maxOrderIdCart.substring(AgentInfo.ID.length());
        }

        if(lastOrderId.moveToFirst()){
            maxOrderIdStorico = lastOrderId.getString(0);
        }

        if(maxOrderIdStorico.length() > 1){
            maxOrderIdStorico = maxOrderIdStorico.substring(AgentInfo.ID.length());
        }

        String newOrder;
        int maxIdInt = 0;
        // An unparsable cart counter falls back to 0 after printing the stack trace. The history
        // counter has no such fallback.
        try{
            maxIdInt = Integer.parseInt(maxOrderIdCart);
        }catch (Exception e){
            e.printStackTrace();
        }

        int maxIdStorioInt = Integer.parseInt(maxOrderIdStorico);


        databaseHelper.close();

        // For example, with ID "AG", a cart maximum of "AG00000041" (41), a history maximum of
        // "AG00000039" (39) and LASTORDERID 50, the result is max(39, 41, 50) + 1 = 51, giving
        // "AG00000051".
        int ordId =  Math.max(Math.max(maxIdStorioInt, maxIdInt),idInizialeAgente) +1;
        // %08d pads to eight digits; a counter above 99999999 is written in full without
        // truncation.
        newOrder= String.format("%s%08d", AgentInfo.ID, ordId);

        return newOrder;

    }


}
