/*
 * Binds the cella_slide_menu_left_bandierine layout: three ImageViews found by id under a root
 * RelativeLayout, which is also exposed as layoutCellaSlideMenuLeftCatalogo. inflate builds the
 * tree and calls bind. bind checks the three image ids in order, aliases the root, and builds the
 * instance through the private constructor.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellaSlideMenuLeftBandierineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewCellaSlideMenuLeftBandiera1;

  @NonNull
  public final ImageView imageViewCellaSlideMenuLeftBandiera2;

  @NonNull
  public final ImageView imageViewCellaSlideMenuLeftBandiera3;

  /**
   * Refers to the same object as rootView and getRoot(). bind sets it from the root itself, not by
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout layoutCellaSlideMenuLeftCatalogo;

  private CellaSlideMenuLeftBandierineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewCellaSlideMenuLeftBandiera1,
      @NonNull ImageView imageViewCellaSlideMenuLeftBandiera2,
      @NonNull ImageView imageViewCellaSlideMenuLeftBandiera3,
      @NonNull RelativeLayout layoutCellaSlideMenuLeftCatalogo) {
    this.rootView = rootView;
    this.imageViewCellaSlideMenuLeftBandiera1 = imageViewCellaSlideMenuLeftBandiera1;
    this.imageViewCellaSlideMenuLeftBandiera2 = imageViewCellaSlideMenuLeftBandiera2;
    this.imageViewCellaSlideMenuLeftBandiera3 = imageViewCellaSlideMenuLeftBandiera3;
    this.layoutCellaSlideMenuLeftCatalogo = layoutCellaSlideMenuLeftCatalogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaSlideMenuLeftBandierineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaSlideMenuLeftBandierineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. With attachToParent
    // true, the addView below attaches it, and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cella_slide_menu_left_bandierine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaSlideMenuLeftBandierineBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the first missing image. If
    // imageViewCellaSlideMenuLeftBandiera2 is absent, the error names it and the third image is
    // not searched.
    missingId: {
      id = R.id.imageViewCellaSlideMenuLeftBandiera1;
      ImageView imageViewCellaSlideMenuLeftBandiera1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCellaSlideMenuLeftBandiera1 == null) {
        break missingId;
      }

      id = R.id.imageViewCellaSlideMenuLeftBandiera2;
      ImageView imageViewCellaSlideMenuLeftBandiera2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCellaSlideMenuLeftBandiera2 == null) {
        break missingId;
      }

      id = R.id.imageViewCellaSlideMenuLeftBandiera3;
      ImageView imageViewCellaSlideMenuLeftBandiera3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCellaSlideMenuLeftBandiera3 == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is cast directly. This step can
      // fail only with ClassCastException, when the root is not a RelativeLayout.
      RelativeLayout layoutCellaSlideMenuLeftCatalogo = (RelativeLayout) rootView;

      return new CellaSlideMenuLeftBandierineBinding((RelativeLayout) rootView,
          imageViewCellaSlideMenuLeftBandiera1, imageViewCellaSlideMenuLeftBandiera2,
          imageViewCellaSlideMenuLeftBandiera3, layoutCellaSlideMenuLeftCatalogo);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
