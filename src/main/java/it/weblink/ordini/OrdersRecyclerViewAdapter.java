/*
 * Shows a list of orders from a database cursor and lets the user act on each one. Each position
 * normally gets a main row with the order's id, firm name, cart type, date, sent flag and total,
 * plus buttons that open the detail or signature screens or edit the reference note. One position
 * at a time, stored in inSpecialMode, can instead show an action row offering delete, reopen,
 * duplicate and cancel. While that action row is shown, swiping is turned off through the
 * listener. Picking an action or cancelling clears the action row and turns swiping back on.
 */
package it.weblink.ordini;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.ordini.file.HtmlGenerator;
import it.weblink.ordini.riapertura.OrderReopen;
import it.weblink.utils.Procedure;
import it.weblink.utils.exceptions.NoDestinationsException;

import menu.CenterView;

public class OrdersRecyclerViewAdapter extends RecyclerView.Adapter<OrdersRecyclerViewAdapter.ViewHolder> {

    /**
     * The layouts are inflated with this context, and it also starts the detail and sign
     * activities.
     */
    private final Context ctx;
    /**
     * Every bind moves this cursor to the bound position, so reads are only valid right after
     * moveToPosition in the same bind.
     */
    private Cursor ordersCursor;
    private final OrdersInterface listener;
    private final Fragment fragment;
    /**
     * The row count is cached from the cursor and changes only in the constructor and in
     * updateCursor.
     */
    private int listCount;
    private final boolean showCustomerName;
    public boolean inEditMode;
    /**
     * This is the position that shows the action row. NO_POSITION (-1) never matches a bound
     * position, so every row uses the main layout.
     */
    private int inSpecialMode;
    /**
     * The order id is captured in showActions so the dialogs act on that order even after the
     * cursor has moved to other rows.
     */
    private String inSpecialModeId;

    public OrdersRecyclerViewAdapter(Context ctx, Cursor cursor, OrdersInterface listener, Fragment fragment, boolean inEditMode, boolean showCustomerName) {
        this.ctx = ctx;
        this.ordersCursor = cursor;
        this.fragment = fragment;
        this.inEditMode = inEditMode;
        this.listCount = cursor.getCount();
        this.showCustomerName = showCustomerName;

        this.listener = listener;
        // Every row starts in the main layout, and swiping is turned on to match.
        inSpecialMode = RecyclerView.NO_POSITION;
        listener.setSwipeEnabled(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // View type 0 is the action row and any other value is the main row, matching
        // getItemViewType.
        if (viewType == 0) {
            view = inflater.inflate(R.layout.cella_ordini_azioni, null);
        } else {
            view = inflater.inflate(R.layout.order_list_row, null, false);
        }
        // The row is given full width and wrap height in code because it was inflated without a
        // parent.
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position == inSpecialMode)
            useSpecialRow(holder, position);
        else
            useMainRow(holder, position);
    }

    public int getItemCount() {
        return listCount;
    }

    /**
     * The customer id is looked up from the order header table, and an empty string is returned
     * when no header matches. Quotes are doubled for the SQL literal, so an id like O'1 becomes
     * 'O''1'.
     */
    private String getCustomerID(String orderID) {
        DataBaseHelper database = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");

        database.open();
        Cursor cursor = database.select(
                "TestataOrdini",
                new String[]{"CustomerId"}, "OrderId='" + orderID.replace("'", "''") + "'", null, null, null);
        String customerID = (cursor.moveToFirst() ? cursor.getString(0) : "");
        database.close();

        return customerID;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the single position held in inSpecialMode gets type 0 (the action row). All other
        // positions get type 1.
        if (position == inSpecialMode) {
            return 0;
        } else {
            return 1;
        }
    }

    private void useSpecialRow(ViewHolder holder, int position) {

        // The cursor is positioned here so the Sent column read below belongs to this row.
        ordersCursor.moveToPosition(position);

        TextView btnDelete = (TextView) holder.itemView.findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(v -> {
            final AlertDialog.Builder alert = new AlertDialog.Builder(ctx);

            alert.setTitle(R.string.delete_order_title);
            alert.setMessage(R.string.delete_order_message);
            alert.setPositiveButton(android.R.string.yes, (dialog, which) -> {
                // The listener gets the id captured in showActions, and the row is reset to normal
                // mode afterwards so swiping works again.
                notifyItemRemoved(inSpecialMode);

                listener.deleteOrder(inSpecialModeId);

                inSpecialMode = RecyclerView.NO_POSITION;
                listener.setSwipeEnabled(true);

                dialog.dismiss();
            });
            alert.setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());
            alert.create().show();
        });


