/*
 * Turns one stored order into a semicolon-separated file named after its order id, with a layout
 * chosen by the running app's package name. generate reads the order header and its detail rows
 * from the orders database. From a separate customers database it reads any customer and
 * destination rows flagged as new. It then hands everything to one of five layout builders. Each
 * builder escapes quotes and collects its fields into lists in a fixed order. All builders finish
 * in generateCsv, which tags each line as header, row, customer or destination, appends an
 * optional footer and writes the result to a file.
 */
package it.weblink.ordini.file;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.utils.FileUtils;
import it.weblink.utils.Procedure;

import java.util.ArrayList;

/**
 * Holds no state: every method is static, and each call to generate works only on its own locals,
 * so separate calls share nothing but the files they write.
 */
public class CsvGenerator {

    /**
     * Generates csv data from the SQLite database for a given order
     *
     * @param context The context
     * @param orderId The order
     * @return True if generated properly
     */
    public static boolean generate(Context context, String orderId) {
        // The orders database is opened, read and closed before the customers database is opened,
        // so the two connections are never open at the same time in this method.
        DataBaseHelper mDb = new DataBaseHelper(context, "Ordini.sqlite");
        mDb.open();
        // Doubling single quotes keeps an id from ending the SQL literal early: an id O'K becomes
        // OrderId = 'O''K'. The header and the details are filtered by the same OrderId, from
        // TestataOrdini and DettaglioOrdini respectively.
        ContentValues order = Procedure.cursorToContentValues(mDb.select("TestataOrdini", new String[]{"*"}, "OrderId = '" + String.valueOf(orderId).replace("'", "''") + "'", null, null, null));
        ArrayList<ContentValues> orderDetails = Procedure.cursorToContentValuesArray(mDb.select("DettaglioOrdini", new String[]{"*"}, "OrderId = '" + String.valueOf(orderId).replace("'", "''") + "'", null, null, null));
        mDb.close();

        // This resource flag decides which Customers column is matched against the order's
        // CustomerId: VatNumber when true, Code when false.
        boolean createNewCustomer = context.getResources().getBoolean(R.bool.useVatNumberAsCustomerId);
        DataBaseHelper customersDb = new DataBaseHelper(context, "customers");
        customersDb.open();
        ContentValues customer = null;
        // With the flag true and a CustomerId of 123, the filter reads VatNumber ='123' AND New=1.
        // Only customers flagged New = 1 can match. Since replace is called on CustomerId, the
        // order header must carry that column.
        Cursor customerCursor = customersDb.select("Customers", new String[]{"*"}, String.format("%s ='%s' AND New=1", createNewCustomer ? "VatNumber" : "Code", order.getAsString("CustomerId").replace("'", "''")), null, null, null);
        // An empty cursor makes moveToFirst return false, so customer stays null. The layout
        // builders then write no customer line at all.
        if (customerCursor.moveToFirst()) {
            customer = Procedure.cursorToContentValues(customerCursor);
        }
        ContentValues destination = null;
        // A destination must match both the order's CustomerId and its DestinationId and be
        // flagged New = 1. Otherwise destination stays null and no destination line is written.
        Cursor destinationCursor = customersDb.select("Destinations", new String[]{"*"}, "CustomerId ='" + order.getAsString("CustomerId").replace("'", "''") + "' AND DestinationId='" + order.getAsString("DestinationId").replace("'", "''") + "' AND New = 1", null, null, null);
        if (destinationCursor.moveToFirst()) {
            destination = Procedure.cursorToContentValues(destinationCursor);
        }
        customersDb.close();


        // Any package not listed here falls to the default layout. The San Paolo and Giacomini
        // layouts never receive the customer and destination rows read above.
        switch (context.getPackageName()) {
            case "it.weblink.editricesanpaolo":
                return generaCSVSanPaolo(order, orderDetails);
            case "it.weblink.ferribiella":
                return generaCSVFerribiella(order, orderDetails, customer, destination);
            case "it.weblink.giacomini":
                return generaCSVGiacomini(order, orderDetails);

            case "it.weblink.fackelmann":
                return generaCSVFackelmann(order, orderDetails, customer, destination);
            default:
                return generaCSVDefault(order, orderDetails, customer, destination);
        }
    }

