/*
 * Gives typed access to the products_list_second_row layout: a RelativeLayout root with three
 * EditTextExtended inputs, a nested RelativeLayout and four TextViews. Inflate builds the tree and
 * passes its root to bind, which resolves all eight children by id before constructing the holder.
 * If any child is absent, bind throws before an instance exists, so no caller ever holds a partly
 * filled binding. Fields are final and public, so each view is read directly from the instance
 * after binding.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;
import it.weblink.utils.EditTextExtended;

public final class ProductsListSecondRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextExtended editTextQta;

  @NonNull
  public final EditTextExtended editTextSconto2;

  @NonNull
  public final EditTextExtended editTextSconto3;

  /**
   * Unlike the popover bindings, this nested RelativeLayout is a separate child found by its own
   * id, not the root cast a second time.
   */
  @NonNull
  public final RelativeLayout rlProductRow;

  @NonNull
  public final TextView textNoScontabile;

  @NonNull
  public final TextView txtPriceValue;

  @NonNull
  public final TextView txtProductCodeValue;

  @NonNull
  public final TextView txtSconto3;

  private ProductsListSecondRowBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextExtended editTextQta, @NonNull EditTextExtended editTextSconto2,
      @NonNull EditTextExtended editTextSconto3, @NonNull RelativeLayout rlProductRow,
      @NonNull TextView textNoScontabile, @NonNull TextView txtPriceValue,
      @NonNull TextView txtProductCodeValue, @NonNull TextView txtSconto3) {
    this.rootView = rootView;
    this.editTextQta = editTextQta;
    this.editTextSconto2 = editTextSconto2;
    this.editTextSconto3 = editTextSconto3;
    this.rlProductRow = rlProductRow;
    this.textNoScontabile = textNoScontabile;
    this.txtPriceValue = txtPriceValue;
    this.txtProductCodeValue = txtProductCodeValue;
    this.txtSconto3 = txtSconto3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsListSecondRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsListSecondRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root. When attachToParent is true the row
    // is added afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.products_list_second_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsListSecondRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    // Eight lookups run in field order, and id is reassigned before each one so that on a break it
    // holds the id that failed. For example, if only txtPriceValue is missing, the first five
    // lookups succeed, the sixth breaks, and the message ends with that view's resource name.
    missingId: {
      id = R.id.editTextQta;
      // FindChildViewById returns null rather than throwing when no child has the id, and that
      // null is what triggers the break.
      EditTextExtended editTextQta = ViewBindings.findChildViewById(rootView, id);
      if (editTextQta == null) {
        break missingId;
      }

      id = R.id.editTextSconto2;
      EditTextExtended editTextSconto2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextSconto2 == null) {
        break missingId;
      }

      id = R.id.editTextSconto3;
      EditTextExtended editTextSconto3 = ViewBindings.findChildViewById(rootView, id);
      if (editTextSconto3 == null) {
        break missingId;
      }

      id = R.id.rlProductRow;
      RelativeLayout rlProductRow = ViewBindings.findChildViewById(rootView, id);
      if (rlProductRow == null) {
        break missingId;
      }

      id = R.id.textNoScontabile;
      TextView textNoScontabile = ViewBindings.findChildViewById(rootView, id);
      if (textNoScontabile == null) {
        break missingId;
      }

      id = R.id.txtPriceValue;
      TextView txtPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceValue == null) {
        break missingId;
      }

      id = R.id.txtProductCodeValue;
      TextView txtProductCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtProductCodeValue == null) {
        break missingId;
      }

      id = R.id.txtSconto3;
      TextView txtSconto3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSconto3 == null) {
        break missingId;
      }

      // The root is cast only here. A layout whose root is not a RelativeLayout ends in
      // ClassCastException even after every child was found.
      return new ProductsListSecondRowBinding((RelativeLayout) rootView, editTextQta,
          editTextSconto2, editTextSconto3, rlProductRow, textNoScontabile, txtPriceValue,
          txtProductCodeValue, txtSconto3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
