/*
 * Turns a cart stored in the local orders database into one or more saved orders. startCreate
 * first checks the deposit return dates. It then requires a selected delivery destination and asks
 * the user to confirm, and only the confirm button runs elaborateCreation. That method reads the
 * cart header and rows, either zeroes every price (return carts) or splits the rows into standard,
 * reservation, deposit and reserved-deposit groups, and inserts each non-empty group as its own
 * order for every selected destination. Every outcome reaches the caller through the listener, and
 * the cart type and customer come from the static fields of SelectedCustomerInfo.
 */
package it.weblink.carrello.creazione_ordine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import it.weblink.alert.TwoOptionsAlert;
import it.weblink.alert.TwoOptionsAlertListener;
import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.inserimento_articoli.AddToCartManager;
import it.weblink.ordini.AgentInfo;
import it.weblink.sconti.DiscountCalculator;
import it.weblink.utils.PackageUtils;
import it.weblink.utils.Procedure;

import java.util.ArrayList;
import java.util.Date;

import menu.CenterView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to one cart id and its dates, which never change after construction, so a
 * new instance is needed for each cart submitted.
 */
public class OrderCreator {

    private final Context context;
    private final OrderCreatorListener listener;
    /**
     * Id of the cart header and rows; the first order written reuses it, and every later order
     * gets a fresh id.
     */
    private final String orderID;
    /**
     * Copied unchanged into the DeliveryDate of every order header written.
     */
    private final String deliveryDate;
    /**
     * Return date for non-reserved deposit rows; an empty string means it was not entered, and
     * checkDepositDates rejects the cart if such rows exist.
     */
    private final String returnDepositDate;
    /**
     * Return date for reserved deposit rows, checked and used the same way as returnDepositDate
     * but for rows with Reservation=1.
     */
    private final String returnDepositPrenotationDate;

    /**
     * The Italian-named parameters map by position: resoContoDeposito becomes returnDepositDate
     * and resoPrenotazioneContoDeposito becomes returnDepositPrenotationDate.
     */
    public OrderCreator(Context context, OrderCreatorListener listener, String orderID, String deliveryDate,
                        String resoContoDeposito, String resoPrenotazioneContoDeposito) {

        this.context = context;
        this.orderID = orderID;
        this.listener = listener;
        this.deliveryDate = deliveryDate;
        this.returnDepositDate = resoContoDeposito;
        this.returnDepositPrenotationDate = resoPrenotazioneContoDeposito;
    }

    /**
     * Entry point: a failed date check reports orderFailed and stops, so no destination check or
     * confirmation dialog follows.
     */
    public void startCreate() {

        if (checkDepositDates())
            checkPrenotation();
    }

    /**
     * Which quantity marks a row as deposit depends on the cart type: in a deposit cart the whole
     * Qty counts, in other carts only QtyContoDeposito. For example, a deposit cart with one
     * non-reserved row of Qty 5 and an empty returnDepositDate fails here with the return-date
     * error. Non-reserved rows are checked before reserved ones, so only the first missing date is
     * reported. Both date fields must be non-null, since equals is called on them.
     */
    private boolean checkDepositDates() {

        // Se presente una riga di ordine acquisto o prenotazione di conto deposito e la data di reso non è stata inserita mostro un messaggio d'errore
        if (getRecordsByJoin("DettaglioCarrello", "OrderId",
                SelectedCustomerInfo.CART_TYPE.equals(context.getString(R.string.cart_type_conto_deposito_id)) ?
                        "OrderId='" + orderID + "' AND Reservation=0 AND Qty > 0" :
                        "OrderId='" + orderID + "' AND Reservation=0 AND QtyContoDeposito > 0", null).getCount() > 0 && returnDepositDate.equals("")) {

            // Returning false here makes startCreate skip the destination check and the
            // confirmation dialog.
            listener.orderFailed(context.getString(R.string.error_add_return_deposit_date));
            return false;
        } else if (getRecordsByJoin("DettaglioCarrello", "OrderId",
                        SelectedCustomerInfo.CART_TYPE.equals(context.getString(R.string.cart_type_conto_deposito_id)) ?
                                "OrderId='" + orderID + "' AND Reservation=1 AND Qty > 0" :
                                "OrderId='" + orderID + "' AND Reservation=1 AND QtyContoDeposito > 0", null).getCount() > 0 &&
                returnDepositPrenotationDate.equals("")) {

            // Same rule as above, applied to rows with Reservation=1 and their own return date.
            listener.orderFailed(context.getString(R.string.error_add_return_deposit_reservation_date));
            return false;
        }
        return true;
    }

