/*
 * Holds typed references to the views of the cella_fatturato_giornaliero_dettagli layout: a
 * LinearLayout root with the TextViews lblFatturato and lblRagioneSociale. Both inflate methods
 * build the view tree and then call bind. Callers that already have an inflated view call bind
 * directly. bind resolves each child id and creates the instance, so an object of this class only
 * exists when both fields point at real views.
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

public final class CellaFatturatoGiornalieroDettagliBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblFatturato;

    @NonNull
    public final TextView lblRagioneSociale;

    /**
     * The constructor is private, so the only way to get an instance is through bind, after every
     * lookup has succeeded.
     */
    private CellaFatturatoGiornalieroDettagliBinding(@NonNull LinearLayout rootView,
            @NonNull TextView lblFatturato, @NonNull TextView lblRagioneSociale) {
        this.rootView = rootView;
        this.lblFatturato = lblFatturato;
        this.lblRagioneSociale = lblRagioneSociale;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellaFatturatoGiornalieroDettagliBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellaFatturatoGiornalieroDettagliBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies the layout params. The
        // explicit addView below does the attaching, and a true attachToParent with a null parent
        // fails on that call.
        View root = inflater.inflate(R.layout.cella_fatturato_giornaliero_dettagli, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellaFatturatoGiornalieroDettagliBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it still holds the id of the first
        // missing view. lblFatturato is checked before lblRagioneSociale, so it is the one
        // reported if both are absent.
        missingId: {
            id = R.id.lblFatturato;
            TextView lblFatturato = ViewBindings.findChildViewById(rootView, id);
            if (lblFatturato == null) {
                break missingId;
            }

            id = R.id.lblRagioneSociale;
            TextView lblRagioneSociale = ViewBindings.findChildViewById(rootView, id);
            if (lblRagioneSociale == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new CellaFatturatoGiornalieroDettagliBinding((LinearLayout) rootView,
                    lblFatturato, lblRagioneSociale);
        }
        // This is reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
