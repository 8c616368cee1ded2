/*
 * Binds the cella_nfc_modifica layout, an editable row with a title, a main value field, a min-max
 * label, and a status text and icon. It also has an option container and two numbered sets of
 * option title, limit and value views. inflate produces the view tree and passes its root to bind.
 * bind fetches thirteen children by id, reuses the root as categoryCellLayout, and returns a
 * holder whose fields are all final and non-null. Callers read and write the views through these
 * public fields; the class keeps no other state.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellaNfcModificaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, taken by cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout categoryCellLayout;

  @NonNull
  public final LinearLayout cellContainer;

  @NonNull
  public final TextView nfcMinmax;

  @NonNull
  public final LinearLayout nfcOptContainer;

  @NonNull
  public final TextView nfcOptLimit1;

  @NonNull
  public final TextView nfcOptLimit2;

  @NonNull
  public final TextView nfcOptTitle1;

  @NonNull
  public final TextView nfcOptTitle2;

  @NonNull
  public final EditText nfcOptValue1;

  @NonNull
  public final EditText nfcOptValue2;

  @NonNull
  public final TextView nfcStatus;

  @NonNull
  public final ImageView nfcStatusIcon;

  @NonNull
  public final TextView nfcTitle;

  @NonNull
  public final EditText nfcValueField;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked non-null.
   */
  private CellaNfcModificaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryCellLayout, @NonNull LinearLayout cellContainer,
      @NonNull TextView nfcMinmax, @NonNull LinearLayout nfcOptContainer,
      @NonNull TextView nfcOptLimit1, @NonNull TextView nfcOptLimit2,
      @NonNull TextView nfcOptTitle1, @NonNull TextView nfcOptTitle2,
      @NonNull EditText nfcOptValue1, @NonNull EditText nfcOptValue2, @NonNull TextView nfcStatus,
      @NonNull ImageView nfcStatusIcon, @NonNull TextView nfcTitle,
      @NonNull EditText nfcValueField) {
    this.rootView = rootView;
    this.categoryCellLayout = categoryCellLayout;
    this.cellContainer = cellContainer;
    this.nfcMinmax = nfcMinmax;
    this.nfcOptContainer = nfcOptContainer;
    this.nfcOptLimit1 = nfcOptLimit1;
    this.nfcOptLimit2 = nfcOptLimit2;
    this.nfcOptTitle1 = nfcOptTitle1;
    this.nfcOptTitle2 = nfcOptTitle2;
    this.nfcOptValue1 = nfcOptValue1;
    this.nfcOptValue2 = nfcOptValue2;
    this.nfcStatus = nfcStatus;
    this.nfcStatusIcon = nfcStatusIcon;
    this.nfcTitle = nfcTitle;
    this.nfcValueField = nfcValueField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaNfcModificaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaNfcModificaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only shapes the root's
    // layout params. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.cella_nfc_modifica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaNfcModificaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookups run top to bottom and stop at the first null. Because id is reassigned before each
    // lookup, the break leaves it naming exactly that view. For example, if nfc_opt_limit_2 is
    // absent, cell_container, nfc_minmax, nfc_opt_container and nfc_opt_limit_1 succeed. id is
    // then R.id.nfc_opt_limit_2, and the later views are never searched.
    missingId: {
      // The root doubles as categoryCellLayout with no id check. A layout whose root is not a
      // RelativeLayout therefore fails here with ClassCastException instead of the missing-view
      // error.
      RelativeLayout categoryCellLayout = (RelativeLayout) rootView;

      id = R.id.cell_container;
      LinearLayout cellContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellContainer == null) {
        break missingId;
      }

      id = R.id.nfc_minmax;
      TextView nfcMinmax = ViewBindings.findChildViewById(rootView, id);
      if (nfcMinmax == null) {
        break missingId;
      }

      id = R.id.nfc_opt_container;
      LinearLayout nfcOptContainer = ViewBindings.findChildViewById(rootView, id);
      if (nfcOptContainer == null) {
        break missingId;
      }

      id = R.id.nfc_opt_limit_1;
      TextView nfcOptLimit1 = ViewBindings.findChildViewById(rootView, id);
      if (nfcOptLimit1 == null) {
        break missingId;
      }

      id = R.id.nfc_opt_limit_2;
      TextView nfcOptLimit2 = ViewBindings.findChildViewById(rootView, id);
      if (nfcOptLimit2 == null) {
        break missingId;
      }

      id = R.id.nfc_opt_title_1;
      TextView nfcOptTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (nfcOptTitle1 == null) {
        break missingId;
      }

      id = R.id.nfc_opt_title_2;
      TextView nfcOptTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (nfcOptTitle2 == null) {
        break missingId;
      }

      id = R.id.nfc_opt_value_1;
      // findChildViewById is generic, so the cast happens at this assignment. A view with this id
      // that is not an EditText fails with ClassCastException rather than yielding null.
      EditText nfcOptValue1 = ViewBindings.findChildViewById(rootView, id);
      if (nfcOptValue1 == null) {
        break missingId;
      }

      id = R.id.nfc_opt_value_2;
      EditText nfcOptValue2 = ViewBindings.findChildViewById(rootView, id);
      if (nfcOptValue2 == null) {
        break missingId;
      }

      id = R.id.nfc_status;
      TextView nfcStatus = ViewBindings.findChildViewById(rootView, id);
      if (nfcStatus == null) {
        break missingId;
      }

      id = R.id.nfc_status_icon;
      ImageView nfcStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (nfcStatusIcon == null) {
        break missingId;
      }

      id = R.id.nfc_title;
      TextView nfcTitle = ViewBindings.findChildViewById(rootView, id);
      if (nfcTitle == null) {
        break missingId;
      }

      id = R.id.nfc_value_field;
      EditText nfcValueField = ViewBindings.findChildViewById(rootView, id);
      if (nfcValueField == null) {
        break missingId;
      }

      return new CellaNfcModificaBinding((RelativeLayout) rootView, categoryCellLayout,
          cellContainer, nfcMinmax, nfcOptContainer, nfcOptLimit1, nfcOptLimit2, nfcOptTitle1,
          nfcOptTitle2, nfcOptValue1, nfcOptValue2, nfcStatus, nfcStatusIcon, nfcTitle,
          nfcValueField);
    }
    // This is reached only by a break. The resource name built from id makes the
    // NullPointerException message point at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
