/*
 * Looks up price and semaphore data for product codes in the Products table. getProductsPdfInfo
 * opens the database and runs one IN query for all codes. For each code with no exact row, it runs
 * a LIKE query for child codes, then closes the database. parseProductsResults turns each query's
 * rows into ProductPdfInfo objects.
 */
package it.weblink.repositories.products.getproductpricestrategy

import android.database.Cursor

import it.weblink.dbmanager.DataBaseHelper
import it.weblink.repositories.products.entities.ProductPdfInfo
import it.weblink.repositories.products.entities.ProductSemaphore

class GetProductsPdfInfoForYuppyStrategy : GetProductsPdfInfoStrategy {

    override fun getProductsPdfInfo(productsIds: List<String>, productsDB : DataBaseHelper): List<ProductPdfInfo> {
        val products = mutableListOf<ProductPdfInfo>()

        productsDB.open()

        productsDB.executeSelect(this.buildGetProductsQuery(productsIds)).also {
            products.addAll(this.parseProductsResults(it))
        }

        // Keeps the requested codes that match no returned Code exactly, so only those go on to
        // the child lookup.
        val productsNotFound = productsIds.filterNot { pdfInfo -> products.map { p -> p.code }.contains(pdfInfo) }

        // Codes without an exact match are looked up as child products ("<code>-...")
        for (pdfInfo in productsNotFound) {
            productsDB.executeSelect(this.buildGetProductChildrensQuery(pdfInfo)).also {
                products.addAll(this.parseProductsResults(it))
            }
        }

        productsDB.close()

        return products
    }

    private fun parseProductsResults(cursor : Cursor) : MutableList<ProductPdfInfo> {
        val products = mutableListOf<ProductPdfInfo>()

        // An empty cursor gives an empty list, because moveToFirst returns false.
        if (cursor.moveToFirst()) {

            do {
                ProductPdfInfo().apply {
                    this.code = cursor.getString(cursor.getColumnIndexOrThrow("Code"))
                    this.price = cursor.getFloat(cursor.getColumnIndexOrThrow("Price"))
                    // The queries alias the Semaforo column as Semaphore, so this column lookup
                    // depends on that alias.
                    this.semaphore = ProductSemaphore.initFromDbString(cursor.getString(cursor.getColumnIndexOrThrow("Semaphore")))
                }.also {
                    products.add(it)
                }

            } while (cursor.moveToNext())
        }

        return products
    }

    fun buildGetProductsQuery(productsIds: List<String>) : String {
        val stringBuilder = StringBuilder()

        stringBuilder.append("SELECT Code, Price, Semaforo as Semaphore FROM Products WHERE Code IN (")

        productsIds.forEachIndexed { index, c ->
            if (index != 0) {
                stringBuilder.append(", ")
            }

            // Single quotes are doubled inside the literal, so code O'B becomes 'O''B'.
            stringBuilder.append("'").append(c.replace("'", "''")).append("'")
        }

        stringBuilder.append(")")

        return stringBuilder.toString()
    }

    /**
     * For code A1, this matches A1-01 or A1-X but not A1 itself, since the dash is required.
     */
    fun buildGetProductChildrensQuery(productId: String) : String =  "SELECT Code, Price, Semaforo as Semaphore FROM Products WHERE Code LIKE '${productId.replace("'", "''")}-%'"


}
