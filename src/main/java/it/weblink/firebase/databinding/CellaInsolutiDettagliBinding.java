/*
 * Binds the cella_insoluti_dettagli layout, a LinearLayout root with five TextViews: lblAgent,
 * lblAmount, lblDate, lblDeadline and lblNumberDoc. The inflate overloads create the view
 * hierarchy and pass it to bind, which also serves views inflated elsewhere. bind checks the ids
 * one after another and builds the instance only when all five are found. Otherwise it throws,
 * naming the first absent id.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellaInsolutiDettagliBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblAgent;

    @NonNull
    public final TextView lblAmount;

    @NonNull
    public final TextView lblDate;

    @NonNull
    public final TextView lblDeadline;

    @NonNull
    public final TextView lblNumberDoc;

    /**
     * The constructor is private; bind is its only caller, so every field holds a view that was
     * actually found.
     */
    private CellaInsolutiDettagliBinding(@NonNull LinearLayout rootView,
            @NonNull TextView lblAgent, @NonNull TextView lblAmount, @NonNull TextView lblDate,
            @NonNull TextView lblDeadline, @NonNull TextView lblNumberDoc) {
        this.rootView = rootView;
        this.lblAgent = lblAgent;
        this.lblAmount = lblAmount;
        this.lblDate = lblDate;
        this.lblDeadline = lblDeadline;
        this.lblNumberDoc = lblNumberDoc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellaInsolutiDettagliBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false, so the caller gets an unattached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellaInsolutiDettagliBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.cella_insoluti_dettagli, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellaInsolutiDettagliBinding bind(@NonNull View rootView) {
        int id;
        // The fixed order lblAgent, lblAmount, lblDate, lblDeadline, lblNumberDoc decides which id
        // the error names. For example, if lblDate and lblNumberDoc are both missing, the break
        // happens at lblDate and only lblDate is reported.
        missingId: {
            id = R.id.lblAgent;
            TextView lblAgent = ViewBindings.findChildViewById(rootView, id);
            if (lblAgent == null) {
                break missingId;
            }

            id = R.id.lblAmount;
            TextView lblAmount = ViewBindings.findChildViewById(rootView, id);
            if (lblAmount == null) {
                break missingId;
            }

            id = R.id.lblDate;
            TextView lblDate = ViewBindings.findChildViewById(rootView, id);
            if (lblDate == null) {
                break missingId;
            }

            id = R.id.lblDeadline;
            TextView lblDeadline = ViewBindings.findChildViewById(rootView, id);
            if (lblDeadline == null) {
                break missingId;
            }

            id = R.id.lblNumberDoc;
            TextView lblNumberDoc = ViewBindings.findChildViewById(rootView, id);
            if (lblNumberDoc == null) {
                break missingId;
            }

            // The rootView given to bind must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new CellaInsolutiDettagliBinding((LinearLayout) rootView, lblAgent, lblAmount,
                    lblDate, lblDeadline, lblNumberDoc);
        }
        // This is reached only by a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
