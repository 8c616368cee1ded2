/*
 * Binds a list of Unpaid records to inflated row bindings, one row per record, in list order. The
 * list is kept by reference, so a caller that changes it must notify the adapter. The static date
 * formatter is also used by UnpaidPreviewActivity, so the detail rows and the reminder letter
 * always show the same date format.
 */
package it.weblink.statistiche.insoluti;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.firebase.databinding.CellaInsolutiDettagliBinding;
import it.weblink.ordini.AgentInfo;
import it.weblink.utils.Procedure;

import java.util.List;

import model.statistics.Unpaid;

/**
 * The overdue documents of one customer (rows of cella_insoluti_dettagli); the agent column only for a super agent.
 */
public class InsolutiSubDettagliAdapter extends RecyclerView.Adapter<InsolutiSubDettagliAdapter.ViewHolder> {

    private final List<Unpaid> mUnpaids;

    /**
     * Package-private: only classes in this package create the adapter.
     */
    InsolutiSubDettagliAdapter(List<Unpaid> unpaids) {
        this.mUnpaids = unpaids;
    }

    /** ScadenziarioDetails dates are "yyyy-MM-dd HH:mm:ss": shown as dd-MM-yyyy. */
    static String formatDate(String date) {
        // Both the detail rows and the reminder letter go through this conversion, so a change to
        // either pattern affects both.
        return Procedure.convertFormatDate(date, "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The last argument, false, leaves attaching the row to RecyclerView, which adds it
        // itself.
        return new ViewHolder(CellaInsolutiDettagliBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Unpaid unpaid = mUnpaids.get(position);
        holder.binding.lblNumberDoc.setText(unpaid.Code);
        holder.binding.lblDate.setText(formatDate(unpaid.Date));
        holder.binding.lblDeadline.setText(formatDate(unpaid.Deadline));
        // The amount goes through Procedure's decimal and thousands formatting with its flag set
        // to true, and a euro sign is appended after a space.
        holder.binding.lblAmount.setText(String.format("%s €", Procedure.formatNumberDecimalAndThousand(unpaid.Amount, true)));
        holder.binding.lblAgent.setText(unpaid.AgentBusinessName);
        // Visibility is set on every bind, hidden as well as shown, because recycled holders keep
        // the state of the row they last showed.
        holder.binding.lblAgent.setVisibility(AgentInfo.SUPERAGENT ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mUnpaids.size();
    }

    /**
     * The holder keeps the binding so that each bind reaches its views without looking them up
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final CellaInsolutiDettagliBinding binding;

        ViewHolder(CellaInsolutiDettagliBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
