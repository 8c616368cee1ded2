/*
 * Gives typed access to the single required TextView inside a layout with a RelativeLayout root.
 * Both inflate paths finish in bind, so a layout lacking that TextView fails when the binding is
 * created rather than later, when the field is used.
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

public final class CellaSlideMenuLeftTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewCellaTitle;

  private CellaSlideMenuLeftTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewCellaTitle) {
    this.rootView = rootView;
    this.textViewCellaTitle = textViewCellaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaSlideMenuLeftTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaSlideMenuLeftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cella_slide_menu_left_title, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so that flag needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaSlideMenuLeftTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewCellaTitle;
      TextView textViewCellaTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCellaTitle == null) {
        break missingId;
      }

      return new CellaSlideMenuLeftTitleBinding((RelativeLayout) rootView, textViewCellaTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
