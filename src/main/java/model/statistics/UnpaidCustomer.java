/*
 * Serializable record of customer details attached to unpaid items: identity, city and address
 * fields, VAT number and contact data.
 */
package model.statistics;

import java.io.Serializable;

public class UnpaidCustomer implements Serializable {
    public String Code;
    public String Name;
    public String City;
    public String ZipCode;
    public String Address;
    public String Country;
    public String Vat;
    public String Telephone;
    public String Email;
}
