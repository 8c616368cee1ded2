/*
 * Binds the cella_only_text layout: a RelativeLayout root holding one TextView found by id
 * cellaOnlyTextTesto. inflate creates the view and calls bind, which either returns the pair or
 * throws naming the absent id.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellaOnlyTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cellaOnlyTextTesto;

  private CellaOnlyTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cellaOnlyTextTesto) {
    this.rootView = rootView;
    this.cellaOnlyTextTesto = cellaOnlyTextTesto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This convenience form passes no parent, so the root is neither attached nor given parent
   * layout params.
   */
  @NonNull
  public static CellaOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cella_only_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaOnlyTextBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // With a single lookup, the only way to reach the throw below is this TextView missing from
    // under rootView. findChildViewById searches only the root's children and their descendants,
    // so a root that itself carries this id does not count.
    missingId: {
      id = R.id.cellaOnlyTextTesto;
      TextView cellaOnlyTextTesto = ViewBindings.findChildViewById(rootView, id);
      if (cellaOnlyTextTesto == null) {
        break missingId;
      }

      return new CellaOnlyTextBinding((RelativeLayout) rootView, cellaOnlyTextTesto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
