/*
 * Binds a layout with a LinearLayout root that contains a GridView and a second, nested
 * LinearLayout, both required. Instances come from inflate, which inflates the layout and hands
 * the root to bind, or from calling bind on an existing view. The constructor is private, so every
 * instance has passed the lookup.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class ChooseVideoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gallery;

  /**
   * A LinearLayout child found by ID under the root, separate from rootView; getRoot returns the
   * outer one.
   */
  @NonNull
  public final LinearLayout linearLay;

  private ChooseVideoDialogBinding(@NonNull LinearLayout rootView, @NonNull GridView gallery,
      @NonNull LinearLayout linearLay) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.linearLay = linearLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_video_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseVideoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, gallery then linearLay. If both are absent the error names
      // gallery, because the first null breaks out before the second lookup runs.
      id = R.id.gallery;
      GridView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.linearLay;
      LinearLayout linearLay = ViewBindings.findChildViewById(rootView, id);
      if (linearLay == null) {
        break missingId;
      }

      return new ChooseVideoDialogBinding((LinearLayout) rootView, gallery, linearLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
