/*
 * Binds the cella_intestazione_dettaglio_cliente layout, a LinearLayout root with one TextView
 * named text. The inflate methods build the view tree and hand it to bind, which can also wrap a
 * view that is already inflated. bind returns a binding only when text is found and otherwise
 * throws with that id's resource name.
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

public final class CellaIntestazioneDettaglioClienteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text;

    /**
     * The constructor is private, so the only instances are those built by bind after a successful
     * lookup.
     */
    private CellaIntestazioneDettaglioClienteBinding(@NonNull LinearLayout rootView,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellaIntestazioneDettaglioClienteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellaIntestazioneDettaglioClienteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false, so when attachToParent is true the root is
        // added by addView below, and that call fails if parent is null.
        View root = inflater.inflate(R.layout.cella_intestazione_dettaglio_cliente, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellaIntestazioneDettaglioClienteBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, any break means the text view is missing, so the message always names
        // text.
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new CellaIntestazioneDettaglioClienteBinding((LinearLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
