/*
 * Builds an HTML summary of one stored order and writes it to a file named after the order id.
 * generate reads the order header and rows from the order database, may look up a delivery
 * destination, and reads the customer values, then passes them all to elaborate. elaborate fills
 * an HTML asset template by plain string replacement of placeholders and label words, repeats the
 * loop block once per order row, and embeds the logo and an optional signature image as Base64
 * PNG. Several branches depend on which application package is running. Replacement order matters,
 * because label words are replaced wherever they occur in the text.
 */
package it.weblink.ordini.file;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.repositories.customers.CustomersRepository;
import it.weblink.repositories.customers.entities.PaymentCondition;
import it.weblink.utils.FileUtils;
import it.weblink.utils.PackageUtils;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds only static helpers and keeps no state, so each call reopens the databases it needs.
 */
public class HtmlGenerator {
    public static boolean generate(Context context, String orderId) {
        ContentValues testataOrdine;
        ArrayList<ContentValues> righeOrdine;
        DataBaseHelper dataBaseHelper = new DataBaseHelper(context, "Ordini.sqlite");
        dataBaseHelper.open();
        // Single quotes in the id are doubled before it goes into the WHERE text, so an id such as
        // O'1 becomes 'O''1'. A null id becomes the text null through String.valueOf.
        Cursor queryTestata = dataBaseHelper.select("TestataOrdini", new String[]{"*"}, "OrderId = '" + String.valueOf(orderId).replace("'", "''") + "'", null, null, null);
        testataOrdine = Procedure.cursorToContentValues(queryTestata);
        // The same WHERE clause selects every detail row of the order. The cursor variable is
        // reused for it.
        queryTestata = dataBaseHelper.select("DettaglioOrdini", new String[]{"*"}, "OrderId = '" + String.valueOf(orderId).replace("'", "''") + "'", null, null, null);
        righeOrdine = Procedure.cursorToContentValuesArray(queryTestata);
        // Both cursors are converted to ContentValues before the helper is closed, so the values
        // stay usable after the database is released.
        dataBaseHelper.close();
        Cursor destinationCursor = null;
        // A separate destination is looked up only when it differs from the customer itself. If
        // the two ids are equal, the cursor stays null and elaborate leaves the destination zone
        // commented out.
        if (!testataOrdine.getAsString("DestinationId").equals(testataOrdine.getAsString("CustomerId")))
            destinationCursor = getDestination(context, testataOrdine.getAsString("DestinationId"), testataOrdine.getAsString("CustomerId"));

        // orderId is passed as well, because in one package the customer fields are read from the
        // order header rather than from the customer table.
        ContentValues customerValues = getCustomer(context, testataOrdine.getAsString("CustomerId"), orderId);

        return elaborate(context, testataOrdine, righeOrdine, customerValues, destinationCursor);
    }

    /**
     * Selects the destination row that matches both the customer and the destination id. Quotes
     * are doubled as in generate. The caller moves the returned cursor to its first row before
     * reading it.
     */
    private static Cursor getDestination(Context context, String destination, String customer) {
        DataBaseHelper dbHelper = new DataBaseHelper(context, "customers");
        dbHelper.open();

        String[] columns = new String[]{"DestinationId", "Name", "Address", "ZipCode", "City", "Province", "Country", "Telephone", "VatNumber", "Email", "FiscalCode"};
        String where = "CustomerId = '" + String.valueOf(customer).replace("'", "''") + "' AND DestinationId = '" + destination.replace("'", "''") + "'";

        Cursor query = dbHelper.select("Destinations", columns, where, null, null, null);

        dbHelper.close();
        return query;
    }

