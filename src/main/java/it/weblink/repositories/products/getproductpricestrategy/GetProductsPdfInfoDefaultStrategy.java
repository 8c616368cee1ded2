/*
 * Builds one SQL query that joins Products to PriceLists for the listed codes, runs it, and maps
 * each row to a ProductPdfInfo with code, price and availability light. The join is an inner join,
 * so products with no row in that price list are missing from the result rather than returned
 * without a price.
 */
package it.weblink.repositories.products.getproductpricestrategy;

import android.database.Cursor;

import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.repositories.products.entities.ProductPdfInfo;
import it.weblink.repositories.products.entities.ProductSemaphore;

import java.util.ArrayList;
import java.util.List;

/**
 * The prices of the selected customer's price list (PriceLists), as the products view of the article entry reads them.
 */
public class GetProductsPdfInfoDefaultStrategy implements GetProductsPdfInfoStrategy {

    @Override
    public List<ProductPdfInfo> getProductsPdfInfo(List<String> productsIds, DataBaseHelper productsDB) {
        StringBuilder codes = new StringBuilder();
        for (String id : productsIds) {
            // Each code is quoted, its single quotes are doubled, and the codes are joined with
            // commas: the codes A and B'C give 'A', 'B''C'.
            codes.append(codes.length() == 0 ? "'" : ", '").append(id.replace("'", "''")).append("'");
        }
        // The price-list filter sits in the JOIN condition of an inner join, so it works like a
        // WHERE: only products priced in SelectedCustomerInfo.PRICE_LIST come back.
        String query = "SELECT p.Code, pl.Price, p.Semaforo FROM Products p JOIN PriceLists pl ON pl.ProductId = p.Code"
                + " AND pl.PriceListId = '" + SelectedCustomerInfo.PRICE_LIST.replace("'", "''") + "'"
                + " WHERE p.Code IN (" + codes + ")";

        List<ProductPdfInfo> products = new ArrayList<>();
        productsDB.open();
        Cursor cursor = productsDB.executeSelect(query);
        // The cursor starts before the first row, so moveToNext reads every row and skips the loop
        // on an empty result.
        while (cursor.moveToNext()) {
            ProductPdfInfo product = new ProductPdfInfo();
            product.code = cursor.getString(0);
            product.price = cursor.getFloat(1);
            // Semaforo values other than V, G or R, null included, become ProductSemaphore.none.
            product.semaphore = ProductSemaphore.initFromDbString(cursor.getString(2));
            products.add(product);
        }
        cursor.close();
        productsDB.close();
        return products;
    }
}
