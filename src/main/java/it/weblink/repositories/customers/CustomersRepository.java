/*
 * Turns rows of the customers database into plain entity objects: payment conditions through one
 * private select that takes an optional WHERE clause, and customers through a select of their own.
 * Each method fills its whole list before it returns, so callers never hold an open cursor. Both
 * reads follow the same order: open the helper, select, walk the cursor from its first row, close
 * the cursor, then close the helper.
 */
package it.weblink.repositories.customers;

import android.database.Cursor;
import android.database.DatabaseUtils;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.repositories.customers.entities.Customer;
import it.weblink.repositories.customers.entities.PaymentCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the customers database; the helper is given unopened and is opened and closed by each call.
 */
public class CustomersRepository implements ICustomersRepository {

    private final DataBaseHelper customersDb;

    public CustomersRepository(DataBaseHelper customersDb) {
        this.customersDb = customersDb;
    }

    public ArrayList<PaymentCondition> GetPaymentConditions() {
        // A null WHERE clause selects every row of PaymentConditions.
        return selectPaymentConditions(null);
    }

    /**
     * @return the payment condition with the given code, or null if there is none
     */
    public PaymentCondition GetPaymentCondition(String code) {
        // String.valueOf turns a null code into the text "null", so only a row whose Code is that
        // text would match. sqlEscapeString quotes the value and doubles any quote inside it, so
        // O'K becomes 'O''K'.
        ArrayList<PaymentCondition> conditions = selectPaymentConditions("Code = " + DatabaseUtils.sqlEscapeString(String.valueOf(code)));
        // If several rows share the code, the first row the cursor returns is the one given back.
        return conditions.isEmpty() ? null : conditions.get(0);
    }

    private ArrayList<PaymentCondition> selectPaymentConditions(String where) {
        ArrayList<PaymentCondition> conditions = new ArrayList<>();
        customersDb.open();
        Cursor c = customersDb.select("PaymentConditions", new String[]{"Code", "Description"}, where, null, null, null);
        // moveToFirst is false on an empty result, so the do-while body never runs and an empty
        // list is returned.
        if (c.moveToFirst()) {
            do {
                PaymentCondition condition = new PaymentCondition();
                // Columns are read by position, so index 0 and 1 must stay in step with the order
                // of the projection array.
                condition.Code = c.getString(0);
                condition.Description = c.getString(1);
                conditions.add(condition);
            } while (c.moveToNext());
        }
        // The cursor is closed before the helper that produced it.
        c.close();
        customersDb.close();
        return conditions;
    }

    /**
     * @return the customers that have a position on the map
     */
    @Override
    public List<Customer> getCustomers() {
        List<Customer> customers = new ArrayList<>();
        customersDb.open();
        Cursor c = customersDb.select("Customers",
                new String[]{"Code", "FirmName", "Country", "City", "Province", "Address", "CreationCode",
                        "PaymentConditions", "PaymentMethods", "Latitude", "Longitude", "PinColor"},
                "Latitude IS NOT NULL AND Longitude IS NOT NULL", null, null, null);
        // An empty result skips the loop and returns an empty list.
        if (c.moveToFirst()) {
            do {
                Customer customer = new Customer();
                // Indexes 0 to 11 follow the projection array above; adding or moving a column
                // means shifting every index after it.
                customer.code = c.getString(0);
                customer.firmName = c.getString(1);
                customer.country = c.getString(2);
                customer.city = c.getString(3);
                customer.province = c.getString(4);
                customer.address = c.getString(5);
                customer.creationCode = c.getString(6);
                customer.paymentConditions = c.getString(7);
                customer.paymentMethods = c.getString(8);
                // The WHERE clause drops rows with a null coordinate, so getDouble never reads an
                // SQL NULL here.
                customer.latitude = c.getDouble(9);
                customer.longitude = c.getDouble(10);
                // The PinColor column fills the field named pinHoleColor.
                customer.pinHoleColor = c.getString(11);
                customers.add(customer);
            } while (c.moveToNext());
        }
        c.close();
        customersDb.close();
        return customers;
    }
}
