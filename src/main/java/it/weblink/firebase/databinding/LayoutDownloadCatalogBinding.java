/*
 * Holds typed references to six buttons and a text view from the download catalog layout, under a
 * RelativeLayout root. The inflate overloads inflate the layout and pass it to bind. bind resolves
 * every id in a fixed order and either returns a fully populated binding or throws with the name
 * of the first missing view. The fields are final and public, so callers read them directly after
 * binding.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * A view binding class for the XML resource file res/layout/layout_download_catalog.xml.
 */
@SuppressWarnings("unused")
public final class LayoutDownloadCatalogBinding implements ViewBinding {
    /**
     * Private root, exposed only through getRoot and cast to RelativeLayout in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDownloadAll;

    @NonNull
    public final Button btnDownloadCancel;

    @NonNull
    public final Button btnDownloadCatalog;

    @NonNull
    public final Button btnDownloadImageGallery;

    @NonNull
    public final Button btnDownloadMovieGallery;

    @NonNull
    public final Button btnDownloadSection;

    /**
     * Looked up by R.id.textDeleteCatalog, the same id the delete catalog binding uses; each bind
     * searches only its own root, so the two bindings never share a view.
     */
    @NonNull
    public final TextView textDeleteCatalog;

    /**
     * No checks here; bind has already rejected nulls before it calls this.
     */
    private LayoutDownloadCatalogBinding(@NonNull RelativeLayout rootView,
                                        @NonNull Button btnDownloadAll, @NonNull Button btnDownloadCancel,
                                        @NonNull Button btnDownloadCatalog,
                                        @NonNull Button btnDownloadImageGallery,
                                        @NonNull Button btnDownloadMovieGallery, @NonNull Button btnDownloadSection,
                                        @NonNull TextView textDeleteCatalog) {
        this.rootView = rootView;
        this.btnDownloadAll = btnDownloadAll;
        this.btnDownloadCancel = btnDownloadCancel;
        this.btnDownloadCatalog = btnDownloadCatalog;
        this.btnDownloadImageGallery = btnDownloadImageGallery;
        this.btnDownloadMovieGallery = btnDownloadMovieGallery;
        this.btnDownloadSection = btnDownloadSection;
        this.textDeleteCatalog = textDeleteCatalog;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDownloadCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDownloadCatalogBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects, not
        // parent.
        View root = inflater.inflate(R.layout.layout_download_catalog, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        // Runs after attaching, so if a lookup fails the root stays added to parent.
        return bind(root);
    }

    /**
     * The seven lookups run in field order. For example, with btnDownloadImageGallery absent, the
     * first three pass, id stays at R.id.btnDownloadImageGallery, and the remaining three are
     * never looked up.
     */
    @NonNull
    public static LayoutDownloadCatalogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with its id still in "id".
        int id;
        missingId:
        {
            id = R.id.btnDownloadAll;
            // Each lookup is assigned to its declared type, so a view of another class under the
            // same id throws ClassCastException.
            Button btnDownloadAll = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadAll == null) {
                break missingId;
            }

            id = R.id.btnDownloadCancel;
            Button btnDownloadCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadCancel == null) {
                break missingId;
            }

            id = R.id.btnDownloadCatalog;
            Button btnDownloadCatalog = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadCatalog == null) {
                break missingId;
            }

            id = R.id.btnDownloadImageGallery;
            Button btnDownloadImageGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadImageGallery == null) {
                break missingId;
            }

            id = R.id.btnDownloadMovieGallery;
            Button btnDownloadMovieGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadMovieGallery == null) {
                break missingId;
            }

            id = R.id.btnDownloadSection;
            Button btnDownloadSection = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadSection == null) {
                break missingId;
            }

            id = R.id.textDeleteCatalog;
            TextView textDeleteCatalog = ViewBindings.findChildViewById(rootView, id);
            if (textDeleteCatalog == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a RelativeLayout.
            return new LayoutDownloadCatalogBinding((RelativeLayout) rootView, btnDownloadAll,
                    btnDownloadCancel, btnDownloadCatalog, btnDownloadImageGallery,
                    btnDownloadMovieGallery, btnDownloadSection, textDeleteCatalog);
        }
        // Builds the message from the resource name of the id left in id, which is the first one
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
