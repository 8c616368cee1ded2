/*
 * Shows a list of articles read from a database cursor. Each article has a main row with price,
 * quantity and cart button, and the selected article opens a detail row with discounts, notes,
 * price lists, stock, gifts and consignment quantity. Rows are held as JSON objects, and a null
 * entry placed right after the selected article stands for its detail row, so the selected index
 * and that placeholder must always move together. On first display each row is filled either from
 * a matching cart line in the orders database or from default discounts. Every later edit through
 * dialogs, pickers or buttons writes back into the row JSON, recomputes totals through the
 * discount calculator and redraws the list, while the cart button hands the row and the shared
 * orders database to the cart manager.
 */
package it.weblink.inserimento_articoli;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.carrello.PreviousOrder;
import it.weblink.carrello.PreviousOrderRecyclerViewAdapter;
import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.ordini.OrderOption;
import it.weblink.picker.TextPickerFragment;
import it.weblink.picker.TextPickerListener;
import it.weblink.sconti.DiscountCalculator;
import it.weblink.sconti.DiscountCanale;
import it.weblink.utils.PackageUtils;
import it.weblink.utils.Procedure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import librerie_esterne.nestedlistview.NestedListView;

import model.content_panel.ModelListini;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the picker callback: each picker it opens passes a string key, and
 * textPickerSetText uses that key to decide which field of the selected row receives the value.
 */
public class ContentPanelAdapter extends BaseAdapter implements TextPickerListener {
    private Context ctx;
    private LayoutInflater inflater;
    /**
     * One JSON object per cursor row, keyed by column name with string values, plus at most one
     * null entry for the open detail row.
     */
    private ArrayList<JSONObject> datasource;
    /**
     * Index in datasource of the expanded article, or -1 when none; when set, datasource holds
     * null at selected + 1.
     */
    private int selected = -1;
    /**
     * Article code whose main row is painted orange regardless of selection.
     */
    private String codeSelected;
    /**
     * Set true each time a detail row builds its price-list spinner, so the selection event fired
     * by the initial setSelection is ignored and only a user pick changes the price.
     */
    private boolean cancelListinoSpinnerSelect = true;
    /**
     * May be null; the cart-button code checks it, but hideGiftIfLowThanMinimum reads from it
     * whenever it is asked to show gifts.
     */
    private final CardUpdateListener cardUpdateListener;

    /**
     * Opened in the constructor and shared by the cart lookup in seGiaACarrello and by every
     * add-to-cart call.
     */
    private DataBaseHelper dbOrdini;

    /**
     * When true, adding an article while the list holds a single article closes the hosting
     * ContentPanelActivity instead of redrawing.
     */
    private boolean fromPDF;

    /**
     * Views captured from the most recently built detail row; since at most one detail row exists,
     * hideGiftIfLowThanMinimum toggles the gift section of that row. They stay null until a detail
     * row has been built.
     */
    NestedListView listGifts;
    TextView titleGift;
    LinearLayout giftsContainer;
    FrameLayout giftsSeparator;
    NestedListView lista;
    /**
     * txtPrice is overwritten by every main row built, so it points at the last one inflated; the
     * discount fields belong to the current detail row.
     */
    EditText txtPrice, txtScontoCliente1, txtScontoCliente2, txtScontoCliente3, txtScontoCliente4;

    /**
     * Copies every cursor row into a JSON object with all values as strings; a column that fails
     * to copy is logged and left out of that row. With a null context nothing is set up. The
     * cursor is only read and is not closed here.
     */
    public ContentPanelAdapter(Context ctx, Cursor c, String codeSelected, CardUpdateListener cardUpdateListener) {
        this.cardUpdateListener = cardUpdateListener;
        if (ctx != null) {
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            datasource = new ArrayList<JSONObject>();
            this.ctx = ctx;
            this.codeSelected = codeSelected;
            dbOrdini = new DataBaseHelper(ctx, "Ordini.sqlite");
            dbOrdini.open();
            // moveToFirst returns false on an empty cursor, so datasource stays empty and getCount
            // reports 0.
            if (c.moveToFirst())
                do {
                    JSONObject row = new JSONObject();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        try {
                            row.put(c.getColumnName(i), c.getString(i));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    datasource.add(row);
                } while (c.moveToNext());
            // A single result is opened straight away: for one article datasource becomes [row,
            // null], selected becomes 0 and getCount reports 2.
            if (datasource.size() == 1) {
                datasource.add(null);
                selected = 0;
            }
        }
    }

    /**
     * Counts the null placeholder too, so the detail row gets its own list position.
     */
    @Override
    public int getCount() {
        return datasource.size();
    }

    /**
     * Item and id lookups return null and 0; the shown code reads rows from datasource by position
     * instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Only the null placeholder is disabled, so the detail row itself does not act as a selectable
     * list item.
     */
    @Override
    public boolean isEnabled(int position) {
        return datasource.get(position) != null;
    }

    public void setFromPDF(boolean fromPDF) {
        this.fromPDF = fromPDF;
    }

    /**
     * Number of articles, leaving out the placeholder when a detail row is open; used to test for
     * the single-article case before closing the activity.
     */
    private int getRealCount() {
        if (selected == -1)
            return datasource.size();
        else
            return datasource.size() - 1;
    }

    /**
     * Takes a position in the list as currently shown, placeholder included, and toggles or moves
     * the open detail row. Tapping the open article closes it, and tapping one above keeps its
     * index. Tapping one below subtracts one because the old placeholder above it is removed.
     * Example: selected 2 (placeholder at 3), tap position 5: new selected 4, the null at 3 is
     * removed, then null is inserted at 5. Tapping 2 again sets -1 and only removes index 3.
     */
    public void setSelected(int selected) {
        // the row after the selected article is a null placeholder for its detail line
        int oldSelected = this.selected;
        if (this.selected == -1)
            this.selected = selected;
        else if (this.selected == selected)
            this.selected = -1;
        else if (selected < this.selected)
            this.selected = selected;
        else
            this.selected = selected - 1;
        // Removal uses the old index and happens before the insert, so the new index computed
        // above already accounts for the shifted rows.
        if (oldSelected >= 0)
            datasource.remove(oldSelected + 1);

        if (this.selected >= 0)
            datasource.add(this.selected + 1, null);
        notifyDataSetChanged();
    }

    /**
     * Picks the main or detail layout by whether the entry is null; a new view is inflated on each
     * call and the recycled view argument is not used. Any exception while binding is logged and
     * null is returned for that position.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View cella = null;
        try {
            if (datasource.get(i) != null)
                cella = cellaFirstLine(i, viewGroup);
            else
                cella = cellaSecondLine(i, viewGroup);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cella;
    }

    /**
     * getInfoForArticle runs first so the keys read below, such as Qty, Modified and the
     * discounts, exist on the row. Background priority: the code passed to the constructor wins,
     * then the selected row, otherwise transparent.
     */
    private View cellaFirstLine(int i, ViewGroup viewGroup) throws JSONException {
        View cella = inflater.inflate(R.layout.cella_contentpanel, viewGroup, false);
        final JSONObject row = datasource.get(i);
        getInfoForArticle(row);

        if (row.getString("Code").equals(codeSelected)) {
            cella.setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.holo_orange_light));
        } else {
            if (selected == i) {
                cella.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_article_selected));
            } else {
                cella.setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.transparent));
            }
        }
