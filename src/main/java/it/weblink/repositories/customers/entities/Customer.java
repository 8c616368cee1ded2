package it.weblink.repositories.customers.entities;

/**
 * A row of table Customers as the customers map reads it.
 * DKC reuses creationCode, paymentConditions and paymentMethods as served province, served region and ";"-separated lines.
 */
public class Customer {
    public String code;
    public String firmName;
    public String country;
    public String city;
    public String province;
    public String address;
    public String creationCode;
    public String paymentConditions;
    public String paymentMethods;
    /**
     * Always set for customers read by getCustomers, which skips rows without both coordinates.
     */
    public double latitude;
    public double longitude;
    public String pinHoleColor; // V green, G yellow, O orange, R red, B blue
}