    // Verifico la destinazione e chiedo conferma, avvisando se nel carrello ci sono prenotazioni
    private void checkPrenotation() {

        // Without a selected destination nothing is written, because elaborateCreation repeats one
        // order set per selected destination row.
        if (isDestinationSelected(context)) {
            String messageReservation;

            // Return carts never show the reservation warning, even if some of their rows have
            // Reservation=1.
            if (!SelectedCustomerInfo.CART_TYPE.equals(context.getString(R.string.cart_type_reso_id))) {
                // Only the row count of this cursor is used; the AvailableDate ordering has no
                // effect on the message.
                Cursor cursorReservationDate = getRecordsByJoin("DettaglioCarrello", "AvailableDate", "OrderId='" + orderID + "' AND Reservation=1", "AvailableDate DESC");
                messageReservation = (cursorReservationDate.getCount() > 0) ? context.getString(R.string.ReservationMsg) : "";
            } else
                messageReservation = "";

            // With no reservation warning the plain completion message is shown; otherwise the
            // warning is followed by the continue question.
            String messageCompleted = messageReservation.equals("") ?
                    context.getString(R.string.ConfirmCartCompleted) :
                    messageReservation + context.getString(R.string.ContinueQuestion);

            // This local variable hides the listener field, so the callbacks reach the field
            // through OrderCreator.this.
            TwoOptionsAlertListener listener = new TwoOptionsAlertListener() {
                @Override
                public void alertButtonOkPressed(String tag) {
                    // Creation runs only from this button, after the user confirms.
                    elaborateCreation();
                }

                @Override
                public void alertButtonNoPressed(String tag) {
                    // Cancel ends the flow without touching the database.
                    OrderCreator.this.listener.orderCanceled();
                }
            };

            // The empty string is the tag passed back to the callbacks, which ignore it.
            new TwoOptionsAlert(context, context.getString(R.string.Attention), messageCompleted,
                    context.getString(android.R.string.ok), context.getString(android.R.string.cancel), listener, "");

        } else {
            // altrimenti viene mostrato il messaggio che indica di impostare una destinazione
            listener.orderFailed(context.getString(R.string.error_select_destination));
        }
    }

