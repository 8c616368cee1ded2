/*
 * Binds a layout rooted in a FrameLayout that contains a single RecyclerView. inflate builds the
 * tree and bind checks for that one child before storing it. If the child is absent, no binding is
 * returned and a NullPointerException names the missing id.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentNfcresultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView nfcList;

  private FragmentNfcresultsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView nfcList) {
    this.rootView = rootView;
    this.nfcList = nfcList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcresultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentNfcresultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nfcresults, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. With only one lookup, any missing-id error always names
   * nfc_list.
   */
  @NonNull
  public static FragmentNfcresultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.nfc_list;
      RecyclerView nfcList = ViewBindings.findChildViewById(rootView, id);
      if (nfcList == null) {
        break missingId;
      }

      return new FragmentNfcresultsBinding((FrameLayout) rootView, nfcList);
    }
    // If nfc_list is not defined in rootView's resources, getResourceName throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
