/*
 * Binds the layout_firma layout: a RelativeLayout root holding the containers frameDisegno and
 * frameToolbar. An instance is obtained only through bind, called directly or through inflate, and
 * bind returns only when both ids are found.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * A view binding class for the XML resource file res/layout/layout_firma.xml.
 */
@SuppressWarnings("unused")
public final class LayoutFirmaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The two container fields differ in type: frameDisegno must be a LinearLayout and
     * frameToolbar a RelativeLayout, matching the assignments in bind.
     */
    @NonNull
    public final LinearLayout frameDisegno;

    @NonNull
    public final RelativeLayout frameToolbar;

    private LayoutFirmaBinding(@NonNull RelativeLayout rootView,
                              @NonNull LinearLayout frameDisegno, @NonNull RelativeLayout frameToolbar) {
        this.rootView = rootView;
        this.frameDisegno = frameDisegno;
        this.frameToolbar = frameToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFirmaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFirmaBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind sees the layout's own root; parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.layout_firma, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFirmaBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, with its id still in "id".
        int id;
        missingId:
        {
            // frameDisegno is checked first, so if both views are absent the message names
            // frameDisegno.
            id = R.id.frameDisegno;
            LinearLayout frameDisegno = ViewBindings.findChildViewById(rootView, id);
            if (frameDisegno == null) {
                break missingId;
            }

            id = R.id.frameToolbar;
            RelativeLayout frameToolbar = ViewBindings.findChildViewById(rootView, id);
            if (frameToolbar == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a RelativeLayout.
            return new LayoutFirmaBinding((RelativeLayout) rootView, frameDisegno, frameToolbar);
        }
        // The resource name of the missing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
