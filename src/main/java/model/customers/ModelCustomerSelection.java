package model.customers;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.utils.exceptions.NoDestinationsException;

/**
 * Copies one customer row into the static fields of SelectedCustomerInfo, which then hold the
 * current selection.
 */
public class ModelCustomerSelection {
    
    /**
     * Seleziona il primo cliente della tabella e setta le variabili nella classe {@link SelectedCustomerInfo}.
     *
     * @param context un context android
     * @throws NoDestinationsException se non si trovano dei depositi.
     * @see SelectedCustomerInfo
     */
    public static void selectCustomer(Context context, String cartType) throws NoDestinationsException {

        DataBaseHelper dbh = new DataBaseHelper(context, "customers");
        dbh.open();

        Cursor c = dbh.select("Customers", new String[]{"*"}, null, null, null, null);

        dbh.close();

        selectCustomer(context, c, cartType);

    }
    
    /**
     * Seleziona il cliente con il {@code Code} passato e setta le variabili nella classe {@link SelectedCustomerInfo}.
     * @param code è il {@code Code} del {@code Customer}
     * @param cartType è il {@code CartType} del cliente
     * @throws NoDestinationsException se non si trovano dei depositi.
     * @see SelectedCustomerInfo
     */
    public static void selectCustomer(Context context, String code, String cartType) throws NoDestinationsException{
        
        DataBaseHelper dbh = new DataBaseHelper(context, "customers");
        dbh.open();

        String where = "Code = " + sqlLiteral(code);
        
        Cursor c = dbh.select("Customers", new String[]{"*"},where,null, null, where);

        dbh.close();

        selectCustomer(context, c, cartType);
        
    }
    
    /**
     * Seleziona il cliente con le informazioni passate
     * @param context un context android
     * @param c è il cursore sul record del cliente 
     * @param cartType è il {@code CartType} del cliente. Se {@code = null} usa il {@code CartType} ha nella tabella {@code TestataCarrello}.
     *                 Se il cliente ha un record in tabella {@code TestataCarrello}. Viene usato il {@code CartType} del cliente. Altrimenti usa 
     *                 il {@code CartType} di default
     * @throws NoDestinationsException se non si trovano dei depositi.
     * @see SelectedCustomerInfo
     */
    public static void selectCustomer(final Context context, final Cursor c, final String cartType) throws NoDestinationsException{
        
        // Values come from the row the cursor is currently on.
        SelectedCustomerInfo.NAME = c.getString(c.getColumnIndex("FirmName"));

        SelectedCustomerInfo.CODE = c.getString(c.getColumnIndex("Code"));
        
        SelectedCustomerInfo.ADDRESS = c.getString(c.getColumnIndex("Address"));

        // Tables differ in column names, so each fallback picks whichever name exists. For
        // example, Cap is used when present, otherwise ZipCode.
        SelectedCustomerInfo.CAP = c.getString(c.getColumnIndex(c.getColumnIndex("Cap") == -1 ? "ZipCode" : "Cap"));

        SelectedCustomerInfo.PROV = c.getString(c.getColumnIndex("Province"));

        SelectedCustomerInfo.VAT_NUMBER = c.getString(c.getColumnIndex("VatNumber"));

        SelectedCustomerInfo.FISCAL_CODE = c.getString(c.getColumnIndex(c.getColumnIndex("CodFiscale") == -1 ? "FiscalCode" : "CodFiscale"));

        SelectedCustomerInfo.CITY = c.getString(c.getColumnIndex("City"));

        SelectedCustomerInfo.COUNTRY = c.getString(c.getColumnIndex(c.getColumnIndex("State") == -1 ? "Country" : "State"));

        SelectedCustomerInfo.TEL = c.getString(c.getColumnIndex("Telephone"));

        SelectedCustomerInfo.E_MAIL = c.getString(c.getColumnIndex("Email"));

        SelectedCustomerInfo.FAX = c.getString(c.getColumnIndex("Fax"));

        SelectedCustomerInfo.DISCOUNT1 = c.getFloat(c.getColumnIndex("Discount1"));

        SelectedCustomerInfo.DISCOUNT2 = c.getFloat(c.getColumnIndex("Discount2"));

        SelectedCustomerInfo.DISCOUNT3 = c.getFloat(c.getColumnIndex("Discount3"));

        // Optional columns become "" only when the column is missing. A present column with a NULL
        // value still gives null.
        SelectedCustomerInfo.CODPROV = c.getColumnIndex("codprov") != -1 ? c.getString(c.getColumnIndex("codprov")): "";
        
        SelectedCustomerInfo.CATSTAT = c.getColumnIndex("CatStat") != -1 ? c.getString(c.getColumnIndex("CatStat")): "";
        
        SelectedCustomerInfo.CODGM = c.getColumnIndex("CODGM") != -1 ? c.getString(c.getColumnIndex("CODGM")): "";
        
        SelectedCustomerInfo.PRICE_LIST = c.getString(c.getColumnIndex("PriceList"));

        // CUSTOMERID must be set before getDeposit and getCartType run, because both build their
        // filter from it.
        SelectedCustomerInfo.CUSTOMERID = context.getResources().getBoolean(R.bool.useVatNumberAsCustomerId) ? SelectedCustomerInfo.VAT_NUMBER : SelectedCustomerInfo.CODE;
        
        SelectedCustomerInfo.DEPOSIT = getDeposit(context);

        SelectedCustomerInfo.BLOCKED = c.getString(c.getColumnIndex("Blocked"));

        // A null cartType is resolved from TestataCarrello using the CUSTOMERID set above.
        SelectedCustomerInfo.CART_TYPE = cartType == null ? getCartType(context) : cartType;

        SelectedCustomerInfo.EBILL_CODE = c.getColumnIndex("EInvoiceCode") == -1 ? "" : c.getString(c.getColumnIndex("EInvoiceCode"));
        
        SelectedCustomerInfo.PEC = c.getColumnIndex("PEC") == -1 ? "" : c.getString(c.getColumnIndex("PEC"));

        SelectedCustomerInfo.NOTES = c.getColumnIndex("Notes") != -1 ? c.getString(c.getColumnIndex("Notes")) : "";

        SelectedCustomerInfo.IBAN = c.getString(c.getColumnIndex("Iban"));

        SelectedCustomerInfo.PAYMENT_CONDITION = c.getString(c.getColumnIndex("PaymentConditions"));

        // All discounts are turned off when the customer's VAT number equals the agent's code. A
        // null VAT number never matches.
        SelectedCustomerInfo.DISABLE_ALL_DISCOUNTS = SelectedCustomerInfo.VAT_NUMBER != null && SelectedCustomerInfo.VAT_NUMBER.equals(AgentInfo.CODE);

        if ( context.getResources().getBoolean(R.bool.useRoyalty)){
            
            royaltySelectedCustomer(context, SelectedCustomerInfo.CUSTOMERID);
            
        }
        
    }    
    
