/*
 * Reads every row of the Products table through a DataBaseHelper into Product objects. It opens
 * the helper before the select and closes it after the last row is read.
 */
package it.weblink.report.service.dataSource;

import android.database.Cursor;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.report.model.dto.db.Product;

import java.util.ArrayList;

public class BaseProductDataSource implements ProductDataSource {

    private static final String TABLE_NAME_PRODUCT = "Products";
    private static final String COLUMN_NAME_CODE = "Code";
    /**
     * Its text becomes the Product name.
     */
    private static final String COLUMN_NAME_DESCRIPTION = "Description";
    private static final String COLUMN_NAME_VENDOR_ID = "VendorId";

    private final DataBaseHelper productDB;

    public BaseProductDataSource(DataBaseHelper productDB) {
        this.productDB = productDB;
    }

    @Override
    public ArrayList<Product> getAllProduct() {
        ArrayList<Product> productList = new ArrayList<>();

        productDB.open();
        Cursor cursor = productDB.select(TABLE_NAME_PRODUCT, null, null, null, null, null);

        // With a null cursor or no rows the loop is skipped and an empty list is returned.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Product product = new Product();
                // Each column is looked up by name with getColumnIndex, so the table's column
                // order does not matter.
                product.setCode(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_CODE)));
                product.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_DESCRIPTION)));
                product.setVendorId(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_VENDOR_ID)));
                productList.add(product);
            } while (cursor.moveToNext());
        }
        productDB.close();

        return productList;
    }

}
