/*
 * Binds the popover_lista_ricerca layout: a RelativeLayout root with a header, a search field, a
 * result list and a progress bar. inflate builds the tree without attaching it and passes it to
 * bind, which can also take an existing tree. bind resolves the four children in a fixed order and
 * either returns a fully set binding or throws for the first missing id.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class PopoverListaRicercaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextSearchPopover;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ListView listaPopover;

  @NonNull
  public final ProgressBar progressBarListaPopover;

  private PopoverListaRicercaBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextSearchPopover, @NonNull RelativeLayout header,
      @NonNull ListView listaPopover, @NonNull ProgressBar progressBarListaPopover) {
    this.rootView = rootView;
    this.editTextSearchPopover = editTextSearchPopover;
    this.header = header;
    this.listaPopover = listaPopover;
    this.progressBarListaPopover = progressBarListaPopover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopoverListaRicercaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopoverListaRicercaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, not the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.popover_lista_ricerca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopoverListaRicercaBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookup order is editTextSearchPopover, header, listaPopover, then progressBarListaPopover. A
    // missing search field is reported even if the later views are also absent.
    missingId: {
      id = R.id.editTextSearchPopover;
      EditText editTextSearchPopover = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearchPopover == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.listaPopover;
      ListView listaPopover = ViewBindings.findChildViewById(rootView, id);
      if (listaPopover == null) {
        break missingId;
      }

      id = R.id.progressBarListaPopover;
      ProgressBar progressBarListaPopover = ViewBindings.findChildViewById(rootView, id);
      if (progressBarListaPopover == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new PopoverListaRicercaBinding((RelativeLayout) rootView, editTextSearchPopover,
          header, listaPopover, progressBarListaPopover);
    }
    // Reached only by a break; the message carries the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
