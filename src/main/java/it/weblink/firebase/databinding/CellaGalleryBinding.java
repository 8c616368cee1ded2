/*
 * Binds the cella_gallery layout, a LinearLayout root holding an ImageView thumbnail and a
 * TextView title. A caller creates the binding through one of the inflate methods, which end in
 * bind, or through bind alone for a view that is already inflated. Once created, the binding
 * exposes both child views and the root as final references. If either child is absent, bind
 * throws instead of returning a partial binding.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellaGalleryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView title;

    private CellaGalleryBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbnail,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false, so the returned root is not attached to
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellaGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params at inflation time; attaching happens in the
        // addView call below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.cella_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellaGalleryBinding bind(@NonNull View rootView) {
        int id;
        // thumbnail is looked up before title, so when both are missing the exception names
        // thumbnail.
        missingId: {
            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new CellaGalleryBinding((LinearLayout) rootView, thumbnail, title);
        }
        // id still holds the last id assigned before the break, which is the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
