/*
 * Binds the cella_giacenze_semaforo layout: a LinearLayout root holding two TextViews, dato and
 * label. Its structure matches the cella_giacenze_dato binding, but it inflates a different
 * layout, so the two bindings are not interchangeable. The inflate methods create the tree and
 * call bind. bind accepts a view inflated elsewhere and fails fast if either child id is absent.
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

public final class CellaGiacenzeSemaforoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dato;

    @NonNull
    public final TextView label;

    private CellaGiacenzeSemaforoBinding(@NonNull LinearLayout rootView, @NonNull TextView dato,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.dato = dato;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellaGiacenzeSemaforoBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload leaves the root detached, with no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellaGiacenzeSemaforoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false, and attaching is done by the separate addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.cella_giacenze_semaforo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellaGiacenzeSemaforoBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order dato, then label; the first one that returns null ends the
        // block, and its id is the one reported.
        missingId: {
            id = R.id.dato;
            TextView dato = ViewBindings.findChildViewById(rootView, id);
            if (dato == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new CellaGiacenzeSemaforoBinding((LinearLayout) rootView, dato, label);
        }
        // getResourceName converts the failing numeric id into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
