/*
 * Binds the cella_catalogo_top layout. inflate builds the view tree and hands it to bind, which
 * looks up each required child by id and packs them into one holder whose fields are fixed at
 * construction, or throws naming the first id not found. The root doubles as layout_2, so both
 * fields point to the same LinearLayout.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellaCatalogoTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCercaAggiornamenti;

  @NonNull
  public final LinearLayout btnDownloadSulDevice;

  @NonNull
  public final ImageView freccia;

  @NonNull
  public final ImageView immagine;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView nome;

  private CellaCatalogoTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCercaAggiornamenti, @NonNull LinearLayout btnDownloadSulDevice,
      @NonNull ImageView freccia, @NonNull ImageView immagine, @NonNull LinearLayout layout2,
      @NonNull TextView nome) {
    this.rootView = rootView;
    this.btnCercaAggiornamenti = btnCercaAggiornamenti;
    this.btnDownloadSulDevice = btnDownloadSulDevice;
    this.freccia = freccia;
    this.immagine = immagine;
    this.layout_2 = layout2;
    this.nome = nome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaCatalogoTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaCatalogoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets matching layout params, and never attaches here: with
    // attach set to true the inflater would return the parent instead of the root, and bind needs
    // the root. Calling with attachToParent true therefore requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.cella_catalogo_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaCatalogoTopBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btnCercaAggiornamenti;
      // Lookups run in field order, so when several views are absent the error names the first of
      // them; e.g. if only freccia and nome are missing, id still holds R.id.freccia at the break.
      LinearLayout btnCercaAggiornamenti = ViewBindings.findChildViewById(rootView, id);
      if (btnCercaAggiornamenti == null) {
        break missingId;
      }

      id = R.id.btnDownloadSulDevice;
      LinearLayout btnDownloadSulDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadSulDevice == null) {
        break missingId;
      }

      id = R.id.freccia;
      ImageView freccia = ViewBindings.findChildViewById(rootView, id);
      if (freccia == null) {
        break missingId;
      }

      id = R.id.immagine;
      ImageView immagine = ViewBindings.findChildViewById(rootView, id);
      if (immagine == null) {
        break missingId;
      }

      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.nome;
      TextView nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      // The casts assume the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view error.
      return new CellaCatalogoTopBinding((LinearLayout) rootView, btnCercaAggiornamenti,
          btnDownloadSulDevice, freccia, immagine, layout2, nome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
