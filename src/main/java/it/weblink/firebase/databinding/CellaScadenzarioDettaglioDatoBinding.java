/*
 * Binds the cella_scadenzario_dettaglio_dato layout: a LinearLayout row with five TextViews,
 * colonna1 to colonna5. The inflate overloads produce the view tree and pass it to bind, which
 * must find all five by id before the private constructor runs. Callers then read or set the
 * columns through the public final fields.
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

public final class CellaScadenzarioDettaglioDatoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView colonna1;

  @NonNull
  public final TextView colonna2;

  @NonNull
  public final TextView colonna3;

  @NonNull
  public final TextView colonna4;

  @NonNull
  public final TextView colonna5;

  private CellaScadenzarioDettaglioDatoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView colonna1, @NonNull TextView colonna2, @NonNull TextView colonna3,
      @NonNull TextView colonna4, @NonNull TextView colonna5) {
    this.rootView = rootView;
    this.colonna1 = colonna1;
    this.colonna2 = colonna2;
    this.colonna3 = colonna3;
    this.colonna4 = colonna4;
    this.colonna5 = colonna5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaScadenzarioDettaglioDatoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaScadenzarioDettaglioDatoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, never by the inflater, so a true value requires a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cella_scadenzario_dettaglio_dato, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaScadenzarioDettaglioDatoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id on the first absent
    // column. With colonna1 to colonna3 present and colonna4 absent, the message names colonna4
    // and colonna5 is never searched.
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

      id = R.id.colonna4;
      TextView colonna4 = ViewBindings.findChildViewById(rootView, id);
      if (colonna4 == null) {
        break missingId;
      }

      id = R.id.colonna5;
      TextView colonna5 = ViewBindings.findChildViewById(rootView, id);
      if (colonna5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new CellaScadenzarioDettaglioDatoBinding((LinearLayout) rootView, colonna1, colonna2,
          colonna3, colonna4, colonna5);
    }
    // The id's full resource name makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
