/*
 * Shows the saved return modules in the form fragment's list. The fragment builds it with the
 * repository's modules and calls updateData after every save, edit, delete and send result, so the
 * list is always redrawn from the repository. Each row shows customer, value, date and a sent
 * checkbox. Tapping a row passes its module to the listener, and the fragment then opens the edit
 * dialog.
 */
package customizations.sanpaolo.return_acceptance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.firebase.R;

import java.util.ArrayList;
import java.util.Locale;

class ReturnAcceptanceAdapter extends RecyclerView.Adapter<ReturnAcceptanceAdapter.ViewHolder> {

    /**
     * Replaced wholesale by updateData; when null, getItemCount returns 0.
     */
    private ArrayList<ReturnModule> mDataset;
    private final Context context;
    private final OnItemClickListener listener;

    public ReturnAcceptanceAdapter(ArrayList<ReturnModule> dataset, Context context, OnItemClickListener listener) {
        mDataset = dataset;
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(ArrayList<ReturnModule> dataset) {
        mDataset = dataset;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.cell_return_module, parent, false);
        return new ViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        holder.itemView.setLayoutParams(lp);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at click time, so the module matches the row's
                    // current index, not the one it had when bound.
                    listener.onItemClick(mDataset.get(holder.getAdapterPosition()));
                }
            }
        });

        ReturnModule module = mDataset.get(position);
        holder.customer.setText(module.getCustomerName());
        // Depends on the locale: 12.5 shows as "12,50 €" in Italian and "12.50 €" in English; a
        // null value prints "null".
        holder.value.setText(String.format(Locale.getDefault(), "%.2f €", module.getValue()));
        holder.date.setText(module.getDateUIFormat());
        // Turns checked once onModuleSent has marked the module as sent and the list is refreshed.
        holder.sent.setChecked(module.isSent());
    }

    @Override
    public int getItemCount() {
        return mDataset == null ? 0 : mDataset.size();
    }

    /**
     * The form fragment implements both methods, and its delete also serves the dialog's listener.
     */
    public interface OnItemClickListener {
        void onItemClick(ReturnModule module);
        void delete(ReturnModule module);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView customer, value, date;
        LinearLayout container;
        CheckBox sent;

        ViewHolder(View v) {
            super(v);
            customer = v.findViewById(R.id.customer);
            value = v.findViewById(R.id.value);
            date = v.findViewById(R.id.date);
            // At construction the inflated row has no parent yet, so getRootView returns the row
            // itself, whose root must be a LinearLayout for the cast.
            container = (LinearLayout) v.getRootView();
            sent = v.findViewById(R.id.sent);
        }

    }

}