//CREO GLI OGGETTI DELLA CELLA
        TextView txtCode = (TextView) cella.findViewById(R.id.txtCode);
        TextView txtDescription = (TextView) cella.findViewById(R.id.txtDescription);
        TextView txtTot = (TextView) cella.findViewById(R.id.txtTot);
        TextView txtDiscountUnitPrice = (TextView) cella.findViewById(R.id.txtDiscountUnitPrice);
        TextView txtPriceListCell = (TextView) cella.findViewById(R.id.tv_priceList_contentPanel_cell);
        txtPrice = (EditText) cella.findViewById(R.id.txtPrice);
//SETTO I VALORI DI SPICCO
        txtCode.setText(row.getString("Code"));
        txtDescription.setText(row.getString("Description"));
        // For one package the price field shows NetPrice, or the list Price when NetPrice parses
        // to zero, and the list price also appears in a separate label.
        if(PackageUtils.CurrentPackageIs(ctx, "it.weblink.giacomini")) {
            if(Procedure.doubleValueOf(row.getString("NetPrice")) == 0) {
                txtPrice.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("Price")), true));
            }else {
                txtPrice.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("NetPrice")), true));
            }
            txtPrice.setEnabled(true);
            txtPriceListCell.setVisibility(View.VISIBLE);
            txtPriceListCell.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("Price")), true));
        }else{
            txtPrice.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("Price")), true));
        }


        // When TotalPriceDisc is missing or JSON null, the unit discounted price is shown as the
        // total and the row is reset to MinQty and marked unmodified; otherwise the stored total
        // is shown.
        if (row.isNull("TotalPriceDisc")) {
            txtTot.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("UnitaryPriceDiscounted")), true));
            row.put("Modified", false);
            row.put("Qty", row.getString("MinQty"));
        } else {
            txtTot.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("TotalPriceDisc")), true));
        }

        String color = null;

        // The traffic-light code may come under either key spelling, and the capitalised one wins.
        // V, G and R set the code text colour; any other value, or none, leaves the layout colour.
        if (row.isNull("Semaforo")) {
            if (!row.isNull("semaforo"))
                color = row.getString("semaforo");
        } else
            color = row.getString("Semaforo");

        if (color != null)
            switch (color) {
                case "V":
                    txtCode.setTextColor(Color.parseColor("#FF237126"));
                    break;
                case "G":
                    txtCode.setTextColor(Color.parseColor("#FFD2AA0A"));
                    break;
                case "R":
                    txtCode.setTextColor(Color.parseColor("#FFFF0002"));
                    break;
            }
