/*
 * RecyclerView adapter that shows one card per UnpaidModel. Each card holds the customer's code,
 * name and city, a nested RecyclerView of that customer's unpaid items built with
 * InsolutiSubDettagliAdapter, and the formatted total. The send button opens UnpaidPreviewActivity
 * with the card's model passed as a Serializable extra. update swaps in a new list and redraws
 * every card.
 */
package it.weblink.statistiche.insoluti;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;

import java.io.Serializable;
import java.util.List;

import model.statistics.UnpaidCustomer;
import model.statistics.UnpaidModel;

public class InsolutiDettagliAdapter extends RecyclerView.Adapter<InsolutiDettagliAdapter.ViewHolder> {

    //region Variables
    private final Context mCtx;
    /**
     * Holds the caller's list reference as given; update replaces it.
     */
    private List<UnpaidModel> mUnpaidModels;
    //endregion

    //region Constructor
    InsolutiDettagliAdapter(Context ctx, List<UnpaidModel> unpaids) {
        this.mCtx = ctx;
        this.mUnpaidModels = unpaids;
    }
    //endregion

    //region Override methods
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cella_insoluti, parent, false);
        return new InsolutiDettagliAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each model must have a non-null Customer, because its fields are read directly.
        UnpaidCustomer mUnpaid = mUnpaidModels.get(position).Customer;

        String name = mUnpaid.Name;
        String code = mUnpaid.Code;
        String city = mUnpaid.City;

        holder.lblCode.setText(code);

        holder.lblFirmName.setText(name);

        holder.lblCity.setText(city);

        // Holders are recycled, so the listener is set again on every bind. It captures the
        // position of that bind, and the full refresh in update rebinds every card.
        holder.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mCtx, UnpaidPreviewActivity.class);
                // The cast works only if the model object actually implements Serializable;
                // otherwise the click throws ClassCastException.
                intent.putExtra("UNPAID", (Serializable) mUnpaidModels.get(position));
                // NEW_TASK allows starting the activity from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCtx.startActivity(intent);
            }
        });
        holder.btnSend.setTextColor(DynamicsThemes.colorForView(DynamicsThemes.View.Menu));

        // A new nested adapter is built on every bind, so a recycled card always shows the items
        // of its current customer.
        holder.list.setAdapter(new InsolutiSubDettagliAdapter(mUnpaidModels.get(position).Unpaids));


        holder.lblTot.setTextColor(ColorStateList.valueOf(DynamicsThemes.colorForView(DynamicsThemes.View.Login)));

        String total = mUnpaidModels.get(position).getFormattedTotal();
        // The total text from getFormattedTotal gets " €" appended.
        holder.txtTot.setText(String.format("%s €", total));
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means no cards are drawn.
        if (mUnpaidModels == null)
            return 0;

        return mUnpaidModels.size();
    }
    //endregion

    //region Update
    public void update(List<UnpaidModel> unpaidModels) {
        mUnpaidModels = unpaidModels;
        // Redraws every card, with no per-item change animations.
        notifyDataSetChanged();
    }
    //endregion

    //region View Holder
    class ViewHolder extends RecyclerView.ViewHolder {

        //region Variables
        public RecyclerView list;
        RecyclerView.LayoutManager mLayoutManager;
        //endregion

        //region View
        public TextView lblCode = itemView.findViewById(R.id.lblCode);
        public TextView lblFirmName = itemView.findViewById(R.id.lblFirmName);
        public TextView lblCity = itemView.findViewById(R.id.lblCity);
        public Button btnSend = itemView.findViewById(R.id.btnSend);
        public TextView lblTot;
        public TextView txtTot;
        //endregion

        public ViewHolder(View itemView) {
            super(itemView);

            list = itemView.findViewById(R.id.list);
            // Fixed size lets the nested list skip re-measuring itself when its items change.
            list.setHasFixedSize(true);

            // Each nested list needs its own layout manager, because a LayoutManager can belong to
            // only one RecyclerView.
            mLayoutManager = new LinearLayoutManager(mCtx);
            list.setLayoutManager(mLayoutManager);

            lblTot = itemView.findViewById(R.id.lblTot);
            txtTot = itemView.findViewById(R.id.txtTot);
        }
    }
    //endregion
}
