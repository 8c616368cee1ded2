/*
 * Binds a cell_ar_model item: a LinearLayout root holding a nested background LinearLayout, a menu
 * button, a menu image and a name text. bind looks up those four children by ID in order and fails
 * on the first missing one. The fifth field, categoryCellLayout, is not looked up; it is the root
 * view itself, so it and getRoot return the same object. Instances come only from inflate or bind.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellArModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arModelBackground;

  @NonNull
  public final Button arModelMenuButton;

  @NonNull
  public final ImageView arModelMenuImage;

  @NonNull
  public final TextView arModelName;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout categoryCellLayout;

  private CellArModelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arModelBackground, @NonNull Button arModelMenuButton,
      @NonNull ImageView arModelMenuImage, @NonNull TextView arModelName,
      @NonNull LinearLayout categoryCellLayout) {
    this.rootView = rootView;
    this.arModelBackground = arModelBackground;
    this.arModelMenuButton = arModelMenuButton;
    this.arModelMenuImage = arModelMenuImage;
    this.arModelName = arModelName;
    this.categoryCellLayout = categoryCellLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellArModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellArModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is left to the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_ar_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellArModelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Children are checked in this order. If both ar_model_menu_button and ar_model_name are
      // missing, the message names ar_model_menu_button.
      id = R.id.ar_model_background;
      LinearLayout arModelBackground = ViewBindings.findChildViewById(rootView, id);
      if (arModelBackground == null) {
        break missingId;
      }

      id = R.id.ar_model_menu_button;
      Button arModelMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (arModelMenuButton == null) {
        break missingId;
      }

      id = R.id.ar_model_menu_image;
      ImageView arModelMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (arModelMenuImage == null) {
        break missingId;
      }

      id = R.id.ar_model_name;
      TextView arModelName = ViewBindings.findChildViewById(rootView, id);
      if (arModelName == null) {
        break missingId;
      }

      // There is nothing to find here because this field is the root itself, so it has no missing
      // case; the cast fails with a ClassCastException if the root is not a LinearLayout.
      LinearLayout categoryCellLayout = (LinearLayout) rootView;

      return new CellArModelBinding((LinearLayout) rootView, arModelBackground, arModelMenuButton,
          arModelMenuImage, arModelName, categoryCellLayout);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