//IN BASE ALLA RIS SE LA CASELLA è SELEZIONATA O MENO
        CheckBox checkQS = (CheckBox) cella.findViewById(R.id.checkQS);
        // The quick-insert checkbox only records Checked on the row; aggiungiSelezionatiAlCarrello
        // later adds all checked rows at once.
        if (ctx.getResources().getBoolean(R.bool.enableQuickInsert)) {
            checkQS.setChecked(row.has("Checked") && row.getBoolean("Checked"));
            checkQS.setOnCheckedChangeListener((buttonView, isChecked) -> {
                try {
                    row.put("Checked", isChecked);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else
            checkQS.setVisibility(View.GONE);
        if (ctx.getResources().getBoolean(R.bool.enableDiscountedUnitPrice)) {
            txtDiscountUnitPrice.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("UnitaryPriceDiscounted")), true));
        } else {
            txtDiscountUnitPrice.setVisibility(View.GONE);
        }

//BOTTONE AGGIUNGI AL CARRELLO
        ImageView btnAddCart = (ImageView) cella.findViewById(R.id.btnAddCart);
        // Rows marked Modified show cart_empty, while rows that match their stored cart line show
        // cart_checked.
        btnAddCart.setImageResource(row.getBoolean("Modified") ? R.drawable.cart_empty : R.drawable.cart_checked);
        // The listener and the gift check run only when addToCartProduct returns true; for one
        // package gifts are re-evaluated against the new cart total, and stay visible only when
        // Tipo is O. The single-article close check runs whatever the add returned, and it returns
        // before notifyDataSetChanged because the activity is finishing.
        btnAddCart.setOnClickListener((view) -> {
            if (AddToCartManager.addToCartProduct(ctx, row, dbOrdini)) {
                if (cardUpdateListener != null) {
                    cardUpdateListener.cardUpdated();
                    if(PackageUtils.CurrentPackageIs(ctx, "fackelmann")) {
                        try {
                            hideGiftIfLowThanMinimum(row.getString("Tipo").equals("O"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (fromPDF && getRealCount() == 1) {
                if (ctx instanceof ContentPanelActivity) {
                    ((ContentPanelActivity) ctx).finish();
                    return;
                }
            }
            notifyDataSetChanged();
        });
        // A blocked article, or a customer whose BLOCKED value is 2, cannot be inserted: checkbox
        // and cart button become INVISIBLE, which keeps their space in the row.
        if ((row.has("StatoArticolo") && row.getString("StatoArticolo").equals("Bloccato")) || (SelectedCustomerInfo.BLOCKED != null && SelectedCustomerInfo.BLOCKED.equals("2"))) {
            checkQS.setVisibility(View.INVISIBLE);
            btnAddCart.setVisibility(View.INVISIBLE);
        }
        EditText edtQty = (EditText) cella.findViewById(R.id.edtQty);
        edtQty.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("Qty")), false));
        // Quantity is not typed into the field directly; a tap opens the modificaQuantita dialog
        // for this row.
        edtQty.setOnClickListener((view) -> modificaQuantita(row));
        //SETTO I TASTI +,-
        final ImageView btnMeno = (ImageView) cella.findViewById(R.id.btnMeno);
        final ImageView btnPiu = (ImageView) cella.findViewById(R.id.btnPiu);
        // addRemove changes only the quantity fields, so calcolaTotale must follow before the
        // redraw to refresh the totals.
        btnMeno.setOnClickListener((v) -> {
            addRemove("-", row);
            calcolaTotale(row);
            notifyDataSetChanged();
        });
        btnPiu.setOnClickListener((v) -> {
            addRemove("+", row);
            calcolaTotale(row);
            notifyDataSetChanged();
        });
        // A tap on the price opens modifyPrice for this row, which sets a net price and clears the
        // customer discounts.
        txtPrice.setOnClickListener((v) -> modifyPrice(row));
        return cella;
    }

    /**
     * The detail entry is the null at position i, so its article is the row at i - 1, which is
     * also datasource.get(selected); later listeners write through selected. The views found here
     * are kept in fields for hideGiftIfLowThanMinimum.
     */
    private View cellaSecondLine(int i, ViewGroup viewGroup) throws JSONException {
        View cella = inflater.inflate(R.layout.cella_contentpanel_secondline, viewGroup, false);
        final JSONObject row = datasource.get(i - 1);

        giftsContainer = cella.findViewById(R.id.giftsContainer);
        giftsSeparator = cella.findViewById(R.id.giftsSeparator);

        lista = cella.findViewById(R.id.listaGiacenze);
        this.listGifts = cella.findViewById(R.id.listaOmaggi);

        this.titleGift = cella.findViewById(R.id.textView2);

        txtScontoCliente1 = cella.findViewById(R.id.txtScontoCliente1);
        txtScontoCliente2 = cella.findViewById(R.id.txtScontoCliente2);
        txtScontoCliente3 = cella.findViewById(R.id.txtScontoCliente3);
        txtScontoCliente4 = cella.findViewById(R.id.txtScontoCliente4);

        // For one package the gift section is visible only if a gift is set on the row and the
        // cart total reaches the minimum.
        if(PackageUtils.CurrentPackageIs(ctx, "fackelmann")) {
            try {
                hideGiftIfLowThanMinimum(!row.getString("GiftId").equals(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
//INSERISCO I MESSAGGI DI ERRORE
        TextView txtMessaggioErrore = (TextView) cella.findViewById(R.id.lblMessaggioErrore);
        // Only Bloccato and Prenotabile produce a message; any other StatoArticolo, or none, hides
        // the label.
        if (row.has("StatoArticolo")) {
            txtMessaggioErrore.setVisibility(View.VISIBLE);
            if (row.getString("StatoArticolo").equals("Bloccato"))
                txtMessaggioErrore.setText(ctx.getString(R.string.ArticoloNonAcquistabile));
            else if (row.getString("StatoArticolo").equals("Prenotabile"))
                txtMessaggioErrore.setText(ctx.getString(R.string.ArticoloPrenotabile));
            else
                txtMessaggioErrore.setVisibility(View.GONE);
        } else
            txtMessaggioErrore.setVisibility(View.GONE);
        // The note is captured as text now; modificaNote saves the edit on the selected row, which
        // is this same row.
        final String txtNote = row.getString("Note");
        final TextView txtEdtNote = (TextView) cella.findViewById(R.id.edtNote);
        if (ctx.getResources().getBoolean(R.bool.show_order_record_note)) {
            txtEdtNote.setText(txtNote);
            txtEdtNote.setOnClickListener((v) -> modificaNote(txtNote));
        } else
            txtEdtNote.setVisibility(View.GONE);
        cancelListinoSpinnerSelect = true;
        if (ctx.getResources().getBoolean(R.bool.canSelectPriceList)) {
            String productId = row.has("Code") ? row.getString("Code") : row.getString("ProductId");
            ArrayList<JSONObject> listini = ModelListini.creaDatiListini(ctx, SelectedCustomerInfo.CUSTOMERID, productId);
            final ListiniAdapter listiniAdapter = new ListiniAdapter(ctx, listini);
            final Spinner spinnerListini = cella.findViewById(R.id.spinnerListini);
            spinnerListini.setAdapter(listiniAdapter);
            // The spinner starts on the entry matching the row's PriceListId and Price; this call
            // fires onItemSelected once, which the cancel flag absorbs.
            spinnerListini.setSelection(listiniAdapter.getItemPosition(datasource.get(selected).getString("PriceListId"), datasource.get(selected).getString("Price")));
            spinnerListini.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (cancelListinoSpinnerSelect) {
                        cancelListinoSpinnerSelect = false;
                        return;
                    }
                    try {
                        // A user pick replaces price list and price, marks the row modified and
                        // recomputes the totals from the new price.
                        datasource.get(selected).put("PriceListId", listiniAdapter.getPriceListId(position));
                        datasource.get(selected).put("Price", listiniAdapter.getPrice(position));
                        datasource.get(selected).put("Modified", true);
                        calcolaTotale(datasource.get(selected));
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            cella.findViewById(R.id.containerListini).setVisibility(View.GONE);
        }
        String article = row.has("Code") ? row.getString("Code") : row.getString("ProductId");
        // Discount controls count as usable only when discounts are not disabled for the customer,
        // the order option allows this article and the row's Discountable is "1"; any false gives
        // 0. Example: Discountable "0" gives 0, and the modifiers container turns INVISIBLE,
        // except when the app name equals the one tested here.
        boolean optionDiscountable = OrderOption.isDiscountable(ctx, article);
        boolean discountsEnabled = !SelectedCustomerInfo.DISABLE_ALL_DISCOUNTS;
        boolean rowDiscountable = row.getString("Discountable").equals("1");
        int articleDiscountable = discountsEnabled && optionDiscountable && rowDiscountable ? 1 : 0;
        if (!ctx.getResources().getString(R.string.app_name).equals("Ferribiella")) {
            cella.findViewById(R.id.priceModifiersContainer).setVisibility(articleDiscountable == 1 ? View.VISIBLE : View.INVISIBLE);
        }
        // Each discount block is driven by its own resource flag, and a false flag hides the whole
        // layout with GONE. The channel discount is clickable only when isChannelDiscountEditable
        // is also true.
        if (ctx.getResources().getBoolean(R.bool.seScontoCanale)) {
            TextView txtScontoCanale = (TextView) cella.findViewById(R.id.txtScontoCanale);
            txtScontoCanale.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("CanaleDiscount")), false));
            if (ctx.getResources().getBoolean(R.bool.isChannelDiscountEditable))
                txtScontoCanale.setOnClickListener((v) -> modificaSconto("CanaleDiscount"));
        } else
            cella.findViewById(R.id.layoutScontoCanale).setVisibility(View.GONE);
        if (ctx.getResources().getBoolean(R.bool.seScontoCanvass)) {
            TextView txtScontoCanvass = (TextView) cella.findViewById(R.id.txtScontoCanvass);
            txtScontoCanvass.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("CanvassDiscount")), false));
        } else
            cella.findViewById(R.id.layoutScontoCanvass).setVisibility(View.GONE);
        // This field shows Discount1 read-only; the tappable Discount1 field is the next block.
        if (ctx.getResources().getBoolean(R.bool.seScontoCliente)) {
            TextView txtScontoCliente = (TextView) cella.findViewById(R.id.txtScontoCliente);
            txtScontoCliente.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("Discount1")), false));
        } else {
            cella.findViewById(R.id.layoutScontoCliente).setVisibility(View.GONE);
        }
        // An integer flag of 0 means visible. For the named app the field is made non-editable by
        // disabling it and removing key handling, focus and input type, so it only shows the
        // value.
        if (ctx.getResources().getInteger(R.integer.sconto1_invisibile) == 0) {
            TextView txtScontoCliente = (TextView) cella.findViewById(R.id.txtScontoCliente1);
            txtScontoCliente.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("Discount1")), false));
            if (!ctx.getResources().getString(R.string.app_name).equals("Ferribiella"))
                txtScontoCliente.setOnClickListener((v) -> modificaSconto("Discount1"));
            else {
                txtScontoCliente.setEnabled(false);
                txtScontoCliente.setKeyListener(null);
                txtScontoCliente.setFocusable(false);
                txtScontoCliente.setActivated(false);
                txtScontoCliente.setInputType(InputType.TYPE_NULL);
            }
        } else
            cella.findViewById(R.id.layoutScontoCliente1).setVisibility(View.GONE);
        if (ctx.getResources().getInteger(R.integer.sconto2_invisibile) == 0) {
            TextView txtScontoCliente = (TextView) cella.findViewById(R.id.txtScontoCliente2);
            txtScontoCliente.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("Discount2")), false));
            if (!ctx.getResources().getString(R.string.app_name).equals("Ferribiella"))
                txtScontoCliente.setOnClickListener((v) -> modificaSconto("Discount2"));
            else {
                txtScontoCliente.setEnabled(false);
                txtScontoCliente.setKeyListener(null);
                txtScontoCliente.setFocusable(false);
                txtScontoCliente.setActivated(false);
                txtScontoCliente.setInputType(InputType.TYPE_NULL);
            }
        } else
            cella.findViewById(R.id.layoutScontoCliente2).setVisibility(View.GONE);
        // For the named app Discount3 stays editable only when articleDiscountable is 1; for other
        // apps a tap always opens the editor.
        if (ctx.getResources().getInteger(R.integer.sconto3_invisibile) == 0) {
            TextView txtScontoCliente = (TextView) cella.findViewById(R.id.txtScontoCliente3);
            txtScontoCliente.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("Discount3")), false));
            if (ctx.getResources().getString(R.string.app_name).equals("Ferribiella")) {
                if (articleDiscountable == 1)
                    txtScontoCliente.setOnClickListener((v) -> modificaSconto("Discount3"));
                else {
                    txtScontoCliente.setEnabled(false);
                    txtScontoCliente.setKeyListener(null);
                    txtScontoCliente.setFocusable(false);
                    txtScontoCliente.setActivated(false);
                    txtScontoCliente.setInputType(InputType.TYPE_NULL);
                }
            } else
                txtScontoCliente.setOnClickListener((v) -> modificaSconto("Discount3"));
        } else
            cella.findViewById(R.id.layoutScontoCliente3).setVisibility(View.GONE);
        // One package adds a fourth discount, hides the stock list and its separator, and enables
        // the four discount fields only when NetPrice is "0" or "0.0", meaning no manual net
        // price; modifyPrice writes a net price and zeroes these discounts. The test compares
        // text, so only those two spellings count as zero.
        if (PackageUtils.CurrentPackageIs(ctx, "it.weblink.giacomini")) {
            cella.findViewById(R.id.layoutScontoCliente4).setVisibility(View.VISIBLE);
            txtScontoCliente4.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("Discount4")), false));
            txtScontoCliente4.setOnClickListener((v) -> modificaSconto("Discount4"));
            this.lista.setVisibility(View.GONE);
            this.giftsSeparator.setVisibility(View.GONE);
            String netPrice = row.getString("NetPrice");
            if (netPrice.equals("0") || netPrice.equals("0.0")) {
                txtScontoCliente1.setEnabled(true);
                txtScontoCliente2.setEnabled(true);
                txtScontoCliente3.setEnabled(true);
                txtScontoCliente4.setEnabled(true);
            } else {
                txtScontoCliente1.setEnabled(false);
                txtScontoCliente2.setEnabled(false);
                txtScontoCliente3.setEnabled(false);
                txtScontoCliente4.setEnabled(false);
            }
        }
        // The promo discount is editable by tap; the pallet discount is display only and comes
        // from calcolaTotale.
        if (ctx.getResources().getBoolean(R.bool.seScontoPromo)) {
            TextView txtScontoPromo = (TextView) cella.findViewById(R.id.txtScontoPromo);
            txtScontoPromo.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("DiscountPromo")), false));
            txtScontoPromo.setOnClickListener((v) -> modificaSconto("DiscountPromo"));
        } else
            cella.findViewById(R.id.layoutScontoPromo).setVisibility(View.GONE);
        if (ctx.getResources().getBoolean(R.bool.seScontoPallet)) {
            TextView txtScontoPallet = (TextView) cella.findViewById(R.id.txtScontoPallet);
            txtScontoPallet.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(row.getString("PalletDiscount")), false));
        } else
            cella.findViewById(R.id.layoutScontoPallet).setVisibility(View.GONE);
        // Stock list for the article, keyed by Code when present, else ProductId.
        this.lista.setAdapter(new GiacenzeAdapter(ctx, row.has("Code") ? row.getString("Code") : row.getString("ProductId")));
        // Gifts are offered when enabled and the cart type equals neither of the two resource ids
        // tested here. lista is reassigned to the gift list, so after this point the field no
        // longer refers to the stock list.
        if (ctx.getResources().getBoolean(R.bool.enableGifts) && !(SelectedCustomerInfo.CART_TYPE.equals(ctx.getString(R.string.cart_type_reso_id)) || SelectedCustomerInfo.CART_TYPE.equals(ctx.getString(R.string.cart_type_conto_deposito_id)))) {
            cella.findViewById(R.id.giftsContainer).setVisibility(View.VISIBLE);
            lista = (NestedListView) cella.findViewById(R.id.listaOmaggi);
            final OmaggiAdapter omaggiAdapter = new OmaggiAdapter(ctx, row.getString("GiftId"), row.getString("QtyGift"));
            lista.setAdapter(omaggiAdapter);
            final JSONObject rowObject = row;
            lista.setOnItemClickListener((parent, view, position, id) -> {
                try {
                    // Tapping the gift already on the row removes it. Otherwise, with
                    // selectGiftRowQty a decimal picker asks for the quantity under key
                    // qtyGift-<code>; without it one unit is set directly and totals are
                    // recomputed. Every branch then marks the row modified.
                    if (datasource.get(selected).getString("GiftId").equals(omaggiAdapter.getCode(position))) {
                        datasource.get(selected).put("GiftId", "");
                        datasource.get(selected).put("QtyGift", "0");
                        calcolaTotale(rowObject);
                        notifyDataSetChanged();
                    } else if (ctx.getResources().getBoolean(R.bool.selectGiftRowQty))
                        new TextPickerFragment(ctx, inflater, R.string.enter_qty, TextPickerFragment.Type.DECIMAL_NUMBER, null, ContentPanelAdapter.this, "qtyGift-" + omaggiAdapter.getCode(position)).show(((AppCompatActivity) ctx).getSupportFragmentManager(), null);
                    else {
                        textPickerSetText("1", "qtyGift-" + omaggiAdapter.getCode(position));
                        calcolaTotale(rowObject);
                        notifyDataSetChanged();
                    }
                    datasource.get(selected).put("Modified", true);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else
            cella.findViewById(R.id.giftsContainer).setVisibility(View.GONE);
        // The consignment section shows the row quantity and the consignment share, which defaults
        // to 0 when absent; its picker result is clamped between 0 and Qty in textPickerSetText.
        // For one package the layout keeps its default visibility.
        if (ctx.getResources().getBoolean(R.bool.contoDeposito) && !(SelectedCustomerInfo.CART_TYPE.equals(ctx.getString(R.string.cart_type_reso_id)) || SelectedCustomerInfo.CART_TYPE.equals(ctx.getString(R.string.cart_type_conto_deposito_id)))) {
            if(!PackageUtils.CurrentPackageIs(ctx, "fackelmann")) {
                cella.findViewById(R.id.layoutContoDeposito).setVisibility(View.VISIBLE);
            }
            ((TextView) cella.findViewById(R.id.txtQtyTotalContoDeposito)).setText(Procedure.formatNumberDecimalAndThousand(datasource.get(selected).getDouble("Qty"), false));
            EditText edtContoDeposito = cella.findViewById(R.id.edtContoDeposito);
            edtContoDeposito.setText(datasource.get(selected).has("QtyContoDeposito") ? Procedure.formatNumberDecimalAndThousand(datasource.get(selected).getDouble("QtyContoDeposito"), false) : "0");
            edtContoDeposito.setOnClickListener((view) -> new TextPickerFragment(ctx, inflater, R.string.enter_qty, TextPickerFragment.Type.DECIMAL_NUMBER, null, ContentPanelAdapter.this, "edtContoDeposito").show(((AppCompatActivity) ctx).getSupportFragmentManager(), null));
        } else {
            cella.findViewById(R.id.layoutContoDeposito).setVisibility(View.GONE);
        }
        // One package lists this customer's previous orders of the article, read from the products
        // database.
        if(PackageUtils.CurrentPackageIs(ctx, "fackelmann")) {
            LinkedList<PreviousOrder> mItemListPrices = getPreviousOrders(row.getString("Code"));
            RecyclerView recList = cella.findViewById(R.id.listPreviousOrders);
            LinearLayoutManager mLayoutManagerPrices = new LinearLayoutManager(ctx);
            recList.setLayoutManager(mLayoutManagerPrices);
            PreviousOrderRecyclerViewAdapter adapter = new PreviousOrderRecyclerViewAdapter(ctx, mItemListPrices);
            recList.setAdapter(adapter);
        }
        return cella;
    }

    /**
     * Merges order data into an article row. A matching cart line refreshes id on every call.
     * Other fields are filled only while the row has no Qty, so this happens on the first bind and
     * later binds keep the user's edits. From a cart line the values are copied and Modified is
     * false; without one, defaults are built with Qty equal to MinQty and Modified true. An
     * exception stops the fill partway and is logged; the cursor is closed in finally.
     */
    private void getInfoForArticle(JSONObject row) {
        Cursor existingRecord = null;
        try {
            existingRecord = seGiaACarrello(row);
            if (existingRecord != null)
                row.put("id", existingRecord.getString(existingRecord.getColumnIndex("id")));
            if (!row.has("Qty")) {
                if (existingRecord != null) {
                    row.put("id", existingRecord.getString(existingRecord.getColumnIndex("id")));
                    row.put("Qty", existingRecord.getString(existingRecord.getColumnIndex("Qty")));
                    row.put("CanaleDiscount", existingRecord.getString(existingRecord.getColumnIndex("CanaleDiscount")));
                    row.put("DiscountPromo", existingRecord.getString(existingRecord.getColumnIndex("DiscountPromo")));
                    row.put("Discount1", existingRecord.getString(existingRecord.getColumnIndex("Discount1")));
                    row.put("Discount2", existingRecord.getString(existingRecord.getColumnIndex("Discount2")));
                    row.put("Discount3", existingRecord.getString(existingRecord.getColumnIndex("Discount3")));
                    row.put("Discount4", existingRecord.getString(existingRecord.getColumnIndex("Discount4")));
                    row.put("Note", existingRecord.getString(existingRecord.getColumnIndex("Note")));
                    row.put("NoteType", existingRecord.getString(existingRecord.getColumnIndex("NoteType")));
                    row.put("GiftId", existingRecord.getString(existingRecord.getColumnIndex("GiftId")));
                    row.put("Reso", existingRecord.getString(existingRecord.getColumnIndex("Reso")));
                    row.put("CessionDate", existingRecord.getString(existingRecord.getColumnIndex("CessionDate")));
                    row.put("TotalPriceDisc", existingRecord.getString(existingRecord.getColumnIndex("TotalPriceDisc")));
                    row.put("Reservation", existingRecord.getString(existingRecord.getColumnIndex("Reservation")));
                    row.put("Price", existingRecord.getString(existingRecord.getColumnIndex("Price")));
                    row.put("NetPrice", existingRecord.getString(existingRecord.getColumnIndex("NetPrice")));
                    row.put("PriceListId", existingRecord.getString(existingRecord.getColumnIndex("PriceListId")));
                    row.put("QtyGift", existingRecord.getString(existingRecord.getColumnIndex("QtyGift")));
                    row.put("QtyContoDeposito", existingRecord.getString(existingRecord.getColumnIndex("QtyContoDeposito")));
                    row.put("Modified", false);
                    calcolaTotale(row);
                } else {
                    // Discount1 to Discount4 come from the customer and product category when
                    // useDiscountCategories is set, otherwise from the calculator's general
                    // defaults.
                    Map<String, String> discounts = ctx.getResources().getBoolean(R.bool.useDiscountCategories) ? DiscountCalculator.getProductDiscounts(SelectedCustomerInfo.CUSTOMERID, row.getString("CategoryId"), ctx) : DiscountCalculator.getProductDiscounts();
                    // The group code for the channel discount is the product CategoryId or the
                    // customer CODGM, depending on a resource flag; calcolaTotale chooses it the
                    // same way.
                    String codgm = ctx.getResources().getBoolean(R.bool.useProductCategoryIdAsCodgm) ? row.getString("CategoryId") : SelectedCustomerInfo.CODGM;
                    row.put("Qty", row.getString("MinQty"));
                    row.put("CanaleDiscount", new DiscountCanale(ctx, SelectedCustomerInfo.CATSTAT, codgm).getDiscount());
                    row.put("DiscountPromo", "0");
                    row.put("Discount1", discounts.get("Discount1"));
                    row.put("Discount2", discounts.get("Discount2"));
                    row.put("Discount3", discounts.get("Discount3"));
                    row.put("Discount4", discounts.get("Discount4"));
                    row.put("Note", "");
                    row.put("NoteType", "D");
                    row.put("GiftId", "");
                    row.put("Reso", "");
                    row.put("CessionDate", "");
                    row.put("TotalPriceDisc", "0");
                    row.put("Reservation", (row.has("StatoArticolo") && row.getString("StatoArticolo").equals("Prenotabile")) ? "1" : "0");
                    row.put("QtyGift", "0");
                    row.put("QtyContoDeposito", "0");
                    row.put("Modified", true);
                    row.put("NetPrice", "0.0");
                    calcolaTotale(row);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (existingRecord != null)
                existingRecord.close();
        }
    }

    /**
     * Looks up this article's cart line in two steps: the cart header matching customer, price
     * list, category, currency and cart type gives an OrderId, then the detail line for that order
     * and product with empty color, size and Reso. CurrencyId defaults to EUR when the row has
     * none. Returns a cursor already on its first row, which the caller must close, or null when
     * either step finds nothing.
     */
    private Cursor seGiaACarrello(JSONObject row) throws JSONException {
        Cursor c;
        String currency = row.has("CurrencyId") ? row.getString("CurrencyId") : "EUR";
        String cartId = "CustomerId = " + sqlLiteral(SelectedCustomerInfo.CUSTOMERID) + " AND PriceListId = " + sqlLiteral(SelectedCustomerInfo.PRICE_LIST) + " AND CategoryId = " + sqlLiteral(SelectedCustomerInfo.CATEGORYID) + " AND CurrencyId = " + sqlLiteral(currency) + " AND CartType = " + sqlLiteral(SelectedCustomerInfo.CART_TYPE);
        c = dbOrdini.select("TestataCarrello", new String[]{"OrderId"}, cartId, null, null, null);
        if (c.moveToFirst()) {
            String orderId = c.getString(0);
            c.close();
            String ww = "OrderId = " + sqlLiteral(orderId) + " AND ProductId = " + sqlLiteral(row.getString(!row.has("Code") ? "ProductId" : "Code")) + " AND ColorId = '" + "" + "' AND SizeId = '" + "" + "' AND Reso = ''";
            // When gifts carry their own row quantity, GiftId is left out of the match; otherwise
            // the line must have the same GiftId, empty if the row has none.
            if(!ctx.getResources().getBoolean(R.bool.selectGiftRowQty))
                ww += " AND GiftId = " + sqlLiteral(row.has("GiftId") ? row.getString("GiftId") : "");
            Cursor details = dbOrdini.select("DettaglioCarrello", new String[]{"*"}, ww, null, null, null);
            if (details.moveToFirst())
                return details;
            details.close();
            return null;
        }
        c.close();
        return null;
    }

    /**
     * Turns any value into a quoted SQL string literal with inner quotes doubled, so it's becomes
     * 'it''s'. String.valueOf turns a null value into the text null inside quotes.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Asks for a quantity in a dialog and stores it on the given row. With useQtaMinAsMultiplier
     * the entry is rounded down to a multiple of MinQty and raised to at least MinQty: with MinQty
     * 6, 15 becomes 12 and 4 becomes 6. Otherwise anything below 1 becomes 1. The consignment
     * quantity is then capped at the new quantity.
     */
    private void modificaQuantita(final JSONObject row) {
        final EditText edtQty = new EditText(ctx);
        edtQty.setTextColor(ContextCompat.getColor(ctx, android.R.color.black));
        edtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        new AlertDialog.Builder(ctx)
                .setMessage(ctx.getString(R.string.enter_qty))
                .setView(edtQty)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        double qty = Procedure.doubleValueOf(edtQty.getText().toString().trim());
                        if (ctx.getResources().getBoolean(R.bool.useQtaMinAsMultiplier)) {
                            double qtaMin = Procedure.doubleValueOf(row.getString("MinQty"));

                            double resto = qty % qtaMin;
                            if (resto > 0) {
                                qty -= resto;
                            }

                            if (qty < qtaMin) {
                                qty = qtaMin;
                            }
                        } else {
                            if (qty < 1.0) {
                                qty = 1.0;
                            }
                        }

                        double qtyContoDeposito = Procedure.doubleValueOf(row.getString("QtyContoDeposito"));
                        if (qtyContoDeposito > qty)
                            qtyContoDeposito = qty;

                        row.put("Qty", String.valueOf(qty));
                        row.put("QtyContoDeposito", String.valueOf(qtyContoDeposito));
                        row.put("Modified", true);
                        row.put("Qty", String.valueOf(qty));
                        row.put("QtyContoDeposito", String.valueOf(qtyContoDeposito));
                        row.put("Modified", true);
                        calcolaTotale(row);
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                }).show();
        // The edit box gets layout params from the dialog only after show(), so margins are
        // applied once the dialog is up; the cast expects the dialog's custom-view container to be
        // a FrameLayout.
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) edtQty.getLayoutParams();
        parms.setMargins(Procedure.DPtoPX(ctx, 20), Procedure.DPtoPX(ctx, 10), Procedure.DPtoPX(ctx, 30), Procedure.DPtoPX(ctx, 10));
        edtQty.setLayoutParams(parms);
    }

    /**
     * Steps the quantity by MinQty with useQtaMinAsMultiplier, else by 1, never going below that
     * step. Example: MinQty 6 and Qty 6, minus gives 0, which is raised back to 6. The consignment
     * quantity is capped at the result. Totals are not recomputed here, so callers run
     * calcolaTotale.
     */
    private void addRemove(final String op, final JSONObject row) {
        try {
            double qty = Procedure.doubleValueOf(row.getString("Qty"));
            if (ctx.getResources().getBoolean(R.bool.useQtaMinAsMultiplier)) {
                double qtaMin = Procedure.doubleValueOf(row.getString("MinQty"));
                qty = op.equals("+") ? qty + qtaMin : qty - qtaMin;
                if (qty < qtaMin)
                    qty = qtaMin;
            } else {
                qty = op.equals("+") ? qty + 1.0 : qty - 1.0;
                if (qty < 1.0) {
                    qty = 1.0;
                }
            }

            double qtyContoDeposito = Procedure.doubleValueOf(row.getString("QtyContoDeposito"));
            if (qtyContoDeposito > qty)
                qtyContoDeposito = qty;

            row.put("Qty", String.valueOf(qty));
            row.put("QtyContoDeposito", String.valueOf(qtyContoDeposito));
            row.put("Modified", true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for a percentage and stores it under the given key on the selected row, not on a row
     * passed in; the value is clamped to 0..100, so 120 becomes 100 and -5 becomes 0.
     */
    private void modificaSconto(final String discount) {
        final EditText edtSconto = new EditText(ctx);
        edtSconto.setTextColor(ContextCompat.getColor(ctx, android.R.color.black));
        edtSconto.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        new AlertDialog.Builder(ctx)
                .setMessage(ctx.getString(R.string.enter_discount))
                .setView(edtSconto)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        double sconto = Procedure.doubleValueOf(edtSconto.getText().toString().trim());
                        if (sconto < 0)
                            sconto = 0;
                        if (sconto > 100)
                            sconto = 100;
                        datasource.get(selected).put(discount, String.valueOf(sconto));
                        datasource.get(selected).put("Modified", true);
                        calcolaTotale(datasource.get(selected));
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                }).show();
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) edtSconto.getLayoutParams();
        parms.setMargins(Procedure.DPtoPX(ctx, 20), Procedure.DPtoPX(ctx, 10), Procedure.DPtoPX(ctx, 30), Procedure.DPtoPX(ctx, 10));
        edtSconto.setLayoutParams(parms);
    }

    /**
     * Replaces the selected row's note with the trimmed entry and marks the row modified; notes do
     * not enter the totals, so no recalculation follows.
     */
    private void modificaNote(final String note) {
        final EditText edtNote = new EditText(ctx);
        edtNote.setTextColor(ContextCompat.getColor(ctx, android.R.color.black));
        edtNote.setText(note);
        edtNote.setSingleLine(true);
        new AlertDialog.Builder(ctx)
                .setMessage(ctx.getString(R.string.enter_notes))
                .setView(edtNote)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        String newNote = edtNote.getText().toString().trim();
                        datasource.get(selected).put("Note", newNote);
                        datasource.get(selected).put("Modified", true);
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                }).show();
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) edtNote.getLayoutParams();
        parms.setMargins(Procedure.DPtoPX(ctx, 20), Procedure.DPtoPX(ctx, 10), Procedure.DPtoPX(ctx, 30), Procedure.DPtoPX(ctx, 10));
        edtNote.setLayoutParams(parms);
    }

    /**
     * Builds an order line with SL-prefixed keys from the row and the selected customer, lets
     * DiscountCalculator work out the totals and writes them back as strings. Qty, Price,
     * NetPrice, Code, Discount1 to Discount4 and GiftId must be on the row; a missing one throws
     * before any total is written and is logged. Channel and promo discounts default to 0.
     */
    public void calcolaTotale(JSONObject row) {
        try {
            JSONObject rigaOrdine = new JSONObject();
            // Qty passes through doubleValueOf and back to text so the calculator receives a plain
            // decimal.
            rigaOrdine.put("SLQty", String.valueOf(Procedure.doubleValueOf(row.getString("Qty"))));
            rigaOrdine.put("SLPrice", row.getString("Price"));
            rigaOrdine.put("SLNetPrice", row.getString("NetPrice"));
            rigaOrdine.put("SLChannelDiscount", row.has("CanaleDiscount") ? row.getString("CanaleDiscount") : "0");
            rigaOrdine.put("SLPromoDiscount", row.has("DiscountPromo") ? row.getString("DiscountPromo") : "0");
            rigaOrdine.put("SLProductId", row.getString("Code"));
            rigaOrdine.put("SLDiscount1", row.getString("Discount1"));
            rigaOrdine.put("SLDiscount2", row.getString("Discount2"));
            rigaOrdine.put("SLDiscount3", row.getString("Discount3"));
            rigaOrdine.put("SLDiscount4", row.getString("Discount4"));
            rigaOrdine.put("SLCodProvince", SelectedCustomerInfo.CODPROV);
            rigaOrdine.put("SLCatStat", SelectedCustomerInfo.CATSTAT);
            rigaOrdine.put("SLCodgm", ctx.getResources().getBoolean(R.bool.useProductCategoryIdAsCodgm) ? row.getString("CategoryId") : SelectedCustomerInfo.CODGM);
            DiscountCalculator calculator = new DiscountCalculator(ctx, rigaOrdine);
            // When gifts carry no row quantity and the row has a gift, its total is 0.0; otherwise
            // the full discounted total is stored.
            if(ctx.getResources().getBoolean(R.bool.selectGiftRowQty) || row.getString("GiftId").equals(""))
                row.put("TotalPriceDisc", String.valueOf(calculator.getAdvancedDiscountsFromParams()));
            else
                row.put("TotalPriceDisc", "0.0");
            // The same calculation with quantity 1.0 gives the unit price after discounts.
            row.put("UnitaryPriceDiscounted", String.valueOf(calculator.getAdvancedDiscountsFromParams(1.0)));
            row.put("CanaleDiscount", String.valueOf(calculator.getDiscountCanale()));
            row.put("CanvassDiscount", String.valueOf(calculator.getDiscountCanvass()));
            row.put("NextDiscountCanvass", String.valueOf(calculator.getNextDiscountCanvass()));
            row.put("NextQtaCanvass", String.valueOf(calculator.getQtaNextDiscountCanvass()));
            row.put("PalletDiscount", String.valueOf(calculator.getDiscountPallet()));
            row.put("NextDiscountPallet", String.valueOf(calculator.getNextDiscountPallet()));
            row.put("NextQtaPallet", String.valueOf(calculator.getQtaNextDiscountPallet()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds every checked article to the cart with quantity MinQty times the given multiplier, so
     * MinQty 6 and multiplier 2 give 12. Each row is unchecked and recomputed before the add, and
     * the null placeholder is skipped. Nothing is redrawn when no row was checked, and in the
     * single-article PDF case the activity closes instead.
     */
    public void aggiungiSelezionatiAlCarrello(double quantita) throws JSONException {
        boolean qualcosaInserito = false;
        for (int i = 0; i < datasource.size(); i++)
            if (datasource.get(i) != null && (datasource.get(i).has("Checked") && datasource.get(i).getBoolean("Checked"))) {
                datasource.get(i).put("Qty", String.valueOf(Procedure.doubleValueOf(datasource.get(i).getString("MinQty")) * quantita));
                datasource.get(i).put("Checked", false);
                calcolaTotale(datasource.get(i));
                AddToCartManager.addToCartProduct(ctx, datasource.get(i), dbOrdini);
                qualcosaInserito = true;
            }
        if (qualcosaInserito) {
            if (fromPDF && getRealCount() == 1) {
                if (ctx instanceof ContentPanelActivity) {
                    ((ContentPanelActivity) ctx).finish();
                    return;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Receives picker values for the selected row. The edtContoDeposito key clamps the value
     * between 0 and the row's Qty and stores it as a number. A key containing qtyGift takes the
     * gift code from the key suffix; zero or negative clears the gift. Example: key qtyGift-A12
     * with text 3 gives GiftId A12 and QtyGift 3.0. Totals are not recomputed here.
     */
    @Override
    public void textPickerSetText(String text, String textPickerKey) {

        if (textPickerKey.equals("edtContoDeposito")) {
            try {
                double qtyContoDeposito = Procedure.doubleValueOf(text);
                if (qtyContoDeposito < 0)
                    qtyContoDeposito = 0;
                if (qtyContoDeposito > Procedure.doubleValueOf(datasource.get(selected).getString("Qty")))
                    qtyContoDeposito = Procedure.doubleValueOf(datasource.get(selected).getString("Qty"));
                datasource.get(selected).put("QtyContoDeposito", qtyContoDeposito);
                datasource.get(selected).put("Modified", true);
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (textPickerKey.contains("qtyGift")) {
            try {
                double qtyGift = Procedure.doubleValueOf(text);
                if (qtyGift < 0)
                    qtyGift = 0;
                if (qtyGift == 0) {
                    datasource.get(selected).put("GiftId", "");
                    datasource.get(selected).put("QtyGift", "0");
                } else {
                    datasource.get(selected).put("GiftId", textPickerKey.replace("qtyGift-", ""));
                    datasource.get(selected).put("QtyGift", String.valueOf(qtyGift));
                }
                datasource.get(selected).put("Modified", true);
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the gift section only when value is true and the current cart total is at least the
     * listener's minimum; both strings are parsed after turning a comma into a dot, so "150,5"
     * against "100" gives VISIBLE. Each view is touched only if a detail row has set it, and the
     * listener must not be null when value is true.
     */
    private void hideGiftIfLowThanMinimum(boolean value) {
        int visibility;
        if (value) {
            String minValue = cardUpdateListener.getMinValue();
            visibility = Double.parseDouble(cardUpdateListener.getCurrentCardTotal().replace(",", ".")) >= Double.parseDouble(minValue.replace(",", ".")) ? View.VISIBLE : View.GONE;
        }else{
            visibility = View.GONE;
        }
        if(listGifts != null)
            listGifts.setVisibility(visibility);
        if(titleGift != null)
            titleGift.setVisibility(visibility);
        if(giftsContainer != null)
            giftsContainer.setVisibility(visibility);
        if(giftsSeparator != null)
            giftsSeparator.setVisibility(visibility);
    }

    /**
     * Reads this customer's previous orders of the product into display items, turning each Date
     * from yyyy-MM-dd HH:mm text into dd/MM/yyyy. An empty result returns an empty list. A row
     * that fails to read or parse ends the loop with the items collected so far, and the database
     * is closed on both paths.
     */
    private LinkedList<PreviousOrder> getPreviousOrders(String productId) {
        LinkedList<PreviousOrder> mItemListPrices = new LinkedList<>();
        DataBaseHelper productsDB = new DataBaseHelper(ctx, "products");
        String cartId = "ProductId" + " = " + sqlLiteral(productId) + " AND " + "CustomerId" + " = " + sqlLiteral(SelectedCustomerInfo.CUSTOMERID);
        productsDB.open();
        Cursor cursorPrices = productsDB.select("Previousorder", new String[]{"Date", "Qty", "Price", "Discount", "Total"}, cartId, null, null, null);
        // moveToFirst runs before the count check so the do-while starts on the first row.
        cursorPrices.moveToFirst();
        if (cursorPrices.getCount() == 0) {
            productsDB.close();
            return mItemListPrices;
        }
        try {
            do {
            PreviousOrder myItemPrice = new PreviousOrder();
            myItemPrice.setPrice(cursorPrices.getString(cursorPrices.getColumnIndex("Price")));
            myItemPrice.setQuantity(cursorPrices.getString(cursorPrices.getColumnIndex("Qty")));
            myItemPrice.setTotalPrice(cursorPrices.getString(cursorPrices.getColumnIndex("Total")));
            String date = cursorPrices.getString(cursorPrices.getColumnIndex("Date"));

            Date inputDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ITALY).parse(date);

            myItemPrice.setDate(new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(Objects.requireNonNull(inputDate)));

            mItemListPrices.add(myItemPrice);
            } while (cursorPrices.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            productsDB.close();
        }
        return mItemListPrices;
    }

    /**
     * Asks for a net price for the given row. The entry is normalised through doubleValueOf, and
     * if parsing fails the raw text is kept. An empty entry, or the text 0,00, stores NetPrice
     * 0.0. The four customer discounts are reset to 0.0 in every case, and then the totals are
     * recomputed.
     */
    private void modifyPrice(final JSONObject row) {
        final EditText edtSconto = new EditText(ctx);
        edtSconto.setTextColor(ContextCompat.getColor(ctx, android.R.color.black));
        edtSconto.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        new AlertDialog.Builder(ctx)
                .setMessage(ctx.getString(R.string.enter_price))
                .setView(edtSconto)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String price = edtSconto.getText().toString().trim();
                    try {
                        price = String.valueOf(Procedure.doubleValueOf(price));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        if(!price.equals("0,00") && !price.equals("")){
                            row.put("NetPrice", price);
                        }else{
                            row.put("NetPrice", "0.0");
                        }
                        row.put("Discount1", 0.0);
                        row.put("Discount2", 0.0);
                        row.put("Discount3", 0.0);
                        row.put("Discount4", 0.0);
                        calcolaTotale(row);
                        notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                }).show();

        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) edtSconto.getLayoutParams();
        parms.setMargins(Procedure.DPtoPX(ctx, 20), Procedure.DPtoPX(ctx, 10), Procedure.DPtoPX(ctx, 30), Procedure.DPtoPX(ctx, 10));
        edtSconto.setLayoutParams(parms);
    }
}
