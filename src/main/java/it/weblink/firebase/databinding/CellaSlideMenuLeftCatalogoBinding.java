/*
 * Binds the cella_slide_menu_left_catalogo layout: two ImageViews and a TextView found by id under
 * a root RelativeLayout, plus that root again as layoutCellaSlideMenuLeftCatalogo. Both inflate
 * overloads feed bind. bind resolves the children in field order and creates the instance only
 * when all three exist. getRoot() and layoutCellaSlideMenuLeftCatalogo return the same view.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellaSlideMenuLeftCatalogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewCellaSlideMenuLeftCatalogo;

  @NonNull
  public final ImageView imageViewTriangoloCellaSlideMenuLeftCatalogo;

  /**
   * The same object as rootView. bind takes it from the root rather than searching by id.
   */
  @NonNull
  public final RelativeLayout layoutCellaSlideMenuLeftCatalogo;

  @NonNull
  public final TextView textViewCellaSlideMenuLeftCatalogo;

  private CellaSlideMenuLeftCatalogoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewCellaSlideMenuLeftCatalogo,
      @NonNull ImageView imageViewTriangoloCellaSlideMenuLeftCatalogo,
      @NonNull RelativeLayout layoutCellaSlideMenuLeftCatalogo,
      @NonNull TextView textViewCellaSlideMenuLeftCatalogo) {
    this.rootView = rootView;
    this.imageViewCellaSlideMenuLeftCatalogo = imageViewCellaSlideMenuLeftCatalogo;
    this.imageViewTriangoloCellaSlideMenuLeftCatalogo = imageViewTriangoloCellaSlideMenuLeftCatalogo;
    this.layoutCellaSlideMenuLeftCatalogo = layoutCellaSlideMenuLeftCatalogo;
    this.textViewCellaSlideMenuLeftCatalogo = textViewCellaSlideMenuLeftCatalogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaSlideMenuLeftCatalogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaSlideMenuLeftCatalogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching, when asked, is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cella_slide_menu_left_catalogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaSlideMenuLeftCatalogoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged by the root alias, so the exception names
    // the first child not found. If the triangle image is missing, the message names
    // imageViewTriangoloCellaSlideMenuLeftCatalogo and the TextView is never searched.
    missingId: {
      id = R.id.imageViewCellaSlideMenuLeftCatalogo;
      ImageView imageViewCellaSlideMenuLeftCatalogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCellaSlideMenuLeftCatalogo == null) {
        break missingId;
      }

      id = R.id.imageViewTriangoloCellaSlideMenuLeftCatalogo;
      ImageView imageViewTriangoloCellaSlideMenuLeftCatalogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTriangoloCellaSlideMenuLeftCatalogo == null) {
        break missingId;
      }

      // Taken from the root between two lookups. It does not touch id and cannot break out of the
      // block; it can only fail the cast if the root is not a RelativeLayout.
      RelativeLayout layoutCellaSlideMenuLeftCatalogo = (RelativeLayout) rootView;

      id = R.id.textViewCellaSlideMenuLeftCatalogo;
      TextView textViewCellaSlideMenuLeftCatalogo = ViewBindings.findChildViewById(rootView, id);
      if (textViewCellaSlideMenuLeftCatalogo == null) {
        break missingId;
      }

      return new CellaSlideMenuLeftCatalogoBinding((RelativeLayout) rootView,
          imageViewCellaSlideMenuLeftCatalogo, imageViewTriangoloCellaSlideMenuLeftCatalogo,
          layoutCellaSlideMenuLeftCatalogo, textViewCellaSlideMenuLeftCatalogo);
    }
    // The resource name of the missing id, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
