/*
 * Lists the non-deleted cart templates stored in the "products" database, shows a template's
 * products, and copies a template into the current cart in "Ordini.sqlite". Template heads,
 * attributes and detail rows come from OrderModelHead, OrderModelAttribute and OrderModelDetail,
 * with product data looked up in Products. A swipe controller passes row actions to a listener: a
 * click opens a product list alert. The insert action runs only when TestataCarrello is empty; it
 * writes the header, which sets CURRENT_ORDER_ID, then the detail rows under that id. The refresh
 * button starts an application data update with this fragment as listener, and onTaskComplete
 * rebuilds the list.
 */
package it.weblink.templates;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.alert.ErrorAlert;
import it.weblink.alert.SuccessAlert;
import it.weblink.alert.giacomini.TemplateProductsAlert;
import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.dbmanager.BookmarkTextSearchLoginDBManager;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.inserimento_articoli.AddToCartManager;
import it.weblink.sconti.DiscountCalculator;
import it.weblink.templates.adapters.TemplateAdapter;
import it.weblink.templates.swipe.SwipeControllerActionsReportTemplate;
import it.weblink.templates.swipe.SwipeControllerTemplate;
import it.weblink.utils.AsyncTaskCompleteListener;
import it.weblink.utils.Procedure;

import java.util.ArrayList;

import model.templates.Template;
import model.templates.TemplateProduct;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AsyncTaskCompleteListener so the data update started by the refresh button can call
 * onTaskComplete on this fragment when it finishes.
 */
public class TemplateViewFragment extends Fragment implements AsyncTaskCompleteListener<Object> {
    private RecyclerView rv_templates;
    private TextView template_clientName;
    private TextView template_clientAddress;
    /**
     * Order id of the cart being built from a template. setTemplateCartHeader assigns it and
     * setTemplateCartBody reads it, so the header must be written first or the body rows get a
     * null or stale id.
     */
    private String CURRENT_ORDER_ID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up before getTemplateList and getCustomersInfo run, because both
        // write into them.
        View view = inflater.inflate(R.layout.fragment_template_view, container, false);
        rv_templates = view.findViewById(R.id.rv_templates);
        template_clientName = view.findViewById(R.id.template_clientName);
        template_clientAddress = view.findViewById(R.id.template_clientAddress);
        Button refresh = view.findViewById(R.id.b_refresh);

        getTemplateList();
        getCustomersInfo();

        // Refresh takes the stored product-data date, parses its first four characters as a year,
        // subtracts one and keeps the rest of the string unchanged. It then starts the application
        // data update. A stored value shorter than four characters, or one whose first four
        // characters are not digits, makes substring or parseInt throw.
        refresh.setOnClickListener(v -> {
            BookmarkTextSearchLoginDBManager dbManager = new BookmarkTextSearchLoginDBManager(getContext());
            String date = dbManager.getDateDBProducts();
            String yearPart = date.substring(0, 4);
            int old_year = Integer.parseInt(yearPart);
            date= String.valueOf(old_year-1)+date.substring(4);
            dbManager.setDateDBProducts(date);

            // Passing this fragment as the listener means onTaskComplete reloads the template list
            // once the update ends.
            Procedure.updateApplicationData(getContext(),TemplateViewFragment.this,null,false);
        });

