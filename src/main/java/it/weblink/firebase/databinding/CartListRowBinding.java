/*
 * Binds one row of the cart_list_row layout: a RelativeLayout root holding product id, code,
 * description, price, multiplier and total texts, a quantity field of the custom EditTextExtended
 * type, a delete button and a nested LinearLayout. inflate builds the layout and hands its root to
 * bind. bind resolves all nine children by ID in a fixed order before calling the private
 * constructor. Because only bind reaches the constructor, every public field of a returned
 * instance is non-null, and callers can read or update any of them without checks.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;
import it.weblink.utils.EditTextExtended;

public final class CartListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeleteOld;

  @NonNull
  public final LinearLayout cartListfirstRowLayout;

  @NonNull
  public final EditTextExtended editTextQtaValue;

  @NonNull
  public final TextView textProductDescriptionValue;

  @NonNull
  public final TextView textViewTotalPriceValue;

  @NonNull
  public final TextView txtMultiplierCartValue;

  @NonNull
  public final TextView txtPriceValue;

  @NonNull
  public final TextView txtProductCodeValue;

  @NonNull
  public final TextView txtProductIdValue;

  private CartListRowBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDeleteOld,
      @NonNull LinearLayout cartListfirstRowLayout,
      @NonNull EditTextExtended editTextQtaValue,
      @NonNull TextView textProductDescriptionValue, @NonNull TextView textViewTotalPriceValue,
      @NonNull TextView txtMultiplierCartValue, @NonNull TextView txtPriceValue,
      @NonNull TextView txtProductCodeValue, @NonNull TextView txtProductIdValue) {
    this.rootView = rootView;
    this.btnDeleteOld = btnDeleteOld;
    this.cartListfirstRowLayout = cartListfirstRowLayout;
    this.editTextQtaValue = editTextQtaValue;
    this.textProductDescriptionValue = textProductDescriptionValue;
    this.textViewTotalPriceValue = textViewTotalPriceValue;
    this.txtMultiplierCartValue = txtMultiplierCartValue;
    this.txtPriceValue = txtPriceValue;
    this.txtProductCodeValue = txtProductCodeValue;
    this.txtProductIdValue = txtProductIdValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the root gets no parent layout parameters
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters. Attaching follows
    // below when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cart_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartListRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If several views are missing,
      // only the earliest in this sequence is named in the exception, for example btnDeleteOld
      // before txtProductIdValue.
      id = R.id.btnDeleteOld;
      Button btnDeleteOld = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOld == null) {
        break missingId;
      }

      id = R.id.cartListfirstRowLayout;
      LinearLayout cartListfirstRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartListfirstRowLayout == null) {
        break missingId;
      }

      id = R.id.editTextQtaValue;
      // The lookup result is assigned to the custom EditTextExtended type, so the view with this
      // ID must be that class or a subclass; otherwise this assignment throws a
      // ClassCastException.
      EditTextExtended editTextQtaValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextQtaValue == null) {
        break missingId;
      }

      id = R.id.textProductDescriptionValue;
      TextView textProductDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (textProductDescriptionValue == null) {
        break missingId;
      }

      id = R.id.textViewTotalPriceValue;
      TextView textViewTotalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalPriceValue == null) {
        break missingId;
      }

      id = R.id.txtMultiplierCartValue;
      TextView txtMultiplierCartValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiplierCartValue == null) {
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

      id = R.id.txtProductIdValue;
      TextView txtProductIdValue = ViewBindings.findChildViewById(rootView, id);
      if (txtProductIdValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a RelativeLayout for this
      // cast to succeed.
      return new CartListRowBinding((RelativeLayout) rootView, btnDeleteOld,
          cartListfirstRowLayout, editTextQtaValue, textProductDescriptionValue,
          textViewTotalPriceValue, txtMultiplierCartValue, txtPriceValue, txtProductCodeValue,
          txtProductIdValue);
    }
    // id still holds the ID assigned just before the failing lookup, and getResourceName turns it
    // into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