    /**
     * Yields the customer values that elaborate uses to fill the customer placeholders. Which
     * table and columns are read depends on the running package.
     */
    private static ContentValues getCustomer(Context context, String id, String orderId) {
        Cursor query;
        DataBaseHelper dataBaseHelper;

        // In the general case, the customer comes from the Customers table of the customers
        // database.
        if (!PackageUtils.CurrentPackageIs(context, "it.weblink.giacomini")) {
            String[] columns;
            String where;

            // A resource flag picks the key column. When it is true, the id is matched against
            // VatNumber; otherwise it is matched against Code.
            boolean useVatNumberAsCustomerId = context.getResources().getBoolean(R.bool.useVatNumberAsCustomerId);
            dataBaseHelper = new DataBaseHelper(context, "customers");
            dataBaseHelper.open();

            columns = new String[]{"*"};
            where = String.format("%s = '%s'", useVatNumberAsCustomerId ? "VatNumber" : "Code", String.valueOf(id).replace("'", "''"));

            query = dataBaseHelper.select("Customers", columns, where, null, null, null);
        } else {
            String[] columns;
            String where;

            // For the one package checked here, customer-like fields such as CustomerName, VAT and
            // the destination fields are stored on the order header itself. They are read from
            // TestataOrdini by OrderId.
            columns = new String[]{"CustomerName","AccountNote", "Year", "Email", "VAT", "DestinationName", "DestinationAddress", "DeliveryDate", "Material", "PaymentCondition, ReceiverEmail"};
            dataBaseHelper = new DataBaseHelper(context, "Ordini.sqlite");
            dataBaseHelper.open();

            where = String.format("OrderId = '%s'", String.valueOf(orderId).replace("'", "''"));

            query = dataBaseHelper.select("TestataOrdini", columns, where, null, null, null);
        }

        dataBaseHelper.close();
        // The helper is closed before the conversion, while in generate the conversion comes
        // first.
        ContentValues ret = Procedure.cursorToContentValues(query);
        return ret;
    }

