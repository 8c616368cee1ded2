/*
 * Binds the cella_insoluti layout: a LinearLayout root holding a Button btnSend, a RecyclerView
 * list and five TextViews. The inflate methods build the tree and call bind, which can also wrap a
 * view inflated elsewhere. bind resolves the seven ids in order and creates the binding only when
 * all of them are present. It only looks views up and sets no adapter, layout manager or listener,
 * so configuring list and btnSend is up to whoever holds the binding.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellaInsolutiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final TextView lblCity;

    @NonNull
    public final TextView lblCode;

    @NonNull
    public final TextView lblFirmName;

    @NonNull
    public final TextView lblTot;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView txtTot;

    /**
     * The constructor is private and is only reached from bind after every lookup has returned a
     * view, so all seven fields are non-null.
     */
    private CellaInsolutiBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
            @NonNull TextView lblCity, @NonNull TextView lblCode, @NonNull TextView lblFirmName,
            @NonNull TextView lblTot, @NonNull RecyclerView list, @NonNull TextView txtTot) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.lblCity = lblCity;
        this.lblCode = lblCode;
        this.lblFirmName = lblFirmName;
        this.lblTot = lblTot;
        this.list = list;
        this.txtTot = txtTot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellaInsolutiBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload returns a detached root with no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellaInsolutiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, and the separate addView attaches the root only on request; a
        // null parent with attachToParent true fails at that call.
        View root = inflater.inflate(R.layout.cella_insoluti, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellaInsolutiBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btnSend, lblCity, lblCode, lblFirmName, lblTot, list, txtTot. The first null
        // breaks out with id still set to that view, so a layout missing both list and txtTot
        // reports only list.
        missingId: {
            id = R.id.btnSend;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.lblCity;
            TextView lblCity = ViewBindings.findChildViewById(rootView, id);
            if (lblCity == null) {
                break missingId;
            }

            id = R.id.lblCode;
            TextView lblCode = ViewBindings.findChildViewById(rootView, id);
            if (lblCode == null) {
                break missingId;
            }

            id = R.id.lblFirmName;
            TextView lblFirmName = ViewBindings.findChildViewById(rootView, id);
            if (lblFirmName == null) {
                break missingId;
            }

            id = R.id.lblTot;
            TextView lblTot = ViewBindings.findChildViewById(rootView, id);
            if (lblTot == null) {
                break missingId;
            }

            id = R.id.list;
            // findChildViewById is generic, so the assignment's declared type picks the view
            // class; a view with this id of another type would throw ClassCastException here
            // instead of returning null.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.txtTot;
            TextView txtTot = ViewBindings.findChildViewById(rootView, id);
            if (txtTot == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new CellaInsolutiBinding((LinearLayout) rootView, btnSend, lblCity, lblCode,
                    lblFirmName, lblTot, list, txtTot);
        }
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
