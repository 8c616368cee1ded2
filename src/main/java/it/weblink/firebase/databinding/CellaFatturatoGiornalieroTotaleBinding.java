/*
 * Binds the cella_fatturato_giornaliero_totale layout: a LinearLayout root holding four TextViews,
 * an lbl and a txt view for Tot and another pair for TotProgressive. The inflate overloads create
 * the view tree and hand it to bind, which is also the entry point for a view inflated elsewhere.
 * bind checks the four ids in a fixed order and returns an instance only when all of them are
 * found; otherwise it throws, naming the first missing one.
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

public final class CellaFatturatoGiornalieroTotaleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblTot;

    @NonNull
    public final TextView lblTotProgressive;

    @NonNull
    public final TextView txtTot;

    @NonNull
    public final TextView txtTotProgressive;

    /**
     * The constructor is private and is only called from bind once all four views are found, so no
     * field is ever null.
     */
    private CellaFatturatoGiornalieroTotaleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView lblTot, @NonNull TextView lblTotProgressive,
            @NonNull TextView txtTot, @NonNull TextView txtTotProgressive) {
        this.rootView = rootView;
        this.lblTot = lblTot;
        this.lblTotProgressive = lblTotProgressive;
        this.txtTot = txtTot;
        this.txtTotProgressive = txtTotProgressive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellaFatturatoGiornalieroTotaleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no layout params from a container and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellaFatturatoGiornalieroTotaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView separately keeps this method's
        // behavior the same whether or not parent is given.
        View root = inflater.inflate(R.layout.cella_fatturato_giornaliero_totale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellaFatturatoGiornalieroTotaleBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is lblTot, lblTotProgressive, txtTot, txtTotProgressive, and it decides
        // which id the error names. For example, if both txt views are missing, only txtTot is
        // reported, because the break leaves the block at the first null.
        missingId: {
            id = R.id.lblTot;
            TextView lblTot = ViewBindings.findChildViewById(rootView, id);
            if (lblTot == null) {
                break missingId;
            }

            id = R.id.lblTotProgressive;
            TextView lblTotProgressive = ViewBindings.findChildViewById(rootView, id);
            if (lblTotProgressive == null) {
                break missingId;
            }

            id = R.id.txtTot;
            TextView txtTot = ViewBindings.findChildViewById(rootView, id);
            if (txtTot == null) {
                break missingId;
            }

            id = R.id.txtTotProgressive;
            TextView txtTotProgressive = ViewBindings.findChildViewById(rootView, id);
            if (txtTotProgressive == null) {
                break missingId;
            }

            // The rootView given to bind must be the LinearLayout root of this layout; the cast
            // throws ClassCastException otherwise.
            return new CellaFatturatoGiornalieroTotaleBinding((LinearLayout) rootView, lblTot,
                    lblTotProgressive, txtTot, txtTotProgressive);
        }
        // The message carries the resource name of the missing id, in the form package:id/name,
        // for example ending in id/txtTot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