    /**
     * Fills the template in one pass of replacements and writes the page as <orderId>.htm. An
     * IOException from opening an asset is logged and turns into false. Any other exception,
     * including a template without the loop markers, is not caught here.
     */
    private static boolean elaborate(Context context, ContentValues order, ArrayList<ContentValues> arrayRowORder, ContentValues customer, Cursor customerDest) {
        try {

            String str_imageb64;

            // The raw order id is kept, because it names the output file and the signature image,
            // and it fills $order_id_value.
            String page = order.getAsString("OrderId");
            String str_order = Procedure.getStringFromAsset(context, "riepilogo_ordine.htm", "UTF-8");
            // The logo asset is decoded and re-encoded as PNG so it can be inlined. Quality 100
            // has no effect for PNG, which is lossless.
            Bitmap bitmap = BitmapFactory.decodeStream(context.getAssets().open("icona_pdf.png"));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byte_arr = stream.toByteArray();
            // Base64.DEFAULT wraps its output into lines. The text replaces the $[imageb64]
            // placeholder in the template.
            str_imageb64 = Base64.encodeToString(byte_arr, Base64.DEFAULT);

            //create order str
            str_order = str_order.replace("$[imageb64]", str_imageb64);
            // Company placeholders are replaced before generic label words such as Tel, so that a
            // later replacement of Tel cannot break $My_Company_Tel.
            str_order = str_order.replace("$My_Company_Name", context.getResources().getString(R.string.my_company_name));
            str_order = str_order.replace("$My_Company_address1", context.getResources().getString(R.string.my_company_address1));
            str_order = str_order.replace("$My_Company_address2", context.getResources().getString(R.string.my_company_address2));
            str_order = str_order.replace("$My_Company_Vat", context.getResources().getString(R.string.my_company_vat));
            str_order = str_order.replace("$My_Company_Tel", context.getResources().getString(R.string.my_company_tel));
            str_order = str_order.replace("$My_Company_Fax", context.getResources().getString(R.string.my_company_fax));
            str_order = str_order.replace("$My_Company_Mail", context.getResources().getString(R.string.my_company_mail));
            str_order = str_order.replace("$My_Company_WebSite", context.getResources().getString(R.string.my_company_website));

            // Label words are replaced as literal substrings everywhere in the document, not only
            // inside tags. String.replace does not use regex, so the dot in P.IVA on the next line
            // matches only a dot.
            str_order = str_order.replace("CustomerInfo", context.getResources().getString(R.string.customer));
            str_order = str_order.replace("P.IVA", context.getResources().getString(R.string.vat_number));
            str_order = str_order.replace("CodFiscale", context.getResources().getString(R.string.fiscal_code));
            String payment_cond = "";
            // The payment condition is a code taken from the order header. For the one package it
            // comes from the customer values instead, which are themselves read from the header.
            if(!PackageUtils.CurrentPackageIs(context, "it.weblink.giacomini")){
                payment_cond = (order.getAsString("PaymentCondition") != null) ? order.getAsString("PaymentCondition") : "";
            }else{
                payment_cond = (customer.getAsString("PaymentCondition") != null) ? customer.getAsString("PaymentCondition").trim() : "";
            }

            if (!PackageUtils.CurrentPackageIs(context, "it.weblink.giacomini")) {
                // Each customer field falls back to an empty string when missing and is trimmed
                // otherwise. The same pattern repeats below.
                str_order = str_order.replace("$cust_name_value", (customer.getAsString("FirmName") == null) ? "" : customer.getAsString("FirmName").trim());
                str_order = str_order.replace("$cust_address_value", (customer.getAsString("Address") == null) ? "" : customer.getAsString("Address").trim());
                str_order = str_order.replace("$cust_zip_code_value", (customer.getAsString("ZipCode") == null) ? "" : customer.getAsString("ZipCode").trim());
                str_order = str_order.replace("$cust_town_value", (customer.getAsString("City") == null) ? "" : customer.getAsString("City").trim());
                str_order = str_order.replace("$cust_prov_value", (customer.getAsString("Province") == null) ? "" : customer.getAsString("Province").trim());
                str_order = str_order.replace("$cust_country_value", (customer.getAsString("Country") == null) ? "" : customer.getAsString("Country").trim());
                str_order = str_order.replace("$cust_tel_value", (customer.getAsString("Telephone") == null) ? "" : customer.getAsString("Telephone").trim());
                str_order = str_order.replace("$cust_fax_value", (customer.getAsString("Fax") == null) ? "" : customer.getAsString("Fax").trim());
                str_order = str_order.replace("$cust_mail_value", (customer.getAsString("Email") == null) ? "" : customer.getAsString("Email").trim());
                str_order = str_order.replace("$cust_vat_nr_value", (customer.getAsString("VatNumber") == null) ? "" : customer.getAsString("VatNumber").trim());
                str_order = str_order.replace("$cust_fc_value", (customer.getAsString("FiscalCode") == null) ? "" : customer.getAsString("FiscalCode").trim());

                // Payment condition shown by its description
                DataBaseHelper dataBaseHelper = new DataBaseHelper(context,"customers");
                // The payment code is resolved to its description through the repository. If no
                // condition is found, the placeholder is cleared instead of showing the raw code.
                CustomersRepository customersRepository = new CustomersRepository(dataBaseHelper);
                PaymentCondition pc_obj = customersRepository.GetPaymentCondition(payment_cond);
                str_order = str_order.replace("$cust_payment_cond_value",(pc_obj != null ? pc_obj.Description : ""));
            } else {
                // In this branch, Email can hold several addresses separated by commas.
                String email = (customer.getAsString("Email") == null) ? "" : customer.getAsString("Email");
                // Filter out intermediate commas, spaces and take only the first
                // occurence (if more than one)
                if (!email.equals(","))
                    if (email.contains(","))
                        email = email.split(",")[0].trim();
                str_order = str_order.replace("SigSigna", context.getResources().getString(R.string.sig_signa));
                str_order = str_order.replace("Indirizzo", context.getResources().getString(R.string.html_address));
                // This label replacement runs after the company placeholders are already filled.
                // It only affects the capitalized word Tel, so lower-case placeholders such as
                // $cust_tel_value survive.
                str_order = str_order.replace("Tel", context.getResources().getString(R.string.html_tel));
                str_order = str_order.replace("Email", context.getResources().getString(R.string.signup_mail));
                str_order = str_order.replace("CodFiscPIVA", context.getResources().getString(R.string.html_cfpiva));
                str_order = str_order.replace("$cust_name_value", (customer.getAsString("CustomerName") == null) ? "" : customer.getAsString("CustomerName").trim());
                str_order = str_order.replace("$cust_address_value", (customer.getAsString("AccountNote") == null) ? "" : customer.getAsString("AccountNote").trim());
                // Zip, town, province, country and fax have no source here, so they are blanked
                // rather than left as raw placeholders.
                str_order = str_order.replace("$cust_zip_code_value", "");
                str_order = str_order.replace("$cust_town_value", "");
                str_order = str_order.replace("$cust_prov_value", "");
                str_order = str_order.replace("$cust_country_value", "");
                // The Year column fills the telephone slot, and VAT fills both the VAT and the
                // fiscal code slots below.
                str_order = str_order.replace("$cust_tel_value", (customer.getAsString("Year") == null) ? "" : customer.getAsString("Year").trim());
                str_order = str_order.replace("$cust_fax_value", "");
                str_order = str_order.replace("$cust_mail_value", email);
                str_order = str_order.replace("$cust_vat_nr_value", (customer.getAsString("VAT") == null) ? "" : customer.getAsString("VAT").trim());
                str_order = str_order.replace("$cust_fc_value", (customer.getAsString("VAT") == null) ? "" : customer.getAsString("VAT").trim());
                // The trimmed code from the customer values is shown directly, with no description
                // lookup.
                str_order = str_order.replace("$cust_payment_cond_value", payment_cond);

                str_order = str_order.replace("$dest_sig_signa", (customer.getAsString("DestinationName") == null) ? "" : customer.getAsString("DestinationName").trim());
                str_order = str_order.replace("$dest_address", (customer.getAsString("DestinationAddress") == null) ? "" : customer.getAsString("DestinationAddress").trim());
                str_order = str_order.replace("$dest_email", (customer.getAsString("ReceiverEmail") == null) ? "" : customer.getAsString("ReceiverEmail").trim());
                // Destination telephone and fiscal data, as well as the building-site fields, come
                // from the order header rather than from the customer values.
                str_order = str_order.replace("$dest_telephone", (order.getAsString("DestinationTelephone") == null) ? "" : order.getAsString("DestinationTelephone").trim());
                str_order = str_order.replace("$dest_codfisc_piva", (order.getAsString("DestinationFCIVA") == null) ? "" : order.getAsString("DestinationFCIVA").trim());

                str_order = str_order.replace("$bs_sig_signa", (order.getAsString("BuildingSiteName") == null) ? "" : order.getAsString("BuildingSiteName").trim());
                str_order = str_order.replace("$bs_address", (order.getAsString("BuildingSiteAddress") == null) ? "" : order.getAsString("BuildingSiteAddress").trim());
                str_order = str_order.replace("$bs_telephone", (order.getAsString("BuildingSiteTelephone") == null) ? "" : order.getAsString("BuildingSiteTelephone").trim());
            }
            // For one other package, the SDI placeholder is filled from the customer's Fax column.
            if (PackageUtils.CurrentPackageIs(context, "it.weblink.yuppy")) {
                str_order = str_order.replace("$cust_sdi_value", (customer.getAsString("Fax") == null) ? "" : customer.getAsString("Fax").trim());
            }

            str_order = str_order.replace("BuyerText", context.getResources().getString(R.string.buyer));
            // The buyer id falls back to CustomerName when there is no Code column, as happens in
            // the package that reads customer fields from the header.
            str_order = str_order.replace("BuyerId", (customer.getAsString("Code") != null) ? customer.getAsString("Code") : customer.getAsString("CustomerName"));
            str_order = str_order.replace("PaymentCondition", context.getResources().getString(R.string.payment_condition));
            // moveToFirst is false when no destination row matched. In that case the labels and
            // the zone stay as written in the template.
            if (customerDest != null && customerDest.moveToFirst()) {
                str_order = str_order.replace("DestTitle", context.getResources().getText(R.string.recipient));
                str_order = str_order.replace("DestinationAddress", context.getResources().getText(R.string.indirizzo));
                str_order = str_order.replace("DestinationVatNumber", context.getResources().getText(R.string.vat_number));
                str_order = str_order.replace("DestinationcodFiscale", context.getResources().getText(R.string.fiscal_code));
                str_order = str_order.replace("$dest_name_value", destValue(customerDest, "Name"));
                // The full address is joined straight from the cursor in the form "Address,
                // ZipCode, City (Province), Country", for example "Via A 1, 12345, Town (PR), IT".
                str_order = str_order.replace("$dest_addr_value", customerDest.getString(customerDest.getColumnIndex("Address")) + ", " + customerDest.getString(customerDest.getColumnIndex("ZipCode")) + ", " + customerDest.getString(customerDest.getColumnIndex("City")) + " (" + customerDest.getString(customerDest.getColumnIndex("Province")) + "), " + customerDest.getString(customerDest.getColumnIndex("Country")));
                str_order = str_order.replace("$dest_tel_value", destValue(customerDest, "Telephone"));
                str_order = str_order.replace("$dest_mail_value", destValue(customerDest, "Email"));
                str_order = str_order.replace("$dest_vat_nr_value", destValue(customerDest, "VatNumber"));
                str_order = str_order.replace("$dest_cod_fisc_value", destValue(customerDest, "FiscalCode"));
                // Removing both comment markers uncovers the destination block, which the template
                // keeps hidden inside an HTML comment.
                str_order = str_order.replace("<!--START_DESTINATION_ZONE", "");
                str_order = str_order.replace("END_DESTINATION_ZONE-->", "");
            }
            // In this package the destination block is always uncovered and filled from the
            // header-based customer values, whether or not a destination cursor exists.
            if (PackageUtils.CurrentPackageIs(context, "it.weblink.giacomini")) {
                str_order = str_order.replace("DestTitle", context.getResources().getText(R.string.recipient));
                str_order = str_order.replace("DestinationAddress", context.getResources().getText(R.string.indirizzo));
                str_order = str_order.replace("DestinationVatNumber", context.getResources().getText(R.string.vat_number));
                str_order = str_order.replace("DestinationcodFiscale", context.getResources().getText(R.string.fiscal_code));
                str_order = str_order.replace("$dest_name_value", (customer.getAsString("DestinationName") == null) ? "" : customer.getAsString("DestinationName").trim());
                str_order = str_order.replace("$dest_addr_value", (customer.getAsString("DestinationAddress") == null) ? "" : customer.getAsString("DestinationAddress").trim());

                // Unlike the earlier branch, a value of exactly "," becomes empty here. Any other
                // value is cut to its first comma-separated part and trimmed.
                String email = (customer.getAsString("Email") == null || customer.getAsString("Email").equals(",")) ? "" : customer.getAsString("Email");
                // Filter out intermediate commas, spaces and take only the first occurence (if more than one)
                if (!email.equals("")) email = email.split(",")[0].trim();

                str_order = str_order.replace("$dest_tel_value", (customer.getAsString("Year") == null) ? "" : customer.getAsString("Year").trim());
                str_order = str_order.replace("$dest_mail_value", email);
                str_order = str_order.replace("$dest_vat_nr_value", (customer.getAsString("VAT") == null) ? "" : customer.getAsString("VAT").trim());
                str_order = str_order.replace("$dest_cod_fisc_value", (customer.getAsString("VAT") == null) ? "" : customer.getAsString("VAT").trim());
                str_order = str_order.replace("<!--START_DESTINATION_ZONE", "");
                str_order = str_order.replace("END_DESTINATION_ZONE-->", "");
            }
            if (PackageUtils.CurrentPackageIs(context, "it.weblink.giacomini")) {
                // The R.bool.preventivi flag picks the quotation title. Otherwise this package
                // shows an offer title, while other packages show an order-request title.
                str_order = str_order.replace("OrderRequest", context.getResources().getBoolean(R.bool.preventivi) ? context.getResources().getString(R.string.quotation_request) : context.getResources().getString(R.string.offer));
                str_order = str_order.replace("VostroRif", context.getResources().getText(R.string.reference));
                str_order = str_order.replace("OrderId", context.getResources().getString(R.string.offer_nr));
                // Here the stored date is read as yyyy-MM-dd without a time. The other branch
                // expects and prints a time of day as well.
                str_order = str_order.replace("$date_value", Procedure.convertFormatDate(order.getAsString("Date"), "yyyy-MM-dd", "dd-MM-yyyy"));
            } else {
                str_order = str_order.replace("OrderRequest", context.getResources().getBoolean(R.bool.preventivi) ? context.getResources().getString(R.string.quotation_request) : context.getResources().getString(R.string.order_request));
                str_order = str_order.replace("VostroRif", context.getResources().getText(R.string.nr_rif_order));
                str_order = str_order.replace("OrderId", context.getResources().getString(R.string.order_id));
                str_order = str_order.replace("$date_value", Procedure.convertFormatDate(order.getAsString("Date"), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy HH:mm:ss"));
            }

            // OrderId was already replaced by its label, and this placeholder is lower-case, so it
            // is not affected.
            str_order = str_order.replace("$order_id_value", page);
            str_order = str_order.replace("$order_nr_rif", order.getAsString("NrRifOrder") == null ? "" : order.getAsString("NrRifOrder"));

            str_order = str_order.replace("Agente", context.getResources().getText(R.string.agent));
            // Agent details come from the static AgentInfo fields and are joined with single
            // spaces.
            str_order = str_order.replace("$agent_value", AgentInfo.ID + " " + AgentInfo.NAME + " " + AgentInfo.SURNAME);


            str_order = str_order.replace("OrderDate", context.getResources().getText(R.string.date));
            str_order = str_order.replace("Codice", context.getResources().getText(R.string.code));
            str_order = str_order.replace("Articolo", context.getResources().getText(R.string.item));
            str_order = str_order.replace("ItemQty", context.getResources().getText(R.string.quantity));
            str_order = str_order.replace("PrzUVal", context.getResources().getText(R.string.price));
            str_order = str_order.replace("Sconti", context.getResources().getText(R.string.discounts));
            str_order = str_order.replace("PrezzoNetto", context.getResources().getText(R.string.netPrice));
            str_order = str_order.replace("TotalRowPrice", context.getResources().getText(R.string.total_price));

            // The template must contain <!--startLoop--> before <!--endLoop-->. Otherwise
            // substring throws. The cut includes the start marker but not the end marker.
            String sub_replace_arr = str_order.substring(str_order.indexOf("<!--startLoop-->"), str_order.indexOf("<!--endLoop-->"));
            // The marker-free copy is the per-row template that each order row is stamped from.
            String sub_replace = sub_replace_arr.replace("<!--startLoop-->", "").replace("<!--endLoop-->", "");

            Iterator<ContentValues> iterator = arrayRowORder.iterator();
            // Both totals add up row values, for example rows with TotalPriceDisc 12.5 and 7.5
            // give a total of 20.0.
            double total = 0;
            double TotalQty = 0;
            String items_row = "";
            while (iterator.hasNext()) {

                ContentValues row_ava = iterator.next();
                total += Procedure.doubleValueOf(row_ava.getAsString("TotalPriceDisc"));//Qty * price - discounts
                TotalQty += Procedure.doubleValueOf(row_ava.getAsString("Qty"));

                double CanaleDiscount = Procedure.doubleValueOf(row_ava.getAsString("CanaleDiscount"));
                double CanvassDiscount = Procedure.doubleValueOf(row_ava.getAsString("CanvassDiscount"));
                double DiscountPromo = Procedure.doubleValueOf(row_ava.getAsString("DiscountPromo"));
                double DiscountPallet = Procedure.doubleValueOf(row_ava.getAsString("PalletDiscount"));
                double Sconto1 = Procedure.doubleValueOf(row_ava.getAsString("Discount1"));
                double Sconto2 = Procedure.doubleValueOf(row_ava.getAsString("Discount2"));
                double Sconto3 = Procedure.doubleValueOf(row_ava.getAsString("Discount3"));
                double Sconto4 = Procedure.doubleValueOf(row_ava.getAsString("Discount4"));
                // Sconti collects the enabled discounts as " <n>%" entries in a fixed order. When
                // hideZeroDiscounts is true, a value of zero or less is skipped.
                String Sconti = "";
                if (context.getResources().getBoolean(R.bool.seScontoCanale))
                    if(!context.getResources().getBoolean(R.bool.hideZeroDiscounts) || !(CanaleDiscount <= 0))
                        Sconti += " " + Procedure.formatNumberDecimalAndThousand(CanaleDiscount, false) + "%";
                if (context.getResources().getBoolean((R.bool.seScontoCanvass)))
                    if(!context.getResources().getBoolean(R.bool.hideZeroDiscounts) || !(CanvassDiscount <= 0))
                        Sconti += " " + Procedure.formatNumberDecimalAndThousand(CanvassDiscount, false) + "%";
                if (context.getResources().getBoolean((R.bool.seScontoCliente)))
                    if(!context.getResources().getBoolean(R.bool.hideZeroDiscounts) || !(Sconto1 <= 0))
                        Sconti += " " + Procedure.formatNumberDecimalAndThousand(Sconto1, false) + "%";
                // When the sconto*_invisibile integers are 0, the discount is visible. With
                // Discount1 10 and Discount2 0 and zeros hidden, the text becomes " 10%" in the
                // formatter's number style.
                if (context.getResources().getInteger(R.integer.sconto1_invisibile) == 0)
                    if(!context.getResources().getBoolean(R.bool.hideZeroDiscounts) || !(Sconto1 <= 0))
                        Sconti += " " + Procedure.formatNumberDecimalAndThousand(Sconto1, false) + "%";
                if (context.getResources().getInteger(R.integer.sconto2_invisibile) == 0)
                    if(!context.getResources().getBoolean(R.bool.hideZeroDiscounts) || !(Sconto2 <= 0))
                        Sconti += " " + Procedure.formatNumberDecimalAndThousand(Sconto2, false) + "%";
                if (context.getResources().getInteger(R.integer.sconto3_invisibile) == 0)
                    if(!context.getResources().getBoolean(R.bool.hideZeroDiscounts) || !(Sconto3 <= 0))
                        Sconti += " " + Procedure.formatNumberDecimalAndThousand(Sconto3, false) + "%";
                if (PackageUtils.CurrentPackageIs(context, "it.weblink.giacomini"))
                    if(!context.getResources().getBoolean(R.bool.hideZeroDiscounts) || !(Sconto4 <= 0))
                        Sconti += " " + Procedure.formatNumberDecimalAndThousand(Sconto4, false) + "%";
                // In this package, when all four numbered discounts are zero, everything built so
                // far is replaced by the not-applied text. Promo and pallet entries may still be
                // appended after it.
                if(PackageUtils.CurrentPackageIs(context, "it.weblink.giacomini")){
                    if(Sconto1 == 0 && Sconto2 == 0 && Sconto3 == 0 && Sconto4 == 0)
                        Sconti = context.getResources().getString(R.string.discount_not_applied);
                }
                if (context.getResources().getBoolean((R.bool.seScontoPromo)))
                    if(!context.getResources().getBoolean(R.bool.hideZeroDiscounts) || !(DiscountPromo <= 0))
                        Sconti += " " + Procedure.formatNumberDecimalAndThousand(DiscountPromo, false) + "%";
                if (context.getResources().getBoolean((R.bool.seScontoPallet)))
                    if(!context.getResources().getBoolean(R.bool.hideZeroDiscounts) || !(DiscountPallet <= 0))
                        Sconti += " " + Procedure.formatNumberDecimalAndThousand(DiscountPallet, false) + "%";

                // Each row starts from a fresh copy of the loop template.
                String replace_s = sub_replace;

                replace_s = replace_s.replace("$item_code_value", row_ava.getAsString("ProductId"));
                replace_s = replace_s.replace("$item_descr_value", row_ava.getAsString("ProductDescr"));
                replace_s = replace_s.replace("$pcs_value", Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row_ava.getAsString("Qty")), false));
                // An empty unit of measure shows the pieces label instead.
                replace_s = replace_s.replace("$pcs_text", (row_ava.getAsString("UM").equals("")?context.getResources().getText(R.string.pcs):row_ava.getAsString("UM")));
                // Only this package fills $net_price, and it leaves the price blank when the net
                // price is zero. For other packages the placeholder stays in the row.
                if(PackageUtils.CurrentPackageIs(context, "it.weblink.giacomini"))
                    if(Procedure.doubleValueOf(row_ava.getAsString("NetPrice")) == 0)
                        replace_s = replace_s.replace("$net_price", "");
                    else
                        replace_s = replace_s.replace("$net_price", Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row_ava.getAsString("NetPrice")), true));
                replace_s = replace_s.replace("$price_value", Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row_ava.getAsString("Price")), true));
                replace_s = replace_s.replace("$Sconti", Sconti);
                // Both $Sconti and $Discounts get the same text, so a template that uses either
                // name shows the discounts.
                replace_s = replace_s.replace("$Discounts", Sconti);
                // Two spellings of the row-total placeholder are filled with the same value, so
                // either spelling in the template works.
                replace_s = replace_s.replace("$totla_row_price_value", Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row_ava.getAsString("TotalPriceDisc")), true));
                replace_s = replace_s.replace("$total_row_price_value", Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row_ava.getAsString("TotalPriceDisc")), true));

                items_row += replace_s;
            }
            // The start marker and the row template are swapped for the built rows. The
            // <!--endLoop--> marker stays in the output. With no rows, the block is simply
            // removed.
            str_order = str_order.replace(sub_replace_arr, items_row);

            str_order = str_order.replace("$message_text_value", context.getResources().getText(R.string.html_message));
            str_order = str_order.replace("TotalOrder", context.getResources().getText(R.string.total_order));
            // The VAT total placeholder receives the same discounted sum as the order total, and
            // no tax is applied.
            str_order = str_order.replace("$total_vat_order_value", Procedure.formatNumberDecimalAndThousand(total, true));
            str_order = str_order.replace("$total_order_value", Procedure.formatNumberDecimalAndThousand(total, true));
            str_order = str_order.replace("TotalQty", context.getResources().getText(R.string.total_qta));
            str_order = str_order.replace("$total_qta_value", Procedure.formatNumberDecimalAndThousand(TotalQty, false));
            // Any $pcs_text outside the rows, such as the one next to the total quantity, is
            // replaced only after the loop, so each row can keep its own unit.
            str_order = str_order.replace("$pcs_text", context.getResources().getText(R.string.pcs));
            str_order = str_order.replace("Note", context.getResources().getText(R.string.notes));
            str_order = str_order.replace("$acc_notes_value", order.get("Note") == null ? "" : order.getAsString("Note"));
            str_order = str_order.replace("EstimatedDelivery", context.getResources().getText(R.string.estimated_delivery));
            str_order = str_order.replace("$estimated_delivery_value", order.getAsString("DeliveryDate") == null ? "" : order.getAsString("DeliveryDate"));
            str_order = str_order.replace("ShippingCosts", context.getResources().getText(R.string.shipping_costs));
            str_order = str_order.replace("$shipping_costs_msg", context.getResources().getText(R.string.shipping_costs_msg));
            str_order = str_order.replace("SignNote:", context.getResources().getText(R.string.sign_note));
            str_order = str_order.replace("CustomerSign", context.getResources().getText(R.string.customer_sign));
            str_order = str_order.replace("$customer_sign_name", order.getAsString("CustomerSignName") == null ? "" : order.getAsString("CustomerSignName"));

            // The signature step runs last, just before writing, so its markers and placeholder
            // are still intact at that point.
            str_order = aggiungiFirmaOrdine(str_order, page);
            FileUtils.writeStringToFile(str_order, page + ".htm");

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns the cell value from the cursor's current row, or an empty string when the cell is
     * null.
     */
    private static String destValue(Cursor cursor, String column) {
        String value = cursor.getString(cursor.getColumnIndex(column));
        return value == null ? "" : value;
    }

    /**
     * Uncovers the signature block and embeds the image only if a file named sign<orderId>.png
     * exists in the app files directory. Otherwise the page is returned unchanged, with the block
     * still commented out.
     */
    private static String aggiungiFirmaOrdine(String str_order, String orderId) {
        String pathTofile = SharedData.filesDir + SharedData.appName + File.separator + "sign" + orderId + ".png";
        File file = new File(pathTofile);
        if (file.exists()) {
            str_order = str_order.replace("<!--INIT_SIGN", "").replace("END_SIGN-->", "");
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 keeps the alpha channel, so transparent areas of the signature stay
            // transparent after the image is re-encoded as PNG.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(pathTofile, options);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byte_arr = stream.toByteArray();
            String str_imageb64 = Base64.encodeToString(byte_arr, Base64.DEFAULT);
            str_order = str_order.replace("$[sign_image_b64]", str_imageb64);
        }
        return str_order;
    }
}
