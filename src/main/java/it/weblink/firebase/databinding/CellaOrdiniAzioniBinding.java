/*
 * Binds the cella_ordini_azioni layout, an action row whose root LinearLayout is also exposed as
 * rlProductRow. It offers four TextView controls named cancel, delete, duplicate and reopen. It
 * also has layout containers for cancel, duplicate and reopen, plus one called undo. inflate
 * builds the tree and calls bind, which resolves eight children by id in the order the fields are
 * declared. bind then stores them in final fields of a holder that keeps no other state.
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

public final class CellaOrdiniAzioniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnDuplicate;

  @NonNull
  public final TextView btnReopen;

  @NonNull
  public final LinearLayout layoutCancel;

  @NonNull
  public final LinearLayout layoutDuplicate;

  @NonNull
  public final LinearLayout layoutReopen;

  /**
   * This is the same object as rootView; it comes from a cast in bind, not from an id lookup.
   */
  @NonNull
  public final LinearLayout rlProductRow;

  @NonNull
  public final LinearLayout undo;

  private CellaOrdiniAzioniBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnDelete, @NonNull TextView btnDuplicate, @NonNull TextView btnReopen,
      @NonNull LinearLayout layoutCancel, @NonNull LinearLayout layoutDuplicate,
      @NonNull LinearLayout layoutReopen, @NonNull LinearLayout rlProductRow,
      @NonNull LinearLayout undo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnDuplicate = btnDuplicate;
    this.btnReopen = btnReopen;
    this.layoutCancel = layoutCancel;
    this.layoutDuplicate = layoutDuplicate;
    this.layoutReopen = layoutReopen;
    this.rlProductRow = rlProductRow;
    this.undo = undo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaOrdiniAzioniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaOrdiniAzioniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Adding the root to the parent is done
    // by the branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cella_ordini_azioni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaOrdiniAzioniBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Each lookup overwrites id before searching, so breaking out leaves id on the first absent
    // view. For example, if layoutDuplicate and undo are both missing, the four buttons and
    // layoutCancel are found. The break at layoutDuplicate then reports it, and undo is never
    // searched.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDuplicate;
      TextView btnDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicate == null) {
        break missingId;
      }

      id = R.id.btnReopen;
      TextView btnReopen = ViewBindings.findChildViewById(rootView, id);
      if (btnReopen == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      LinearLayout layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.layoutDuplicate;
      LinearLayout layoutDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuplicate == null) {
        break missingId;
      }

      id = R.id.layoutReopen;
      LinearLayout layoutReopen = ViewBindings.findChildViewById(rootView, id);
      if (layoutReopen == null) {
        break missingId;
      }

      // This sits between lookups but performs none: rlProductRow is the root cast to
      // LinearLayout, which throws ClassCastException if the layout root is another class.
      LinearLayout rlProductRow = (LinearLayout) rootView;

      id = R.id.undo;
      LinearLayout undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      return new CellaOrdiniAzioniBinding((LinearLayout) rootView, btnCancel, btnDelete,
          btnDuplicate, btnReopen, layoutCancel, layoutDuplicate, layoutReopen, rlProductRow, undo);
    }
    // Only breaks reach here, so the message always names a view id that the search did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
