/*
 * Inflates or wraps the fragment_qrcode_reader layout. Since no child views are exposed, the
 * binding holds only its FrameLayout root, and both inflate overloads hand the inflated view
 * straight to bind.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.weblink.firebase.R;

public final class FragmentQrcodeReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentQrcodeReaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qrcode_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeReaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, so the only checks are the null test above and this cast. The cast
    // throws ClassCastException if the view is not a FrameLayout.
    return new FragmentQrcodeReaderBinding((FrameLayout) rootView);
  }
}
