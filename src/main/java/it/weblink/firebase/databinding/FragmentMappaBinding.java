/*
 * Wraps the map screen's layout, whose root is a CoordinatorLayout, and exposes seven of its child
 * views as final fields so callers can reach them without repeated lookups. Control flows from
 * inflate to bind to the private constructor. inflate builds the view tree from the layout
 * resource, bind finds each required child by id, and the constructor stores what was found. An
 * instance exists only after every child was found, so no public field is null once construction
 * returns. Binding stops at the first absent id and throws a NullPointerException that names that
 * id.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import it.weblink.firebase.R;
import it.weblink.ui.CollapsibleFloatingActionButton;

public final class FragmentMappaBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind. getRoot returns it typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton agenciesFilterButton;

  @NonNull
  public final ExtendedFloatingActionButton customersFilterButton;

  @NonNull
  public final CollapsibleFloatingActionButton filterMasterButton;

  @NonNull
  public final LinearLayout filtersContainerLayout;

  /**
   * This field is bound from the id map_frame, so a missing-view error reports map_frame rather
   * than the field name mapFrame.
   */
  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final ExtendedFloatingActionButton noFilterButton;

  @NonNull
  public final ExtendedFloatingActionButton resellersFilterButton;

  private FragmentMappaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton agenciesFilterButton,
      @NonNull ExtendedFloatingActionButton customersFilterButton,
      @NonNull CollapsibleFloatingActionButton filterMasterButton,
      @NonNull LinearLayout filtersContainerLayout, @NonNull FrameLayout mapFrame,
      @NonNull ExtendedFloatingActionButton noFilterButton,
      @NonNull ExtendedFloatingActionButton resellersFilterButton) {
    this.rootView = rootView;
    this.agenciesFilterButton = agenciesFilterButton;
    this.customersFilterButton = customersFilterButton;
    this.filterMasterButton = filterMasterButton;
    this.filtersContainerLayout = filtersContainerLayout;
    this.mapFrame = mapFrame;
    this.noFilterButton = noFilterButton;
    this.resellersFilterButton = resellersFilterButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater cannot resolve the root's layout_ attributes
   * against a container. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentMappaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMappaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for root. Attaching is
    // always deferred here and done by addView below when it is requested.
    View root = inflater.inflate(R.layout.fragment_mappa, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout. Otherwise the cast in the return statement throws
   * ClassCastException, but only after all seven lookups have succeeded.
   */
  @NonNull
  public static FragmentMappaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so when a break leaves this block, id still holds the
    // first id that was not found, and later ids are never checked. For example, if
    // agenciesFilterButton is found but customersFilterButton is absent, id equals
    // R.id.customersFilterButton at the break, and the exception names that resource.
    missingId: {
      id = R.id.agenciesFilterButton;
      ExtendedFloatingActionButton agenciesFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (agenciesFilterButton == null) {
        break missingId;
      }

      id = R.id.customersFilterButton;
      ExtendedFloatingActionButton customersFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (customersFilterButton == null) {
        break missingId;
      }

      id = R.id.filterMasterButton;
      CollapsibleFloatingActionButton filterMasterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterMasterButton == null) {
        break missingId;
      }

      id = R.id.filtersContainerLayout;
      LinearLayout filtersContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainerLayout == null) {
        break missingId;
      }

      id = R.id.map_frame;
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.noFilterButton;
      ExtendedFloatingActionButton noFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (noFilterButton == null) {
        break missingId;
      }

      id = R.id.resellersFilterButton;
      ExtendedFloatingActionButton resellersFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (resellersFilterButton == null) {
        break missingId;
      }

      return new FragmentMappaBinding((CoordinatorLayout) rootView, agenciesFilterButton,
          customersFilterButton, filterMasterButton, filtersContainerLayout, mapFrame,
          noFilterButton, resellersFilterButton);
    }
    // getResourceName returns the package:type/entry form of the id. If the id is unknown to
    // rootView's resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
