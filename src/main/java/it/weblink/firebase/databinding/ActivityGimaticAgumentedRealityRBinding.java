/*
 * Wraps its layout by the ConstraintLayout root only; no child views are exposed, so bind performs
 * no id lookups and only checks and casts the root.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.weblink.firebase.R;

public final class ActivityGimaticAgumentedRealityRBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityGimaticAgumentedRealityRBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGimaticAgumentedRealityRBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGimaticAgumentedRealityRBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_gimatic_agumented_reality_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGimaticAgumentedRealityRBinding bind(@NonNull View rootView) {
    // Needed because @NonNull is only an annotation; a null root fails here with a message naming
    // the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ActivityGimaticAgumentedRealityRBinding((ConstraintLayout) rootView);
  }
}
