/*
 * Gives typed, final references to the floating action button, the RecyclerView and the Toolbar of
 * the activity_gimatic_arlauncher layout. Both inflate overloads end in bind, which checks the
 * three ids in a fixed order and returns an instance only when all are found; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.weblink.firebase.R;

public final class ActivityGimaticArlauncherBinding implements ViewBinding {
  /**
   * Kept private and typed as CoordinatorLayout; getRoot returns it, and bind obtains it by
   * casting the view it was given, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbarArLauncher;

  private ActivityGimaticArlauncherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton floatingButton, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbarArLauncher) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
    this.recyclerView = recyclerView;
    this.toolbarArLauncher = toolbarArLauncher;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGimaticArlauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGimaticArlauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can use it for layout
    // parameters without attaching; the view is added separately just below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gimatic_arlauncher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGimaticArlauncherBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.floatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      // If the button was found but this lookup fails, id still holds R.id.recyclerView, so the
      // exception names recyclerView rather than the button.
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_ar_launcher;
      Toolbar toolbarArLauncher = ViewBindings.findChildViewById(rootView, id);
      if (toolbarArLauncher == null) {
        break missingId;
      }

      return new ActivityGimaticArlauncherBinding((CoordinatorLayout) rootView, floatingButton,
          recyclerView, toolbarArLauncher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