    /**
     * Writes 14 header fields and 10 fields per row, with no customer or destination line. The
     * output carries no column names, so the receiver knows each field only by its position.
     * Inserting or removing a field shifts every later column.
     */
    private static boolean generaCSVSanPaolo(ContentValues order, ArrayList<ContentValues> orderDetails) {
        ArrayList<String> orderHeader = new ArrayList<>();
        // Informazioni dell'ordine
        orderHeader.add(order.getAsString("OrderId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("CustomerId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("DestinationId").replaceAll("\"", "\"\""));
        // The agent code comes from AgentInfo rather than from the order, and every layout puts it
        // fourth in the header.
        orderHeader.add(AgentInfo.CODE.replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("CurrencyId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("PriceListId").replaceAll("\"", "\"\""));
        // An empty placeholder keeps the following fields at fixed positions. generateCsv turns it
        // into an empty quoted field ("").
        orderHeader.add("");
        // Unlike the other layouts, this one copies Date exactly as stored and does not double any
        // quotes in it.
        orderHeader.add(order.getAsString("Date"));
        // DeliveryDate is passed to Procedure.convertFormatDate with dd-MM-yyyy as the source
        // pattern and yyyy-MM-dd 00:00:00 as the target pattern.
        orderHeader.add(Procedure.convertFormatDate(order.getAsString("DeliveryDate"), "dd-MM-yyyy", "yyyy-MM-dd 00:00:00"));
        orderHeader.add(order.getAsString("CartType").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("Note").replaceAll("\"", "\"\""));
        orderHeader.add("");
        // Only NrRifOrder is guarded against being absent here, becoming an empty field. The other
        // columns read in this header have replaceAll called on them, so they must be non-null.
        orderHeader.add(order.get("NrRifOrder") == null ? "" : order.getAsString("NrRifOrder").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("DataReso").replaceAll("\"", "\"\""));
        ArrayList<ArrayList<Object>> orderRows = new ArrayList<>();


        for (int i = 0; i < orderDetails.size(); i++) {

            ArrayList<Object> orderRow = new ArrayList<>();
            // Quotes are doubled here because formatEscaped only wraps the value in quotes. For
            // example, the text 5"A becomes 5""A here and "5""A" in the file.
            orderRow.add(orderDetails.get(i).getAsString("OrderId").replaceAll("\"", "\"\""));
            orderRow.add(orderDetails.get(i).getAsString("ProductId").replaceAll("\"", "\"\""));
            // Numeric columns go through Procedure.doubleValueOf. If the result is a Double,
            // formatEscaped writes it unquoted via String.valueOf, so 2.5 appears as 2.5.
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Qty")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Price")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount1")));
            // In this layout the second discount slot holds DiscountPromo, and CanaleDiscount
            // follows Discount3, so the discount order differs from the other layouts.
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("DiscountPromo")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount3")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("CanaleDiscount")));
            orderRow.add(orderDetails.get(i).getAsString("Note").replaceAll("\"", "\"\""));
            // Se è un elemento free of charge
            orderRow.add(orderDetails.get(i).getAsString("GiftId").replaceAll("\"", "\"\""));

            orderRows.add(orderRow);
        }
        // Generate CSV without customer and destination fields
        return generateCsv(order.getAsString("OrderId"), orderHeader, orderRows, null, null, null);
    }

