/*
 * Binds a cell_catalog_pricelist row: a RelativeLayout root with three text views for a code, a
 * description and a price. bind resolves the three children by ID in that order. It throws a
 * NullPointerException naming the first one absent, so a constructed instance always holds all
 * three. inflate builds the layout and forwards its root to bind.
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

public final class CellCatalogPricelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewPrezziCode;

  @NonNull
  public final TextView textViewPrezziDescription;

  @NonNull
  public final TextView textViewPrezziPrice;

  private CellCatalogPricelistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewPrezziCode, @NonNull TextView textViewPrezziDescription,
      @NonNull TextView textViewPrezziPrice) {
    this.rootView = rootView;
    this.textViewPrezziCode = textViewPrezziCode;
    this.textViewPrezziDescription = textViewPrezziDescription;
    this.textViewPrezziPrice = textViewPrezziPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCatalogPricelistBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root is neither attached nor given a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCatalogPricelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that it happens once, below; passing true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.cell_catalog_pricelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCatalogPricelistBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // If only textViewPrezziPrice is absent, the first two lookups succeed and the break leaves
      // id at R.id.textViewPrezziPrice, which the message then names.
      id = R.id.textViewPrezziCode;
      TextView textViewPrezziCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrezziCode == null) {
        break missingId;
      }

      id = R.id.textViewPrezziDescription;
      TextView textViewPrezziDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrezziDescription == null) {
        break missingId;
      }

      id = R.id.textViewPrezziPrice;
      TextView textViewPrezziPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrezziPrice == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or it throws a ClassCastException.
      return new CellCatalogPricelistBinding((RelativeLayout) rootView, textViewPrezziCode,
          textViewPrezziDescription, textViewPrezziPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
