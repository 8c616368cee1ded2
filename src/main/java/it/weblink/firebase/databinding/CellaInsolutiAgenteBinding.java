/*
 * Binds the cella_insoluti_agente layout, a LinearLayout root with the TextViews lblCode, lblName
 * and lblRemaining. The inflate overloads create the view tree and delegate to bind, which is also
 * used directly for views inflated elsewhere. bind checks each id in turn and builds the instance
 * only after all three are found. Otherwise it throws an exception naming the first missing id, so
 * a returned binding never holds a null view.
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

public final class CellaInsolutiAgenteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lblCode;

    @NonNull
    public final TextView lblName;

    @NonNull
    public final TextView lblRemaining;

    /**
     * The constructor is private; bind is the single caller and passes only views it has already
     * found.
     */
    private CellaInsolutiAgenteBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCode,
            @NonNull TextView lblName, @NonNull TextView lblRemaining) {
        this.rootView = rootView;
        this.lblCode = lblCode;
        this.lblName = lblName;
        this.lblRemaining = lblRemaining;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellaInsolutiAgenteBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload uses a null parent and no attach, so the caller has to add the returned
        // root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellaInsolutiAgenteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; the addView below attaches
        // the root, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.cella_insoluti_agente, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellaInsolutiAgenteBinding bind(@NonNull View rootView) {
        int id;
        // The order is lblCode, lblName, lblRemaining. For example, with lblName and lblRemaining
        // both missing, id still holds lblName when the break happens, so only lblName is
        // reported.
        missingId: {
            id = R.id.lblCode;
            TextView lblCode = ViewBindings.findChildViewById(rootView, id);
            if (lblCode == null) {
                break missingId;
            }

            id = R.id.lblName;
            TextView lblName = ViewBindings.findChildViewById(rootView, id);
            if (lblName == null) {
                break missingId;
            }

            id = R.id.lblRemaining;
            TextView lblRemaining = ViewBindings.findChildViewById(rootView, id);
            if (lblRemaining == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new CellaInsolutiAgenteBinding((LinearLayout) rootView, lblCode, lblName,
                    lblRemaining);
        }
        // This is reached only through a break; id is the id of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
