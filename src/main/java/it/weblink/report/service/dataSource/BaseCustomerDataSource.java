/*
 * Reads every row of the Customers table through a DataBaseHelper and turns each row into a
 * Customer. Each call opens the helper, walks the cursor from the first row to the last, and then
 * closes the helper before returning the list.
 */
package it.weblink.report.service.dataSource;

import android.database.Cursor;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.report.model.dto.db.Customer;

import java.util.ArrayList;

public class BaseCustomerDataSource implements CustomerDataSource {

    private static final String TABLE_NAME_CUSTOMER = "Customers";
    private static final String COLUMN_NAME_CODE = "Code";
    /**
     * Customer names come from the FirmName column, not from a column called Name.
     */
    private static final String COLUMN_NAME_NAME = "FirmName";
    private static final String COLUMN_NAME_CITY = "City";
    private static final String COLUMN_NAME_COUNTRY = "Country";
    private static final String COLUMN_NAME_AGENT = "Agent";
    private static final String COLUMN_NAME_NEW = "New";

    private final DataBaseHelper customerDB;

    public BaseCustomerDataSource(DataBaseHelper customerDB) {
        this.customerDB = customerDB;
    }

    @Override
    public ArrayList<Customer> getAllCustomer() {
        ArrayList<Customer> customerList = new ArrayList<>();

        customerDB.open();
        Cursor cursor = customerDB.select(TABLE_NAME_CUSTOMER, null, null, null, null, null);

        // With a null cursor or an empty table the loop is skipped, so the method returns an empty
        // list rather than null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Customer customer = new Customer();
                customer.setCode(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_CODE)));
                customer.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NAME)));
                customer.setCity(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_CITY)));
                customer.setCountry(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_COUNTRY)));
                customer.setAgent(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_AGENT)));
                // Any value other than the text 0 marks the customer as new, so 1 gives true. The
                // column must not be NULL, because equals is called on the string that getString
                // returns.
                customer.setNew(!cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NEW)).equals("0"));
                customerList.add(customer);
            } while (cursor.moveToNext());
        }
        customerDB.close();

        return customerList;
    }

}
