/*
 * Binds the cella_catalogo_sub tree, a LinearLayout root holding delete, download, share,
 * right-hand share and three-dots image buttons. It also holds arrow, icon, background and status
 * images, a name text view and an inner button container. Both inflate overloads lead into bind,
 * which resolves eleven children by id and takes the root itself as pdfCellContainer. The binding
 * is built only when every lookup succeeds, so all twelve public fields are non-null.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * {@link ViewBinding} class for the {@code cella_catalogo_sub.xml} layout resource file.
 */
public final class CellaCatalogoSubBinding implements ViewBinding {
  /**
   * The root view of the layout being bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ID: {@code R.id.deleteCatalogButton}.
   */
  @NonNull
  public final ImageButton deleteCatalogButton;

  /**
   * ID: {@code R.id.downloadCatalogButton}.
   */
  @NonNull
  public final ImageButton downloadCatalogButton;

  /**
   * ID: {@code R.id.freccia}.
   */
  @NonNull
  public final ImageView freccia;

  /**
   * ID: {@code R.id.icona}.
   */
  @NonNull
  public final ImageView icona;

  /**
   * ID: {@code R.id.imgbackground}.
   */
  @NonNull
  public final ImageView imgbackground;

  /**
   * ID: {@code R.id.imgstatus}.
   */
  @NonNull
  public final ImageView imgstatus;

  /**
   * ID: {@code R.id.nome}.
   */
  @NonNull
  public final TextView nome;

  /**
   * ID: {@code R.id.pdfButtonsContainer}.
   */
  @NonNull
  public final LinearLayout pdfButtonsContainer;

  /**
   * ID: {@code R.id.pdfCellContainer}.
   */
  @NonNull
  public final LinearLayout pdfCellContainer;

  /**
   * ID: {@code R.id.shareCatalogButton}.
   */
  @NonNull
  public final ImageButton shareCatalogButton;

  /**
   * ID: {@code R.id.shareCatalogButtonRight}.
   */
  @NonNull
  public final ImageButton shareCatalogButtonRight;

  /**
   * ID: {@code R.id.threedots}.
   */
  @NonNull
  public final ImageButton threedots;

  /**
   * Called from bind alone; rootView and pdfCellContainer arrive as the same object.
   */
  private CellaCatalogoSubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deleteCatalogButton, @NonNull ImageButton downloadCatalogButton,
      @NonNull ImageView freccia, @NonNull ImageView icona, @NonNull ImageView imgbackground,
      @NonNull ImageView imgstatus, @NonNull TextView nome,
      @NonNull LinearLayout pdfButtonsContainer, @NonNull LinearLayout pdfCellContainer,
      @NonNull ImageButton shareCatalogButton, @NonNull ImageButton shareCatalogButtonRight,
      @NonNull ImageButton threedots) {
    this.rootView = rootView;
    this.deleteCatalogButton = deleteCatalogButton;
    this.downloadCatalogButton = downloadCatalogButton;
    this.freccia = freccia;
    this.icona = icona;
    this.imgbackground = imgbackground;
    this.imgstatus = imgstatus;
    this.nome = nome;
    this.pdfButtonsContainer = pdfButtonsContainer;
    this.pdfCellContainer = pdfCellContainer;
    this.shareCatalogButton = shareCatalogButton;
    this.shareCatalogButtonRight = shareCatalogButtonRight;
    this.threedots = threedots;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the same object exposed as pdfCellContainer.
    return rootView;
  }

  @NonNull
  public static CellaCatalogoSubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, leaving the root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaCatalogoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the cell root because attachToRoot is false; parent only lends its
    // layout parameters.
    View root = inflater.inflate(R.layout.cella_catalogo_sub, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaCatalogoSubBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.deleteCatalogButton;
      ImageButton deleteCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCatalogButton == null) {
        break missingId;
      }

      id = R.id.downloadCatalogButton;
      ImageButton downloadCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadCatalogButton == null) {
        break missingId;
      }

      id = R.id.freccia;
      ImageView freccia = ViewBindings.findChildViewById(rootView, id);
      if (freccia == null) {
        break missingId;
      }

      id = R.id.icona;
      ImageView icona = ViewBindings.findChildViewById(rootView, id);
      if (icona == null) {
        break missingId;
      }

      id = R.id.imgbackground;
      ImageView imgbackground = ViewBindings.findChildViewById(rootView, id);
      if (imgbackground == null) {
        break missingId;
      }

      id = R.id.imgstatus;
      ImageView imgstatus = ViewBindings.findChildViewById(rootView, id);
      if (imgstatus == null) {
        break missingId;
      }

      id = R.id.nome;
      TextView nome = ViewBindings.findChildViewById(rootView, id);
      if (nome == null) {
        break missingId;
      }

      id = R.id.pdfButtonsContainer;
      LinearLayout pdfButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfButtonsContainer == null) {
        break missingId;
      }

      // Placed between lookups but does no search and does not touch id. A missing view found
      // after this point is still reported by its own id, never as pdfCellContainer. A root of
      // another type fails here with ClassCastException.
      LinearLayout pdfCellContainer = (LinearLayout) rootView;

      id = R.id.shareCatalogButton;
      ImageButton shareCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (shareCatalogButton == null) {
        break missingId;
      }

      id = R.id.shareCatalogButtonRight;
      ImageButton shareCatalogButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (shareCatalogButtonRight == null) {
        break missingId;
      }

      id = R.id.threedots;
      ImageButton threedots = ViewBindings.findChildViewById(rootView, id);
      if (threedots == null) {
        break missingId;
      }

      // The same LinearLayout cast is repeated for rootView, so both arguments end up pointing at
      // one view.
      return new CellaCatalogoSubBinding((LinearLayout) rootView, deleteCatalogButton,
          downloadCatalogButton, freccia, icona, imgbackground, imgstatus, nome,
          pdfButtonsContainer, pdfCellContainer, shareCatalogButton, shareCatalogButtonRight,
          threedots);
    }
    // id holds the constant of the lookup that returned null. For example, with shareCatalogButton
    // absent and everything before it present, the message ends with shareCatalogButton's name,
    // even though pdfCellContainer was assigned in between.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