    /**
     * Public, so a caller can invoke it directly and skip the date and destination checks done by
     * startCreate. createdOrder starts true, so a missing header, an empty cart or no selected
     * destination still ends in orderCreated and clears the selected destinations.
     */
    public void elaborateCreation() {

        boolean createdOrder = true;

        // This connection receives all inserts and deletes made by insertOrderDB during this call,
        // and stays open until all destinations are done.
        DataBaseHelper dbhelper = new DataBaseHelper(context, "Ordini.sqlite");
        dbhelper.open();

        // Estraggo i dati della testata ordini
        Cursor cursorHeader = getRecordsByJoin("TestataCarrello", "*", "OrderId = '" + orderID + "'", null);

        // If the cart header is missing, nothing is inserted and execution jumps to closing the
        // connection.
        if (cursorHeader.moveToFirst()) {

            // Return carts keep every row in one group and write it with all prices, discounts and
            // totals set to zero.
            if (SelectedCustomerInfo.CART_TYPE.equals(context.getString(R.string.cart_type_reso_id))) {

                Cursor cursorDetail = getRecordsByJoin("DettaglioCarrello", "*", "OrderId='" + orderID + "'", null);

                // The header and rows are copied into ContentValues so they can be stamped with
                // new ids and values for each destination before being inserted.
                ContentValues headerValues = Procedure.cursorToContentValues(cursorHeader);
                ArrayList<ContentValues> arrayDetail = Procedure.cursorToContentValuesArray(cursorDetail);

                Cursor cursorDest = getDestinationSelected();

                // Each row of the cursor is one selected destination, and each one gets its own
                // order.
                if (cursorDest.moveToFirst()) {

                    String newOrderID = orderID;
                    boolean isDestinationProcessed = false;

                    do {

                        // A return cart with no rows writes nothing, yet createdOrder stays true.
                        if (arrayDetail.size() > 0) {

                            // The first order keeps the cart id. Because the same row list is
                            // reused, every later order needs a new id and must re-stamp every
                            // row, or the detail rows would point at the previous order.
                            if (isDestinationProcessed) {

                                newOrderID = AddToCartManager.getNewOrderId(context);

                                for (int i = 0; i < arrayDetail.size(); i++) {
                                    // Generazione e inserimento del nuovo orderId
                                    arrayDetail.get(i).put("OrderId", newOrderID);
                                }
                            }

                            // Salvataggio dell'orderId sulla testa
                            headerValues.put("OrderId", newOrderID);

                            // Salvataggio del DestinationId
                            headerValues.put("DestinationId", cursorDest.getString(cursorDest.getColumnIndex("DestinationId")));

                            // Salvataggio del Delivery date
                            headerValues.put("DeliveryDate", deliveryDate);

                            // Azzeramento del totale
                            headerValues.put("TotalPriceDisc", "0");

                            // Impostazione del CartType
                            headerValues.put("CartType", SelectedCustomerInfo.CART_TYPE);

                            // Impostazione della data correnta nel campo CreationDate
                            headerValues.put("CreationDate", Procedure.getStringFromDate(new Date(), "yyyy-MM-dd HH:mm:ss"));

                            // Salvataggio sulla testa della data di reso dell'ordine (conto deposito)
                            headerValues.put("DataReso", "0");

                            // Azzeramento di prezzi e sconti su ogni dettaglio.
                            for (int i = 0; i < arrayDetail.size(); i++) {

                                // Zeroing is repeated for each destination although it only
                                // matters the first time; the values stay zero.
                                arrayDetail.get(i).put("Price", "0");
                                arrayDetail.get(i).put("NetPrice", "0");
                                arrayDetail.get(i).put("TotalPrice", "0");
                                arrayDetail.get(i).put("TotalPriceDisc", "0");
                                arrayDetail.get(i).put("Discount1", "0");
                                arrayDetail.get(i).put("Discount2", "0");
                                arrayDetail.get(i).put("Discount3", "0");
                                arrayDetail.get(i).put("Discount4", "0");
                                arrayDetail.get(i).put("DiscountPromo", "0");
                                arrayDetail.get(i).put("CanaleDiscount", "0");
                                arrayDetail.get(i).put("PalletDiscount", "0");
                                arrayDetail.get(i).put("CanvassDiscount", "0");
                            }

                            // insertOrderDB removes only the rows of the order that failed; orders
                            // already written for earlier destinations remain.
                            createdOrder = insertOrderDB(dbhelper, headerValues, arrayDetail);

                            if (!createdOrder) break;

                            // From here on every later insert, even for another destination, asks
                            // for a fresh order id.
                            isDestinationProcessed = true;
                        }

                    } while (cursorDest.moveToNext());
                }

            } else {

                // For other cart types the header copy is shared by up to four groups per
                // destination, and each group overwrites the fields it needs before inserting.
                ContentValues headerValues = Procedure.cursorToContentValues(cursorHeader);

                // Non-reserved rows form the standard group, and reserved rows, newest
                // AvailableDate first, form the reservation group.
                Cursor cursorDetail = getRecordsByJoin("DettaglioCarrello", "*", "OrderId='" + orderID + "' AND Reservation=0", null);
                Cursor cursorReservation = getRecordsByJoin("DettaglioCarrello", "*", "OrderId='" + orderID + "' AND Reservation=1", "AvailableDate DESC");

                ArrayList<ContentValues> arrayDetail = Procedure.cursorToContentValuesArray(cursorDetail);
                ArrayList<ContentValues> arrayReservation = Procedure.cursorToContentValuesArray(cursorReservation);

                ArrayList<ContentValues> arrayDeposit;
                ArrayList<ContentValues> arrayReservationDeposit;

                // The split must come before any total is computed: it removes rows that are
                // entirely deposit, adds gift rows, and lowers the quantity and totals of partly
                // deposit rows in arrayDetail and arrayReservation.
                try {
                    arrayDeposit = createDepositProductsArray(arrayDetail);
                    arrayReservationDeposit = createDepositProductsArray(arrayReservation);
                } catch (JSONException jsonEx) {

                    jsonEx.printStackTrace();
                    // A JSON error during the split aborts before any insert, so no order is
                    // written for any destination.
                    listener.orderFailed(context.getString(R.string.error_occurred));
                    return;
                }

                Cursor cursorDest = getDestinationSelected();

                // Inside each destination the groups are written in a fixed order: standard,
                // reservation, deposit, reserved deposit, skipping any empty group.
                if (cursorDest.moveToFirst()) {

                    String newOrderID = orderID;
                    boolean isDestinationProcessed = false;

                    do {
                        // Groups are tested independently, so a cart whose rows are all deposit
                        // skips this block and its first order is the deposit one, which still
                        // uses the cart id.
                        if (arrayDetail.size() > 0) {

                            // isDestinationProcessed is set by any group, so only the very first
                            // group written across all destinations keeps the original id.
                            if (isDestinationProcessed) {

                                newOrderID = AddToCartManager.getNewOrderId(context);

                                for (int i = 0; i < arrayDetail.size(); i++)
                                    arrayDetail.get(i).put("OrderId", newOrderID);
                            }

                            headerValues.put("OrderId", newOrderID);
                            headerValues.put("DestinationId", cursorDest.getString(cursorDest.getColumnIndex("DestinationId")));
                            headerValues.put("DeliveryDate", deliveryDate);
                            // The header total is the sum of the discounted row totals after the
                            // split, so deposit quantities are not counted in the standard order.
                            headerValues.put("TotalPriceDisc", calcTotal(arrayDetail));// Calcolo il prezzo totale con gli sconti
                            headerValues.put("CartType", SelectedCustomerInfo.CART_TYPE);
                            headerValues.put("CreationDate", Procedure.getStringFromDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                            // Only deposit carts carry a return date on the standard order; other
                            // carts write "0".
                            headerValues.put("DataReso", SelectedCustomerInfo.CART_TYPE.equals(context.getString(R.string.cart_type_conto_deposito_id)) ? returnDepositDate : "0");

                            createdOrder = insertOrderDB(dbhelper, headerValues, arrayDetail);

                            if (!createdOrder) break;

                            isDestinationProcessed = true;
                        }

                        if (arrayReservation.size() > 0) {

                            if (isDestinationProcessed) {

                                newOrderID = AddToCartManager.getNewOrderId(context);

                                for (int i = 0; i < arrayReservation.size(); i++)
                                    arrayReservation.get(i).put("OrderId", newOrderID);
                            }

                            headerValues.put("OrderId", newOrderID);
                            headerValues.put("DestinationId", cursorDest.getString(cursorDest.getColumnIndex("DestinationId")));
                            headerValues.put("DeliveryDate", deliveryDate);
                            headerValues.put("TotalPriceDisc", calcTotal(arrayReservation));// Calcolo il prezzo totale con gli sconti
                            // Reservation orders get the reservation type when the cart is a plain
                            // order; otherwise the reservation id is prefixed to the cart type, so
                            // each combination stays distinct.
                            headerValues.put("CartType",  SelectedCustomerInfo.CART_TYPE.equals(context.getString(R.string.cart_type_ordine_id)) ?
                                    context.getString(R.string.cart_type_prenotazione_id) :
                                    context.getString(R.string.cart_type_prenotazione_id) + SelectedCustomerInfo.CART_TYPE);
                            headerValues.put("CreationDate", Procedure.getStringFromDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                            // The reserved order of a deposit cart takes the reservation return
                            // date, not the standard one.
                            headerValues.put("DataReso", SelectedCustomerInfo.CART_TYPE.equals(context.getString(R.string.cart_type_conto_deposito_id)) ? returnDepositPrenotationDate : "0");

                            createdOrder = insertOrderDB(dbhelper, headerValues, arrayReservation);

                            if (!createdOrder) break;

                            isDestinationProcessed = true;
                        }

                        // Deposit rows are produced by the split from any cart type, so this group
                        // can appear even when the cart is not a deposit cart.
                        if (arrayDeposit.size() > 0) {

                            if (isDestinationProcessed) {

                                newOrderID = AddToCartManager.getNewOrderId(context);

                                for (int i = 0; i < arrayDeposit.size(); i++)
                                    arrayDeposit.get(i).put("OrderId", newOrderID);
                            }

                            headerValues.put("OrderId", newOrderID);
                            headerValues.put("DestinationId", cursorDest.getString(cursorDest.getColumnIndex("DestinationId")));
                            headerValues.put("DeliveryDate", deliveryDate);
                            headerValues.put("TotalPriceDisc", calcTotal(arrayDeposit));// Calcolo il prezzo totale con gli sconti
                            // Whatever the cart type, this group is saved with the deposit type
                            // and the non-reserved return date.
                            headerValues.put("CartType", context.getString(R.string.cart_type_conto_deposito_id));
                            headerValues.put("CreationDate", Procedure.getStringFromDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                            headerValues.put("DataReso", returnDepositDate);

                            createdOrder = insertOrderDB(dbhelper, headerValues, arrayDeposit);

                            if (!createdOrder) break;

                            isDestinationProcessed = true;
                        }

                        if (arrayReservationDeposit.size() > 0) {

                            if (isDestinationProcessed) {

                                newOrderID = AddToCartManager.getNewOrderId(context);

                                for (int i = 0; i < arrayReservationDeposit.size(); i++)
                                    arrayReservationDeposit.get(i).put("OrderId", newOrderID);
                            }

                            headerValues.put("OrderId", newOrderID);
                            headerValues.put("DestinationId", cursorDest.getString(cursorDest.getColumnIndex("DestinationId")));
                            headerValues.put("DeliveryDate", deliveryDate);
                            headerValues.put("TotalPriceDisc", calcTotal(arrayReservationDeposit));// Calcolo il prezzo totale con gli sconti
                            // Type of the reserved deposit order: the reservation id followed by
                            // the deposit id.
                            headerValues.put("CartType", context.getString(R.string.cart_type_prenotazione_id) + context.getString(R.string.cart_type_conto_deposito_id));
                            headerValues.put("CreationDate", Procedure.getStringFromDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
                            headerValues.put("DataReso", returnDepositPrenotationDate);

                            createdOrder = insertOrderDB(dbhelper, headerValues, arrayReservationDeposit);

                            if (!createdOrder) break;

                            isDestinationProcessed = true;
                        }

                    } while (cursorDest.moveToNext());
                }
            }

        }
        // The connection is closed before the listener is called, so callbacks never see it open.
        dbhelper.close();

        if (createdOrder) {
            // Clearing the selection happens only after every insert succeeded; on failure the
            // destinations stay selected for a retry.
            resetDestinationSelected();
            listener.orderCreated();
        } else
            listener.orderFailed(context.getString(R.string.error_occurred));
    }

    /**
     * Builds the deposit group from a list and reshapes that same list in place, so the caller's
     * list changes too. A gift row with QtyGift above zero, a non-empty GiftId and the
     * selectGiftRowQty resource flag on gets a free copy right after it. A row whose Qty equals
     * QtyContoDeposito moves whole to the deposit group. A row with less deposit quantity is split
     * in two, and both halves have their discounted total recomputed by DiscountCalculator.
     */
    private ArrayList<ContentValues> createDepositProductsArray(ArrayList<ContentValues> arrayOrder) throws JSONException {
        ArrayList<ContentValues> arrayDeposit = new ArrayList<>();

        for (int i = 0; i < arrayOrder.size(); i++) {
            // qty and qtyDeposit are read before any gift row is added, so the split below uses
            // the values of the current row.
            double qty = Procedure.doubleValueOf(arrayOrder.get(i).getAsString("Qty"));
            double qtyDeposit = Procedure.doubleValueOf(arrayOrder.get(i).getAsString("QtyContoDeposito"));

            double qtyGift = Procedure.doubleValueOf(arrayOrder.get(i).getAsString("QtyGift"));

            String giftId = arrayOrder.get(i).getAsString("GiftId");

            // The gift copy added at i+1 has QtyGift and QtyContoDeposito of 0, so when the loop
            // reaches it, it is neither split again nor moved to deposit.
            if (qtyGift > 0 && !giftId.equals("") && context.getResources().getBoolean(R.bool.selectGiftRowQty)) {
                ContentValues rowGift = new ContentValues(arrayOrder.get(i));// Copia della riga di ordine
                rowGift.put("Qty", rowGift.getAsString("QtyGift"));// Salvataggio di QtyGift come Qty
                rowGift.put("QtyContoDeposito", "0");// Azzeramento di QtyContoDeposito
                rowGift.put("QtyGift", "0");// Azzeramento di QtyGift
                rowGift.put("Price", "0");// Azzeramento del prezzo
                rowGift.put("NetPrice", "0");// Azzeramento del prezzo
                rowGift.put("TotalPriceDisc", "0");// Azzeramento del totale
                rowGift.put("TotalPrice", "0");// Azzeramento del totale
                rowGift.put("Discount1", "0");// Azzeramento dello sconto 1
                rowGift.put("Discount2", "0");// Azzeramento dello sconto 2
                rowGift.put("Discount3", "0");// Azzeramento dello sconto 3
                rowGift.put("Discount4", "0");// Azzeramento dello sconto 4
                rowGift.put("DiscountPromo", "0");// Azzeramento dello sconto promo
                rowGift.put("CanvassDiscount", "0");// Azzeramento dello sconto strappo
                rowGift.put("PalletDiscount", "0");// Azzeramento dello sconto
                rowGift.put("CanaleDiscount", "0");// Azzeramento dello sconto canale
                // Putting the copy directly after the current row keeps each gift next to the
                // goods it came with.
                arrayOrder.add(i + 1, rowGift);// Viene inserito il nuovo record dopo quello corrente in modo che rimanga il merce e si aggiunge
                // Clearing QtyGift and GiftId on the source row keeps the gift quantity from being
                // written twice.
                arrayOrder.get(i).put("QtyGift", "0");
                arrayOrder.get(i).put("GiftId", "");
            }

            if (qtyDeposit > 0) {

                ContentValues deposit = new ContentValues(arrayOrder.get(i));

                deposit.put("Qty", deposit.getAsString("QtyContoDeposito"));
                deposit.put("QtyContoDeposito", "0");

                // Example: Qty 4 and QtyContoDeposito 4 takes this branch. The row is moved to the
                // deposit group as is, with Qty set to 4 and its existing price, total and
                // discount fields left unchanged.
                if (qty == qtyDeposit) {// Tutta la riga è di conto deposito

                    // Viene rimossa la riga di ordine standard e si aggiunge al conto deposito
                    arrayOrder.remove(i);
                    // i-- is needed because remove shifts the next row into index i; without it
                    // the loop would skip that row.
                    arrayDeposit.add(deposit);
                    // La riga successiva ora occupa la posizione corrente
                    i--;

                } else {// Viene riportata solo la quantità di conto deposito

                    // Example of a partial split: Qty 10, QtyContoDeposito 4 and Price 2 give a
                    // deposit row with Qty 4 and TotalPrice 8.0, and a standard row with Qty 6.0
                    // and TotalPrice 12.0. TotalPriceDisc on each half comes from
                    // DiscountCalculator using that half's quantity.
                    JSONObject jsonParams = new JSONObject();

                    jsonParams.put("SLQty", deposit.getAsString("Qty"));
                    jsonParams.put("SLPrice", deposit.getAsString("Price"));
                    jsonParams.put("SLNetPrice", deposit.getAsString("NetPrice"));
                    // DiscountPromo may be absent from the row, so a missing key is sent as "0".
                    jsonParams.put("SLPromoDiscount", deposit.containsKey("DiscountPromo") ? deposit.getAsString("DiscountPromo") : "0");
                    jsonParams.put("SLProductId", deposit.getAsString("ProductId"));
                    jsonParams.put("SLDiscount1", deposit.getAsString("Discount1"));
                    jsonParams.put("SLDiscount2", deposit.getAsString("Discount2"));
                    jsonParams.put("SLDiscount3", deposit.getAsString("Discount3"));
                    jsonParams.put("SLDiscount4", deposit.getAsString("Discount4"));
                    // Province, statistical category and the CODGM value of the selected customer
                    // are also sent to the calculator with each row.
                    jsonParams.put("SLCodProvince", SelectedCustomerInfo.CODPROV);
                    jsonParams.put("SLCatStat", SelectedCustomerInfo.CATSTAT);
                    jsonParams.put("SLCodgm", SelectedCustomerInfo.CODGM);
                    jsonParams.put("SLChannelDiscount", deposit.getAsString("CanaleDiscount"));

                    DiscountCalculator calculator = new DiscountCalculator(context, jsonParams);
                    double totalPriceDisc = calculator.getAdvancedDiscountsFromParams();

                    // The deposit row's discounted total is replaced because its quantity changed,
                    // which the original total did not reflect.
                    deposit.put("TotalPriceDisc", String.valueOf(totalPriceDisc));

                    double price = Procedure.doubleValueOf(deposit.getAsString("Price"));
                    // TotalPrice is the gross amount, quantity times list price, before any
                    // discount.
                    deposit.put("TotalPrice", String.valueOf(qtyDeposit * price));

                    arrayDeposit.add(deposit);

                    // Modifico la standard sottraendo la qty di conto deposito
                    ContentValues standard = arrayOrder.get(i);
                    // The standard row keeps the quantity left after the deposit part is removed;
                    // String.valueOf stores it in decimal form, e.g. "6.0".
                    double qtyStandard = qty - qtyDeposit;
                    standard.put("Qty", String.valueOf(qtyStandard));
                    // QtyContoDeposito is set to 0 so the reduced standard row no longer reads as
                    // deposit.
                    arrayOrder.get(i).put("QtyContoDeposito", "0");

                    // A new parameter object is built for the reduced standard row so its
                    // discounted total reflects the smaller quantity.
                    jsonParams = new JSONObject();

                    jsonParams.put("SLQty", arrayOrder.get(i).getAsString("Qty"));
                    jsonParams.put("SLPrice", arrayOrder.get(i).getAsString("Price"));
                    jsonParams.put("SLNetPrice",deposit.getAsString("NetPrice"));
                    jsonParams.put("SLPromoDiscount", arrayOrder.get(i).containsKey("DiscountPromo") ? deposit.getAsString("DiscountPromo") : "0");
                    jsonParams.put("SLProductId", arrayOrder.get(i).getAsString("ProductId"));
                    jsonParams.put("SLDiscount1", arrayOrder.get(i).getAsString("Discount1"));
                    jsonParams.put("SLDiscount2", arrayOrder.get(i).getAsString("Discount2"));
                    jsonParams.put("SLDiscount3", arrayOrder.get(i).getAsString("Discount3"));
                    jsonParams.put("SLDiscount4", arrayOrder.get(i).getAsString("Discount4"));
                    jsonParams.put("SLCodProvince", SelectedCustomerInfo.CODPROV);
                    jsonParams.put("SLCatStat", SelectedCustomerInfo.CATSTAT);
                    jsonParams.put("SLCodgm", SelectedCustomerInfo.CODGM);
                    jsonParams.put("SLChannelDiscount", deposit.getAsString("CanaleDiscount"));

                    calculator = new DiscountCalculator(context, jsonParams);
                    totalPriceDisc = calculator.getAdvancedDiscountsFromParams();

                    arrayOrder.get(i).put("TotalPriceDisc", String.valueOf(totalPriceDisc));
                    // Gross total of the reduced row: remaining quantity times the price, which
                    // the deposit copy shares with the source row.
                    arrayOrder.get(i).put("TotalPrice", String.valueOf(qtyStandard * Procedure.doubleValueOf(deposit.getAsString("Price"))));
                }
            }
        }
        // Deposit rows are returned in the order they were found, each still carrying the OrderId
        // of its source row until the caller re-stamps it.
        return arrayDeposit;
    }

    /**
     * Sums the discounted row totals; for example rows of 10.5 and 4.5 give 15.0, and an empty
     * list gives 0.
     */
    private double calcTotal(ArrayList<ContentValues> arrayOrder) {
        double total = 0;

        for (int j = 0; j < arrayOrder.size(); j++) {
            total += Procedure.doubleValueOf(arrayOrder.get(j).getAsString("TotalPriceDisc"));
        }
        return total;
    }

    /**
     * Writes one header into TestataOrdini and then each row into DettaglioOrdini, copying only
     * the listed columns. Any insert returning -1 stops the loop and deletes every header and
     * detail row carrying this order id, so a failed order leaves no partial rows; the result is
     * true only if every insert succeeded.
     */
    private boolean insertOrderDB(DataBaseHelper dbhelper, ContentValues headerValues, ArrayList<ContentValues> arrayOrder) {

        // With an empty row list, rowId keeps the header insert result, so a header alone counts
        // as success.
        int rowId;

        // Salvo ciò che mi serve della testa ordini
        ContentValues newHeaderValues = new ContentValues();
        newHeaderValues.put("OrderId", headerValues.getAsString("OrderId"));
        newHeaderValues.put("CustomerId", headerValues.getAsString("CustomerId"));
        // The cart's TotalPriceDisc is stored in the order's Total column, and CreationDate in
        // Date.
        newHeaderValues.put("Total", headerValues.getAsString("TotalPriceDisc"));// Salvo il totale con gli sconti
        // New orders are always stored with Sent set to "0".
        newHeaderValues.put("Sent", "0");
        newHeaderValues.put("Date", headerValues.getAsString("CreationDate"));

        // Salvataggio del DestinationId
        newHeaderValues.put("DestinationId", headerValues.getAsString("DestinationId"));

        // Salvataggio dell'agentId
        newHeaderValues.put("AgentId", AgentInfo.ID);

        // Salvataggio del codice ISO della valuta
        newHeaderValues.put("CurrencyId", headerValues.getAsString("CurrencyId"));

        newHeaderValues.put("PriceListId", headerValues.getAsString("PriceListId"));
        newHeaderValues.put("CategoryId", headerValues.getAsString("CategoryId"));// Salvo l'id della categoria generale

        newHeaderValues.put("Note", headerValues.getAsString("Note"));// Salvo la nota all'ordine

        newHeaderValues.put("StockNote", headerValues.getAsString("StockNote"));// Salvo la nota allo stoccaggio

        // Salvataggio della data di consegna
        newHeaderValues.put("DeliveryDate", headerValues.getAsString("DeliveryDate"));

        newHeaderValues.put("SeasonId", headerValues.getAsString("SeasonId"));

        newHeaderValues.put("CartType", headerValues.getAsString("CartType"));

        newHeaderValues.put("NrRifOrder", headerValues.getAsString("NrRifOrder"));

        newHeaderValues.put("Year", headerValues.getAsString("Year"));

        // Salvataggio sulla testa della data reso
        newHeaderValues.put("DataReso", headerValues.getAsString("DataReso"));

        // Impostazione delle condizioni di pagamento sull'ordine.
        newHeaderValues.put("PaymentCondition", headerValues.getAsString("PaymentCondition"));

        // These extra header columns are copied only when the running application package matches
        // the given package name.
        if (PackageUtils.CurrentPackageIs(context, "it.weblink.giacomini")) {

            newHeaderValues.put("DataResoPrenotazione", headerValues.getAsString("DataResoPrenotazione"));

            newHeaderValues.put("AccountNote", headerValues.getAsString("AccountNote"));// Salvo la nota alla ragione sociale

            newHeaderValues.put("GlobalDiscount", headerValues.getAsString("GlobalDiscount"));
            newHeaderValues.put("GlobalDiscount2", headerValues.getAsString("GlobalDiscount2"));
            newHeaderValues.put("GlobalDiscount3", headerValues.getAsString("GlobalDiscount3"));

            newHeaderValues.put("DestinationAddress", headerValues.getAsString("DestinationAddress"));
            newHeaderValues.put("Email", headerValues.getAsString("Email"));
            newHeaderValues.put("CustomerName", headerValues.getAsString("CustomerName"));
            newHeaderValues.put("VAT", headerValues.getAsString("VAT"));
            newHeaderValues.put("DestinationName", headerValues.getAsString("DestinationName"));
            newHeaderValues.put("Material", headerValues.getAsString("Material"));
            newHeaderValues.put("ReceiverEmail", headerValues.getAsString("ReceiverEmail"));
            newHeaderValues.put("BuildingSiteName", headerValues.getAsString("BuildingSiteName"));
            newHeaderValues.put("BuildingSiteAddress", headerValues.getAsString("BuildingSiteAddress"));
            newHeaderValues.put("BuildingSiteTelephone", headerValues.getAsString("BuildingSiteTelephone"));
            newHeaderValues.put("DestinationTelephone", headerValues.getAsString("DestinationTelephone"));
            newHeaderValues.put("DestinationFCIVA", headerValues.getAsString("DestinationFCIVA"));
        }

        // A header that fails to insert skips the detail loop entirely and goes straight to
        // cleanup.
        rowId = dbhelper.insert("TestataOrdini", null, newHeaderValues);
        if (rowId != -1) {

            // Ciclo il carrello e salvo i prodotti
            for (int i = 0; i < arrayOrder.size(); i++) {

                ContentValues newDetailRows = new ContentValues();
                newDetailRows.put("Reso", arrayOrder.get(i).getAsString("Reso"));
                // The cart row column Season is saved under SeasonId in the order detail.
                newDetailRows.put("SeasonId", arrayOrder.get(i).getAsString("Season"));
                newDetailRows.put("PriceListId", arrayOrder.get(i).getAsString("PriceListId"));
                newDetailRows.put("OrderId", arrayOrder.get(i).getAsString("OrderId"));
                newDetailRows.put("ProductId", arrayOrder.get(i).getAsString("ProductId"));
                newDetailRows.put("ProductDescr", arrayOrder.get(i).getAsString("ProductDescr"));
                newDetailRows.put("Price", arrayOrder.get(i).getAsString("Price"));
                newDetailRows.put("NetPrice", arrayOrder.get(i).getAsString("NetPrice"));
                newDetailRows.put("Qty", arrayOrder.get(i).getAsString("Qty"));
                newDetailRows.put("TotalPrice", arrayOrder.get(i).getAsString("TotalPrice"));
                newDetailRows.put("Discount1", arrayOrder.get(i).getAsString("Discount1"));
                newDetailRows.put("Discount2", arrayOrder.get(i).getAsString("Discount2"));
                newDetailRows.put("Discount3", arrayOrder.get(i).getAsString("Discount3"));
                newDetailRows.put("Discount4", arrayOrder.get(i).getAsString("Discount4"));
                newDetailRows.put("TotalPriceDisc", arrayOrder.get(i).getAsString("TotalPriceDisc"));
                newDetailRows.put("BoxQty", arrayOrder.get(i).getAsString("BoxQty"));
                newDetailRows.put("ColorId", arrayOrder.get(i).getAsString("ColorId"));
                newDetailRows.put("ColorDescr", arrayOrder.get(i).getAsString("ColorDescr"));
                newDetailRows.put("SizeId", arrayOrder.get(i).getAsString("SizeId"));
                newDetailRows.put("SizeDescr", arrayOrder.get(i).getAsString("SizeDescr"));
                newDetailRows.put("Note", arrayOrder.get(i).getAsString("Note"));
                newDetailRows.put("CategoryId", arrayOrder.get(i).getAsString("CategoryId"));
                newDetailRows.put("SubCategoryId", arrayOrder.get(i).getAsString("SubCategoryId"));
                newDetailRows.put("DiscountPromo", arrayOrder.get(i).getAsString("DiscountPromo"));
                newDetailRows.put("GiftId", arrayOrder.get(i).getAsString("GiftId"));
                newDetailRows.put("MinQty", arrayOrder.get(i).getAsString("MinQty"));
                newDetailRows.put("NoteType", arrayOrder.get(i).getAsString("NoteType"));
                newDetailRows.put("Reservation", arrayOrder.get(i).getAsString("Reservation"));
                newDetailRows.put("AvailableDate", arrayOrder.get(i).getAsString("AvailableDate"));

                newDetailRows.put("CanaleDiscount", arrayOrder.get(i).getAsString("CanaleDiscount"));

                newDetailRows.put("CanvassDiscount", arrayOrder.get(i).getAsString("CanvassDiscount"));

                newDetailRows.put("PalletDiscount", arrayOrder.get(i).getAsString("PalletDiscount"));

                newDetailRows.put("CessionDate", arrayOrder.get(i).getAsString("CessionDate"));
                // The remaining columns keep the same name in the cart row and in the order
                // detail.
                for (String column : new String[]{"UM", "VAT", "DiscountCode", "QtyGift", "VendorId", "ProductType", "LineId", "Discountable"})
                    newDetailRows.put(column, arrayOrder.get(i).getAsString(column));

                rowId = dbhelper.insert("DettaglioOrdini", null, newDetailRows);

                // Stops at the first failed row, which leaves rowId at -1 for the cleanup below.
                if (rowId == -1) break;
            }

        }

        // Cleanup runs by order id, so it removes the header and any rows already inserted for
        // this order only.
        if (rowId == -1) {
            // Elimino i dati salvati prima della errore
            String whereDelect = "OrderId = '" + newHeaderValues.getAsString("OrderId") + "'";
            dbhelper.deleteRecords("TestataOrdini", whereDelect);
            dbhelper.deleteRecords("DettaglioOrdini", whereDelect);
        }

        return rowId != -1;
    }

    /**
     * True when at least one destination of the current customer has Selected=1; the row contents
     * are not read.
     */
    private static boolean isDestinationSelected(Context context) {

        DataBaseHelper dbHelper = new DataBaseHelper(context, "customers");
        dbHelper.open();

        Cursor cDest = dbHelper.select("Destinations", new String[]{"DestinationId"},
                "CustomerId = '" + SelectedCustomerInfo.CUSTOMERID +
                        "' AND Selected = 1", null, null, null);

        boolean destSel = cDest.moveToFirst();

        dbHelper.close();

        return destSel;
    }

    /**
     * Can return several rows, one for each selected destination of the current customer, and
     * elaborateCreation writes one order set per row.
     */
    private Cursor getDestinationSelected() {

        DataBaseHelper dbHelper = new DataBaseHelper(context, "customers");

        dbHelper.open();

        // estraggo la destinazione selezionata
        Cursor cursorDest = dbHelper.select("Destinations",
                new String[]{"DestinationId", "Name", "Address", "ZipCode", "City", "Province", "Country", "Telephone", "VatNumber", "Email", "FiscalCode"},
                "CustomerId = '" + SelectedCustomerInfo.CUSTOMERID + "' AND Selected = 1", null, null, null);

        dbHelper.close();

        return cursorDest;
    }

    /*
     * Questo metodo viene utilizzato per resettare l'attributo booleano
     * selected
     */
    private void resetDestinationSelected() {

        // Clears the flag on every destination of the customer, so the next cart starts with no
        // destination selected.
        DataBaseHelper dbHelper = new DataBaseHelper(context, "customers");

        dbHelper.open();

        ContentValues cv = new ContentValues();
        cv.put("Selected", false);

        dbHelper.update(cv, "Destinations", "CustomerId = '" + SelectedCustomerInfo.CUSTOMERID + "'");

        dbHelper.close();
    }

    // Estrazione dei dati nel database
    private Cursor getRecordsByJoin(String tableName, String columns, String where, String orderBy) {

        DataBaseHelper dbhelper = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
        dbhelper.open();

        Cursor cursor = dbhelper.getFieldsUsingJoin(tableName, columns, "", "", where, orderBy);

        dbhelper.close();

        return cursor;
    }
}
