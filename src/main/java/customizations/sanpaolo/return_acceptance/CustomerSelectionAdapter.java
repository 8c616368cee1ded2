/*
 * Lists the customer search results for the return dialog. The dialog calls updateData with the
 * repository's matches once its query is longer than one character, and with an empty list
 * otherwise. Each row shows the destination id and "name (city)". Tapping a row hands that
 * customer to the listener, which the dialog implements to fill its form.
 */
package customizations.sanpaolo.return_acceptance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.firebase.R;

import java.util.ArrayList;

class CustomerSelectionAdapter extends RecyclerView.Adapter<CustomerSelectionAdapter.ViewHolder> {

    /**
     * Null until the first updateData call; getItemCount then reports 0, so no row is bound.
     */
    private ArrayList<Customer> customers;
    private final Context context;
    private final OnItemClickListener listener;

    public CustomerSelectionAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the given reference and redraws every row, so passing an empty list clears the
     * results.
     */
    public void updateData(ArrayList<Customer> customers) {
        this.customers = customers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View customerView = LayoutInflater.from(context).inflate(R.layout.cell_customer_selection, parent, false);
        return new ViewHolder(customerView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(lp);
        // The lambda captures the position from bind time and looks it up in whichever list the
        // field holds when the click happens.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(customers.get(position));
            }
        });
        Customer customer = customers.get(position);
        holder.code.setText(customer.getDestinationId());
        // E.g. name "Rossi" and city "Roma" show as "Rossi (Roma)"; a null city prints as "null".
        holder.name.setText(String.format("%s (%s)", customer.getName(), customer.getCity()));
    }

    @Override
    public int getItemCount() {
        return customers != null ? customers.size() : 0;
    }

    public interface OnItemClickListener {
        void onItemClick(Customer customer);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView code, name;

        ViewHolder(@NonNull View v) {
            super(v);
            this.code = v.findViewById(R.id.code);
            this.name = v.findViewById(R.id.name);
        }
    }

}
