/*
 * Binds the dettaglio_cliente_fragment layout, whose LinearLayout root holds one required ListView
 * named lista. inflate creates the tree and passes it to bind. bind looks up lista and either
 * builds the binding or throws, naming the missing id.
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

public final class DettaglioClienteFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lista;

  private DettaglioClienteFragmentBinding(@NonNull LinearLayout rootView,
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
  public static DettaglioClienteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DettaglioClienteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only when attachToParent is true, so a null parent is usable
    // only with false.
    View root = inflater.inflate(R.layout.dettaglio_cliente_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DettaglioClienteFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If lista is absent, id still holds R.id.lista at the break, so the message names lista.
    missingId: {
      id = R.id.lista;
      ListView lista = ViewBindings.findChildViewById(rootView, id);
      if (lista == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a tree whose top view is not a
      // LinearLayout.
      return new DettaglioClienteFragmentBinding((LinearLayout) rootView, lista);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