    private static String getCartType(Context context) {
        
        DataBaseHelper dbh = new DataBaseHelper(context, "Ordini.sqlite");
        dbh.open();
        // Depends on SelectedCustomerInfo.CUSTOMERID already holding the customer being selected.
        String where = "CustomerId = " + sqlLiteral(SelectedCustomerInfo.CUSTOMERID);
        Cursor c = dbh.select("TestataCarrello", new String[]{"CartType"}, where, null, null, null);
        dbh.close();

        if (c.moveToFirst()) {

            return c.getString(0);

        }

        // With no cart header for this customer, the first entry of cart_type_id is used as the
        // default.
        return context.getResources().getStringArray(R.array.cart_type_id)[0];
        
    }
    
    private static String getDeposit(Context context) throws NoDestinationsException {
        
        DataBaseHelper dbh = new DataBaseHelper(context, "customers");
        dbh.open();

        // With useVatNumberAsCustomerId on, both choices hold the VAT number. With it off,
        // CUSTOMERID equals CODE.
        String where = "CustomerId = " + sqlLiteral(context.getResources().getBoolean(R.bool.useVatNumberAsCustomerId) ? SelectedCustomerInfo.VAT_NUMBER : SelectedCustomerInfo.CUSTOMERID);

        Cursor c = dbh.select("Destinations", new String[]{"DestinationId"},
                where, null, null, null);

        int size = c.getCount();

        dbh.close();

        // Several destinations give the marker "modello" instead of a single id. None throws
        // NoDestinationsException. Exactly one returns its DestinationId.
        if (size > 1) {

            return "modello";

        } else if (size <= 0) {

            throw new NoDestinationsException();

        } else {

            c.moveToFirst();

            return c.getString(0);

        }
        
    }
    
    /**
     * Sets SelectedCustomerInfo.ROYALTY to a CategoryId linked to the customer in CustomersAgents.
     */
    public static void royaltySelectedCustomer(Context context, String customerId) {

        DataBaseHelper dbh = new DataBaseHelper(context, "customers");
        dbh.open();

        String where = "CustomerId = " + sqlLiteral(customerId);

        Cursor c = dbh.select("CustomersAgents", new String[]{"distinct(CategoryId)"}, where, null, null, "CategoryId");

        dbh.close();

        SelectedCustomerInfo.ROYALTY = c.getString(c.getColumnIndex("CategoryId"));

    }

    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
    
}
