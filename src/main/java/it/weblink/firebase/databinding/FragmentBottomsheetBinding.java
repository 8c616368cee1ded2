/*
 * Binds the fragment_bottomsheet layout: a LinearLayout root with load and save buttons, a
 * CoordinatorLayout, a floating action button, a progress bar and an included nfc_results layout.
 * inflate creates the tree. bind looks up each view in order and throws on the first missing one.
 * The included view is turned into its own FragmentNfcresultsBinding, which the constructor stores
 * in place of a raw view.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.weblink.firebase.R;

public final class FragmentBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoadXml;

  @NonNull
  public final Button btnSaveXml;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton floatingButton;

  /**
   * This field holds a nested binding for the included layout, not a view, so that layout's
   * children are reached through it.
   */
  @NonNull
  public final FragmentNfcresultsBinding nfcResults;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnLoadXml,
      @NonNull Button btnSaveXml, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FloatingActionButton floatingButton, @NonNull FragmentNfcresultsBinding nfcResults,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnLoadXml = btnLoadXml;
    this.btnSaveXml = btnSaveXml;
    this.coordinatorLayout = coordinatorLayout;
    this.floatingButton = floatingButton;
    this.nfcResults = nfcResults;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added afterwards when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnLoadXml;
      Button btnLoadXml = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadXml == null) {
        break missingId;
      }

      id = R.id.btnSaveXml;
      Button btnSaveXml = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveXml == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      // The included layout is found as a plain View and then bound. The nested binding is built
      // before progressBar is looked up, so an exception from FragmentNfcresultsBinding.bind
      // leaves this method directly instead of going through the missing-id path below.
      id = R.id.nfc_results;
      View nfcResults = ViewBindings.findChildViewById(rootView, id);
      if (nfcResults == null) {
        break missingId;
      }
      FragmentNfcresultsBinding binding_nfcResults = FragmentNfcresultsBinding.bind(nfcResults);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The constructor receives the nested binding rather than the included view. The root cast
      // requires a LinearLayout.
      return new FragmentBottomsheetBinding((LinearLayout) rootView, btnLoadXml, btnSaveXml,
          coordinatorLayout, floatingButton, binding_nfcResults, progressBar);
    }
    // Example: if every other view exists but progressBar is missing, id holds R.id.progressBar at
    // the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
