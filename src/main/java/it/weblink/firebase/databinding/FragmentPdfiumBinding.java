/*
 * Inflates or wraps the fragment_pdfium layout and exposes its FrameLayout root and the
 * SurfaceView with ID view_surface_main as final fields. Both inflate overloads pass the new view
 * tree to bind, which does the lookup. A binding therefore exists only once that child has been
 * found; otherwise the call fails with the missing ID's resource name.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentPdfiumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView viewSurfaceMain;

  private FragmentPdfiumBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView viewSurfaceMain) {
    this.rootView = rootView;
    this.viewSurfaceMain = viewSurfaceMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // without adding the view. The add happens below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pdfium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfiumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_surface_main;
      SurfaceView viewSurfaceMain = ViewBindings.findChildViewById(rootView, id);
      if (viewSurfaceMain == null) {
        break missingId;
      }

      return new FragmentPdfiumBinding((FrameLayout) rootView, viewSurfaceMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
