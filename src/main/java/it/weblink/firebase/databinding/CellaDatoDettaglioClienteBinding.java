/*
 * Binds the two TextViews text and val of R.layout.cella_dato_dettaglio_cliente, whose root is a
 * RelativeLayout rather than the LinearLayout used by the other bindings here. inflate builds the
 * tree and passes it to bind, which returns the binding or throws a NullPointerException naming
 * the missing id.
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

public final class CellaDatoDettaglioClienteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView val;

  /**
   * text comes before val, matching the lookup order in bind.
   */
  private CellaDatoDettaglioClienteBinding(@NonNull RelativeLayout rootView, @NonNull TextView text,
      @NonNull TextView val) {
    this.rootView = rootView;
    this.text = text;
    this.val = val;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaDatoDettaglioClienteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaDatoDettaglioClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.cella_dato_dettaglio_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaDatoDettaglioClienteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If both are missing, the message names text, the first one checked.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.val;
      TextView val = ViewBindings.findChildViewById(rootView, id);
      if (val == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new CellaDatoDettaglioClienteBinding((RelativeLayout) rootView, text, val);
    }
    // The failed id becomes its resource name, ending in id/text or id/val.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
