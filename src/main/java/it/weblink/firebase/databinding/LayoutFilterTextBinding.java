/*
 * Binds the filter text layout, whose only child field is a FilterCompletionView under a
 * LinearLayout root. bind throws when that view is missing and otherwise returns a binding with it
 * set.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;
import it.weblink.inserimento_articoli.filtri.FilterCompletionView;

/**
 * A view binding class for the XML resource file res/layout/layout_filter_text.xml.
 */
@SuppressWarnings("unused")
public final class LayoutFilterTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned to this custom view type, so a view with id multiComplete that
   * is of another class fails with ClassCastException.
   */
  @NonNull
  public final FilterCompletionView multiComplete;

  private LayoutFilterTextBinding(@NonNull LinearLayout rootView,
      @NonNull FilterCompletionView multiComplete) {
    this.rootView = rootView;
    this.multiComplete = multiComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_filter_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id still in "id".
    int id;
    missingId: {
      id = R.id.multiComplete;
      FilterCompletionView multiComplete = ViewBindings.findChildViewById(rootView, id);
      if (multiComplete == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutFilterTextBinding((LinearLayout) rootView, multiComplete);
    }
    // Here id can only be R.id.multiComplete, the single id this method checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