        LinearLayout layoutReopen = (LinearLayout) holder.itemView.findViewById(R.id.layoutReopen);
        // Reopen is offered only when the resource flag allows it and the order's Sent column is
        // 0.
        if (ctx.getResources().getBoolean(R.bool.canReopenOrder) && ordersCursor.getInt(ordersCursor.getColumnIndex("Sent")) == 0) {
            layoutReopen.setVisibility(View.VISIBLE);
            TextView btnReopen = (TextView) holder.itemView.findViewById(R.id.btnReopen);
            btnReopen.setOnClickListener(v -> {
                final AlertDialog.Builder alert = new AlertDialog.Builder(ctx);

                alert.setTitle(R.string.reopen_order_title);
                alert.setMessage(R.string.reopen_order_message);
                alert.setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    try {
                        // The row is removed and the order deleted only when reopen reports
                        // success. A NoDestinationsException is printed, and the action row stays
                        // as it was while the dialog closes.
                        if (OrderReopen.reopen(ctx, inSpecialModeId, false)) {
                            notifyItemRemoved(inSpecialMode);

                            listener.deleteOrder(inSpecialModeId);

                            inSpecialMode = RecyclerView.NO_POSITION;
                            listener.setSwipeEnabled(true);
                        }
                    } catch (NoDestinationsException e) {
                        e.printStackTrace();
                    }

                    dialog.dismiss();
                });
                alert.setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());
                alert.create().show();
            });
        } else {
            layoutReopen.setVisibility(View.GONE);
        }

        LinearLayout layoutDuplicate = (LinearLayout) holder.itemView.findViewById(R.id.layoutDuplicate);
        if (ctx.getResources().getBoolean(R.bool.canDuplicateOrder)) {
            layoutDuplicate.setVisibility(View.VISIBLE);

            TextView btnDuplicate = (TextView) holder.itemView.findViewById(R.id.btnDuplicate);
            btnDuplicate.setOnClickListener(v -> {
                final AlertDialog.Builder   alert  = new AlertDialog.Builder(ctx);

                alert.setTitle(R.string.duplicate_order_title);
                alert.setMessage(R.string.duplicate_order_message);
                alert.setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    try {
                        // This calls the same reopen routine with true. Unlike reopen, the order
                        // is not removed from the list on success; only the action mode is
                        // cleared.
                        if(OrderReopen.reopen(ctx, inSpecialModeId, true)) {
                            inSpecialMode = RecyclerView.NO_POSITION;
                            listener.setSwipeEnabled(true);
                        }
                    } catch (NoDestinationsException e) {
                        e.printStackTrace();
                    }

                    dialog.dismiss();
                });
                alert.setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());
                alert.create().show();
            });
        } else {
            layoutDuplicate.setVisibility(View.GONE);
        }

        TextView btnCancel = (TextView) holder.itemView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> {
            // The insert/remove pair leaves the count unchanged but makes RecyclerView recreate
            // this row, so it is bound again with the main layout once inSpecialMode is cleared.
            notifyItemInserted(inSpecialMode);
            notifyItemRemoved(inSpecialMode);
            inSpecialMode = RecyclerView.NO_POSITION;
            listener.setSwipeEnabled(true);
        });
    }

    /**
     * The views are looked up again on every bind and stored in the holder. The holder's orderId
     * is refreshed here, and the click listeners read it when they fire, so they use the order
     * most recently bound to this holder.
     */
    private void useMainRow(final ViewHolder holder, int position) {

        holder.btnDelete = (Button) holder.itemView.findViewById(R.id.btnDelete);
        holder.btnShowDetailOrder = (Button) holder.itemView.findViewById(R.id.btnShowDetailOrder);
        holder.btnSign = (Button) holder.itemView.findViewById(R.id.btnSign);
        holder.btnNotes = (Button) holder.itemView.findViewById(R.id.btnNotes);

        holder.txtOrderId = (TextView) holder.itemView.findViewById(R.id.txtProductCodeValue);
        holder.txtDescription = (TextView) holder.itemView.findViewById(R.id.textProductDescriptionValue);
        holder.txtCreatinoData = (TextView) holder.itemView.findViewById(R.id.textProductCreationDateValue);
        holder.txtTotalPrice = (TextView) holder.itemView.findViewById(R.id.txtPriceValue);
        holder.txtOrderType = (TextView) holder.itemView.findViewById(R.id.txtProductOrderTypeValue);
        holder.checkSent = (CheckBox) holder.itemView.findViewById(R.id.checkSent);


        if (ctx.getResources().getBoolean(R.bool.showSign) == false)
            holder.btnSign.setVisibility(View.INVISIBLE);


        if (ctx.getResources().getBoolean(R.bool.sendOrderByMailApp))
            holder.checkSent.setVisibility(View.INVISIBLE);

        ordersCursor.moveToPosition(position);

        holder.orderId = ordersCursor.getString(ordersCursor.getColumnIndex("OrderId"));
        // The first three characters of the id are dropped for display, so an id shorter than
        // three characters would throw.
        holder.txtOrderId.setText(holder.orderId.substring(3));

        holder.txtDescription.setText(ordersCursor.getString(ordersCursor.getColumnIndex("FirmName")));
        holder.txtOrderType.setText(ordersCursor.getString(ordersCursor.getColumnIndex("CartType")));
        // The stored date is turned from year-month-day with time into day-month-year with no
        // time.
        holder.txtCreatinoData.setText(Procedure.convertFormatDate(ordersCursor.getString(ordersCursor.getColumnIndex("Date")), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"));
        holder.checkSent.setChecked(ordersCursor.getInt(ordersCursor.getColumnIndex("Sent")) == 1);

        //ascolto click su riga
        holder.btnDelete.setOnClickListener((View.OnClickListener) fragment);
        holder.btnShowDetailOrder.setOnClickListener(
                v -> {
                    boolean isSent = holder.checkSent.isChecked();

                    String customerID = getCustomerID(holder.orderId);
                    // The HTML for the order is generated before the detail screen opens. The sent
                    // state comes from the checkbox, which mirrors the Sent column.
                    HtmlGenerator.generate(ctx, holder.orderId);

                    Intent intent = new Intent(ctx, OrderDetailActivity.class);
                    intent.putExtra("ID_ORDINE", holder.orderId);
                    intent.putExtra("ID_CLIENTE", customerID);
                    intent.putExtra("SENT", isSent);
                    // The activity is started with NEW_TASK, which lets it start from a context
                    // that may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
        );
        holder.btnSign.setOnClickListener(
                v -> {
                    Intent signintent = new Intent(ctx, SignActivity.class);
                    signintent.putExtra("id_ordine", holder.orderId);
                    ctx.startActivity(signintent);
                }
        );
        holder.btnNotes.setOnClickListener(v -> {

            final Dialog mDialog = new Dialog(ctx);
            mDialog.setContentView(R.layout.layout_order_note);
            mDialog.setTitle(ctx.getResources().getString(R.string.insert_note_title));
            mDialog.setCanceledOnTouchOutside(false);

            // The order's current NrRifOrder is read to prefill the note field, and an empty field
            // is shown when no header row matches.
            DataBaseHelper database = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
            database.open();
            Cursor cursor = database.select(
                    "TestataOrdini",
                    new String[]{"NrRifOrder"}, "OrderId ='" + holder.orderId.replace("'", "''") + "'", null, null, null);
            String rifOrdine = (cursor.moveToFirst() ? cursor.getString(0) : "");
            database.close();

            final EditText edit = (EditText) mDialog.findViewById(R.id.orderNoteEditText);
            edit.setText(rifOrdine);

            Button save = (Button) mDialog.findViewById(R.id.orderNoteButtonSave);
            save.setOnClickListener(v12 -> {
                DataBaseHelper database1 = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
                database1.open();
                ContentValues valuesOrder = new ContentValues();
                valuesOrder.put("NrRifOrder", edit.getText().toString());
                // Save writes the field text back to NrRifOrder on the matching header row, with
                // quotes escaped as in getCustomerID.
                database1.update(valuesOrder, "TestataOrdini", "OrderId = '" + holder.orderId.replace("'", "''") + "'");
                database1.close();

                mDialog.dismiss();
            });

            Button close = (Button) mDialog.findViewById(R.id.orderNoteButtonCancel);
            close.setOnClickListener(v1 -> mDialog.dismiss());

            mDialog.show();
        });

        if (ctx.getResources().getBoolean(R.bool.useRifOrder) == false)
            holder.btnNotes.setVisibility(View.INVISIBLE);

        if (showCustomerName == false)
            holder.txtDescription.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0f));

        // The Total column is stored as text, so it is parsed to a double before being formatted
        // for display.
        double price = Procedure.doubleValueOf(ordersCursor.getString(ordersCursor.getColumnIndex("Total")));
        holder.txtTotalPrice.setText(Procedure.formatNumberDecimalAndThousand(price, true));
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public Cursor getCursor() {
        return ordersCursor;
    }

    /**
     * The cursor and count are replaced together, then every row is rebound so the list matches
     * the new data.
     */
    public void updateCursor(Cursor cursor) {
        ordersCursor = cursor;
        listCount = cursor.getCount();
        refresh();
    }

    /**
     * This puts the given row into action mode. The order id is saved, swiping is turned off, and
     * any swipe offset is reset. The insert/remove pair at the same position keeps the count
     * unchanged while making RecyclerView rebuild the row, so getItemViewType returns 0 for it.
     */
    public void showActions(ViewHolder holder, int position) {
        inSpecialMode = position;
        inSpecialModeId = holder.orderId;

        listener.setSwipeEnabled(false);
        holder.itemView.setTranslationX(0);

        notifyItemInserted(position);
        notifyItemRemoved(position);
    }

    //Position holder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public Button btnDelete;
        public Button btnShowDetailOrder;
        public Button   btnSign;
        public Button   btnNotes;

        public TextView txtOrderId;
        public TextView txtDescription;
        public TextView txtCreatinoData;
        public TextView txtOrderType;
        public TextView txtTotalPrice;

        public CheckBox checkSent;

        public String orderId;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The host is called back to delete an order by id and to turn swipe gestures on or off as
     * action mode starts and ends.
     */
    public interface OrdersInterface {

        void deleteOrder(String id);

        void setSwipeEnabled(boolean swipe);
    }
}