    /**
     * Writes 13 header fields and 10 fields per row. A customer line of 17 fields and a
     * destination line of 9 fields are added when new rows were found for them.
     */
    private static boolean generaCSVFerribiella(ContentValues order, ArrayList<ContentValues> orderDetails, ContentValues customer, ContentValues destination) {
        ArrayList<String> orderHeader = new ArrayList<>();
        // Informazioni dell'ordine
        orderHeader.add(order.getAsString("OrderId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("CustomerId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("DestinationId").replaceAll("\"", "\"\""));
        orderHeader.add(AgentInfo.CODE.replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("CurrencyId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("PriceListId").replaceAll("\"", "\"\""));
        orderHeader.add("");
        // Date is written twice, converted from yyyy-MM-dd HH:mm:ss into two target patterns: a
        // full date-time and a short dd-MM-yy date.
        orderHeader.add(Procedure.convertFormatDate(order.getAsString("Date"), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy HH:mm:ss"));
        orderHeader.add(Procedure.convertFormatDate(order.getAsString("Date"), "yyyy-MM-dd HH:mm:ss", "dd-MM-yy"));
        orderHeader.add(order.getAsString("CartType").replaceAll("\"", "\"\""));
        // Here a missing Note becomes an empty field, unlike the San Paolo, Fackelmann and default
        // headers, which call replaceAll on it directly.
        orderHeader.add(order.get("Note") == null ? "" : order.getAsString("Note").replaceAll("\"", "\"\""));
        orderHeader.add("");
        orderHeader.add(order.get("NrRifOrder") == null ? "" : order.getAsString("NrRifOrder").replaceAll("\"", "\"\""));
        ArrayList<ArrayList<Object>> orderRows = new ArrayList<>();


        for (int i = 0; i < orderDetails.size(); i++) {

            ArrayList<Object> orderRow = new ArrayList<>();
            orderRow.add(orderDetails.get(i).getAsString("OrderId").replaceAll("\"", "\"\""));
            orderRow.add(orderDetails.get(i).getAsString("ProductId").replaceAll("\"", "\"\""));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Qty")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Price")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount1")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount2")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount3")));
            orderRow.add(orderDetails.get(i).getAsString("Note").replaceAll("\"", "\"\""));
            // Se è un elemento free of charge
            orderRow.add(orderDetails.get(i).getAsString("GiftId").replaceAll("\"", "\"\""));
            // The row's own PriceListId is the tenth and last row field in this layout.
            orderRow.add(orderDetails.get(i).getAsString("PriceListId").replaceAll("\"", "\"\""));

            orderRows.add(orderRow);
        }
        // Create a customer if found
        ArrayList<Object> customerFields = null;
        // The customer line is built only for a customer flagged as new. The agent's CODE sits
        // fourteenth and the agent's ID closes the line as the seventeenth field.
        if (customer != null) {
            customerFields = new ArrayList<>();
            customerFields.add(customer.getAsString("Code").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("VatNumber").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("FiscalCode").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Iban").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("FirmName").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Address").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("ZipCode").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("City").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Province").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Country").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Telephone").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Fax").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Email").replaceAll("\"", "\"\""));
            customerFields.add(AgentInfo.CODE.replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("PriceList").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("PaymentConditions").replaceAll("\"", "\"\""));
            customerFields.add(AgentInfo.ID.replaceAll("\"", "\"\""));

        }

        // Create a destination if found
        ArrayList<String> destinationFields = null;
        // The destination line lists City before ZipCode, the reverse of the customer line's
        // order. Both sides must keep this positional order.
        if (destination != null) {
            destinationFields = new ArrayList<>();
            destinationFields.add(destination.getAsString("CustomerId").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("DestinationId").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Name").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Address").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("City").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("ZipCode").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Country").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Telephone").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Province").replaceAll("\"", "\"\""));
        }
        return generateCsv(order.getAsString("OrderId"), orderHeader, orderRows, customerFields, destinationFields, null);
    }

    /**
     * The customer and destination lists are built before the header here. This does not change
     * the output, because generateCsv always writes the header first, then the rows, then the
     * customer and the destination.
     */
    private static boolean generaCSVFackelmann(ContentValues order, ArrayList<ContentValues> orderDetails, ContentValues customer, ContentValues destination) {
        ArrayList<Object> customerFields = null;
        if (customer != null) {
            customerFields = new ArrayList<>();
            customerFields.add(customer.getAsString("Code").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("VatNumber").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("FiscalCode").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Iban").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("FirmName").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Address").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("ZipCode").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("City").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Province").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Country").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Telephone").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Fax").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Email").replaceAll("\"", "\"\""));
            customerFields.add(AgentInfo.CODE.replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("PriceList").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("PaymentConditions").replaceAll("\"", "\"\""));
            // Discount1, Discount2 and Discount3 are written as quoted escaped text here, while
            // the default layout writes its customer discount through Procedure.doubleValueOf.
            customerFields.add(customer.getAsString("Discount1").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Discount2").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Discount3").replaceAll("\"", "\"\""));
            customerFields.add(AgentInfo.ID.replaceAll("\"", "\"\""));

        }

        // Create a destination if found
        ArrayList<String> destinationFields = null;
        if (destination != null) {
            destinationFields = new ArrayList<>();
            destinationFields.add(destination.getAsString("CustomerId").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("DestinationId").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Name").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Address").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("City").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("ZipCode").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Country").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Telephone").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Province").replaceAll("\"", "\"\""));
        }


        ArrayList<String> orderHeader = new ArrayList<>();
        // Informazioni dell'ordine
        String stockNote = order.getAsString("StockNote") == null ? "" : order.getAsString("StockNote").replaceAll("\"", "\"\"");
        orderHeader.add(order.getAsString("OrderId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("CustomerId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("DestinationId").replaceAll("\"", "\"\""));
        orderHeader.add(AgentInfo.CODE.replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("CurrencyId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("PriceListId").replaceAll("\"", "\"\""));
        orderHeader.add("");
        orderHeader.add(Procedure.convertFormatDate(order.getAsString("Date"), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy HH:mm:ss"));
        // DeliveryDate is written as stored, with only its quotes doubled and no date conversion.
        // An absent value gives an empty field.
        orderHeader.add(order.get("DeliveryDate") == null ? "" : order.getAsString("DeliveryDate").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("CartType").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("Note").replaceAll("\"", "\"\""));
        orderHeader.add(stockNote);
        orderHeader.add(order.get("NrRifOrder") == null ? "" : order.getAsString("NrRifOrder").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("PaymentCondition").replaceAll("\"", "\"\""));
        // Email is the fifteenth and final header field. Nothing else separates this layout's
        // header from the default's 14 fields.
        orderHeader.add(order.getAsString("Email").replaceAll("\"", "\"\""));

        ArrayList<ArrayList<Object>> orderRows = new ArrayList<>();


        for (int i = 0; i < orderDetails.size(); i++) {

            ArrayList<Object> orderRow = new ArrayList<>();
            // Rows in this layout have 9 fields and, unlike the Ferribiella and default layouts,
            // no trailing PriceListId.
            orderRow.add(orderDetails.get(i).getAsString("OrderId").replaceAll("\"", "\"\""));
            orderRow.add(orderDetails.get(i).getAsString("ProductId").replaceAll("\"", "\"\""));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Qty")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Price")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount1")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount2")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount3")));
            orderRow.add(orderDetails.get(i).getAsString("Note").replaceAll("\"", "\"\""));
            // Se è un elemento free of charge
            orderRow.add(orderDetails.get(i).getAsString("GiftId").replaceAll("\"", "\"\""));

            orderRows.add(orderRow);
        }
        return generateCsv(order.getAsString("OrderId"), orderHeader, orderRows, customerFields, destinationFields, null);
    }

    /**
     * Writes a 22-field customer line, a 9-field destination line, 14 header fields and 18 fields
     * per row. It is used for every package name not listed in generate.
     */
    private static boolean generaCSVDefault(ContentValues order, ArrayList<ContentValues> orderDetails, ContentValues customer, ContentValues destination) {
        ArrayList<Object> customerFields = null;
        if (customer != null) {
            customerFields = new ArrayList<>();
            customerFields.add(customer.getAsString("Code").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("VatNumber").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("FiscalCode").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Iban").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("FirmName").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Address").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("ZipCode").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("City").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Province").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Country").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Telephone").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Fax").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("Email").replaceAll("\"", "\"\""));
            customerFields.add(AgentInfo.CODE.replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("PriceList").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("PaymentConditions").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("PaymentMethods").replaceAll("\"", "\"\""));
            // Discount1 is the only customer value converted to a number, so it can appear
            // unquoted, while every other customer field is quoted text.
            customerFields.add(Procedure.doubleValueOf(customer.getAsString("Discount1")));
            customerFields.add(AgentInfo.ID.replaceAll("\"", "\"\""));
            // Informazioni per la fatturazione elettronica
            customerFields.add(customer.getAsString("EInvoiceCode").replaceAll("\"", "\"\""));
            customerFields.add(customer.getAsString("PEC").replaceAll("\"", "\"\""));
            // Removing line feeds keeps the whole customer on one line, since every record is
            // exactly one line. For example, a\nb becomes ab. Only \n is removed, so a \r stays in
            // the text.
            customerFields.add(customer.getAsString("Notes").replaceAll("\"", "\"\"").replaceAll("\n", ""));

        }

        // Create a destination if found
        ArrayList<String> destinationFields = null;
        if (destination != null) {
            destinationFields = new ArrayList<>();
            destinationFields.add(destination.getAsString("CustomerId").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("DestinationId").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Name").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Address").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("City").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("ZipCode").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Country").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Telephone").replaceAll("\"", "\"\""));
            destinationFields.add(destination.getAsString("Province").replaceAll("\"", "\"\""));
        }


        ArrayList<String> orderHeader = new ArrayList<>();
        // Informazioni dell'ordine
        String stockNote = order.getAsString("StockNote") == null ? "" : order.getAsString("StockNote").replaceAll("\"", "\"\"");
        // Same 14 positions as the Fackelmann header without the trailing Email. PaymentCondition
        // comes last.
        orderHeader.add(order.getAsString("OrderId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("CustomerId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("DestinationId").replaceAll("\"", "\"\""));
        orderHeader.add(AgentInfo.CODE.replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("CurrencyId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("PriceListId").replaceAll("\"", "\"\""));
        orderHeader.add("");
        orderHeader.add(Procedure.convertFormatDate(order.getAsString("Date"), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy HH:mm:ss"));
        orderHeader.add(order.get("DeliveryDate") == null ? "" : order.getAsString("DeliveryDate").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("CartType").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("Note").replaceAll("\"", "\"\""));
        orderHeader.add(stockNote);
        orderHeader.add(order.get("NrRifOrder") == null ? "" : order.getAsString("NrRifOrder").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("PaymentCondition").replaceAll("\"", "\"\""));

        ArrayList<ArrayList<Object>> orderRows = new ArrayList<>();


        for (int i = 0; i < orderDetails.size(); i++) {

            ArrayList<Object> orderRow = new ArrayList<>();
            // Eighteen fields: the two ids, nine numeric quantity, price and discount values, then
            // the text fields Note, GiftId, PriceListId, VAT, CessionDate and Reso.
            orderRow.add(orderDetails.get(i).getAsString("OrderId").replaceAll("\"", "\"\""));
            orderRow.add(orderDetails.get(i).getAsString("ProductId").replaceAll("\"", "\"\""));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Qty")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Price")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("CanaleDiscount")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("CanvassDiscount")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount1")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount2")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount3")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("DiscountPromo")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("PalletDiscount")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("DiscountCode")));
            orderRow.add(orderDetails.get(i).getAsString("Note").replaceAll("\"", "\"\""));
            // Se è un elemento free of charge
            orderRow.add(orderDetails.get(i).getAsString("GiftId").replaceAll("\"", "\"\""));
            orderRow.add(orderDetails.get(i).getAsString("PriceListId").replaceAll("\"", "\"\""));

            orderRow.add(orderDetails.get(i).getAsString("VAT").replaceAll("\"", "\"\""));
            orderRow.add(orderDetails.get(i).getAsString("CessionDate").replaceAll("\"", "\"\""));
            orderRow.add(orderDetails.get(i).getAsString("Reso").replaceAll("\"", "\"\""));


            orderRows.add(orderRow);
        }
        return generateCsv(order.getAsString("OrderId"), orderHeader, orderRows, customerFields, destinationFields, null);
    }

    /**
     * Writes a 9-field header with no dates and 12 fields per row, with no customer or destination
     * line. Instead it adds a footer of labelled attribute lines built from extra order columns.
     */
    private static boolean generaCSVGiacomini(ContentValues order, ArrayList<ContentValues> orderDetails) {
        ArrayList<String> orderHeader = new ArrayList<>();
        // Informazioni dell'ordine
        orderHeader.add(order.getAsString("OrderId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("CustomerId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("DestinationId").replaceAll("\"", "\"\""));
        orderHeader.add(AgentInfo.CODE.replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("CurrencyId").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("PriceListId").replaceAll("\"", "\"\""));
        orderHeader.add("");
        orderHeader.add(order.getAsString("CartType").replaceAll("\"", "\"\""));
        orderHeader.add(order.getAsString("Note").replaceAll("\"", "\"\""));
        ArrayList<ArrayList<Object>> orderRows = new ArrayList<>();


        for (int i = 0; i < orderDetails.size(); i++) {

            ArrayList<Object> orderRow = new ArrayList<>();
            orderRow.add(orderDetails.get(i).getAsString("OrderId").replaceAll("\"", "\"\""));
            orderRow.add(orderDetails.get(i).getAsString("ProductId").replaceAll("\"", "\"\""));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Qty")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Price")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount1")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount2")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount3")));
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("Discount4")));
            // NetPrice follows the four discounts as the ninth row field and goes through the same
            // numeric conversion.
            orderRow.add(Procedure.doubleValueOf(orderDetails.get(i).getAsString("NetPrice")));
            orderRow.add(orderDetails.get(i).getAsString("Note").replaceAll("\"", "\"\""));
            // Se è un elemento free of charge
            orderRow.add(orderDetails.get(i).getAsString("GiftId").replaceAll("\"", "\"\""));
            orderRow.add(orderDetails.get(i).getAsString("PriceListId").replaceAll("\"", "\"\""));

            orderRows.add(orderRow);
        }


        // These values are taken raw, without doubling quotes, because the footer uses format,
        // which doubles them itself. Escaping them here as well would quadruple every quote.
        String dataReso = order.getAsString("DataResoPrenotazione");
        String stockNote = order.getAsString("StockNote");
        String nrRif = order.getAsString("NrRifOrder");
        String note = order.getAsString("Note");


        String customerNome = order.getAsString("CustomerName");
        // The customer address label is filled from the AccountNote column and the customer
        // phone/fax label from the Year column.
        String customerIndirizzo = order.getAsString("AccountNote");
        String customerTelFax = order.getAsString("Year");
        String customerEmail = order.getAsString("Email");
        String customerFCIVA = order.getAsString("VAT");

        String destinazioneNome = order.getAsString("DestinationName");
        String destinazioneIndirizzo = order.getAsString("DestinationAddress");
        String destinazioneEmail = order.getAsString("ReceiverEmail");
        String destinatzioneTelFax = order.getAsString("DestinationTelephone");
        String destinatzioneFCIVA = order.getAsString("DestinationFCIVA");
        String consegnaData = order.getAsString("DeliveryDate");
        // The value for the Resa materiale label comes from the Material column.
        String resa = order.getAsString("Material");


        String cantiereNome = order.getAsString("BuildingSiteName");
        String cantiereIndirizzo = order.getAsString("BuildingSiteAddress");
        String cantiereTelFax = order.getAsString("BuildingSiteTelephone");
        String pagamento = order.getAsString("PaymentCondition");


        // Each footer line is "att";"label";value followed by a newline. Lines appear in the order
        // of the if blocks below, which is why the destination email comes after payment and not
        // beside the other destination fields.
        String footerOrder = "";

        // Each attribute is skipped when its value is null or empty, so an order without these
        // columns yields a shorter footer rather than empty lines.
        if (dataReso != null && !dataReso.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Data\";").concat(format(dataReso)).concat("\n");
        }
        if (stockNote != null && !stockNote.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Nome progetto\";").concat(format(stockNote)).concat("\n");
        }
        if (nrRif != null && !nrRif.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Riferimento\";").concat(format(nrRif)).concat("\n");
        }

        // The sales agent line is the only one always written. Surname and name are joined with no
        // separator, so a surname X and name Y give "XY".
        footerOrder = footerOrder.concat("\"att\";").concat("\"Responsabile vendite\";").concat(format(AgentInfo.SURNAME.concat(AgentInfo.NAME))).concat("\n");

        if (customerNome != null && !customerNome.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Nome cliente\";").concat(format(customerNome)).concat("\n");
        }

        if (customerIndirizzo != null && !customerIndirizzo.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Indirizzo cliente\";").concat(format(customerIndirizzo)).concat("\n");
        }

        if (customerTelFax != null && !customerTelFax.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Tel/fax cliente\";").concat(format(customerTelFax)).concat("\n");
        }

        // Besides null and empty, a customer email consisting only of a comma is skipped too.
        if (customerEmail != null && !customerEmail.equals("") && !customerEmail.equals(",")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Email cliente\";").concat(format(customerEmail)).concat("\n");
        }

        if (customerFCIVA != null && !customerFCIVA.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"CF/PIVA cliente\";").concat(format(customerFCIVA)).concat("\n");
        }

        if (destinazioneNome != null && !destinazioneNome.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Destinazione\";").concat(format(destinazioneNome)).concat("\n");
        }
        if (destinazioneIndirizzo != null && !destinazioneIndirizzo.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Indirizzo destinazione\";").concat(format(destinazioneIndirizzo)).concat("\n");
        }
        if (consegnaData != null && !consegnaData.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Data di consegna\";").concat(format(consegnaData)).concat("\n");
        }
        if (note != null && !note.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Note di consegna\";").concat(format(note)).concat("\n");
        }
        if (resa != null && !resa.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Resa materiale\";").concat(format(resa)).concat("\n");
        }
        if (pagamento != null && !pagamento.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Pagamento\";").concat(format(pagamento)).concat("\n");
        }

        if (destinazioneEmail != null && !destinazioneEmail.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Email destinazione\";").concat(format(destinazioneEmail)).concat("\n");
        }

        if (cantiereNome != null && !cantiereNome.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Cantiere\";").concat(format(cantiereNome)).concat("\n");
        }

        if (cantiereIndirizzo != null && !cantiereIndirizzo.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Indirizzo cantiere\";").concat(format(cantiereIndirizzo)).concat("\n");
        }
        if (cantiereTelFax != null && !cantiereTelFax.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Tel/fax cantiere\";").concat(format(cantiereTelFax)).concat("\n");
        }
        if (destinatzioneTelFax != null && !destinatzioneTelFax.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"Tel/fax destinazione\";").concat(format(destinatzioneTelFax)).concat("\n");
        }


        if (destinatzioneFCIVA != null && !destinatzioneFCIVA.equals("")) {
            footerOrder = footerOrder.concat("\"att\";").concat("\"CF/PIVA destinazione\n\n\";").concat(format(destinatzioneFCIVA)).concat("\n");
        }


        // Generate CSV without customer and destination fields

        return generateCsv(order.getAsString("OrderId"), orderHeader, orderRows, null, null, footerOrder);
    }




    // Generate the csv file after the operation
    private static boolean generateCsv(String orderId, ArrayList<String> orderHeader, ArrayList<ArrayList<Object>> orderRows, ArrayList<Object> customerFields, ArrayList<String> destinationFields, String footerOrder) {
        // Builds the whole file in one string. Each line starts with a quoted tag, and fields are
        // joined by semicolons. For example, a header of [A, "", B] becomes "header";"A";"";"B".
        String data = "\"header\";";
        for (int i = 0; i < orderHeader.size(); i++) {
            data = data.concat(formatEscaped(orderHeader.get(i)));
            // A separator is added only between fields, so no line ends with a trailing semicolon.
            // An empty list leaves only the tag.
            if (i < orderHeader.size() - 1) {
                data = data.concat(";");
            }
        }
        data = data.concat("\n");
        // Each row becomes its own line tagged "row". With no rows, nothing is written between the
        // header and the blank line.
        for (int i = 0; i < orderRows.size(); i++) {
            ArrayList<Object> orderRowsTemp = orderRows.get(i);
            data = data.concat("\"row\";");
            for (int j = 0; j < orderRowsTemp.size(); j++) {
                data = data.concat(formatEscaped(orderRowsTemp.get(j)));
                if (j < orderRowsTemp.size() - 1) {
                    data = data.concat(";");
                }
            }
            data = data.concat("\n");
        }
        // This extra newline leaves a blank line between the last row and the customer,
        // destination or footer lines.
        data = data.concat("\n");

        // Add customer
        if (customerFields != null) {
            // The customer line is written only when a builder passed a list. A null list, as the
            // San Paolo and Giacomini layouts pass, means no customer line.
            data = data.concat("\"customer\";");
            for (int i = 0; i < customerFields.size(); i++) {
                data = data.concat(formatEscaped(customerFields.get(i)));
                if (i < customerFields.size() - 1) {
                    data = data.concat(";");
                }
            }
            data = data.concat("\n");
        }
        // Add destination
        if (destinationFields != null) {
            // The destination line follows the customer line and is likewise omitted for a null
            // list.
            data = data.concat("\"destination\";");
            for (int i = 0; i < destinationFields.size(); i++) {
                data = data.concat(formatEscaped(destinationFields.get(i)));
                if (i < destinationFields.size() - 1) {
                    data = data.concat(";");
                }
            }
            data = data.concat("\n");
        }

        // Footer section for orders
        if (footerOrder != null && !footerOrder.equals("")) {
            // The footer is appended verbatim, because its builder already quoted every value and
            // ended each line with a newline.
            data += footerOrder;
        }

        // Save the file; an empty path means the write failed
        String path = FileUtils.writeStringToFile(data, orderId + ".csv");
        // The file name is the order id plus .csv, so generating the same order again targets the
        // same file name.
        return !path.equals("");
    }

    /**
     * Format the given object as a string with quotes if its a string
     *
     * @param object The object
     * @return The represented object
     */
    private static String format(Object object) {
        // Strings are wrapped in quotes after doubling any quotes inside them, so 5"A becomes
        // "5""A". Double, Float, Integer and Long values are written unquoted through
        // String.valueOf.
        if (object instanceof String)
            return "\"" + object.toString().replaceAll("\"", "\"\"") + "\"";
        if (object instanceof Double)
            return String.valueOf((Double) object);
        if (object instanceof Float)
            return String.valueOf((Float) object);
        if (object instanceof Integer)
            return String.valueOf((Integer) object);
        if (object instanceof Long)
            return String.valueOf((Long) object);
        // Null and any other type produce an empty, unquoted field. This differs from an empty
        // string, which becomes "".
        return "";
    }

    /**
     * Format an object whose string value already has its quotes doubled
     *
     * @param object The object
     * @return The represented object
     */
    private static String formatEscaped(Object object) {
        // Strings are only wrapped in quotes, since the builders have already doubled their
        // quotes. Passing a raw quote here would leave it undoubled inside the field. Non-strings
        // are handled exactly as in format.
        if (object instanceof String)
            return "\"" + object + "\"";
        return format(object);
    }


}
