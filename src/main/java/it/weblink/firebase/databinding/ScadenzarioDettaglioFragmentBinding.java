/*
 * Gives typed access to the scadenzario_dettaglio_fragment layout: a LinearLayout root with a
 * single ListView looked up by id. Inflate creates the tree and passes its root to bind, which
 * returns the holder or throws if the list is absent.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class ScadenzarioDettaglioFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lista;

  private ScadenzarioDettaglioFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lista) {
    this.rootView = rootView;
    this.lista = lista;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScadenzarioDettaglioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScadenzarioDettaglioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. The optional addView
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.scadenzario_dettaglio_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScadenzarioDettaglioFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.lista;
      // Only one child is required, so the id held on failure is always R.id.lista.
      ListView lista = ViewBindings.findChildViewById(rootView, id);
      if (lista == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ScadenzarioDettaglioFragmentBinding((LinearLayout) rootView, lista);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
