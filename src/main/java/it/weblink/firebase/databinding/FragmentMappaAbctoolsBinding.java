/*
 * Binds the fragment_mappa_abctools layout, a RelativeLayout root, to an image button, two plain
 * buttons and an inner RelativeLayout. Both inflate overloads hand the inflated view to bind. bind
 * checks the four views in that order and throws a NullPointerException naming the first missing
 * id, so a returned instance has no null fields.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentMappaAbctoolsBinding implements ViewBinding {
  /**
   * The same object given to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnPulsanteSinistraMenuCenterWebView;

  @NonNull
  public final Button btnTutti;

  @NonNull
  public final Button btnVicino;

  /**
   * Same class as the root but a separate view, found by its own id beneath it.
   */
  @NonNull
  public final RelativeLayout toolBarDaColorareWebView;

  /**
   * Private, and only called by bind once all four lookups have succeeded.
   */
  private FragmentMappaAbctoolsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnPulsanteSinistraMenuCenterWebView, @NonNull Button btnTutti,
      @NonNull Button btnVicino, @NonNull RelativeLayout toolBarDaColorareWebView) {
    this.rootView = rootView;
    this.btnPulsanteSinistraMenuCenterWebView = btnPulsanteSinistraMenuCenterWebView;
    this.btnTutti = btnTutti;
    this.btnVicino = btnVicino;
    this.toolBarDaColorareWebView = toolBarDaColorareWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMappaAbctoolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMappaAbctoolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_mappa_abctools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMappaAbctoolsBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnPulsanteSinistraMenuCenterWebView;
      ImageButton btnPulsanteSinistraMenuCenterWebView = ViewBindings.findChildViewById(rootView, id);
      if (btnPulsanteSinistraMenuCenterWebView == null) {
        break missingId;
      }

      id = R.id.btnTutti;
      // btnTutti and btnVicino are assigned as Button, so a view of an unrelated class under
      // either id fails with ClassCastException.
      Button btnTutti = ViewBindings.findChildViewById(rootView, id);
      if (btnTutti == null) {
        break missingId;
      }

      id = R.id.btnVicino;
      Button btnVicino = ViewBindings.findChildViewById(rootView, id);
      if (btnVicino == null) {
        break missingId;
      }

      id = R.id.toolBarDaColorareWebView;
      RelativeLayout toolBarDaColorareWebView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarDaColorareWebView == null) {
        break missingId;
      }

      return new FragmentMappaAbctoolsBinding((RelativeLayout) rootView,
          btnPulsanteSinistraMenuCenterWebView, btnTutti, btnVicino, toolBarDaColorareWebView);
    }
    // The message gives the full resource name. For example, with btnVicino missing and the first
    // two buttons found, it ends in ":id/btnVicino".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
