package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * A view binding for the layout file {@code grid_view_cell.xml}.
 */
public final class GridViewCellBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView Thumbnail;

  public final LinearLayout linearLayout1;

  public final TextView title;

  private GridViewCellBinding(LinearLayout rootView, ImageView Thumbnail,
      LinearLayout linearLayout1, TextView title) {
    this.rootView = rootView;
    this.Thumbnail = Thumbnail;
    this.linearLayout1 = linearLayout1;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy with the given inflater, without a parent.
   */
  @NonNull
  public static GridViewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy with the given inflater and parent.
   *
   * @param inflater the inflater to use to inflate the view hierarchy
   * @param parent the parent view group used for inflation and root view binding
   * @param attachToParent {@code true} if the inflated view hierarchy should be
   *     attached to {@code parent}, {@code false} otherwise
   */
  @NonNull
  public static GridViewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the returned root is always this
    // layout's own top view.
    View root = inflater.inflate(R.layout.grid_view_cell, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, despite the nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds and binds the provided view hierarchy.
   */
  @NonNull
  public static GridViewCellBinding bind(@NonNull View rootView) {
    int viewId;

    viewId = R.id.Thumbnail;
    // The checks run in field order, so when several views are missing only the first one is
    // reported.
    ImageView Thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
    if (Thumbnail == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.linearLayout1;
    // linearLayout1 is found by id below the root, so it is a separate view from rootView even
    // though both are LinearLayouts.
    LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
    if (linearLayout1 == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.title;
    TextView title = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root; the three child views have already been checked
    // before this point.
    return new GridViewCellBinding((LinearLayout) rootView, Thumbnail, linearLayout1, title);
  }
}
