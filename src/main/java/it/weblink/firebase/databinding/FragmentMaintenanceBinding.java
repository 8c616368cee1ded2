/*
 * Binds the fragment_maintenance layout, rooted at a LinearLayout, to its input controls, a
 * progress bar, a text view and a nested results section. The nested section is found as a plain
 * view and wrapped by FragmentNfcresultsBinding.bind, so its field exposes that binding instead of
 * a raw view. Both inflate overloads end in bind, which requires every one of these views. It
 * throws a NullPointerException with the resource name of the first one missing.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.weblink.firebase.R;

public final class FragmentMaintenanceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final EditText maintenanceNotes;

  @NonNull
  public final Spinner maintenanceType;

  /**
   * Holds a binding built from the view found under the nfc_results id, not the view itself.
   */
  @NonNull
  public final FragmentNfcresultsBinding nfcResults;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so only bind can build one, and only after every lookup, including the nested one,
   * has succeeded.
   */
  private FragmentMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton floatingButton,
      @NonNull EditText maintenanceNotes, @NonNull Spinner maintenanceType,
      @NonNull FragmentNfcresultsBinding nfcResults, @NonNull ProgressBar progressBar,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.floatingButton = floatingButton;
    this.maintenanceNotes = maintenanceNotes;
    this.maintenanceType = maintenanceType;
    this.nfcResults = nfcResults;
    this.progressBar = progressBar;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true relies on a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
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

      // The maintenance_notes id maps to the maintenanceNotes field, as maintenance_type maps to
      // maintenanceType below.
      id = R.id.maintenance_notes;
      EditText maintenanceNotes = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceNotes == null) {
        break missingId;
      }

      id = R.id.maintenance_type;
      Spinner maintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceType == null) {
        break missingId;
      }

      id = R.id.nfc_results;
      // Looked up as a plain View, because only the nested binding below needs its contents.
      View nfcResults = ViewBindings.findChildViewById(rootView, id);
      if (nfcResults == null) {
        break missingId;
      }
      // The null check above ensures the nested bind is handed a real view; it runs before
      // progressBar and textView5 are checked.
      FragmentNfcresultsBinding binding_nfcResults = FragmentNfcresultsBinding.bind(nfcResults);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new FragmentMaintenanceBinding((LinearLayout) rootView, coordinatorLayout,
          floatingButton, maintenanceNotes, maintenanceType, binding_nfcResults, progressBar,
          textView5);
    }
    // id names the first failed lookup. For example, a missing progressBar gives a message ending
    // in ":id/progressBar", even when textView5 is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
