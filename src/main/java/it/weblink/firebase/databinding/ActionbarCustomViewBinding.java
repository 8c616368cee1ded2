/*
 * Holds typed references to the views of the actionbar_custom_view layout: a LinearLayout root
 * with three buttons and a logo ImageView. The inflate overloads build the layout and hand the
 * root to bind, which looks up each child by id and either returns a filled binding or throws,
 * naming the first id it could not find.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class ActionbarCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button catalogButton;

  @NonNull
  public final Button indexButton;

  @NonNull
  public final Button insertArticlesButton;

  @NonNull
  public final ImageView logoHeader;

  private ActionbarCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button catalogButton, @NonNull Button indexButton,
      @NonNull Button insertArticlesButton, @NonNull ImageView logoHeader) {
    this.rootView = rootView;
    this.catalogButton = catalogButton;
    this.indexButton = indexButton;
    this.insertArticlesButton = insertArticlesButton;
    this.logoHeader = logoHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself; with attach set,
    // LayoutInflater would return the parent instead. A true attachToParent therefore needs a
    // non-null parent, which is added to by hand.
    View root = inflater.inflate(R.layout.actionbar_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCustomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id keeps the last id looked up, so breaking out of this block leaves it on the first view
    // that was not found.
    missingId: {
      id = R.id.catalogButton;
      Button catalogButton = ViewBindings.findChildViewById(rootView, id);
      if (catalogButton == null) {
        break missingId;
      }

      id = R.id.indexButton;
      Button indexButton = ViewBindings.findChildViewById(rootView, id);
      if (indexButton == null) {
        break missingId;
      }

      id = R.id.insertArticlesButton;
      Button insertArticlesButton = ViewBindings.findChildViewById(rootView, id);
      if (insertArticlesButton == null) {
        break missingId;
      }

      id = R.id.logoHeader;
      ImageView logoHeader = ViewBindings.findChildViewById(rootView, id);
      if (logoHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActionbarCustomViewBinding((LinearLayout) rootView, catalogButton, indexButton,
          insertArticlesButton, logoHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
