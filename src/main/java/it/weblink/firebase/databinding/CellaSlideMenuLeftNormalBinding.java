/*
 * Binds a layout whose RelativeLayout root holds a required ImageView and a required TextView, and
 * exposes both as final fields after a single lookup pass. Both inflate overloads funnel into
 * bind, which checks each child in order and stops at the first missing one.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellaSlideMenuLeftNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewCellaSlideMenuLeftNormal;

  @NonNull
  public final TextView textViewCellaSlideMenuLeftNormal;

  private CellaSlideMenuLeftNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewCellaSlideMenuLeftNormal,
      @NonNull TextView textViewCellaSlideMenuLeftNormal) {
    this.rootView = rootView;
    this.imageViewCellaSlideMenuLeftNormal = imageViewCellaSlideMenuLeftNormal;
    this.textViewCellaSlideMenuLeftNormal = textViewCellaSlideMenuLeftNormal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaSlideMenuLeftNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaSlideMenuLeftNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cella_slide_menu_left_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaSlideMenuLeftNormalBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so when the labeled block is left by
    // break, the message below names exactly the first missing view. With both views present the
    // block returns and the throw is never reached.
    int id;
    missingId: {
      id = R.id.imageViewCellaSlideMenuLeftNormal;
      ImageView imageViewCellaSlideMenuLeftNormal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCellaSlideMenuLeftNormal == null) {
        break missingId;
      }

      id = R.id.textViewCellaSlideMenuLeftNormal;
      TextView textViewCellaSlideMenuLeftNormal = ViewBindings.findChildViewById(rootView, id);
      if (textViewCellaSlideMenuLeftNormal == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; any other root type fails here with
      // ClassCastException rather than the missing-ID error.
      return new CellaSlideMenuLeftNormalBinding((RelativeLayout) rootView,
          imageViewCellaSlideMenuLeftNormal, textViewCellaSlideMenuLeftNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
