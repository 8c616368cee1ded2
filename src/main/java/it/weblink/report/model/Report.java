/*
 * Holds the data of one visit report with no logic or checks. Each value has one private field and
 * a getter and setter pair. Every field is null or false until it is set. The three product slots
 * run in parallel: product, productsOnSupply, kgForYear and productsOnTesting describe the first
 * product, and the fields ending in 2 and 3 describe the second and third. Boolean values are read
 * through getters with a get prefix, not an is prefix.
 */
package it.weblink.report.model;

/**
 * A visit report: customer, up to three products with their supply/testing state and kg per year, friction type,
 * seller, meeting, note and date (MM/dd/yyyy). Report.db keeps one row per product (Product only); Sent marks it uploaded.
 */
public class Report {

    /**
     * This identifier is the one BaseReportRepository uses to replace and delete a stored report.
     * It is kept as text.
     */
    private String id;
    private String customer;
    private String country;
    private String city;
    private String product;
    private String product2;
    private String product3;
    /**
     * An enum value, which stays null until it is set.
     */
    private FrictionTypeEnum frictionType;
    private String seller;
    /**
     * The supply flag of the first product. The fields ending in 2 and 3 belong to product2 and
     * product3.
     */
    private boolean productsOnSupply;
    private boolean productsOnSupply2;
    private boolean productsOnSupply3;
    /**
     * Kept as text, so nothing checks that it is numeric until the report is mapped for storage.
     */
    private String kgForYear;
    private String kgForYear2;
    private String kgForYear3;
    /**
     * The testing flag of the first product, alongside productsOnSupply for the same slot.
     */
    private boolean productsOnTesting;
    private boolean productsOnTesting2;
    private boolean productsOnTesting3;
    private String meetingScheduled;
    private String note;
    /**
     * Stored as a plain string. This class does not parse or check it.
     */
    private String date;
    private String userId;
    private String dealer;
    /**
     * Stays false until ReportActivity.sendReports gets an OK answer from the server and stores
     * the report again with this flag set.
     */
    private boolean sent;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getCustomer() { return customer; }
    public void setCustomer(String customer) { this.customer = customer; }

    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }

    public String getProduct() { return product; }
    public void setProduct(String product) { this.product = product; }

    public String getProduct2() { return product2; }
    public void setProduct2(String product2) { this.product2 = product2; }

    public String getProduct3() { return product3; }
    public void setProduct3(String product3) { this.product3 = product3; }

    public FrictionTypeEnum getFrictionType() { return frictionType; }
    public void setFrictionType(FrictionTypeEnum frictionType) { this.frictionType = frictionType; }

    public String getSeller() { return seller; }
    public void setSeller(String seller) { this.seller = seller; }

    public boolean getProductsOnSupply() { return productsOnSupply; }
    public void setProductsOnSupply(boolean productsOnSupply) { this.productsOnSupply = productsOnSupply; }

    public boolean getProductsOnSupply2() { return productsOnSupply2; }
    public void setProductsOnSupply2(boolean productsOnSupply2) { this.productsOnSupply2 = productsOnSupply2; }

    public boolean getProductsOnSupply3() { return productsOnSupply3; }
    public void setProductsOnSupply3(boolean productsOnSupply3) { this.productsOnSupply3 = productsOnSupply3; }

    public String getKgForYear() { return kgForYear; }
    public void setKgForYear(String kgForYear) { this.kgForYear = kgForYear; }

    public String getKgForYear2() { return kgForYear2; }
    public void setKgForYear2(String kgForYear2) { this.kgForYear2 = kgForYear2; }

    public String getKgForYear3() { return kgForYear3; }
    public void setKgForYear3(String kgForYear3) { this.kgForYear3 = kgForYear3; }

    public boolean getProductsOnTesting() { return productsOnTesting; }
    public void setProductsOnTesting(boolean productsOnTesting) { this.productsOnTesting = productsOnTesting; }

    public boolean getProductsOnTesting2() { return productsOnTesting2; }
    public void setProductsOnTesting2(boolean productsOnTesting2) { this.productsOnTesting2 = productsOnTesting2; }

    public boolean getProductsOnTesting3() { return productsOnTesting3; }
    public void setProductsOnTesting3(boolean productsOnTesting3) { this.productsOnTesting3 = productsOnTesting3; }

    public String getMeetingScheduled() { return meetingScheduled; }
    public void setMeetingScheduled(String meetingScheduled) { this.meetingScheduled = meetingScheduled; }

    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }

    public String getDealer() { return dealer; }
    public void setDealer(String dealer) { this.dealer = dealer; }

    /**
     * ReportActivity picks the reports to upload by this flag and shows it in the list as a
     * checked or unchecked box.
     */
    public boolean getSent() { return sent; }
    public void setSent(boolean sent) { this.sent = sent; }
}
