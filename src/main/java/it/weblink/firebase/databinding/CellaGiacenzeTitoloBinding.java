/*
 * Binds the cella_giacenze_titolo layout, a LinearLayout root with a single TextView named txt.
 * The inflate methods build the view tree and call bind, which can also wrap a view inflated
 * elsewhere. bind returns a binding only when txt is found and otherwise throws with txt's
 * resource name.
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

public final class CellaGiacenzeTitoloBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txt;

    /**
     * The constructor is private, so instances come only from bind after the txt lookup succeeds.
     */
    private CellaGiacenzeTitoloBinding(@NonNull LinearLayout rootView, @NonNull TextView txt) {
        this.rootView = rootView;
        this.txt = txt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellaGiacenzeTitoloBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellaGiacenzeTitoloBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView means a true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.cella_giacenze_titolo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellaGiacenzeTitoloBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here always means txt was not found, so the message always
        // names txt.
        missingId: {
            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new CellaGiacenzeTitoloBinding((LinearLayout) rootView, txt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