        return view;
    }

    /**
     * Builds a Template for each non-deleted template head, sorted by OrderId and then Data. It
     * attaches the swipe handling and installs a new adapter on the RecyclerView. It also runs
     * again from onTaskComplete, so each refresh replaces the adapter with one built from fresh
     * rows.
     */
    private void getTemplateList() {
        // CartType 'T' marks template rows in OrderModelHead; rows with Deleted other than 0 are
        // skipped.
        String whereTemplate = "CartType = 'T' AND Deleted = 0";

        ArrayList<Template> templateTypeArrayList = new ArrayList<>();

        // I colonne del db necessarie alla lista di template.
        String[] getFromTestataColumns = {"OrderId, Riferimento, Data, CartType"};

        // Usiamo il db predefinito, "products".
        DataBaseHelper dbHelper = new DataBaseHelper(getContext(), "products");
        dbHelper.open();

        // Ottengo dal db tutti i template che non sono stati eliminati.
        Cursor cursor = dbHelper.select("OrderModelHead", getFromTestataColumns, whereTemplate,
                null, null , "OrderId, Data");
        // The cursor is read after the helper is closed; rows are taken only from this returned
        // cursor.
        dbHelper.close();

        // getColumnIndex(String) ritorna l'indice della colonna corrispondente alla stringa.
        int orderIdColumnOffset = cursor.getColumnIndexOrThrow("OrderId");
        int descrizioneColumnOffset = cursor.getColumnIndexOrThrow("Riferimento");
        int dataColumnOffset = cursor.getColumnIndexOrThrow("Data");
        int cartTypeColumnOffset = cursor.getColumnIndexOrThrow("CartType");

        // Se non siamo alla fine dei risultati.
        if (cursor.moveToFirst())
            do {
                // Salvo i risultati dei codici ad ogni iterazione.
                // Si parte dall'indice 0.
                String orderId = cursor.getString(orderIdColumnOffset);
                String descrizione = cursor.getString(descrizioneColumnOffset);
                String data = cursor.getString(dataColumnOffset);
                String cartType = cursor.getString(cartTypeColumnOffset);

                // Aggiungo alla lista "templateTypeArrayList" l'id e la descrizione di un template.
                templateTypeArrayList.add(new Template(orderId, descrizione, data, cartType));
            } while (cursor.moveToNext());
        // Controllo scorrimento RecyclerView (addRemove e rightClick).
        setSwipeToRecycleView(templateTypeArrayList);

        TemplateAdapter templateAdapter = new TemplateAdapter(templateTypeArrayList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);
        rv_templates.setLayoutManager(linearLayoutManager);
        rv_templates.setAdapter(templateAdapter);

    }

    /**
     * Fills the two header TextViews from the static SelectedCustomerInfo fields. The name line is
     * "CODE - NAME"; for example, CODE 10 and NAME N give "10 - N". The address line is "ADDRESS
     * CAP CITY (PROV) COUNTRY". String.concat throws a NullPointerException if any of these fields
     * is null, including the argument.
     */
    private void getCustomersInfo() {
        // Ottengo tutti i dati relativi al cliente selezionato.
        String Cod = SelectedCustomerInfo.CODE;
        String Nam = SelectedCustomerInfo.NAME;
        String Add = SelectedCustomerInfo.ADDRESS;
        String Cap = SelectedCustomerInfo.CAP;
        String City = SelectedCustomerInfo.CITY;
        String Prov = SelectedCustomerInfo.PROV;
        String Coun = SelectedCustomerInfo.COUNTRY;

        // Prendo tutti i dati relativi al cliente selezionato e li formatto.
        String cliente = Cod.concat(" - ").concat(Nam);
        String indirizzo = Add.concat(" ").concat(Cap).concat(" ").concat(City).concat(" ").concat("(").concat(Prov)
                .concat(")").concat(" ").concat(Coun);

        // Mostro i dati nella maschera.
        template_clientName.setText(cliente);
        template_clientAddress.setText(indirizzo);

    }

    /**
     * Returns one TemplateProduct per OrderModelDetail row whose OrderId matches, with product
     * code, quantity and a description looked up by code. sqlEscapeString quotes the id, so a
     * value with an apostrophe stays a single literal. No matching rows gives an empty list.
     */
    private ArrayList<TemplateProduct> getProductsOfGivenTemplate(String orderId) {

        ArrayList<TemplateProduct> temp = new ArrayList<>();

        String whereTemplate = "OrderId = ".concat(DatabaseUtils.sqlEscapeString(orderId));
        // I colonne del db necessarie alla lista di prodotti del template.
        String[] getFromTestataColumns = {"ProductId, Qty"};

        // Usiamo il db predefinito, "products".
        DataBaseHelper dbHelper = new DataBaseHelper(getContext(), "products");
        dbHelper.open();

        // Ottengo dal db tutti i prodotti del template indicato.
        Cursor cursor = dbHelper.select("OrderModelDetail", getFromTestataColumns, whereTemplate,
                null, null , null);
        dbHelper.close();

        // getColumnIndex(String) ritorna l'indice della colonna corrispondente alla stringa.
        int prodCodColumnOffset = cursor.getColumnIndexOrThrow("ProductId");
        int qntColumnOffset = cursor.getColumnIndexOrThrow("Qty");

        // Se non siamo alla fine dei risultati.
        if (cursor.moveToFirst())
            do {
                // Salvo i risultati dei codici ad ogni iterazione.
                // Si parte dall'indice 0.

                String ProdCode = cursor.getString(prodCodColumnOffset);
                // The description lookup reopens the same helper that was closed above and closes
                // it again before returning.
                String ProdName = getProductDescription(dbHelper,ProdCode);
                int Qty = cursor.getInt(qntColumnOffset);

                temp.add(new TemplateProduct(ProdCode,ProdName,Qty));

            } while (cursor.moveToNext());

        return temp;

    }

    /**
     * Wires the row actions for the template list. onViewClicked loads the products of the clicked
     * template and shows them in an alert. onInsertClicked copies the template into the cart only
     * when the cart header table is empty. Both read templateArrayList at the given position, so
     * positions must match the list given to the adapter.
     */
    private void setSwipeToRecycleView(ArrayList<Template> templateArrayList) {
        SwipeControllerActionsReportTemplate reportTemplateListener = new SwipeControllerActionsReportTemplate() {
            @Override
            public void onViewClicked(int position) { // OnClick - mostra lista prodotti

                // The products are queried again at every click, so the alert reflects the current
                // OrderModelDetail rows.
                ArrayList<TemplateProduct> temp = getProductsOfGivenTemplate(templateArrayList.get(position).orderId);

                TemplateProductsAlert temAlert = new TemplateProductsAlert(requireContext(),templateArrayList.get(position),temp);
                temAlert.show();
            }

            @Override
            public void onInsertClicked(int position) { //Right Click - caricare il template nel carrello corrente
                //controllo se testata è vuota
                if (checkIfHeaderIsEmpty()) {

                    // 1.Inserisco la testata
                    int firstStatus = setTemplateCartHeader(templateArrayList, position);
                    // 2.Inserisco il body
                    int secondStatus = setTemplateCartBody(templateArrayList, position);

                    // Both steps always run, even when the header insert fails. Success needs both
                    // to return 1; setTemplateCartBody returns -1 at the first failed row insert
                    // and 1 otherwise, including when the template has no detail rows.
                    if ((firstStatus == 1) && (secondStatus == 1)) {
                        //SUCCESSO ALL'INSERIMENTO DEL TEMPLATE
                        new SuccessAlert(getString(R.string.success_add_template), getContext());

                    } else {
                        //SE SOLO IN UNA O ENTRAMBE LE TABELLE SI HANNO PROBLEMI
                        new ErrorAlert(getString(R.string.problem_insert_cartinfo), getContext());
                    }
                } else {
                    // NELLA TESTATA DEL CARRELLO ANCORA CI SONO DATI. NON E' POSSIBILE INSERIRE DATI.
                    new ErrorAlert(getString(R.string.fullHeader), getContext());
                }
            }

        };

        //Creazione swipeController con le sue relative azioni personalizzate (REPORT templates)
        //richiama SwipeControllerTemplate che a seguito dello swipe richiama SwipeCallBack
        SwipeControllerTemplate swipeController = new SwipeControllerTemplate(reportTemplateListener);

        //Creo ItemTouchHelper nel quale indico lo swipeController come SwipeCallBack da utilizzare
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeController);
        // Attaching the helper lets swipe gestures on rv_templates reach the callbacks of
        // reportTemplateListener through SwipeControllerTemplate.
        itemTouchHelper.attachToRecyclerView(rv_templates);

    }

    /**
     * Builds one TestataCarrello row for the template at position and returns the value of the
     * insert call. First it takes a new order id. It copies CustomerId and CartType from the
     * template head, maps known attribute keys from OrderModelAttribute to cart header columns,
     * and adds fixed defaults.
     */
    private int setTemplateCartHeader(ArrayList<Template> templateArrayList, int position) {
        // The new id is stored in the shared field so the body rows written afterwards use the
        // same OrderId.
        CURRENT_ORDER_ID = AddToCartManager.getNewOrderId(getContext());
        ContentValues row = new ContentValues();

        String whereTestataQuery = "OrderId = ".concat(DatabaseUtils.sqlEscapeString(templateArrayList.get(position).orderId));

        DataBaseHelper dbHelper = new DataBaseHelper(getContext(), "products");
        dbHelper.open();
        Cursor cursor = dbHelper.select("OrderModelHead", new String[]{"OrderId, CustomerId, CartType"},
                whereTestataQuery, null, null, null);
        dbHelper.close();

        int idxCodAccountPos = cursor.getColumnIndexOrThrow("CustomerId");
        int idxCartTypePos = cursor.getColumnIndexOrThrow("CartType");

        // If several head rows match, each pass overwrites the same keys in row, so the last row's
        // values are kept.
        if (cursor.moveToFirst()) {
            //prendo i campi dalla testata del template
            do {
                //se il template non ha un cliente, si imposta
                //di default il clienteSelezionato come cliente e destinazione
                String temp = "";
                String codAccount = cursor.getString(idxCodAccountPos);
                // An empty CustomerId makes the selected customer's CUSTOMERID the template's
                // customer. The same value fills DestinationId in both branches. A null CustomerId
                // makes equals throw.
                if (codAccount.equals("")) {
                    temp = SelectedCustomerInfo.CUSTOMERID;
                } else {
                    temp = cursor.getString(idxCodAccountPos);
                }
                row.put("OrderId", CURRENT_ORDER_ID);
                row.put("CustomerId", temp);
                row.put("DestinationId", temp);
                row.put("CartType", cursor.getString(idxCartTypePos));
            } while (cursor.moveToNext());
        }

        //prendo i campi dalla tabella OrderModelAttribute (con lo stesso orderId)
        DataBaseHelper dbHelper2 = new DataBaseHelper(getContext(), "products");
        dbHelper2.open();
        Cursor cursorForOrderModelAttribute = dbHelper2.select("OrderModelAttribute", new String[]{"Key, Value"},
                whereTestataQuery, null, null, null);
        dbHelper2.close();

        int idxKeyPos = cursorForOrderModelAttribute.getColumnIndexOrThrow("Key");
        int idxValuePos = cursorForOrderModelAttribute.getColumnIndexOrThrow("Value");

        if (cursorForOrderModelAttribute.moveToFirst()) {
            //prendo gli attributi del template
            do {
                String keyElement = cursorForOrderModelAttribute.getString(idxKeyPos);
                String valueElement = cursorForOrderModelAttribute.getString(idxValuePos);

                // Only the listed keys are copied; any other key falls through the switch and is
                // ignored. A null key makes the string switch throw a NullPointerException. When a
                // key appears more than once, its last value wins.
                switch (keyElement) {
                    case "Data":
                        row.put("DataResoPrenotazione", valueElement); //data consegna
                        break;
                    case "Indirizzo cliente":
                        row.put("AccountNote", valueElement); //Indirizzo clien
                        break;
                    case "CF/PIVA cliente":
                        row.put("VAT", valueElement); //Piva cliente
                        break;
                    case "Tel/fax cliente":
                        // The "Tel/fax cliente" attribute is stored in the Year column of the cart
                        // header.
                        row.put("Year", valueElement); //Tel/fax cliente
                        break;
                    case "Email cliente":
                        row.put("Email", valueElement); //Email cliente
                        break;
                    case "Riferimento":
                        row.put("NrRifOrder", valueElement); //Riferimento
                        break;
                    case "Destinazione":
                        row.put("DestinationName", valueElement); //Destinazione
                        break;
                    case "Indirizzo destinazione":
                        row.put("DestinationAddress", valueElement); //Indirizzo destinazione
                        break;
                    case "CF/PIVA destinazione":
                        row.put("DestinationFCIVA", valueElement); //CF/PIVA destinazione
                        break;
                    case "Tel/fax destinazione":
                        row.put("DestinationTelephone", valueElement); //Tel/fax destinazione
                        break;
                    case "Email destinazione":
                        row.put("ReceiverEmail", valueElement); //Email destinazione
                        break;
                    case "Pagamento":
                        row.put("PaymentCondition", valueElement); //Pagamento
                        break;
                    case "Nome cliente":
                        row.put("CustomerName", valueElement); //Nome cliente
                        break;
                    case "Nome progetto":
                        row.put("StockNote", valueElement); //Nome progetto
                        break;
                    case "Cantiere":
                        row.put("BuildingSiteName", valueElement); //Cantiere
                        break;
                    case "Indirizzo cantiere":
                        row.put("BuildingSiteAddress", valueElement); //Indirizzo cantiere
                        break;
                    case "Tel/fax cantiere":
                        row.put("BuildingSiteTelephone", valueElement); //Tel/fax cantiere
                        break;
                    case "Note di consegna":
                        row.put("Note", valueElement); //Note di consegna
                        break;
                }
            } while (cursorForOrderModelAttribute.moveToNext());

            //inserisco dati aggiuntvi obbligatori
            row.put("PriceListId", "1");
            row.put("CategoryId", "");
            row.put("GlobalDiscount", 0);
            row.put("CurrencyId", "€");
            row.put("SeasonId", "");
        }
        // The cart lives in a separate database, "Ordini.sqlite", opened through its own helper
        // just for this insert.
        DataBaseHelper dbHelper3 = new DataBaseHelper(getContext(), "Ordini.sqlite");
        dbHelper3.open();
        int status = dbHelper3.insert("TestataCarrello", null, row);
        dbHelper3.close();
        return status;
    }

    /**
     * Copies each OrderModelDetail row of the template into DettaglioCarrello under
     * CURRENT_ORDER_ID. Discountable, Price and MinQty come from Products, and TotalPriceDisc is
     * computed per row. At the first failed insert it stops and returns -1, leaving rows already
     * inserted in place. Otherwise it returns 1.
     */
    private int setTemplateCartBody(ArrayList<Template> templateArrayList, int position) {

        ContentValues row;

        int responseToMethod = 1;

        String whereTestataQuery = "OrderId = ".concat(DatabaseUtils.sqlEscapeString(templateArrayList.get(position).orderId));
        String[] getFromBodyColumns = {
                "OrderId, ProductId, Qty, Price, Discount1, Discount2, Discount3, " +
                        "Discount4, NetPrice, Discountable, TotalPrice"};

        DataBaseHelper dbHelper = new DataBaseHelper(getContext(), "products");
        dbHelper.open();
        Cursor getOrderModelDetailFromTemplate = dbHelper.select("OrderModelDetail", getFromBodyColumns, whereTestataQuery,
                null, null, null);
        dbHelper.close();

        int productOffset = getOrderModelDetailFromTemplate.getColumnIndexOrThrow("ProductId");
        int qtyOffset = getOrderModelDetailFromTemplate.getColumnIndexOrThrow("Qty");
        int discount1Offset = getOrderModelDetailFromTemplate.getColumnIndexOrThrow("Discount1");
        int discount2Offset = getOrderModelDetailFromTemplate.getColumnIndexOrThrow("Discount2");
        int discount3Offset = getOrderModelDetailFromTemplate.getColumnIndexOrThrow("Discount3");
        int discount4Offset = getOrderModelDetailFromTemplate.getColumnIndexOrThrow("Discount4");
        int netPriceOffset = getOrderModelDetailFromTemplate.getColumnIndexOrThrow("NetPrice");
        int totPriceDiscOffset = getOrderModelDetailFromTemplate.getColumnIndexOrThrow("TotalPrice");

        if (getOrderModelDetailFromTemplate.moveToFirst()) {
            //per ogni prodotto presente nel template
            //do-while = ottieni il prodotto, ottieni il prezzo base e prezzo scontato
            DataBaseHelper dbHelper2 = new DataBaseHelper(getContext(), "Ordini.sqlite");
            do {
                // prendo i campi per inserire nel body del carrello corrente
                row = new ContentValues();

                //dati base
                dbHelper2.open();
                // Looks up the product by the detail row's ProductId. temp holds Discountable,
                // Price and MinQty; if the product is not found these stay 0, 1 and 1.
                float[] temp = getCorrectPriceFromProducts(getOrderModelDetailFromTemplate.getString(productOffset));
                row.put("Discountable", (int) temp[0]);
                row.put("Price", temp[1]); //DOVREBBE ESSERE BASE
                row.put("MinQty", (int) temp[2]);

                //dati sconto
                double netPrice;
                // TotalPriceDisc is chosen in three cases. A nonzero NetPrice takes the template's
                // TotalPrice. A zero NetPrice with any discount above zero goes to the discount
                // calculator. A zero NetPrice with no positive discount also takes TotalPrice. For
                // example, NetPrice 0 and Discount1 10 uses the calculator, while NetPrice 0 with
                // all discounts 0 copies TotalPrice.
                if (getOrderModelDetailFromTemplate.getDouble(netPriceOffset) != 0) {
                    //caso cliente senza sconti
                    netPrice = getOrderModelDetailFromTemplate.getDouble(totPriceDiscOffset); //Settare pure nel NetPrice
                } else {
                    //caso sconto normale con/senza %

                    double temp5_1, temp5_2, temp5_3, temp5_4;
                    temp5_1 = getOrderModelDetailFromTemplate.getDouble(discount1Offset);
                    temp5_2 = getOrderModelDetailFromTemplate.getDouble(discount2Offset);
                    temp5_3 = getOrderModelDetailFromTemplate.getDouble(discount3Offset);
                    temp5_4 = getOrderModelDetailFromTemplate.getDouble(discount4Offset);

                    if (temp5_1 > 0 || temp5_2 > 0 || temp5_3 > 0 || temp5_4 > 0) {

                        // The order of these entries must match the indices read in
                        // calculateTotalDiscount: quantity, product price from Products, net
                        // price, product id, then Discount1 to Discount4.
                        ArrayList<String> slParams = new ArrayList<>();

                        slParams.add(getOrderModelDetailFromTemplate.getString(qtyOffset));
                        slParams.add(String.valueOf(temp[1]));
                        slParams.add(getOrderModelDetailFromTemplate.getString(netPriceOffset));
                        slParams.add(getOrderModelDetailFromTemplate.getString(productOffset));
                        slParams.add(getOrderModelDetailFromTemplate.getString(discount1Offset));
                        slParams.add(getOrderModelDetailFromTemplate.getString(discount2Offset));
                        slParams.add(getOrderModelDetailFromTemplate.getString(discount3Offset));
                        slParams.add(getOrderModelDetailFromTemplate.getString(discount4Offset));
                        netPrice = calculateTotalDiscount(slParams);
                    } else {
                        netPrice = getOrderModelDetailFromTemplate.getDouble(totPriceDiscOffset);
                    }
                }

                row.put("Reso", "");
                row.put("Season", "");
                row.put("PriceListId", "1");
                row.put("OrderId", CURRENT_ORDER_ID);
                row.put("ProductId", getOrderModelDetailFromTemplate.getString(productOffset));
                // The description lookup uses the "products" helper, which it reopens and closes,
                // while the cart helper stays open for the insert below.
                row.put("ProductDescr", getProductDescription(dbHelper, getOrderModelDetailFromTemplate.getString(productOffset)));
                // NetPrice, Qty, TotalPrice and the four discounts are copied as read from the
                // template row. Only TotalPriceDisc holds the value computed above.
                row.put("NetPrice", getOrderModelDetailFromTemplate.getString(netPriceOffset));
                row.put("Qty", getOrderModelDetailFromTemplate.getString(qtyOffset));
                row.put("TotalPrice", getOrderModelDetailFromTemplate.getString(totPriceDiscOffset));
                row.put("Discount1", getOrderModelDetailFromTemplate.getString(discount1Offset));
                row.put("Discount2", getOrderModelDetailFromTemplate.getString(discount2Offset));
                row.put("Discount3", getOrderModelDetailFromTemplate.getString(discount3Offset));
                row.put("Discount4", getOrderModelDetailFromTemplate.getString(discount4Offset));
                row.put("TotalPriceDisc", netPrice);
                // The remaining columns get fixed empty strings or zeros, and the unit is always
                // "PZ", so every inserted row fills the same column set.
                row.put("BoxQty", 0d);
                row.put("ColorId", "");
                row.put("ColorDescr", "");
                row.put("SizeId", "");
                row.put("SizeDescr", "");
                row.put("Note", "");
                row.put("CategoryId", "");
                row.put("SubCategoryId", "");
                row.put("DiscountPromo", 0);
                row.put("GiftId", "");
                row.put("NoteType", "");
                row.put("Reservation", 0);
                row.put("AvailableDate", "");
                row.put("CessionDate", "");
                row.put("CanaleDiscount", 0d);
                row.put("CanvassDiscount", 0d);
                row.put("PalletDiscount", 0d);
                row.put("DiscountCode", "");
                row.put("DiscountType", 0);
                row.put("VendorId", "");
                row.put("ProductType", "");
                row.put("MinThreshold", 0);
                row.put("MidThreshold", 0);
                row.put("LineId", "");
                row.put("Year", "");
                row.put("MInSellQty", 0d);
                row.put("UM", "PZ");
                row.put("VAT", 0);
                row.put("QtyGift", 0);
                row.put("QtyContoDeposito", 0);

                int status = dbHelper2.insert("DettaglioCarrello", null, row);
                // The insert result is checked against -1 only; the helper is closed before the
                // early return so it is not left open.
                if (status == -1) {
                    //c'è un problema di interesse del log
                    dbHelper2.close();
                    return -1;
                }
                dbHelper2.close();
            } while (getOrderModelDetailFromTemplate.moveToNext());
        }

        return responseToMethod;
    }

    /**
     * Returns the Discountable, Price and MinQty of the product whose Code equals the given value,
     * which here is a product id despite the parameter name. The defaults are 0, 1 and 1, and they
     * are returned unchanged when no product matches. Only the first matching row is read.
     */
    private float[] getCorrectPriceFromProducts(String orderId) {
        String whereTemplate = "Code = ".
                concat(DatabaseUtils.sqlEscapeString(orderId));

        float[] ret = {0.0f,1.0f,1.0f};

        String[] column = {"Discountable, Price, MinQty"};

        DataBaseHelper dbHelper = new DataBaseHelper(getContext(), "products");
        dbHelper.open();

        // Ottengo dal db i dati di prezzo del prodotto indicato.
        Cursor cursor = dbHelper.select("Products", column, whereTemplate,
                null, null , null);
        dbHelper.close();

        // getColumnIndex(String) ritorna l'indice della colonna corrispondente alla stringa.
        int discountableOffset = cursor.getColumnIndexOrThrow("Discountable");
        int priceOffset = cursor.getColumnIndexOrThrow("Price");
        int minQtyOffset = cursor.getColumnIndexOrThrow("MinQty");

        // Se non siamo alla fine dei risultati.
        if (cursor.moveToFirst()) {
            ret[0] = cursor.getFloat(discountableOffset);
            ret[1] = cursor.getFloat(priceOffset);
            ret[2] = cursor.getFloat(minQtyOffset);
        }

        return ret;

    }

    /**
     * Returns true only when TestataCarrello has no rows at all, whatever their OrderId.
     * moveToFirst on an empty cursor returns false, which is the empty case.
     */
    private boolean checkIfHeaderIsEmpty() {
        DataBaseHelper dbHelper = new DataBaseHelper(getContext(), "Ordini.sqlite");
        dbHelper.open();
        Cursor cursor = dbHelper.select("TestataCarrello", null, null, null, null, null);
        dbHelper.close();
        if (cursor.moveToFirst()) {
            //se si arriva qui vuol dire la tabella non è vuota
            return false;
        } else {
            //se si arriva qui il risultato è 0, quindi la tabella è vuota perché nulla è stato trovato
            return true;
        }
    }

    /**
     * Builds the JSON input for DiscountCalculator from the eight positional params set in
     * setTemplateCartBody. It adds a promo discount of "0" and the selected customer's CODPROV,
     * CATSTAT and CODGM, then returns getAdvancedDiscountsFromParams. An exception while filling
     * the object is printed and the partly filled object is still used. A JSONException from the
     * calculator is printed and the result is 0.
     */
    private double calculateTotalDiscount(ArrayList<String> params) {
        JSONObject temp = new JSONObject();

        try {
            temp.put("SLQty", params.get(0));
            temp.put("SLPrice", params.get(1));
            temp.put("SLNetPrice", params.get(2));
            temp.put("SLProductId", params.get(3));
            temp.put("SLDiscount1", params.get(4));
            temp.put("SLDiscount2", params.get(5));
            temp.put("SLDiscount3", params.get(6));
            temp.put("SLDiscount4", params.get(7));
            temp.put("SLPromoDiscount", "0");
            temp.put("SLCodProvince", SelectedCustomerInfo.CODPROV);
            temp.put("SLCatStat", SelectedCustomerInfo.CATSTAT);
            temp.put("SLCodgm", SelectedCustomerInfo.CODGM);

        } catch (Exception e) {
            e.printStackTrace();
        }

        DiscountCalculator temp2 = new DiscountCalculator(this.getContext(),temp);

        double totalWithDiscount = 0d;

        try {
            totalWithDiscount = temp2.getAdvancedDiscountsFromParams();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return totalWithDiscount;
    }

    /**
     * Returns the Description of the product whose Code matches, or an empty string when none
     * does. It opens the given helper and closes it before reading the cursor. Callers may pass a
     * closed helper. If several products share the code, the loop leaves the last row's
     * description.
     */
    private String getProductDescription(DataBaseHelper dbHelper, String productId) {

        String whereTemplate = "Code = ".
                concat(DatabaseUtils.sqlEscapeString(productId));

        String description = "";
        String[] column = {"Description"};

        dbHelper.open();

        // Ottengo dal db la descrizione del prodotto indicato.
        Cursor cursor = dbHelper.select("Products", column, whereTemplate,
                null, null , null);
        dbHelper.close();

        // getColumnIndex(String) ritorna l'indice della colonna corrispondente alla stringa.
        int descriptionOffset = cursor.getColumnIndexOrThrow("Description");

        // Se non siamo alla fine dei risultati.
        if (cursor.moveToFirst())
            do {
                // Salvo i risultati dei codici ad ogni iterazione.
                // Si parte dall'indice 0.
                description = cursor.getString(descriptionOffset);

            } while (cursor.moveToNext());

        return description;

    }

    /**
     * Called when the update started by the refresh button finishes. It rebuilds the template list
     * so templates changed by the update are shown.
     */
    @Override
    public void onTaskComplete(Object result) {
        getTemplateList();
    }
}
