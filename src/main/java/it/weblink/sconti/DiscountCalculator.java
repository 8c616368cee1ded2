/*
 * Computes a discounted line total for an order row from a JSON object of row values, and
 * separately reads customer discount percentages for product lists. The line total is a base price
 * times quantity, reduced by a chain of percentages in a fixed order: channel, canvass, discounts
 * 1 to 4, promotion and pallet. Resource flags or the running package switch each step on.
 * Channel, canvass and pallet percentages come from DiscountCanale, DiscountCanvass and
 * DiscountPallet, which query the products database when built. Those instances stay in public
 * fields so the getters can report the current and next tier after a calculation. The static
 * getProductDiscounts methods build a Discount1-Discount4 string map from the selected customer,
 * optionally overridden by a DiscountCategory row.
 */
package it.weblink.sconti;

import android.content.Context;
import android.database.Cursor;

import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.utils.PackageUtils;
import it.weblink.utils.Procedure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscountCalculator {

    private final Context context;
    private final JSONObject params;
    /**
     * Set by getAdvancedDiscountsFromParams only when the matching resource flag is on, and
     * replaced on every call; until then they stay null and the getters below report 0.
     */
    public DiscountCanale discountCanale;
    public DiscountCanvass discountCanvass;
    public DiscountPallet discountPallet;

    /**
     * Keys of the params object read during a calculation.
     */
    public static final String SLQty = "SLQty";
    public static final String SLNetPrice = "SLNetPrice";
    public static final String SLPrice = "SLPrice";
    public static final String SLCatStat = "SLCatStat";
    public static final String SLCodgm = "SLCodgm";
    public static final String SLCodProvince = "SLCodProvince";
    public static final String SLProductId = "SLProductId";
    public static final String SLChannelDiscount = "SLChannelDiscount";
    public static final String SLDiscount1 = "SLDiscount1";
    public static final String SLDiscount2 = "SLDiscount2";
    public static final String SLDiscount3 = "SLDiscount3";
    public static final String SLDiscount4 = "SLDiscount4";
    public static final String SLPromoDiscount = "SLPromoDiscount";
    public static final String SLDiscountsArray = "SLDiscountsArray";

    /**
     * params is kept as the same object and read only when a calculation runs, so changes made to
     * it later affect later results.
     */
    public DiscountCalculator(Context context, JSONObject params) {
        this.context = context;
        this.params = params;
    }

    /**
     * Uses the quantity stored under SLQty; getString throws JSONException when that key is
     * absent.
     */
    public double getAdvancedDiscountsFromParams() throws JSONException {
        return getAdvancedDiscountsFromParams(Procedure.doubleValueOf(params.getString(SLQty)));
    }

    /**
     * Keys read with getString and no has() check must be present whenever their step is enabled,
     * or JSONException is thrown: SLPrice, SLCatStat, SLCodgm, SLCodProvince, SLProductId,
     * SLPromoDiscount, and SLNetPrice for the giacomini package. SLChannelDiscount and SLDiscount1
     * to SLDiscount4 are optional, and missing ones count as 0. Discount 1 is added once when
     * either the customer-discount flag is on or its invisibility setting is 0.
     */
    public double getAdvancedDiscountsFromParams(double qty) throws JSONException {
        // For the giacomini package the net price is used unless it parses to 0, in which case the
        // list price is used: SLNetPrice 0 and SLPrice 12.5 give 12.5. Other packages always use
        // SLPrice.
        double resultingPrice;

        // Calcolo il prezzo al quale applicare lo sconto
        if (PackageUtils.CurrentPackageIs(context.getApplicationContext(), "it.weblink.giacomini"))
            resultingPrice = Procedure.doubleValueOf(params.getString(SLNetPrice)) == 0 ? Procedure.doubleValueOf(params.getString(SLPrice)) : Procedure.doubleValueOf(params.getString(SLNetPrice));
        else
            resultingPrice = Procedure.doubleValueOf(params.getString(SLPrice));

        // Percentages are stored in the order they are applied, though the order does not change
        // the final total because each step multiplies by (1 - d/100).
        ArrayList<Double> discountsArray = new ArrayList<>();

        // Canale
        if (context.getResources().getBoolean(R.bool.seScontoCanale)) {
            // The constructor already loads the channel discount from the database.
            discountCanale = new DiscountCanale(context, params.getString(SLCatStat), params.getString(SLCodgm));

            // A channel discount passed in params replaces the database value.
            if (params.has(SLChannelDiscount))
                discountCanale.setDiscount(Procedure.floatValueOf(params.getString(SLChannelDiscount)));

            discountsArray.add((double) discountCanale.getDiscount());
        }

        // Canvass
        if (context.getResources().getBoolean(R.bool.seScontoCanvass)) {
            // The quantity picks the canvass tier, so the same product can get different
            // percentages at different quantities.
            discountCanvass = new DiscountCanvass(context, params.getString(SLCatStat), params.getString(SLCodProvince), params.getString(SLProductId), qty);
            discountsArray.add((double) discountCanvass.getDiscount());
        }

        // Sconto 1
        if (context.getResources().getBoolean(R.bool.seScontoCliente))
            discountsArray.add(params.has(SLDiscount1) ? Procedure.doubleValueOf(params.getString(SLDiscount1)) : 0);

        else if (context.getResources().getInteger(R.integer.sconto1_invisibile) == 0)
            discountsArray.add(params.has(SLDiscount1) ? Procedure.doubleValueOf(params.getString(SLDiscount1)) : 0);

        // Sconto 2
        if (context.getResources().getInteger(R.integer.sconto2_invisibile) == 0)
            discountsArray.add(params.has(SLDiscount2) ? Procedure.doubleValueOf(params.getString(SLDiscount2)) : 0);

        // Sconto 3
        if (context.getResources().getInteger(R.integer.sconto3_invisibile) == 0)
            discountsArray.add(params.has(SLDiscount3) ? Procedure.doubleValueOf(params.getString(SLDiscount3)) : 0);

        // Sconto 4
        if (PackageUtils.CurrentPackageIs(context.getApplicationContext(), "it.weblink.giacomini"))
            discountsArray.add(params.has(SLDiscount4) ? Procedure.doubleValueOf(params.getString(SLDiscount4)) : 0);

        // Promozione
        if (context.getResources().getBoolean(R.bool.seScontoPromo))
            discountsArray.add(Procedure.doubleValueOf(params.getString(SLPromoDiscount)));

        // Pallet
        if (context.getResources().getBoolean(R.bool.seScontoPallet)) {
            // Pallet tiers depend only on the product and the quantity.
            discountPallet = new DiscountPallet(context, params.getString(SLProductId), qty);
            discountsArray.add((double) discountPallet.getDiscount());
        }

        // Example: price 10, qty 3 and discounts [10, 5] give 30, then 27, then 25.65.
        return calculateDiscountFromTotal(resultingPrice * qty, discountsArray);
    }

    /**
     * Applies each percentage to the running total, not the original one: 100 with [10, 5] becomes
     * 90 and then 85.5, not 85. An empty list returns the total unchanged, and a 100 entry makes
     * the result 0.
     */
    public double calculateDiscountFromTotal(double total, ArrayList<Double> discountsArray) {
        for (double discount : discountsArray)
            total = total - (discount / 100 * total);

        return total;
    }

    /**
     * These getters read the instances left by the last calculation and return 0 when that step
     * was disabled or no calculation has run yet.
     */
    public float getDiscountCanale() {
        if (discountCanale == null)
            return 0.0f;

        return discountCanale.getDiscount();
    }

    public float getDiscountCanvass() {
        if (discountCanvass == null)
            return 0.0f;

        return discountCanvass.getDiscount();
    }

    /**
     * The next canvass percentage and the quantity that reaches it, as set by DiscountCanvass;
     * both are 0 when there is no further tier.
     */
    public float getNextDiscountCanvass() {
        if (discountCanvass == null)
            return 0.0f;

        return discountCanvass.getNextDiscount();
    }

    public float getQtaNextDiscountCanvass() {
        if (discountCanvass == null)
            return 0.0f;

        return discountCanvass.getQtaNextDiscount();
    }

    public float getDiscountPallet() {
        if (discountPallet == null)
            return 0.0f;

        return discountPallet.getDiscount();
    }

    /**
     * Same as the canvass pair, for the pallet tiers.
     */
    public float getNextDiscountPallet() {
        if (discountPallet == null)
            return 0.0f;

        return discountPallet.getNextDiscount();
    }

    public float getQtaNextDiscountPallet() {
        if (discountPallet == null)
            return 0.0f;

        return discountPallet.getQtaNextDiscount();
    }

    // Sconti categoria
    public static Map<String, String> getProductDiscounts(String customerId, String discountCategoryId, Context context) {
        // Recupero gli sconti generali del cliente dalla variabile statica
        Map<String, String> discounts = getProductDiscounts();

        // Modifico gli sconti generali con quelli della categoria sconti, se presente
        DataBaseHelper databaseHelper = new DataBaseHelper(context, "products");
        // Each call opens and closes its own helper on the products database.
        databaseHelper.open();

        // Lancio la query (apici raddoppiati nei valori)
        String query = String.format("SELECT Discount1, Discount2, Discount3 FROM DiscountCategory WHERE CustomerId = '%s' AND DiscountCategoryId = '%s' LIMIT 1",
                String.valueOf(customerId).replace("'", "''"), String.valueOf(discountCategoryId).replace("'", "''"));
        // Single quotes in the ids are doubled to keep them inside the SQL literals;
        // String.valueOf sends a null id as the text null.
        Cursor cursor = databaseHelper.executeSelect(query);

        // Only the first row counts. With no row, the customer's general Discount1-Discount3 stay,
        // and Discount4 is never overridden here.
        if (cursor.moveToFirst()) {
            discounts.put("Discount1", cursor.getString(cursor.getColumnIndex("Discount1")));
            discounts.put("Discount2", cursor.getString(cursor.getColumnIndex("Discount2")));
            discounts.put("Discount3", cursor.getString(cursor.getColumnIndex("Discount3")));
        }

        databaseHelper.close();

        return discounts;
    }

    /**
     * Builds a new map on each call from the static SelectedCustomerInfo values turned to strings,
     * so later edits to the map leave those values alone.
     */
    public static Map<String, String> getProductDiscounts() {
        // Recupero gli sconti generali del cliente
        Map<String, String> discounts = new HashMap<>();
        discounts.put("Discount1", String.valueOf(SelectedCustomerInfo.DISCOUNT1));
        discounts.put("Discount2", String.valueOf(SelectedCustomerInfo.DISCOUNT2));
        discounts.put("Discount3", String.valueOf(SelectedCustomerInfo.DISCOUNT3));
        discounts.put("Discount4", String.valueOf(SelectedCustomerInfo.DISCOUNT4));

        return discounts;
    }
}
