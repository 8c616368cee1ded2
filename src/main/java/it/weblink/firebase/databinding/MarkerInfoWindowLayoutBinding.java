/*
 * Holds typed references to the eight text views of the marker_info_window_layout layout under a
 * LinearLayout root. The inflate methods build the tree and pass it to bind, which resolves each
 * view by id in a fixed order and builds the holder only when all eight are present. A missing
 * view ends the lookups at once and throws a NullPointerException whose message names that view's
 * id.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class MarkerInfoWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView linesTitle;

  @NonNull
  public final TextView linesValue;

  @NonNull
  public final TextView provinceTitle;

  @NonNull
  public final TextView provinceValue;

  @NonNull
  public final TextView regionTitle;

  @NonNull
  public final TextView regionValue;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, and it passes only views it has checked for null.
   */
  private MarkerInfoWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView linesTitle, @NonNull TextView linesValue,
      @NonNull TextView provinceTitle, @NonNull TextView provinceValue,
      @NonNull TextView regionTitle, @NonNull TextView regionValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.linesTitle = linesTitle;
    this.linesValue = linesValue;
    this.provinceTitle = provinceTitle;
    this.provinceValue = provinceValue;
    this.regionTitle = regionTitle;
    this.regionValue = regionValue;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the inflated root rather than the parent;
    // addView runs only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.marker_info_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerInfoWindowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was missing.
    int id;
    // Checks run from description to title in declaration order; each failed lookup leaves id set
    // to the view just searched and breaks to the error lines.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.linesTitle;
      TextView linesTitle = ViewBindings.findChildViewById(rootView, id);
      if (linesTitle == null) {
        break missingId;
      }

      id = R.id.linesValue;
      TextView linesValue = ViewBindings.findChildViewById(rootView, id);
      if (linesValue == null) {
        break missingId;
      }

      id = R.id.provinceTitle;
      TextView provinceTitle = ViewBindings.findChildViewById(rootView, id);
      if (provinceTitle == null) {
        break missingId;
      }

      id = R.id.provinceValue;
      TextView provinceValue = ViewBindings.findChildViewById(rootView, id);
      if (provinceValue == null) {
        break missingId;
      }

      id = R.id.regionTitle;
      TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      id = R.id.regionValue;
      TextView regionValue = ViewBindings.findChildViewById(rootView, id);
      if (regionValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step, reached only after all eight lookups succeed.
      return new MarkerInfoWindowLayoutBinding((LinearLayout) rootView, description, linesTitle,
          linesValue, provinceTitle, provinceValue, regionTitle, regionValue, title);
    }
    // Example: with provinceValue and title both absent, the lookups stop at provinceValue, so its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
