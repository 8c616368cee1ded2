/*
 * Mutable row model for the Report table. BaseReportDataSource builds one per row when reading and
 * reads every getter back when inserting. Text columns stay as String, including Date and
 * MeetingScheduled. The two product flags become booleans, KgForYear a Double and Sent an Integer.
 */
package it.weblink.report.model.dto.db;

public class ReportDto {

    private String ID;
    private String Customer;
    private String Country;
    private String City;
    private String Product;
    private String FrictionType;
    private String Seller;
    /**
     * Written to the table as 1 or 0 and read back as true for any stored value other than 0; a
     * new instance starts as false.
     */
    private boolean ProductsOnSupply;
    /**
     * Boxed so it can be null when unset. The read path parses the stored column text, so a stored
     * 12.5 comes back from "12.5" as 12.5.
     */
    private Double KgForYear;
    /**
     * Stored and read back as 1/0 in the same way as ProductsOnSupply.
     */
    private boolean ProductsOnTesting;
    private String MeetingScheduled;
    private String Note;
    private String UserId;
    /**
     * Kept as plain text; the data source does no date parsing.
     */
    private String Date;
    /**
     * Boxed Integer, stored as is and read back through Integer.parseInt of the column text, so
     * the column must hold an integer.
     */
    private Integer Sent;
    private String Dealer;

    public void setID(String id) {
        this.ID = id;
    }

    public String getID() {
        return ID;
    }

    public void setCustomer(String customer) {
        this.Customer = customer;
    }

    public String getCustomer() {
        return Customer;
    }

    public void setCountry(String country) {
        this.Country = country;
    }

    public String getCountry() {
        return Country;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public String getCity() {
        return City;
    }

    public void setFrictionType(String frictionType) {
        this.FrictionType = frictionType;
    }

    public String getFrictionType() {
        return FrictionType;
    }

    public void setSeller(String seller) {
        this.Seller = seller;
    }

    public String getSeller() {
        return Seller;
    }

    public void setProductsOnSupply(boolean productsOnSupply) {
        this.ProductsOnSupply = productsOnSupply;
    }

    public boolean getProductsOnSupply() {
        return ProductsOnSupply;
    }

    public void setKgForYear(Double kgForYear) {
        this.KgForYear = kgForYear;
    }

    public Double getKgForYear() {
        return KgForYear;
    }

    public void setProductsOnTesting(boolean productsOnTesting) {
        this.ProductsOnTesting = productsOnTesting;
    }

    public boolean getProductsOnTesting() {
        return ProductsOnTesting;
    }

    public void setMeetingScheduled(String meetingScheduled) {
        this.MeetingScheduled = meetingScheduled;
    }

    public String getMeetingScheduled() {
        return MeetingScheduled;
    }

    public void setNote(String note) {
        this.Note = note;
    }

    public String getNote() {
        return Note;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public String getDate() {
        return Date;
    }

    public void setSent(Integer sent) {
        this.Sent = sent;
    }

    public Integer getSent() {
        return Sent;
    }

    public void setProduct(String product) {
        this.Product = product;
    }

    public String getProduct() {
        return Product;
    }

    public String getDealer() {
        return Dealer;
    }

    public void setDealer(String dealer) {
        Dealer = dealer;
    }

}
