/*
 * Shows the rows of a shopping cart in a RecyclerView and lets the user edit them in place. Each
 * row is a JSONObject built from a database cursor, keyed by column name. Tapping a row inserts a
 * null placeholder right after it in datasource, and the placeholder is drawn as an expanded panel
 * with notes, price list, discounts, stock, gifts, deposit quantity and previous orders. Every
 * edit changes the selected row's JSON and then goes through aggiornaCarrello, which recalculates
 * the totals, refreshes the list, saves the row and asks the host to refresh the order totals. A
 * swipe puts a row into delete mode, where a confirm/undo view is shown and the actual deletion is
 * left to CartInterface.
 */
package it.weblink.carrello;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.inserimento_articoli.AddToCartManager;
import it.weblink.inserimento_articoli.GiacenzeAdapter;
import it.weblink.inserimento_articoli.ListiniAdapter;
import it.weblink.inserimento_articoli.OmaggiAdapter;
import it.weblink.ordini.OrderOption;
import it.weblink.picker.TextPickerFragment;
import it.weblink.picker.TextPickerListener;
import it.weblink.sconti.DiscountCalculator;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.PackageUtils;
import it.weblink.utils.Procedure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import librerie_esterne.nestedlistview.NestedListView;

import menu.CenterView;

import model.content_panel.ModelListini;

import org.json.JSONException;
import org.json.JSONObject;

import static it.weblink.clienti.SelectedCustomerInfo.CART_TYPE;
import static it.weblink.clienti.SelectedCustomerInfo.CATSTAT;
import static it.weblink.clienti.SelectedCustomerInfo.CODGM;
import static it.weblink.clienti.SelectedCustomerInfo.CODPROV;
import static it.weblink.clienti.SelectedCustomerInfo.CUSTOMERID;

/**
 * Implements TextPickerListener so that the deposit-quantity and gift-quantity pickers opened from
 * the expanded panel return their values through textPickerSetText, told apart by the tag each
 * picker was created with.
 */
public class CartRecyclerViewAdapter extends RecyclerView.Adapter<CartRecyclerViewAdapter.ViewHolder> implements TextPickerListener {

    /**
     * One JSONObject per cart row, with every value stored as a string. While a row is expanded, a
     * null entry sits at selected + 1, so the size is the number of rows plus one and adapter
     * positions index this list directly.
     */
    private ArrayList<JSONObject> datasource;
    /**
     * Passed to listener.setTotals after each change, and used by copyDiscounts to reload this
     * order's rows from DettaglioCarrello.
     */
    private final String orderID;
    private final CartInterface listener;

    /**
     * Used as the tint of the copy-discounts button.
     */
    private final int textColor = DynamicsThemes.colorForView(DynamicsThemes.View.Login);
    /**
     * Set to true just before the price-list spinner is bound, so that the first onItemSelected
     * call after binding is ignored and does not overwrite the row's price list. The flag is
     * shared by the whole adapter, not kept per row.
     */
    private boolean cancelListinoSpinnerSelect = true;
    private final LayoutInflater mInflater;
    private final AppCompatActivity ctx;
    /**
     * Index in datasource of the expanded row, or -1 when none is expanded. The expanded panel's
     * placeholder is always at selected + 1, and every dialog and picker handler writes to
     * datasource.get(selected).
     */
    private int selected = -1;
    /**
     * Position that shows the delete confirmation instead of its content, or -1. Only one row can
     * be in this state because swipe is disabled while it is set.
     */
    private int inDeleteMode = -1;

    public CartRecyclerViewAdapter(AppCompatActivity context, CartInterface listener, Cursor cursor,  String orderId) {
        this.ctx = context;
        this.mInflater = (LayoutInflater) ctx.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        // Swipe starts enabled. remove turns it off until the confirmation is answered.
        listener.setSwipeEnabled(true);

        this.orderID = orderId;
        // Only builds the rows. Totals are recalculated and saved later, in updateCursor.
        creaDatasource(cursor);
    }

    @Override
    public int getItemCount() {
        // Counts the null placeholder as well, when a row is expanded.
        return datasource.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the delete confirmation, type 1 a normal row and type 2 the null placeholder
        // for the expanded panel. Delete mode is checked first, so a swiped row shows the
        // confirmation whatever it holds.
        if (position == inDeleteMode) {
            return 0;
        } else if (datasource.get(position) != null) {
            return 1;
        } else {
            return 2;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;

        // Each view type uses its own layout, so RecyclerView never reuses a confirmation view for
        // a row or a panel.
        if (viewType == 0) {
            v = mInflater.inflate(R.layout.delete_row, null);
        } else if (viewType == 1) {
            v = mInflater.inflate(R.layout.cella_carrello, null, false);
        } else {
            v = mInflater.inflate(R.layout.cella_contentpanel_secondline, null, false);
        }

        // The views are inflated without a parent, so the layout params are set here to make each
        // cell fill the list width.
        v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(v);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int type = getItemViewType(position);

        try {
            // Delete mode is checked by position rather than by type, and it comes before the
            // normal binding.
            if (position == inDeleteMode) {
                ((TextView) holder.itemView.findViewById(R.id.deleteRowTextView)).setText(ctx.getResources().getString(R.string.delete_cart_text));
                ((TextView) holder.itemView.findViewById(R.id.undo_button)).setOnClickListener(v -> {
                    // Notifying an insert and a remove at the same slot makes RecyclerView bind it
                    // again. That happens at the next layout pass, after inDeleteMode has been
                    // reset below, so the row returns to its normal view.
                    notifyItemInserted(inDeleteMode);
                    notifyItemRemoved(inDeleteMode);
                    inDeleteMode = -1;
                    listener.setSwipeEnabled(true);
                });
                ((TextView) holder.itemView.findViewById(R.id.confirm_button)).setOnClickListener(v -> {
                    // The row is handed to the listener with its OrderId, ProductId and GiftId,
                    // which identify the line to delete. inDeleteMode is read before it is
                    // cleared.
                    notifyItemRemoved(inDeleteMode);
                    JSONObject jsonobject;
                    try {
                        jsonobject = datasource.get(inDeleteMode);
                        listener.eliminaDalCarrello(jsonobject.getString("OrderId"), jsonobject.getString("ProductId"), jsonobject.getString("GiftId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    inDeleteMode = -1;
                    listener.setSwipeEnabled(true);
                });
            } else if (type == 1) {
                cellaFirstLine(holder, position);
            } else {
                cellaSecondLine(holder, position);
            }
        }catch (Exception e){
            // Any failure while binding is only printed, so a bad row may be shown half bound
            // instead of crashing the list.
            e.printStackTrace();
        }
    }

    /**
     * Binds a normal row. Only the selected row is highlighted and gets an enabled quantity field
     * and the +/- buttons.
     */
    private void cellaFirstLine(ViewHolder holder, int position) throws JSONException {
        holder.isSecondLine = false;
        JSONObject jsonObject = datasource.get(position);

        if (selected == position) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_article_selected));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.transparent));
        }


