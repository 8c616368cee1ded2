/*
 * Holds typed references to the two buttons and the text view of the delete catalog layout, under
 * a RelativeLayout root. An instance is built only through bind, which the inflate overloads call
 * after inflating. bind either returns a binding with every field set or throws an exception that
 * names the first missing view.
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
 * A view binding class for the XML resource file res/layout/layout_delete_catalog.xml.
 */
@SuppressWarnings("unused")
public final class LayoutDeleteCatalogBinding implements ViewBinding {
    /**
     * Private root, reached only through getRoot; it is the view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button deleteCatalogButtonCancel;

    @NonNull
    public final Button deleteCatalogButtonDelete;

    @NonNull
    public final TextView textDeleteCatalog;

    /**
     * Performs no checks of its own; bind is its only caller and has already rejected nulls.
     */
    private LayoutDeleteCatalogBinding(@NonNull RelativeLayout rootView,
                                      @NonNull Button deleteCatalogButtonCancel, @NonNull Button deleteCatalogButtonDelete,
                                      @NonNull TextView textDeleteCatalog) {
        this.rootView = rootView;
        this.deleteCatalogButtonCancel = deleteCatalogButtonCancel;
        this.deleteCatalogButtonDelete = deleteCatalogButtonDelete;
        this.textDeleteCatalog = textDeleteCatalog;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeleteCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDeleteCatalogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own root and not parent;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.layout_delete_catalog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the cancel button first, then the delete button, then the text. If only
     * textDeleteCatalog is absent, the first two lookups pass and the message names
     * textDeleteCatalog's id.
     */
    @NonNull
    public static LayoutDeleteCatalogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with its id still in "id".
        int id;
        missingId:
        {
            id = R.id.deleteCatalogButtonCancel;
            // A view with this id that is not a Button fails the assignment with
            // ClassCastException, not with the missing-view error.
            Button deleteCatalogButtonCancel = ViewBindings.findChildViewById(rootView, id);
            if (deleteCatalogButtonCancel == null) {
                break missingId;
            }

            id = R.id.deleteCatalogButtonDelete;
            Button deleteCatalogButtonDelete = ViewBindings.findChildViewById(rootView, id);
            if (deleteCatalogButtonDelete == null) {
                break missingId;
            }

            id = R.id.textDeleteCatalog;
            TextView textDeleteCatalog = ViewBindings.findChildViewById(rootView, id);
            if (textDeleteCatalog == null) {
                break missingId;
            }

            // Fails with ClassCastException if the view passed to bind is not a RelativeLayout.
            return new LayoutDeleteCatalogBinding((RelativeLayout) rootView, deleteCatalogButtonCancel,
                    deleteCatalogButtonDelete, textDeleteCatalog);
        }
        // The message uses the resource name of whichever id was assigned last, which is the one
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
