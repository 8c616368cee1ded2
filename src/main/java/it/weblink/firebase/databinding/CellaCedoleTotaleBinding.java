/*
 * Binds the cella_cedole_totale layout, a LinearLayout root with two text views, into a holder
 * whose fields are fixed at construction. Both inflate overloads end in bind, which is also the
 * entry point for a view already inflated elsewhere.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellaCedoleTotaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblTot;

  @NonNull
  public final TextView txtTot;

  private CellaCedoleTotaleBinding(@NonNull LinearLayout rootView, @NonNull TextView lblTot,
      @NonNull TextView txtTot) {
    this.rootView = rootView;
    this.lblTot = lblTot;
    this.txtTot = txtTot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaCedoleTotaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaCedoleTotaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cella_cedole_totale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaCedoleTotaleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.lblTot;
      // If lblTot is missing the block exits at once and txtTot is never searched, so the error
      // names lblTot even when both are absent.
      TextView lblTot = ViewBindings.findChildViewById(rootView, id);
      if (lblTot == null) {
        break missingId;
      }

      id = R.id.txtTot;
      TextView txtTot = ViewBindings.findChildViewById(rootView, id);
      if (txtTot == null) {
        break missingId;
      }

      // Throws ClassCastException instead when the root is not a LinearLayout.
      return new CellaCedoleTotaleBinding((LinearLayout) rootView, lblTot, txtTot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
