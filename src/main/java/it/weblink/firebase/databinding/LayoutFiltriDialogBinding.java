/*
 * Holds the apply and reset buttons and the filter container of the layout_filtri_dialog layout,
 * under a LinearLayout root. bind checks the three ids in order and returns a binding only when
 * all of them exist. inflate inflates the layout first and then calls bind.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * A view binding class for the XML resource file res/layout/layout_filtri_dialog.xml.
 */
@SuppressWarnings("unused")
public final class LayoutFiltriDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnApply;

    @NonNull
    public final AppCompatButton btnReset;

    /**
     * Container view; this class adds nothing to it, so its children come from the layout or from
     * callers.
     */
    @NonNull
    public final LinearLayout layoutFilters;

    private LayoutFiltriDialogBinding(@NonNull LinearLayout rootView,
                                     @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnReset,
                                     @NonNull LinearLayout layoutFilters) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnReset = btnReset;
        this.layoutFilters = layoutFilters;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFiltriDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFiltriDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; attaching is done by
        // hand next and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_filtri_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFiltriDialogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with its id still in "id".
        int id;
        missingId:
        {
            id = R.id.btnApply;
            // A view with this id that is not an AppCompatButton fails the assignment with
            // ClassCastException.
            AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btnReset;
            AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.layoutFilters;
            LinearLayout layoutFilters = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilters == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new LayoutFiltriDialogBinding((LinearLayout) rootView, btnApply, btnReset, layoutFilters);
        }
        // If btnApply exists but btnReset does not, id still holds R.id.btnReset here and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
