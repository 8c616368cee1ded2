/*
 * Binds the cella_contentpanel layout, a LinearLayout row of eleven required views: three
 * ImageViews, a CheckBox, two EditTexts and five text views, one of them a FontFitTextView.
 * inflate creates the tree detached, adds it to the parent on request, and hands it to bind. bind
 * looks each view up by id in a fixed order, and the holder is only built once all eleven are
 * found; the first absent id aborts with an exception naming it.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

import librerie_esterne.fontfittextview.FontFitTextView;

public final class CellaContentpanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddCart;

  @NonNull
  public final ImageView btnMeno;

  @NonNull
  public final ImageView btnPiu;

  @NonNull
  public final CheckBox checkQS;

  @NonNull
  public final EditText edtQty;

  @NonNull
  public final TextView tvPriceListContentPanelCell;

  /**
   * Its type comes from librerie_esterne.fontfittextview; the generic lookup result is cast to it,
   * so the view with id txtCode in the XML must be that class or a subclass.
   */
  @NonNull
  public final FontFitTextView txtCode;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDiscountUnitPrice;

  @NonNull
  public final EditText txtPrice;

  @NonNull
  public final TextView txtTot;

  private CellaContentpanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAddCart,
      @NonNull ImageView btnMeno, @NonNull ImageView btnPiu, @NonNull CheckBox checkQS,
      @NonNull EditText edtQty, @NonNull TextView tvPriceListContentPanelCell,
      @NonNull FontFitTextView txtCode, @NonNull TextView txtDescription,
      @NonNull TextView txtDiscountUnitPrice, @NonNull EditText txtPrice, @NonNull TextView txtTot) {
    this.rootView = rootView;
    this.btnAddCart = btnAddCart;
    this.btnMeno = btnMeno;
    this.btnPiu = btnPiu;
    this.checkQS = checkQS;
    this.edtQty = edtQty;
    this.tvPriceListContentPanelCell = tvPriceListContentPanelCell;
    this.txtCode = txtCode;
    this.txtDescription = txtDescription;
    this.txtDiscountUnitPrice = txtDiscountUnitPrice;
    this.txtPrice = txtPrice;
    this.txtTot = txtTot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaContentpanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaContentpanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value the root; parent only provides layout params, and
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cella_contentpanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaContentpanelBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btnAddCart;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type; a view of the wrong class fails with ClassCastException, not with the missing-view
      // error.
      ImageView btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.btnMeno;
      ImageView btnMeno = ViewBindings.findChildViewById(rootView, id);
      if (btnMeno == null) {
        break missingId;
      }

      id = R.id.btnPiu;
      ImageView btnPiu = ViewBindings.findChildViewById(rootView, id);
      if (btnPiu == null) {
        break missingId;
      }

      id = R.id.checkQS;
      CheckBox checkQS = ViewBindings.findChildViewById(rootView, id);
      if (checkQS == null) {
        break missingId;
      }

      id = R.id.edtQty;
      EditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }

      // The resource id is tv_priceList_contentPanel_cell while the field is camel-cased; renaming
      // the XML id means changing this R.id reference.
      id = R.id.tv_priceList_contentPanel_cell;
      TextView tvPriceListContentPanelCell = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceListContentPanelCell == null) {
        break missingId;
      }

      id = R.id.txtCode;
      FontFitTextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDiscountUnitPrice;
      TextView txtDiscountUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountUnitPrice == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      EditText txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTot;
      TextView txtTot = ViewBindings.findChildViewById(rootView, id);
      if (txtTot == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; argument order must match the constructor's
      // parameter list, since several neighbouring parameters share a type and a swap would still
      // compile.
      return new CellaContentpanelBinding((LinearLayout) rootView, btnAddCart, btnMeno, btnPiu,
          checkQS, edtQty, tvPriceListContentPanelCell, txtCode, txtDescription,
          txtDiscountUnitPrice, txtPrice, txtTot);
    }
    // Example: if every view up to txtDescription is present but txtDiscountUnitPrice is not, id
    // was last set to R.id.txtDiscountUnitPrice and the message names it; txtPrice and txtTot are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
