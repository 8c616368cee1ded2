/*
 * Wraps one inflated order_list_row layout and exposes its four buttons, its sent checkbox, two
 * nested LinearLayouts and five text fields as final fields, so callers avoid repeated
 * findViewById calls. Callers get an instance from inflate or bind. inflate builds the view tree
 * and hands it to bind, and bind can also be called on a tree that already exists. bind looks up
 * each required child in a fixed order. It then either builds the binding or throws, naming the
 * first id it could not find.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * Instances cannot change: every field is final and is set once in the private constructor.
 */
public final class OrderListRowBinding implements ViewBinding {
  /**
   * This is the inflated layout's own root, which getRoot returns; rlProductRow refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnNotes;

  @NonNull
  public final Button btnShowDetailOrder;

  @NonNull
  public final Button btnSign;

  @NonNull
  public final CheckBox checkSent;

  @NonNull
  public final LinearLayout productRowContainer;

  /**
   * This is not a separate child: bind stores the root itself here, so this field and getRoot()
   * are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rlProductRow;

  @NonNull
  public final TextView textProductCreationDateValue;

  @NonNull
  public final TextView textProductDescriptionValue;

  @NonNull
  public final TextView txtPriceValue;

  @NonNull
  public final TextView txtProductCodeValue;

  @NonNull
  public final TextView txtProductOrderTypeValue;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching here
   * is null.
   */
  private OrderListRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnNotes, @NonNull Button btnShowDetailOrder, @NonNull Button btnSign,
      @NonNull CheckBox checkSent, @NonNull LinearLayout productRowContainer,
      @NonNull LinearLayout rlProductRow, @NonNull TextView textProductCreationDateValue,
      @NonNull TextView textProductDescriptionValue, @NonNull TextView txtPriceValue,
      @NonNull TextView txtProductCodeValue, @NonNull TextView txtProductOrderTypeValue) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnNotes = btnNotes;
    this.btnShowDetailOrder = btnShowDetailOrder;
    this.btnSign = btnSign;
    this.checkSent = checkSent;
    this.productRowContainer = productRowContainer;
    this.rlProductRow = rlProductRow;
    this.textProductCreationDateValue = textProductCreationDateValue;
    this.textProductDescriptionValue = textProductDescriptionValue;
    this.txtPriceValue = txtPriceValue;
    this.txtProductCodeValue = txtProductCodeValue;
    this.txtProductOrderTypeValue = txtProductOrderTypeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static OrderListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's own root rather than the parent,
    // which bind needs. If a parent is given, it still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.order_list_row, parent, false);
    // Attaching is done by hand afterwards, so the returned binding is the same whether or not the
    // row was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root that holds the eleven ids looked up below. Once the first six
   * lookups pass, a root of any other type throws ClassCastException at the rlProductRow cast.
   */
  @NonNull
  public static OrderListRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup and skips the
    // rest. For a row missing both btnNotes and btnSign, the error names btnNotes only.
    missingId: {
      id = R.id.btnDelete;
      // findChildViewById searches below the root, not the root itself, so it can never return the
      // root.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnNotes;
      Button btnNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnNotes == null) {
        break missingId;
      }

      id = R.id.btnShowDetailOrder;
      Button btnShowDetailOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetailOrder == null) {
        break missingId;
      }

      id = R.id.btnSign;
      Button btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.checkSent;
      CheckBox checkSent = ViewBindings.findChildViewById(rootView, id);
      if (checkSent == null) {
        break missingId;
      }

      id = R.id.productRowContainer;
      LinearLayout productRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (productRowContainer == null) {
        break missingId;
      }

      // The root is used directly here instead of being searched for, because the child search
      // above never matches the root.
      LinearLayout rlProductRow = (LinearLayout) rootView;

      id = R.id.textProductCreationDateValue;
      TextView textProductCreationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textProductCreationDateValue == null) {
        break missingId;
      }

      id = R.id.textProductDescriptionValue;
      TextView textProductDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (textProductDescriptionValue == null) {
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

      id = R.id.txtProductOrderTypeValue;
      TextView txtProductOrderTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtProductOrderTypeValue == null) {
        break missingId;
      }

      return new OrderListRowBinding((LinearLayout) rootView, btnDelete, btnNotes, btnShowDetailOrder,
          btnSign, checkSent, productRowContainer, rlProductRow, textProductCreationDateValue,
          textProductDescriptionValue, txtPriceValue, txtProductCodeValue,
          txtProductOrderTypeValue);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message, so a missing btnNotes gives a name ending in
    // id/btnNotes.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
