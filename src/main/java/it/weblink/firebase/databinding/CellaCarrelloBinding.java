/*
 * Binds the cella_carrello tree: a LinearLayout root with a delete button, minus and plus images,
 * quantity and price edit fields, and code, description, list-price, number and total text views.
 * The code view uses FontFitTextView from librerie_esterne. Inflating funnels into bind, which
 * finds all ten children in a fixed order before the private constructor stores them. After that,
 * callers read and write the quantity and price fields directly through the public final
 * references.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

import librerie_esterne.fontfittextview.FontFitTextView;

/**
 * {@link ViewBinding} class for the {@code cella_carrello.xml} layout resource file.
 */
public final class CellaCarrelloBinding implements ViewBinding {
  /**
   * The root view of the layout being bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ID: {@code R.id.btnDelete}.
   */
  @NonNull
  public final ImageButton btnDelete;

  /**
   * ID: {@code R.id.btnMeno}.
   */
  @NonNull
  public final ImageView btnMeno;

  /**
   * ID: {@code R.id.btnPiu}.
   */
  @NonNull
  public final ImageView btnPiu;

  /**
   * ID: {@code R.id.edtQty}.
   */
  @NonNull
  public final EditText edtQty;

  /**
   * ID: {@code R.id.txtCode}.
   */
  @NonNull
  public final FontFitTextView txtCode;

  /**
   * ID: {@code R.id.txtDescription}.
   */
  @NonNull
  public final TextView txtDescription;

  /**
   * ID: {@code R.id.txtListPriceCell}.
   */
  @NonNull
  public final TextView txtListPriceCell;

  /**
   * ID: {@code R.id.txtNum}.
   */
  @NonNull
  public final TextView txtNum;

  /**
   * ID: {@code R.id.txtPrice}.
   */
  @NonNull
  public final EditText txtPrice;

  /**
   * ID: {@code R.id.txtTot}.
   */
  @NonNull
  public final TextView txtTot;

  /**
   * Called only by bind once all ten lookups have returned non-null views.
   */
  private CellaCarrelloBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageView btnMeno, @NonNull ImageView btnPiu, @NonNull EditText edtQty,
      @NonNull FontFitTextView txtCode, @NonNull TextView txtDescription,
      @NonNull TextView txtListPriceCell, @NonNull TextView txtNum, @NonNull EditText txtPrice,
      @NonNull TextView txtTot) {
    this.rootView = rootView;
    // These fields are final, so a binding never switches to other views. To bind a different
    // tree, call bind again for a new instance.
    this.btnDelete = btnDelete;
    this.btnMeno = btnMeno;
    this.btnPiu = btnPiu;
    this.edtQty = edtQty;
    this.txtCode = txtCode;
    this.txtDescription = txtDescription;
    this.txtListPriceCell = txtListPriceCell;
    this.txtNum = txtNum;
    this.txtPrice = txtPrice;
    this.txtTot = txtTot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the LinearLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static CellaCarrelloBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout parameters are taken from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaCarrelloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the cell root itself; parent, if given, contributes
    // only layout parameters.
    View root = inflater.inflate(R.layout.cella_carrello, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaCarrelloBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      id = R.id.edtQty;
      // Both edtQty and txtPrice are found as EditText. If the layout puts a plain TextView under
      // either id, the assignment from the generic lookup fails with ClassCastException rather
      // than returning null.
      EditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }

      id = R.id.txtCode;
      // The lookup result is assigned to FontFitTextView, so the layout must place that class, or
      // a subclass, under txtCode.
      FontFitTextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtListPriceCell;
      TextView txtListPriceCell = ViewBindings.findChildViewById(rootView, id);
      if (txtListPriceCell == null) {
        break missingId;
      }

      id = R.id.txtNum;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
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

      // The root cast to LinearLayout throws ClassCastException if the layout's root is of another
      // type.
      return new CellaCarrelloBinding((LinearLayout) rootView, btnDelete, btnMeno, btnPiu, edtQty,
          txtCode, txtDescription, txtListPriceCell, txtNum, txtPrice, txtTot);
    }
    // Reports only the first missing child. With txtNum and txtTot both absent, id was last set to
    // R.id.txtNum, so the message ends with txtNum's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
