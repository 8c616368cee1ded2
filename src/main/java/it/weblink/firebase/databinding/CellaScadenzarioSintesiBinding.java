/*
 * Binds the cella_scadenzario_sintesi layout: a root LinearLayout holding three TextViews,
 * colonna1 to colonna3. inflate creates the tree and hands it to bind. bind checks all three ids
 * before building the instance, so the public fields are set only from views that were found.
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

public final class CellaScadenzarioSintesiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView colonna1;

  @NonNull
  public final TextView colonna2;

  @NonNull
  public final TextView colonna3;

  private CellaScadenzarioSintesiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView colonna1, @NonNull TextView colonna2, @NonNull TextView colonna3) {
    this.rootView = rootView;
    this.colonna1 = colonna1;
    this.colonna2 = colonna2;
    this.colonna3 = colonna3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaScadenzarioSintesiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaScadenzarioSintesiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. attachToParent true is carried out by addView below, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cella_scadenzario_sintesi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaScadenzarioSintesiBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so a null result breaks out with the failing id. If colonna3
    // is missing, the message names colonna3 after colonna1 and colonna2 were found.
    missingId: {
      id = R.id.colonna1;
      TextView colonna1 = ViewBindings.findChildViewById(rootView, id);
      if (colonna1 == null) {
        break missingId;
      }

      id = R.id.colonna2;
      TextView colonna2 = ViewBindings.findChildViewById(rootView, id);
      if (colonna2 == null) {
        break missingId;
      }

      id = R.id.colonna3;
      TextView colonna3 = ViewBindings.findChildViewById(rootView, id);
      if (colonna3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CellaScadenzarioSintesiBinding((LinearLayout) rootView, colonna1, colonna2,
          colonna3);
    }
    // The readable resource name of the missing id, used in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
