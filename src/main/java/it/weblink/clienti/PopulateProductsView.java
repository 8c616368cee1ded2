/*
 * Rebuilds the ProductsView table in the "products" database on a background thread, optionally
 * behind a non-cancelable spinner dialog. doInBackground picks a FROM clause and a column list by
 * which app package is running, each joining Products to the PriceLists rows of
 * SelectedCustomerInfo.PRICE_LIST. It then drops and recreates ProductsView from that select
 * between beginTransaction and endTransaction, and indexes it on Code and Description.
 * SelectedCustomerInfo must already hold the customer's values when execute is called, since they
 * are read inside the background step.
 */
package it.weblink.clienti;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.utils.PackageUtils;

public class PopulateProductsView extends AsyncTask<Void, Void,Void> {

    private final Context context;

    /**
     * Created only when showProgress is true; otherwise it stays null, which onPostExecute checks
     * before dismissing.
     */
    private ProgressDialog progress;

    private final boolean showProgress;

    public PopulateProductsView( Context context, boolean showProgress ) {
      this.context = context;
      this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {

      if ( showProgress )   {
        progress = new ProgressDialog(context);
        progress.setMessage(context.getString(R.string.aggiornamento_dati));
        progress.setCancelable(false);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.show();
      }
    }

    @Override
  protected Void doInBackground(Void... params) {
    String from;
    String fields;

    // Each branch sets both from and fields for one package; the first matching check wins and the
    // final else covers every other package.
    if ( PackageUtils.CurrentPackageIs( context, "it.weblink.croci" ) ) {
      // The left join to Particolarita keeps every priced product even when no customer-specific
      // row exists for SelectedCustomerInfo.CODE. The CASE in fields then prefers that row's
      // price: a list price of 10 with a Particolarita prezzo of 8 gives Price 8, and with no row
      // prezzo is NULL so Price is 10.
      from = "Products p JOIN PriceLists pl ON pl.ProductId = p.Code AND pl.PriceListId = '" + SelectedCustomerInfo.PRICE_LIST + "'" +
              " LEFT JOIN Particolarita ON p.Code = codeArticolo AND codeCliente = '" + SelectedCustomerInfo.CODE + "'";
      // Aliases fix the column names the view ends up with, such as LetIva and CodIva, and the
      // product's own p.Price is kept apart as Price2 so it does not clash with the resolved
      // Price.
      fields = "DISTINCT p.Code AS Code, p.Description AS Description, p.UM AS UM, p.ColorsLine AS ColorsLine, p.SizesLine AS SizesLine," +
              " p.MinQty AS MinQty, p.BoxQty AS BoxQty, p.CategoryId AS CategoryId, p.SubCategoryId AS SubCategoryId, p.SeasonId AS SeasonId," +
              " p.DataDisp AS DataDisp, p.Disponibile AS Disponibile, p.Semaforo AS Semaforo, p.InPromotion AS InPromotion, p.NonVendibile AS NonVendibile, p.Tipo AS Tipo,"+
              " p.CSG_IVA AS LetIva, p.NGB_IVA AS CodIva, p.Price AS Price2, pl.PriceListId AS PriceListId, pl.CurrencyId AS CurrencyId, p.Stato_Articolo AS StatoArticolo," +
              " p.Nr_Abbinati AS NrAbbinati, p.Nr_Ricambi AS NrRicambi, " +
              "CASE WHEN prezzo IS NOT NULL THEN prezzo ELSE pl.Price END AS Price";
    }
    else if ( PackageUtils.CurrentPackageIs( context, "it.weblink.ferribiella" ) ) {
      from = "Products JOIN PriceLists pl ON pl.ProductId = products.Code AND pl.PriceListId = '"+ SelectedCustomerInfo.PRICE_LIST+"'" +
              " LEFT JOIN Particolarita par ON products.Code = codeArticolo AND codeCliente = '"+SelectedCustomerInfo.CODE+"'";
      // Discountable follows the same source as Price: it comes from Particolarita when that row
      // has a price, otherwise from the price list.
      fields = "DISTINCT products.Code,products.Description,products.UM,products.ColorsLine,products.SizesLine,products.MinQty,products.BoxQty," +
              "products.CategoryId,products.SubCategoryId,products.SeasonId,products.DataDisp,products.CurrentAvailab AS Disponibile,products.Semaforo," +
              " pl.PriceListId,pl.CurrencyId,products.VendorId," +
              " CASE WHEN par.Prezzo IS NOT NULL THEN par.Prezzo ELSE pl.Price END as Price," +
              " CASE WHEN par.Prezzo IS NOT NULL THEN par.Discountable ELSE pl.Discountable END AS Discountable";
    }
    else if ( PackageUtils.CurrentPackageIs( context, "it.weblink.editricesanpaolo" ) ) {
      // This branch has no customer-specific join, so every customer on the same price list sees
      // the same Price.
      from = "Products JOIN PriceLists pl ON pl.ProductId = products.Code AND pl.PriceListId = '" + SelectedCustomerInfo.PRICE_LIST + "'";

      fields = "DISTINCT products.Code,products.Description,products.UM,products.ColorsLine,products.SizesLine,products.MinQty,products.BoxQty," +
              "products.CategoryId,products.SubCategoryId,products.SeasonId,products.DataDisp,products.TotalAvailab AS Disponibile,products.Semaforo," +
              " pl.PriceListId,pl.CurrencyId,products.VendorId," +
              " pl.Price as Price, products.Discountable AS Discountable," +
              "products.Stato_Articolo AS StatoArticolo";
    }
    else if ( PackageUtils.CurrentPackageIs( context,"it.weblink.fackelmann" ) ) {

      from = "Products JOIN PriceLists pl ON pl.ProductId = products.Code AND pl.PriceListId = '"+SelectedCustomerInfo.PRICE_LIST+"'";

      // This column list has no DISTINCT, so any duplicate rows produced by the join stay in the
      // view; it also carries pl.Themes, which the other branches do not.
      fields = "products.Code, products.Description, products.UM, products.ColorsLine, products.SizesLine, products.MinQty, products.BoxQty, products.CategoryId, products.SubCategoryId," +
              "products.AvailableDate AS DataDisp, products.CurrentAvailab AS Disponibile, products.Semaforo, pl.CurrencyId, products.VendorId, pl.PriceListId, pl.Price, Discountable, products.Stato_Articolo as StatoArticolo," +
              "products.Tipo AS Tipo, pl.Themes ";

    }
    else if ( PackageUtils.CurrentPackageIs( context,"it.weblink.giacomini" ) ) {

      from = "Products JOIN PriceLists pl ON pl.ProductId = products.Code AND pl.PriceListId = '"+SelectedCustomerInfo.PRICE_LIST+"'";

      // Price and NetPrice are both taken from pl.Price here.
      fields = "products.Code, products.Description, products.UM, products.ColorsLine, products.SizesLine, products.MinQty, products.BoxQty, products.CategoryId, products.SubCategoryId,products.AvailableDate AS DataDisp, products.CurrentAvailab AS Disponibile, products.Semaforo, pl.CurrencyId, products.VendorId, pl.PriceListId, pl.Price as Price, pl.Price as NetPrice, pl.Discountable AS Discountable, products.Stato_Articolo as StatoArticolo,products.Tipo AS Tipo";

    }
    else {
      from = "Products JOIN PriceLists pl ON pl.ProductId = products.Code AND pl.PriceListId = '"+SelectedCustomerInfo.PRICE_LIST+"'";

      // Fallback column set for packages not matched above, without availability or date columns.
      fields = "DISTINCT products.Code,products.Description,products.UM,products.ColorsLine,products.SizesLine,products.MinQty,products.BoxQty,products.CategoryId,products.SubCategoryId,products.Semaforo AS Semaforo,products.SeasonId,products.VendorId,pl.PriceListId,pl.CurrencyId,pl.Price AS Price, pl.Discountable,products.Stato_Articolo AS StatoArticolo";
    }


    DataBaseHelper dbh = new DataBaseHelper( context,"products");
    dbh.open();

    Log.i("uppOrdini","Creo ProductsView");

    dbh.beginTransaction();

    // Dropping first lets executeCreateTable build the table fresh, with exactly the columns this
    // package's fields list defines.
    dbh.executeQuery("DROP TABLE IF EXISTS ProductsView");

    dbh.executeCreateTable("ProductsView",fields,from,null);

    // Both index columns exist in every branch, because products.Code and products.Description
    // keep their plain names even without an alias.
    dbh.executeQuery("CREATE INDEX [idx1_ProductsView] ON [ProductsView] ([Code] ASC)");
    dbh.executeQuery("CREATE INDEX [idx2_ProductsView] ON [ProductsView] ([Description] ASC)");

    dbh.endTransaction();
    dbh.close();


    return null;
  }

  @Override
  protected void onPostExecute( Void v ) {

    // progress is null when showProgress was false, and isShowing guards against dismissing a
    // dialog that is no longer on screen.
    if ( progress != null ) {
      if (progress.isShowing()) {
        progress.dismiss();
      }
    }
  }
}