        // Views are looked up on every bind and kept on the holder, because one holder may be
        // recycled between rows.
        holder.txtNum = holder.itemView.findViewById(R.id.txtNum);
        holder.txtCode = holder.itemView.findViewById(R.id.txtCode);
        holder.txtDescription = holder.itemView.findViewById(R.id.txtDescription);
        holder.txtPrice = holder.itemView.findViewById(R.id.txtPrice);
        holder.txtListPriceCell = holder.itemView.findViewById(R.id.txtListPriceCell);
        holder.txtTot = holder.itemView.findViewById(R.id.txtTot);

        holder.txtNum.setText(jsonObject.getString("id"));
        holder.txtCode.setText(jsonObject.getString("ProductId"));
        holder.txtDescription.setText(jsonObject.getString("ProductDescr"));


        // Under one specific package id the price cell shows NetPrice when it is nonzero and the
        // list Price otherwise, and the cell is editable. The list price is always shown in its
        // own cell. With Price 10 and NetPrice 0 the cell shows 10; with NetPrice 8 it shows 8,
        // and the list cell shows 10 in both cases.
        if (PackageUtils.CurrentPackageIs(ctx, "it.weblink.giacomini")) {
            if (Procedure.doubleValueOf(jsonObject.getString("NetPrice")) == 0) {
                holder.txtPrice.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("Price")), true));
            } else {
                holder.txtPrice.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("NetPrice")), true));
            }
            holder.txtPrice.setEnabled(true);

            holder.txtListPriceCell.setVisibility(View.VISIBLE);
            holder.txtListPriceCell.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("Price")), true));

            // Pressing Done on the keyboard saves the typed value as NetPrice and recalculates the
            // row.
            holder.txtPrice.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    String prezzo = null;
                    try {
                        prezzo = String.valueOf(Procedure.doubleValueOf(holder.txtPrice.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Zero is stored as "0" rather than "0.0" because cellaSecondLine compares
                        // NetPrice with "0" to decide whether the customer discount fields are
                        // unlocked.
                        if (prezzo.equals("0.0")) {
                            jsonObject.put("NetPrice", "0");
                        } else {
                            jsonObject.put("NetPrice", prezzo);

                        }
                        //reset sconti per ottenere TotalPriceDisc corretto
                        jsonObject.put("Discount1", 0.0);
                        jsonObject.put("Discount2", 0.0);
                        jsonObject.put("Discount3", 0.0);
                        jsonObject.put("Discount4", 0.0);
                        // aggiornaCarrello recalculates TotalPriceDisc in this JSON, so the total
                        // cell is updated from it straight away.
                        aggiornaCarrello(jsonObject);
                        holder.txtTot.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("TotalPriceDisc")), true));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false does not consume the action, so the editor's default handling of
                // Done still runs.
                return false;
            });
        } else {
            holder.txtPrice.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("Price")), true));
        }
        // For gift rows this total is replaced by zero just below.
        holder.txtTot.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("TotalPriceDisc")), true));

        // When gift quantities cannot be chosen per row, a row with a GiftId is a gift line. It
        // shows zero, matching calcolaTotale, which stores "0.0" as the total of such rows.
        if (!ctx.getResources().getBoolean(R.bool.selectGiftRowQty) && !datasource.get(position).getString("GiftId").equals("")) {
            holder.txtTot.setText("0,0");
        }

        holder.edtQty = holder.itemView.findViewById(R.id.edtQty);
        holder.edtQty.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("Qty")), false));
        // Only the selected row's quantity can be tapped. That matters because modificaQuantita
        // writes to datasource.get(selected), not to the row that was bound here.
        holder.edtQty.setEnabled(selected == position);
        holder.edtQty.setOnClickListener(v -> modificaQuantita());

        ImageView imgMeno = holder.itemView.findViewById(R.id.btnMeno);
        ImageView imgPiu = holder.itemView.findViewById(R.id.btnPiu);
        imgMeno.setVisibility(selected == position ? View.VISIBLE : View.INVISIBLE);
        imgPiu.setVisibility(selected == position ? View.VISIBLE : View.INVISIBLE);


        // Changes the bound row's quantity by one step, then recalculates and saves it. Because
        // the buttons are visible only on the selected row, this is the selected row.
        imgMeno.setOnClickListener(v -> {
            addRemove("-", jsonObject);
            aggiornaCarrello(jsonObject);
        });

        imgPiu.setOnClickListener(v -> {
            addRemove("+", jsonObject);
            aggiornaCarrello(jsonObject);
        });

        // The tap is passed to the host with the adapter position, which already counts any
        // placeholder above this row.
        holder.itemView.setOnClickListener(v -> {
            try {
                listener.selezionaCella(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    @SuppressLint("ClickableViewAccessibility")
    private void cellaSecondLine(ViewHolder holder, int position) throws JSONException {
        holder.isSecondLine = true;
        JSONObject jsonObject = datasource.get(position - 1);

        holder.lblMessaggioErrore = holder.itemView.findViewById(R.id.lblMessaggioErrore);
        // A Reservation value of 1 shows the message that the article can be booked.
        if (jsonObject.getInt("Reservation") == 1) {
            holder.lblMessaggioErrore.setVisibility(View.VISIBLE);
            holder.lblMessaggioErrore.setText(ctx.getString(R.string.ArticoloPrenotabile));
        } else {
            holder.lblMessaggioErrore.setVisibility(View.GONE);
        }

        String note = jsonObject.getString("Note");
        holder.txt = holder.itemView.findViewById(R.id.edtNote);
        // Notes are shown and editable only when the show_order_record_note resource is set.
        // Otherwise the field is hidden.
        if (ctx.getResources().getBoolean(R.bool.show_order_record_note)) {
            holder.txt.setText(note);
            holder.txt.setOnClickListener(v -> modificaNote(note));
        } else {
            holder.txt.setVisibility(View.GONE);
        }

        // Reset on every bind so the first spinner callback after setAdapter and setSelection is
        // ignored.
        cancelListinoSpinnerSelect = true;
        if (ctx.getResources().getBoolean(R.bool.canSelectPriceList)) {
            // Price lists are loaded for the current customer and the row's Code, falling back to
            // ProductId when the row has no Code column.
            ListiniAdapter listiniAdapter = new ListiniAdapter(ctx, ModelListini.creaDatiListini(ctx, CUSTOMERID, jsonObject.has("Code") ? jsonObject.getString("Code") : jsonObject.getString("ProductId")));
            Spinner spinnerListini = holder.itemView.findViewById(R.id.spinnerListini);
            spinnerListini.setAdapter(listiniAdapter);
            // The spinner first shows the entry matching the row's current PriceListId and Price.
            spinnerListini.setSelection(((ListiniAdapter) spinnerListini.getAdapter()).getItemPosition(datasource.get(selected).getString("PriceListId"), datasource.get(selected).getString("Price")));
            spinnerListini.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> matrix, View view, int i, long l) {
                    // Ignores the callback produced by the initial selection and only clears the
                    // flag.
                    if (cancelListinoSpinnerSelect) {
                        cancelListinoSpinnerSelect = false;
                        return;
                    }

                    try {
                        // Takes the chosen list's id and price and then goes through
                        // aggiornaCarrello, so the total and the saved row follow the new price.
                        datasource.get(selected).put("PriceListId", listiniAdapter.getPriceListId(i));
                        datasource.get(selected).put("Price", listiniAdapter.getPrice(i));
                        aggiornaCarrello(datasource.get(selected));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> matrix) {
                }
            });
        } else {
            holder.itemView.findViewById(R.id.containerListini).setVisibility(View.GONE);
        }
        //Gestione visibilità
        final boolean showPriceModifiers = OrderOption.isDiscountable(ctx, jsonObject.has("Code") ? jsonObject.getString("Code") : jsonObject.getString("ProductId")) & !SelectedCustomerInfo.DISABLE_ALL_DISCOUNTS & jsonObject.getString("Discountable").equals("1");
        // For one app name this container's visibility stays as the layout sets it.
        if (!ctx.getResources().getString(R.string.app_name).equals("Ferribiella"))
            holder.itemView.findViewById(R.id.priceModifiersContainer).setVisibility(showPriceModifiers ? View.VISIBLE : View.INVISIBLE);
        // Each discount block below is shown or hidden by its own boolean or integer resource.
        // Hidden blocks are set to GONE so they take no space. The channel discount can be edited
        // only when a second flag allows it.
        if (ctx.getResources().getBoolean(R.bool.seScontoCanale)) {
            holder.txt = holder.itemView.findViewById(R.id.txtScontoCanale);
            holder.txt.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("CanaleDiscount")), false));
            if (ctx.getResources().getBoolean(R.bool.isChannelDiscountEditable)) {
                holder.txt.setOnClickListener(v -> modificaSconto("CanaleDiscount"));
            }
        } else {
            holder.itemView.findViewById(R.id.layoutScontoCanale).setVisibility(View.GONE);
        }

        if (ctx.getResources().getBoolean(R.bool.seScontoCanvass)) {
            holder.txt = holder.itemView.findViewById(R.id.txtScontoCanvass);
            holder.txt.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("CanvassDiscount")), false));
        } else {
            holder.itemView.findViewById(R.id.layoutScontoCanvass).setVisibility(View.GONE);
        }

        if (ctx.getResources().getBoolean(R.bool.seScontoCliente)) {
            holder.txt = holder.itemView.findViewById(R.id.txtScontoCliente);
            holder.txt.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("Discount1")), false));
        } else {
            holder.itemView.findViewById(R.id.layoutScontoCliente).setVisibility(View.GONE);
        }
        // An integer value of 0 for sconto1_invisibile means the Discount1 field is shown.
        if (ctx.getResources().getInteger(R.integer.sconto1_invisibile) == 0) {
            holder.txt = holder.itemView.findViewById(R.id.txtScontoCliente1);
            holder.txt.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("Discount1")), false));
            // For one app name the field is shown but fully locked: it cannot be enabled, focused,
            // typed into or given a keyboard.
            if (!ctx.getResources().getString(R.string.app_name).equals("Ferribiella"))
                holder.txt.setOnClickListener(v -> modificaSconto("Discount1"));
            else {
                holder.txt.setEnabled(false);
                holder.txt.setKeyListener(null);
                holder.txt.setFocusable(false);
                holder.txt.setActivated(false);
                holder.txt.setInputType(InputType.TYPE_NULL);
            }
        } else {
            holder.itemView.findViewById(R.id.layoutScontoCliente1).setVisibility(View.GONE);
        }
        if (ctx.getResources().getInteger(R.integer.sconto2_invisibile) == 0) {
            holder.txt = holder.itemView.findViewById(R.id.txtScontoCliente2);
            holder.txt.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("Discount2")), false));
            if (!ctx.getResources().getString(R.string.app_name).equals("Ferribiella"))
                holder.txt.setOnClickListener(v -> modificaSconto("Discount2"));
            else {
                holder.txt.setEnabled(false);
                holder.txt.setKeyListener(null);
                holder.txt.setFocusable(false);
                holder.txt.setActivated(false);
                holder.txt.setInputType(InputType.TYPE_NULL);
            }
        } else {
            holder.itemView.findViewById(R.id.layoutScontoCliente2).setVisibility(View.GONE);
        }

        if (ctx.getResources().getInteger(R.integer.sconto3_invisibile) == 0) {
            holder.txt = holder.itemView.findViewById(R.id.txtScontoCliente3);
            holder.txt.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("Discount3")), false));
            if (!ctx.getResources().getString(R.string.app_name).equals("Ferribiella"))
                holder.txt.setOnClickListener(v -> modificaSconto("Discount3"));
            else {
                // For that app name, Discount3 can be edited only when showPriceModifiers allows
                // discounts on this row.
                if (showPriceModifiers)
                    holder.txt.setOnClickListener(v -> modificaSconto("Discount3"));
                else {
                    holder.txt.setEnabled(false);
                    holder.txt.setKeyListener(null);
                    holder.txt.setFocusable(false);
                    holder.txt.setActivated(false);
                    holder.txt.setInputType(InputType.TYPE_NULL);

                }

            }
        } else {
            holder.itemView.findViewById(R.id.layoutScontoCliente3).setVisibility(View.GONE);
        }

        // The fourth customer discount exists only under one package id. There it is always
        // visible and editable.
        if (PackageUtils.CurrentPackageIs(ctx, "it.weblink.giacomini")) {
            holder.itemView.findViewById(R.id.layoutScontoCliente4).setVisibility(View.VISIBLE);
            holder.txt = holder.itemView.findViewById(R.id.txtScontoCliente4);
            holder.txt.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("Discount4")), false));
            holder.txt.setOnClickListener(v -> modificaSconto("Discount4"));
        } else {
            holder.itemView.findViewById(R.id.layoutScontoCliente4).setVisibility(View.GONE);
        }

        if (ctx.getResources().getBoolean(R.bool.seScontoPromo)) {
            holder.txt = holder.itemView.findViewById(R.id.txtScontoPromo);
            holder.txt.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("DiscountPromo")), false));
            holder.txt.setOnClickListener(v -> modificaSconto("DiscountPromo"));
        } else {
            holder.itemView.findViewById(R.id.layoutScontoPromo).setVisibility(View.GONE);
        }
        if (ctx.getResources().getBoolean(R.bool.seScontoPallet)) {
            holder.txt = holder.itemView.findViewById(R.id.txtScontoPallet);
            holder.txt.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(jsonObject.getString("PalletDiscount")), false));
        } else {
            holder.itemView.findViewById(R.id.layoutScontoPallet).setVisibility(View.GONE);
        }

        holder.lista = holder.itemView.findViewById(R.id.listaGiacenze);
        // The stock list is keyed by Code, falling back to ProductId, just like the price lists.
        holder.lista.setAdapter(new GiacenzeAdapter(ctx, jsonObject.has("Code") ? jsonObject.getString("Code") : jsonObject.getString("ProductId")));

        // SISTEMA OMAGGI
        if (ctx.getResources().getBoolean(R.bool.enableGifts) && !CART_TYPE.equals(ctx.getString(R.string.cart_type_reso_id)) && !CART_TYPE.equals(ctx.getString(R.string.cart_type_conto_deposito_id))) {
            // Under one package id, the gift box shows only if the row already has a GiftId and
            // the customer's cart total reaches the minimum set in Parameters.
            if (PackageUtils.CurrentPackageIs(ctx, "fackelmann")) {
                String giftId = jsonObject.getString("GiftId");
                boolean hasGifts = !giftId.equals("");
                hasGifts = hideGiftIfLowThanMinimum(hasGifts);
                holder.itemView.findViewById(R.id.giftsContainer).setVisibility(hasGifts ? View.VISIBLE : View.GONE);
            } else {
                holder.itemView.findViewById(R.id.giftsContainer).setVisibility(View.VISIBLE);
            }

            NestedListView listaOmaggi = holder.itemView.findViewById(R.id.listaOmaggi);
            OmaggiAdapter omaggiAdapter = new OmaggiAdapter(ctx, jsonObject.getString("GiftId"), jsonObject.getString("QtyGift"));
            listaOmaggi.setAdapter(omaggiAdapter);
            // Does nothing unless selectGiftRowQty is set. Tapping the gift already on the row
            // removes it. Tapping another gift opens a picker tagged "qtyGift-" plus the gift
            // code, and its result is applied in textPickerSetText. The row is marked Modified and
            // redrawn, but it is saved only when the picker result arrives.
            listaOmaggi.setOnItemClickListener((parent, view, pos, _id) -> {
                try {
                    if (!ctx.getResources().getBoolean(R.bool.selectGiftRowQty))
                        return;

                    if (datasource.get(selected).getString("GiftId").equals(omaggiAdapter.getCode(pos))) {
                        datasource.get(selected).put("GiftId", "");
                        datasource.get(selected).put("QtyGift", "0");
                    } else if (ctx.getResources().getBoolean(R.bool.selectGiftRowQty)) {
                        new TextPickerFragment(ctx, mInflater, R.string.enter_qty, TextPickerFragment.Type.DECIMAL_NUMBER, null, this, "qtyGift-" + omaggiAdapter.getCode(pos)).show(ctx.getSupportFragmentManager(), null);
                    }

                    datasource.get(selected).put("Modified", true);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            holder.itemView.findViewById(R.id.giftsContainer).setVisibility(View.GONE);
        }

        // The deposit-quantity block follows the contoDeposito flag and the same two cart-type
        // exclusions as gifts.
        if (ctx.getResources().getBoolean(R.bool.contoDeposito) && !CART_TYPE.equals(ctx.getString(R.string.cart_type_reso_id)) && !CART_TYPE.equals(ctx.getString(R.string.cart_type_conto_deposito_id))) {
            if (!PackageUtils.CurrentPackageIs(ctx, "fackelmann"))
                holder.itemView.findViewById(R.id.layoutContoDeposito).setVisibility(View.VISIBLE);

            ((TextView) holder.itemView.findViewById(R.id.txtQtyTotalContoDeposito)).setText(Procedure.formatNumberDecimalAndThousand(datasource.get(selected).getDouble("Qty"), false));

            EditText edtContoDeposito = holder.itemView.findViewById(R.id.edtContoDeposito);
            // Rows without a QtyContoDeposito key show 0.
            edtContoDeposito.setText(datasource.get(selected).has("QtyContoDeposito") ? Procedure.formatNumberDecimalAndThousand(datasource.get(selected).getDouble("QtyContoDeposito"), false) : "0");
            // The picker's result comes back through textPickerSetText with the tag
            // "edtContoDeposito".
            edtContoDeposito.setOnClickListener(v -> new TextPickerFragment(ctx, mInflater, R.string.enter_qty, TextPickerFragment.Type.DECIMAL_NUMBER, null, this, "edtContoDeposito").show(ctx.getSupportFragmentManager(), null));
        } else {
            holder.itemView.findViewById(R.id.layoutContoDeposito).setVisibility(View.GONE);
        }

        // Under one package id the panel lists this customer's earlier orders of the product, read
        // by getPreviousOrders.
        if (PackageUtils.CurrentPackageIs(ctx, "fackelmann")) {
            LinkedList<PreviousOrder> prevOrderList = getPreviousOrders(jsonObject.getString("ProductId"));
            holder.listPreviousOrders = holder.itemView.findViewById(R.id.listPreviousOrders);
            holder.listPreviousOrders.setLayoutManager(new LinearLayoutManager(ctx));
            PreviousOrderRecyclerViewAdapter prevOrderAdapter = new PreviousOrderRecyclerViewAdapter(ctx, prevOrderList);
            holder.listPreviousOrders.setAdapter(prevOrderAdapter);
        }

        if (PackageUtils.CurrentPackageIs(ctx, "it.weblink.giacomini")) {
            // Under the same package id as the editable net price, a NetPrice other than "0" locks
            // the four customer discount fields and "0" unlocks them. This relies on the price
            // handler storing zero as "0".
            if (!jsonObject.getString("NetPrice").equals("0")) {
                holder.itemView.findViewById(R.id.txtScontoCliente1).setEnabled(false);
                holder.itemView.findViewById(R.id.txtScontoCliente2).setEnabled(false);
                holder.itemView.findViewById(R.id.txtScontoCliente3).setEnabled(false);
                holder.itemView.findViewById(R.id.txtScontoCliente4).setEnabled(false);
            } else {
                holder.itemView.findViewById(R.id.txtScontoCliente1).setEnabled(true);
                holder.itemView.findViewById(R.id.txtScontoCliente2).setEnabled(true);
                holder.itemView.findViewById(R.id.txtScontoCliente3).setEnabled(true);
                holder.itemView.findViewById(R.id.txtScontoCliente4).setEnabled(true);
            }

            // Under that package id the stock list and the gift separator are hidden.
            holder.itemView.findViewById(R.id.listaGiacenze).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.giftsSeparator).setVisibility(View.GONE);

            Button btnCopyDiscounts = holder.itemView.findViewById(R.id.btn_copy_discounts);
            btnCopyDiscounts.setVisibility(View.VISIBLE);
            ViewCompat.setBackgroundTintList(btnCopyDiscounts, ColorStateList.valueOf(textColor));

            // After the user confirms, this row's four discounts are copied to the cart rows that
            // have no discounts and no net price.
            btnCopyDiscounts.setOnClickListener(view -> {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
                alertDialog.setTitle(R.string.attention);
                alertDialog.setMessage(R.string.message_copy_discounts);
                alertDialog.setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    try {
                        copyDiscounts(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
                alertDialog.setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());
                alertDialog.create().show();
            });
        }
    }

    // Metodi necessari di aggiornamento
    public void updateCursor(Cursor cursor) {
        creaDatasource(cursor);
        for (JSONObject obj : datasource) {
            calcolaTotale(obj);
            // Runs after calcolaTotale, because it saves the TotalPriceDisc value that
            // calcolaTotale has just written into the row.
            saveTotalPrice(obj);
        }

        notifyDataSetChanged();
        listener.setTotals(orderID);
    }

    /**
     * Saves only TotalPriceDisc for the row with the same id in DettaglioCarrello. A new database
     * connection is opened and closed for each row.
     */
    private void saveTotalPrice(JSONObject obj) {
        try {
            String TotalPriceDisc = obj.getString("TotalPriceDisc");

            ContentValues cv = new ContentValues();
            cv.put("TotalPriceDisc", TotalPriceDisc);
            String where = String.format("id = %s", sqlLiteral(obj.getString("id")));

            DataBaseHelper myDB = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
            myDB.open();
            myDB.update(cv, "DettaglioCarrello", where);
            myDB.close();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always replaces the list, so a null cursor leaves an empty list. Every column is read as a
     * string, which is why numeric fields are parsed with Procedure.doubleValueOf elsewhere. If
     * reading fails partway, the rows read so far are kept. No placeholder is added and the cursor
     * is left open.
     */
    private void creaDatasource(Cursor mCursor) {
        datasource = new ArrayList<>();
        if (mCursor == null) return;
        try {
            if (mCursor.moveToFirst()) {
                do {
                    JSONObject jsonObject = new JSONObject();
                    for (int i = 0; i < mCursor.getColumnCount(); i++) {
                        jsonObject.put(mCursor.getColumnName(i), mCursor.getString(i));
                    }
                    datasource.add(jsonObject);
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the placeholder and clears the selection. With nothing selected it only refreshes
     * the list.
     */
    public void removeSecondLine() {
        if (selected >= 0)
            datasource.remove(selected + 1);

        selected = -1;
        notifyDataSetChanged();
    }

    /**
     * Toggles the expanded row. position counts the current placeholder, so a tap below the
     * expanded row is shifted up by one, because removing the old placeholder moves that row up.
     * With selected = 2 (placeholder at 3), tapping 5 gives selected 4: index 3 is removed and
     * null goes in at 5. Tapping 1 gives selected 1 and the placeholder moves to 2. Tapping 2
     * collapses the row.
     */
    public void setSelected(int position) {
        int prevSelected = selected;

        if (selected == -1)
            selected = position;
        else if (selected == position)
            selected = -1;
        else if (position < selected)
            selected = position;
        else
            selected = position - 1;

        if (prevSelected >= 0)
            datasource.remove(prevSelected + 1);
        if (selected >= 0)
            datasource.add(selected + 1, null);

        notifyDataSetChanged();
    }

    /**
     * Asks for a new quantity for the selected row. With useQtaMinAsMultiplier the value is
     * rounded down to a multiple of MinQty and is at least MinQty: with MinQty 6, entering 20
     * gives 18 and entering 4 gives 6. Otherwise the minimum is 1.
     */
    private void modificaQuantita() {
        final EditText editTextQty = new EditText(ctx);
        editTextQty.setTextColor(ContextCompat.getColor(ctx, android.R.color.black));
        editTextQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        AlertDialog alertDialog = new AlertDialog.Builder(ctx).setMessage(ctx.getString(R.string.enter_qty))
                .setView(editTextQty)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        double newQty = Procedure.doubleValueOf(editTextQty.getText().toString().trim());
                        if (ctx.getResources().getBoolean(R.bool.useQtaMinAsMultiplier)) {
                            double qtaMin = Procedure.doubleValueOf(datasource.get(selected).getString("MinQty"));
                            // With MinQty 0 the remainder is NaN, so neither adjustment applies
                            // and the entered value is kept.
                            double resto = newQty % qtaMin;
                            if (resto > 0) {
                                newQty -= resto;
                            }
                            if (newQty < qtaMin) {
                                newQty = qtaMin;
                            }
                        } else if (newQty < 1) {
                            newQty = 1;
                        }

                        // The deposit quantity never exceeds the new quantity: a deposit of 10
                        // with a new quantity of 6 becomes 6.
                        double qtyMax = Procedure.doubleValueOf(datasource.get(selected).optString("QtyContoDeposito", "0"));
                        if (qtyMax > newQty) qtyMax = newQty;
                        datasource.get(selected).put("Qty", String.valueOf(newQty));
                        datasource.get(selected).put("QtyContoDeposito", String.valueOf(qtyMax));
                        aggiornaCarrello(datasource.get(selected));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                })
                .show();

        // The margins are read after show(), once the dialog has placed the field in its layout.
        // The cast expects that parent to give FrameLayout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editTextQty.getLayoutParams();
        params.setMargins(Procedure.DPtoPX(ctx, 20), Procedure.DPtoPX(ctx, 10), Procedure.DPtoPX(ctx, 30), Procedure.DPtoPX(ctx, 10));
        editTextQty.setLayoutParams(params);
    }

    /**
     * Moves the quantity by MinQty, or by 1 without the multiplier flag, and never below that
     * step. With qty 12 and MinQty 6, "-" gives 6, and "-" again gives 0, which is raised back to
     * 6. A quantity that is not a multiple, such as 7, stays off the multiple: 7 plus 6 is 13.
     */
    private void addRemove(String op, JSONObject jsonObject) {
        try {
            double qty = Procedure.doubleValueOf(jsonObject.getString("Qty"));
            double qtamin = Procedure.doubleValueOf(jsonObject.getString("MinQty"));

            double newQty;
            if (ctx.getResources().getBoolean(R.bool.useQtaMinAsMultiplier)) {
                newQty = op.equals("+") ? qty + qtamin : qty - qtamin;
                if (newQty < qtamin) newQty = qtamin;
            } else {
                newQty = op.equals("+") ? qty + 1 : qty - 1;
                if (newQty < 1) newQty = 1;
            }

            // Limits the deposit quantity to the new quantity, as the quantity dialog does.
            double qtyMax = Procedure.doubleValueOf(jsonObject.optString("QtyContoDeposito", "0"));
            if (qtyMax > newQty) qtyMax = newQty;
            jsonObject.put("Qty", String.valueOf(newQty));
            jsonObject.put("QtyContoDeposito", String.valueOf(qtyMax));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets one discount field of the selected row, limited to the range 0 to 100: 120 becomes 100
     * and -5 becomes 0. The row is marked Modified before it is recalculated and saved.
     */
    private void modificaSconto(final String fieldName) {
        final EditText editTextSconto = new EditText(ctx);
        editTextSconto.setTextColor(ContextCompat.getColor(ctx, android.R.color.black));
        editTextSconto.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        AlertDialog alertDialog = new AlertDialog.Builder(ctx).setMessage(ctx.getString(R.string.enter_discount))
                .setView(editTextSconto)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        double newSconto = Procedure.doubleValueOf(editTextSconto.getText().toString().trim());
                        if (newSconto < 0) newSconto = 0;
                        if (newSconto > 100) newSconto = 100;

                        datasource.get(selected).put(fieldName, String.valueOf(newSconto));
                        datasource.get(selected).put("Modified", true);
                        aggiornaCarrello(datasource.get(selected));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                })
                .show();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editTextSconto.getLayoutParams();
        params.setMargins(Procedure.DPtoPX(ctx, 20), Procedure.DPtoPX(ctx, 10), Procedure.DPtoPX(ctx, 30), Procedure.DPtoPX(ctx, 10));
        editTextSconto.setLayoutParams(params);
    }

    /**
     * Starts the dialog with the current note, and saves the trimmed text to the selected row.
     */
    private void modificaNote(String note) {
        final EditText editTextNote = new EditText(ctx);
        editTextNote.setTextColor(ctx.getResources().getColor(android.R.color.black));
        editTextNote.setText(note);

        AlertDialog alertDialog = new AlertDialog.Builder(ctx).setMessage(ctx.getString(R.string.enter_notes))
                .setView(editTextNote)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        String newNote = editTextNote.getText().toString().trim();
                        datasource.get(selected).put("Note", newNote);
                        aggiornaCarrello(datasource.get(selected));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                })
                .show();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editTextNote.getLayoutParams();
        params.setMargins(Procedure.DPtoPX(ctx, 20), Procedure.DPtoPX(ctx, 10), Procedure.DPtoPX(ctx, 30), Procedure.DPtoPX(ctx, 10));
        editTextNote.setLayoutParams(params);
    }

    /**
     * Copies the row's price, quantity and discount fields into SL-prefixed parameters for
     * DiscountCalculator, together with the customer's province, CATSTAT and either the row's
     * CategoryId or CODGM, depending on a flag. The calculated total, the channel, canvass and
     * pallet discounts, and the next canvass and pallet thresholds are written back into the row.
     * A missing DiscountPromo counts as "0". Any other missing key stops the calculation and
     * leaves the row unchanged.
     */
    public void calcolaTotale(JSONObject cursor) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("SLQty", cursor.getString("Qty"));
            jsonObj.put("SLPrice", cursor.getString("Price"));
            jsonObj.put("SLNetPrice", cursor.getString("NetPrice"));
            jsonObj.put("SLChannelDiscount", cursor.getString("CanaleDiscount"));
            jsonObj.put("SLPromoDiscount", cursor.has("DiscountPromo") ? cursor.getString("DiscountPromo") : "0");
            jsonObj.put("SLProductId", cursor.getString("ProductId"));
            jsonObj.put("SLDiscount1", cursor.getString("Discount1"));
            jsonObj.put("SLDiscount2", cursor.getString("Discount2"));
            jsonObj.put("SLDiscount3", cursor.getString("Discount3"));
            jsonObj.put("SLDiscount4", cursor.getString("Discount4"));
            jsonObj.put("SLCodProvince", CODPROV);
            jsonObj.put("SLCatStat", CATSTAT);
            jsonObj.put("SLCodgm", ctx.getResources().getBoolean(R.bool.useProductCategoryIdAsCodgm) ? cursor.getString("CategoryId") : CODGM);
            DiscountCalculator discountCalculator = new DiscountCalculator(ctx, jsonObj);

            // A gift line gets a total of zero whenever gift quantities cannot be chosen per row,
            // whatever its price.
            if (!ctx.getResources().getBoolean(R.bool.selectGiftRowQty) && !cursor.getString("GiftId").equals("")) {
                cursor.put("TotalPriceDisc", "0.0");
            } else {
                cursor.put("TotalPriceDisc", String.valueOf(discountCalculator.getAdvancedDiscountsFromParams()));
            }

            cursor.put("CanaleDiscount", String.valueOf(discountCalculator.getDiscountCanale()));
            cursor.put("CanvassDiscount", String.valueOf(discountCalculator.getDiscountCanvass()));
            cursor.put("NextDiscountCanvass", String.valueOf(discountCalculator.getNextDiscountCanvass()));
            cursor.put("NextQtaCanvass", String.valueOf(discountCalculator.getQtaNextDiscountCanvass()));
            cursor.put("PalletDiscount", String.valueOf(discountCalculator.getDiscountPallet()));
            cursor.put("NextDiscountPallet", String.valueOf(discountCalculator.getNextDiscountPallet()));
            cursor.put("NextQtaPallet", String.valueOf(discountCalculator.getQtaNextDiscountPallet()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order of steps matters. Totals are recalculated first, so the redraw shows them and the
     * row given to AddToCartManager carries them. The host's order totals are refreshed last.
     */
    private void aggiornaCarrello(JSONObject jsonObject) {
        calcolaTotale(jsonObject);
        notifyDataSetChanged();
        AddToCartManager.modifyCartProduct(ctx, jsonObject, null);
        listener.setTotals(orderID);
    }

    /**
     * Marks the swiped row for confirmation and disables further swipes. It also clears the
     * horizontal offset left by the swipe, then forces the slot to be bound again as view type 0.
     */
    public void remove(ViewHolder viewHolder, int position) {
        inDeleteMode = position;
        listener.setSwipeEnabled(false);
        viewHolder.itemView.setTranslationX(0);
        notifyItemInserted(position);
        notifyItemRemoved(position);
    }

    /**
     * Handles picker results. A deposit quantity is limited to the range 0 to Qty, so 12 with Qty
     * 10 becomes 10, and it is stored as a number rather than a string. For a gift, the code is
     * the part of the tag after "qtyGift-". A quantity of 0 or less removes the gift from the row.
     */
    @Override
    public void textPickerSetText(String value, String tag) {
        if (tag.equals("edtContoDeposito")) {
            try {
                double qtyMax = Procedure.doubleValueOf(value);
                if (qtyMax < 0) qtyMax = 0;
                if (qtyMax > Procedure.doubleValueOf(datasource.get(selected).getString("Qty")))
                    qtyMax = Procedure.doubleValueOf(datasource.get(selected).getString("Qty"));
                datasource.get(selected).put("QtyContoDeposito", qtyMax);

                aggiornaCarrello(datasource.get(selected));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.contains("qtyGift")) {
            try {
                double qtyGift = Procedure.doubleValueOf(value);
                if (qtyGift < 0) qtyGift = 0;

                if (qtyGift == 0) {
                    datasource.get(selected).put("GiftId", "");
                    datasource.get(selected).put("QtyGift", "0");
                } else {
                    datasource.get(selected).put("GiftId", tag.replace("qtyGift-", ""));
                    datasource.get(selected).put("QtyGift", String.valueOf(qtyGift));
                }
                aggiornaCarrello(datasource.get(selected));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads this product's earlier orders for the current customer from the Previousorder table in
     * the products database. Each date is changed from "yyyy-MM-dd HH:mm" to "dd/MM/yyyy". A row
     * that fails to parse ends the loop, and the orders read before it are kept.
     */
    private LinkedList<PreviousOrder> getPreviousOrders(String productId) {
        LinkedList<PreviousOrder> orderList = new LinkedList<>();
        DataBaseHelper myDB = new DataBaseHelper(ctx, "products");

        @SuppressLint("DefaultLocale")
        String where = String.format("ProductId = %s AND CustomerId = %s",
                sqlLiteral(productId), sqlLiteral(CUSTOMERID));

        myDB.open();
        Cursor cAnagrafica = myDB.select("Previousorder",
                new String[]{"Date", "Qty", "Price", "Discount", "Total",},
                where, null, null, null);
        cAnagrafica.moveToFirst();

        // With no earlier orders it closes the database and returns an empty list.
        if (cAnagrafica.getCount() == 0) {
            myDB.close();
            return orderList;
        }

        try {
            do {
            PreviousOrder order = new PreviousOrder();
            order.setPrice(cAnagrafica.getString(cAnagrafica.getColumnIndex("Price")));
            order.setQuantity(cAnagrafica.getString(cAnagrafica.getColumnIndex("Qty")));
            order.setTotalPrice(cAnagrafica.getString(cAnagrafica.getColumnIndex("Total")));

            String orderDate = cAnagrafica.getString(cAnagrafica.getColumnIndex("Date"));
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ITALY).parse(orderDate);
            order.setDate(new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY).format(date));

            orderList.add(order);
            } while (cAnagrafica.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDB.close();
        }

        return orderList;
    }

    /**
     * Questo metodo serve per nascondere il box degli omaggi se non si raggiunge un determinato totale del carrello
     * @param hasGifts booleano che indica se l'articolo alla riga ha gli omaggi o meno
     * @return booleano che indica che il riquadro degli omaggi è visibile o meno
     */
    private boolean hideGiftIfLowThanMinimum(boolean hasGifts){
        // The box stays visible only when the row has a gift and the cart total is at least the
        // minimum. For example, a minimum of "150,00" becomes 150.00, so a total of 149.5 hides
        // the box.
        if (!hasGifts) return false;

        String minimum = getMinValue();
        double totale = Double.parseDouble(getCardTotal());
        double min = Double.parseDouble(minimum);
        return totale >= min;
    }

    /**
     * Reads MinOrderValueForGift from the first Parameters row and changes a decimal comma to a
     * point so that Double.parseDouble accepts it.
     */
    private String getMinValue() {
        DataBaseHelper myDB = new DataBaseHelper(CenterView.getAppContext(), "products");

        myDB.open();
        Cursor cTotal = myDB.executeSelect(String.format("SELECT MinOrderValueForGift as Minimum From Parameters"));

        cTotal.moveToFirst();
        String total = cTotal.getString(cTotal.getColumnIndex("Minimum"));
        myDB.close();

        return total.replace(",", ".");
    }

    /**
     * Adds up TotalPriceDisc over the detail rows of every cart header for
     * SelectedCustomerInfo.CODE and the current CART_TYPE. A sum of NULL, such as for a header
     * with no details, or no result row at all, gives "0.00". A decimal comma is changed to a
     * point, as in getMinValue.
     */
    private String getCardTotal() {
        DataBaseHelper myDB = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");

        @SuppressLint("DefaultLocale")
        String where = String.format("CustomerId = %s AND CartType = %s",
                sqlLiteral(SelectedCustomerInfo.CODE), sqlLiteral(CART_TYPE));

        myDB.open();
        Cursor cTotal = myDB.executeSelect(String.format("SELECT SUM(TotalPriceDisc) AS Total From TestataCarrello t left join DettaglioCarrello d ON d.OrderId = t.OrderId WHERE %s", where));

        cTotal.moveToFirst();

        String total = "0.00";
        if (cTotal.getCount() > 0) {
            String _total = cTotal.getString(cTotal.getColumnIndex("Total"));
            if (_total != null)
                total = _total;
        }
        myDB.close();

        return total.replace(",", ".");
    }

    /**
     * Turns any value into a quoted SQL string literal with its single quotes doubled. A null
     * value becomes the quoted text "null".
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Implemented by the screen that hosts the cart. It deletes rows, handles row taps,
     * recalculates order totals and turns swipe-to-delete on or off.
     */
    public interface CartInterface {
        void eliminaDalCarrello(String orderID, String productID, String GiftId);

        void selezionaCella(int position);

        void setTotals(String orderID);

        void setSwipeEnabled(boolean value);
    }

    /**
     * Copies this row's four discounts to each row whose four discounts and NetPrice are all zero,
     * and saves each one through aggiornaCarrello. The rows are then reloaded from
     * DettaglioCarrello for this order. A value that is not numeric stops the loop, and the list
     * is not reloaded in that case.
     */
    private void copyDiscounts(JSONObject jsonObject) throws JSONException {
        String discount1 = jsonObject.getString("Discount1");
        String discount2 = jsonObject.getString("Discount2");
        String discount3 = jsonObject.getString("Discount3");
        String discount4 = jsonObject.getString("Discount4");

        ContentValues cv = new ContentValues();
        cv.put("Discount1", discount1);
        cv.put("Discount2", discount2);
        cv.put("Discount3", discount3);
        cv.put("Discount4", discount4);

        DataBaseHelper myDB = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
        myDB.open();

        try {
            for (JSONObject obj : datasource) {
                if (obj == null)
                    continue;

                boolean discountsAreZero = (Float.parseFloat(obj.getString("Discount1")) == 0f && Float.parseFloat(obj.getString("Discount2")) == 0f && Float.parseFloat(obj.getString("Discount3")) == 0f && Float.parseFloat(obj.getString("Discount4")) == 0f);
                // Because priceIsZero already includes discountsAreZero, a row is changed only
                // when all five values are zero.
                boolean priceIsZero = discountsAreZero && Float.parseFloat(obj.getString("NetPrice")) == 0f;

                if (discountsAreZero && priceIsZero) {
                    obj.put("Discount1", discount1);
                    obj.put("Discount2", discount2);
                    obj.put("Discount3", discount3);
                    obj.put("Discount4", discount4);
                    aggiornaCarrello(obj);
                }
            }

            Cursor cCarrello = myDB.select("DettaglioCarrello", null, "OrderId = " + sqlLiteral(orderID), null, null, null);
            // Reloading builds a list without the placeholder, so selected is reset to match it.
            creaDatasource(cCarrello);
            selected = -1;
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDB.close();
        }
    }

    /**
     * The fields are filled during binding, not in the constructor. txt is reused for whichever
     * text field was bound last. isSecondLine marks a holder bound as the expanded panel.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtNum;
        public TextView txtCode;
        public TextView txtDescription;
        public TextView txtPrice;
        public TextView txtListPriceCell;
        public TextView txtTot;
        public EditText edtQty;

        public NestedListView lista;
        public TextView txt;
        private RecyclerView listPreviousOrders;
        public TextView lblMessaggioErrore;

        public boolean isSecondLine;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
