package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * A view binding for the layout file {@code launch.xml}.
 */
public final class LaunchBinding implements ViewBinding {
  /**
   * This is always the same object as RelativeLayoutListViewRow.
   */
  private final RelativeLayout rootView;

  /** The root layout of this view. */
  public final RelativeLayout RelativeLayoutListViewRow;

  public final ImageView backgroundNavImage;

  public final TextView lblCompany;

  public final ProgressBar startingProgress;

  private LaunchBinding(RelativeLayout rootView, RelativeLayout RelativeLayoutListViewRow,
      ImageView backgroundNavImage, TextView lblCompany, ProgressBar startingProgress) {
    this.rootView = rootView;
    this.RelativeLayoutListViewRow = RelativeLayoutListViewRow;
    this.backgroundNavImage = backgroundNavImage;
    this.lblCompany = lblCompany;
    this.startingProgress = startingProgress;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy with the given inflater, without a parent.
   */
  @NonNull
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the launch layout's own root comes back even when a parent is given.
    View root = inflater.inflate(R.layout.launch, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds and binds the provided view hierarchy.
   */
  @NonNull
  public static LaunchBinding bind(@NonNull View rootView) {
    int viewId;

    // The root is cast before any id lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any missing-view error is reported.
    RelativeLayout RelativeLayoutListViewRow = (RelativeLayout) rootView;

    viewId = R.id.backgroundNavImage;
    // The three child views must all be present under the root; the first one missing throws with
    // its resource name.
    ImageView backgroundNavImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
    if (backgroundNavImage == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.lblCompany;
    TextView lblCompany = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (lblCompany == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.startingProgress;
    ProgressBar startingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, viewId);
    if (startingProgress == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same reference fills both rootView and RelativeLayoutListViewRow, so getRoot() and that
    // field never differ.
    return new LaunchBinding(RelativeLayoutListViewRow, RelativeLayoutListViewRow,
        backgroundNavImage, lblCompany, startingProgress);
  }
}
