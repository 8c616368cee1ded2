/*
 * Gson-mapped form of one report as exchanged in JSON, with each key spelled exactly like its
 * field name, such as "KgForYear". Unlike the database ReportDto, it types FrictionType as an enum
 * and KgForYear as a float, and it has no Sent field.
 */
package it.weblink.report.model.dto.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.weblink.report.model.FrictionTypeEnum;

import java.io.Serializable;

public class ReportDTO implements Serializable {

    @SerializedName("Id") @Expose public String Id;
    @SerializedName("Customer") @Expose public String Customer;
    @SerializedName("Country") @Expose public String Country;
    @SerializedName("City") @Expose public String City;
    @SerializedName("Product") @Expose public String Product;
    /**
     * Gson turns the JSON string into a FrictionTypeEnum constant when reading.
     */
    @SerializedName("FrictionType") @Expose public FrictionTypeEnum FrictionType;
    @SerializedName("Seller") @Expose public String Seller;
    @SerializedName("ProductsOnSupply") @Expose public boolean ProductsOnSupply;
    /**
     * Primitive, so a missing key leaves 0.0 rather than null.
     */
    @SerializedName("KgForYear") @Expose public float KgForYear;
    @SerializedName("ProductsOnTesting") @Expose public boolean ProductsOnTesting;
    @SerializedName("MeetingScheduled") @Expose public String MeetingScheduled;
    @SerializedName("Note") @Expose public String Note;
    @SerializedName("UserId") @Expose public String UserId;
    @SerializedName("Date") @Expose public String Date;
    @SerializedName("Dealer") @Expose public String Dealer;

}
