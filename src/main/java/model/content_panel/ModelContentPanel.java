/*
 * Builds SQLite selection strings for product searches and turns the matching ProductsView rows
 * into a ContentPanelAdapter. cercaPerCodice and cercaPerStringa only assemble the WHERE text,
 * with ORDER BY appended inside it. Both delegate to creaAdapter, which picks the column list by
 * package name and runs the query. The fragment passed to cercaPerCodice is kept in a static field
 * that creaAdapter uses for the adapter and for the not-found alert, so cercaPerStringa works with
 * whichever fragment was last given to cercaPerCodice.
 */
package model.content_panel;

import android.content.Context;
import android.database.Cursor;

import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.inserimento_articoli.ContentPanelAdapter;
import it.weblink.inserimento_articoli.ContentPanelFragment;
import it.weblink.utils.PackageUtils;

public class ModelContentPanel {

    /**
     * Shared by all calls; it stays null until cercaPerCodice is first called, and while it is
     * null no alert is shown for empty results.
     */
    private static ContentPanelFragment mListener;

    /**
     * Searches by one or more codes separated by ';' after removing every "PCODE:" and "UCODE:"
     * marker. Example: "PCODE:AB;C'D" becomes the terms AB and C''D and the selection "(Code Like
     * 'AB%' OR Code Like 'C''D%') ORDER BY Code". An empty string still yields one empty term, so
     * Code Like '%' matches every row.
     */
    public static ContentPanelAdapter cercaPerCodice(Context context, String ricerca, ContentPanelFragment fragment, int tipoVendita) {
        // Set before the null check, so even a null search replaces the stored fragment.
        mListener = fragment;

        if (ricerca == null)
            return null;

        String selezione = "";

        ricerca = ricerca.replace("PCODE:", "");
        ricerca = ricerca.replace("UCODE:", "");

        String[] stringheCercate = ricerca.split(";");
        for (int i = 0; i < stringheCercate.length; i++) {
            // Raddoppio gli apici per non spezzare la query
            stringheCercate[i] = stringheCercate[i].replace("'", "''");
            if (i == 0) {
                // For one package the first term must equal Code exactly or appear anywhere in
                // Themes; the terms after it use prefix matching.
                if (PackageUtils.CurrentPackageIs(context, "fackelmann"))
                    selezione = "(Code = '" + stringheCercate[i] + "' OR Themes like '%" + stringheCercate[i] + "%'";
                else
                    selezione = "(Code Like '" + stringheCercate[i] + "%'";
            }
            else
                selezione += " OR Code Like '" + stringheCercate[i] + "%'";
        }
        // Closes the parenthesis opened by the first term, keeping the OR chain grouped ahead of
        // ORDER BY.
        selezione += ")";

        selezione += " ORDER BY Code";

        return creaAdapter(context, selezione, true, ricerca, tipoVendita);

    }

    /**
     * Free-text search on code prefix and description substring, with extra columns or a royalty
     * category filter depending on package or resources. Starting from "1=1" lets every optional
     * condition begin with AND, and a null or blank search selects all products. filtroAzienda is
     * appended verbatim, so it must carry its own leading connector, such as " AND ...".
     */
    public static ContentPanelAdapter cercaPerStringa(Context context, String ricerca, String filtroAzienda) {
        String selezione = "1=1";

        if (ricerca != null && !ricerca.trim().equals("")) {
            // Raddoppio gli apici per non spezzare la query
            ricerca = ricerca.replace("'", "''");
            if (PackageUtils.CurrentPackageIs(context, "it.weblink.editricesanpaolo"))
                selezione += " AND (Code Like '" + ricerca + "%'"
                        + " OR Description Like '%" + ricerca + "%'"
                        + " OR VendorId Like '%" + ricerca + "%')";
            else if (PackageUtils.CurrentPackageIs(context, "it.weblink.fackelmann"))
                selezione += " AND (Code Like '" + ricerca + "%'"
                        + " OR Description Like '%" + ricerca + "%'"
                        + " OR Themes Like '%" + ricerca + "%')";
            else if (context.getResources().getBoolean(R.bool.useRoyalty))
                selezione += " AND (Code Like '" + ricerca + "%'"
                        + " OR Description Like '%" + ricerca + "%')"
                        + " AND CategoryId Like '%" + SelectedCustomerInfo.ROYALTY + "%'";
            else
                selezione += " AND (Code Like '" + ricerca + "%'"
                        + " OR Description Like '%" + ricerca + "%')";
        }
        if (filtroAzienda != null && !filtroAzienda.trim().equals(""))
            selezione += filtroAzienda;

        selezione += " ORDER BY Code";

        // No per-code handling and no search text for the adapter: perCodice is false, the search
        // text is empty and tipoVendita is 0.
        return creaAdapter(context, selezione, false, "", 0);
    }

