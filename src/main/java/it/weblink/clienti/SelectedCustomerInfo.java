/*
 * Holds the currently selected customer's master data in public static fields that any code in the
 * process can read or write without an instance. Strings start as "", the discount floats as 0 and
 * DISABLE_ALL_DISCOUNTS as false, so reads before any assignment see these defaults rather than
 * null, and values last until overwritten.
 */
package it.weblink.clienti;

public class SelectedCustomerInfo {
    public static String CUSTOMERID = "";
    public static String CODE = "";
    public static String BLOCKED = "";
    public static String CART_TYPE = "";
    /**
     * DISCOUNT1 through DISCOUNT4 are the only numeric fields; all other customer data is kept as
     * strings.
     */
    public static float DISCOUNT1;
    public static String NAME = "";
    public static String DEPOSIT = "";
    public static String ADDRESS = "";
    public static String CAP = "";
    public static String CITY = "";
    public static String CODPROV = "";
    public static String CODGM = "";
    public static String PROV = "";
    public static String COUNTRY = "";
    public static String E_MAIL = "";
    public static String TEL = "";
    public static String FAX = "";
    public static String PEC = "";
    public static String NOTES = "";
    public static String VAT_NUMBER = "";
    public static String CATSTAT = "";
    public static String CATEGORYID = "";

    public static String PAYMENT_CONDITION = "";
    public static float DISCOUNT2;
    public static float DISCOUNT3;
    public static float DISCOUNT4;
    public static String EBILL_CODE = "";
    public static String ROYALTY = "";
    public static String IBAN = "";
    public static String PRICE_LIST = "";
    public static boolean DISABLE_ALL_DISCOUNTS = false;
    public static String FISCAL_CODE = "";

}
