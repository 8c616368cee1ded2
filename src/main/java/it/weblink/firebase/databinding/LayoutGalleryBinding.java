/*
 * Binds the layout_gallery layout, exposing its ViewPager under a LinearLayout root. bind returns
 * a binding only when galleryPager is present and otherwise throws with its resource name.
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
import androidx.viewpager.widget.ViewPager;

import it.weblink.firebase.R;

/**
 * A view binding class for the XML resource file res/layout/layout_gallery.xml.
 */
@SuppressWarnings("unused")
public final class LayoutGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class only holds the reference and sets no adapter or listener on the pager.
   */
  @NonNull
  public final ViewPager galleryPager;

  private LayoutGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager galleryPager) {
    this.rootView = rootView;
    this.galleryPager = galleryPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.layout_gallery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id still in "id".
    int id;
    missingId: {
      id = R.id.galleryPager;
      ViewPager galleryPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryPager == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutGalleryBinding((LinearLayout) rootView, galleryPager);
    }
    // Only R.id.galleryPager can reach this point, since it is the single id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
