/*
 * Binds the cella_ordini_precedenti layout. Either inflate overload builds the view tree and
 * passes it to bind. bind finds the four TextViews by id and, through the private constructor,
 * stores them with the root LinearLayout in final fields. bind can also be called on a view
 * inflated elsewhere.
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

public final class CellaOrdiniPrecedentiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtTotal;

  private CellaOrdiniPrecedentiBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDate,
      @NonNull TextView txtPrice, @NonNull TextView txtQuantity, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtPrice = txtPrice;
    this.txtQuantity = txtQuantity;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaOrdiniPrecedentiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaOrdiniPrecedentiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so attachToParent true with a null parent ends in a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.cella_ordini_precedenti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaOrdiniPrecedentiBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried, so a break reports the first missing child. If txtPrice is
    // absent, id is R.id.txtPrice and txtQuantity and txtTotal are never looked up.
    missingId: {
      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new CellaOrdiniPrecedentiBinding((LinearLayout) rootView, txtDate, txtPrice,
          txtQuantity, txtTotal);
    }
    // The numeric id becomes its full resource name, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