    /**
     * Opens the products database, chooses the column set by package name and returns an adapter
     * over the rows, or null when nothing matches. perCodice and tipoVendita matter only in two
     * package branches. The search text reaches the adapter only when more than one row is found.
     */
    private static ContentPanelAdapter creaAdapter(Context context, String selezione, boolean perCodice, String ricerca, int tipoVendita) {
        ContentPanelAdapter adapter = null;
        String[] colonne;
        DataBaseHelper appoggioDB = new DataBaseHelper(context, "products");
        appoggioDB.open();
        if (PackageUtils.CurrentPackageIs(context, "croci")) {
            colonne = new String[]{
                    "ProductsView.Code"
                    , "ProductsView.Description"
                    , "ProductsView.UM"
                    , "ProductsView.ColorsLine"
                    , "ProductsView.SizesLine"
                    , "ProductsView.MinQty"
                    , "ProductsView.BoxQty"
                    , "ProductsView.CategoryId"
                    , "ProductsView.SubCategoryId"
                    , "ProductsView.SeasonId"
                    , "ProductsView.DataDisp"
                    , "ProductsView.NonVendibile"
                    , "ProductsView.Price"
                    , "ProductsView.PriceListId"
                    , "ProductsView.CurrencyId"
                    , "ProductsView.StatoArticolo"
                    , "ProductsView.NrAbbinati"
                    , "ProductsView.NrRicambi"
                    , "ProductsView.Semaforo"
            };
        } else if (PackageUtils.CurrentPackageIs(context, "ferribiella")) {
            colonne = new String[]{
                    "ProductsView.Code"
                    , "ProductsView.Description"
                    , "ProductsView.UM"
                    , "ProductsView.ColorsLine"
                    , "ProductsView.SizesLine"
                    , "ProductsView.MinQty"
                    , "ProductsView.BoxQty"
                    , "ProductsView.CategoryId"
                    , "ProductsView.SubCategoryId"
                    , "ProductsView.SeasonId"
                    , "ProductsView.Price"
                    , "ProductsView.PriceListId"
                    , "ProductsView.CurrencyId"
                    , "ProductsView.Discountable"
                    , "ProductsView.Semaforo"
            };

            // In this branch, a code search that matches exactly one product is widened to every
            // product sharing its ColorsLine value. A null ColorsLine uses IS NULL because '='
            // never matches NULL in SQL. The new selection carries no ORDER BY.
            if (perCodice) {
                Cursor cursor = appoggioDB.select("Products", new String[]{"ColorsLine"}, selezione, null, null, null);
                if (cursor.getCount() == 1) {
                    cursor.moveToFirst();
                    String colorsLine = cursor.getString(0);
                    selezione = colorsLine == null ? "ColorsLine IS NULL" : "ColorsLine = '" + colorsLine.replace("'", "''") + "'";
                }
            }
        } else if (PackageUtils.CurrentPackageIs(context, "fackelmann")) {
            // tipoVendita 0 takes the normal column query below; any other value ignores the
            // selection and returns the distinct products this customer ordered before.
            if (tipoVendita == 0) {
                colonne = new String[]{
                        "ProductsView.Code"
                        , "ProductsView.Description"
                        , "ProductsView.UM"
                        , "ProductsView.ColorsLine"
                        , "ProductsView.SizesLine"
                        , "ProductsView.MinQty"
                        , "ProductsView.BoxQty"
                        , "ProductsView.CategoryId"
                        , "ProductsView.SubCategoryId"
                        , "ProductsView.Price"
                        , "ProductsView.PriceListId"
                        , "ProductsView.CurrencyId"
                        , "ProductsView.VendorId"
                        , "Discountable"
                        , "Tipo"
                        , "Themes"
                };
            } else {
                // The join ties each product Code to the PreviousOrder rows of
                // SelectedCustomerInfo.CUSTOMERID, with quotes doubled, and sorts by Description.
                // If no row exists the adapter stays null and no alert is shown.
                Cursor cursor = appoggioDB.getFieldsUsingJoin(
                        "ProductsView",
                    "DISTINCT Code, ProductsView.Description as Description, ProductsView.Price as Price, Semaforo, ProductsView.UM, ProductsView.ColorsLine, ProductsView.SizesLine, ProductsView.MinQty, ProductsView.BoxQty, ProductsView.CategoryId, ProductsView.SubCategoryId, ProductsView.CurrencyId, ProductsView.VendorId, Discountable, Tipo, Themes, ProductsView.PriceListId",
                    "INNER JOIN PreviousOrder po"
                        , "Code = po.Productid AND po.CustomerId = '" +
                        String.valueOf(SelectedCustomerInfo.CUSTOMERID).replace("'", "''") + "'"
                        , ""
                    , "ProductsView.Description"
                );
                if (cursor.moveToFirst()) {
                    cursor.getCount();
                    adapter = new ContentPanelAdapter(context, cursor, "", mListener);
                }
                appoggioDB.close();
                return adapter;
            }
        } else {
            colonne = new String[]{
                    "ProductsView.Code"
                    , "ProductsView.Description"
                    , "ProductsView.UM"
                    , "ProductsView.ColorsLine"
                    , "ProductsView.SizesLine"
                    , "ProductsView.MinQty"
                    , "ProductsView.BoxQty"
                    , "ProductsView.CategoryId"
                    , "ProductsView.SubCategoryId"
                    , "ProductsView.Price"
                    , "ProductsView.PriceListId"
                    , "ProductsView.CurrencyId"
                    , "ProductsView.VendorId"
                    , "Discountable"
                    , "ProductsView.StatoArticolo"
                    , "ProductsView.Semaforo"
            };
        }
        // The selection already ends with ORDER BY Code, except after ColorsLine widening, so no
        // ordering argument is passed.
        Cursor productsCursor = appoggioDB.select("ProductsView", colonne, selezione, null, null, null);
        if (productsCursor.moveToFirst()) {
            // With a single match the adapter gets an empty string instead of the search text.
            adapter = new ContentPanelAdapter(context, productsCursor, productsCursor.getCount() > 1 ? ricerca : "", mListener);
        } else if (mListener != null) {
            // An empty result shows the code-not-found alert through the stored fragment, and null
            // is returned.
            mListener.showAlert(context.getString(R.string.code_not_found_title), context.getString(R.string.code_not_found_message));
        }
        appoggioDB.close();

        return adapter;
    }

}
