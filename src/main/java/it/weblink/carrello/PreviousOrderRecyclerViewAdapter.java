/*
 * Shows a list of PreviousOrder entries in a RecyclerView, one inflated cell per order. The
 * adapter keeps a reference to the caller's list rather than a copy. onCreateViewHolder only
 * inflates the cell layout. onBindViewHolder then finds the cell's four text views and fills them
 * from the order at that position.
 */
package it.weblink.carrello;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.weblink.firebase.R;

import java.util.LinkedList;

public class PreviousOrderRecyclerViewAdapter extends RecyclerView.Adapter<PreviousOrderRecyclerViewAdapter.ViewHolder> {
    private final LinkedList<PreviousOrder> mPreviousOrders;
    private final LayoutInflater mInflater;

    public PreviousOrderRecyclerViewAdapter(Context context, LinkedList<PreviousOrder> PreviousOrder) {
        mPreviousOrders = PreviousOrder;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing attachToRoot as false lets the RecyclerView add the view itself, while the
        // parent still supplies the layout params.
        View mItemView = mInflater.inflate(R.layout.cella_ordini_precedenti, parent, false);
        return new ViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The text views are looked up again on every bind instead of once when the holder is
        // made, so the holder's fields are overwritten each time a cell is reused.
        holder.txtDate = holder.itemView.findViewById(R.id.txtDate);
        holder.txtDate.setText(mPreviousOrders.get(position).getDate());

        holder.txtQuantity = holder.itemView.findViewById(R.id.txtQuantity);
        holder.txtQuantity.setText(mPreviousOrders.get(position).getQuantity());

        holder.txtPrice = holder.itemView.findViewById(R.id.txtPrice);
        holder.txtPrice.setText(mPreviousOrders.get(position).getPrice());

        holder.txtTotal = holder.itemView.findViewById(R.id.txtTotal);
        holder.txtTotal.setText(mPreviousOrders.get(position).getTotalPrice());

    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so bound positions stay between 0 and size-1.
        return mPreviousOrders.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtQuantity, txtPrice, txtTotal, txtDate;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
