/*
 * Binds the fragment_pdf_list layout, whose LinearLayout root holds a ListView and three market
 * views: an ImageButton, a LinearLayout and a TextView. bind finds these four children by id in
 * order and throws a NullPointerException naming the first missing one. The inflate overloads
 * build the tree and defer to bind.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentPdfListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lista;

  @NonNull
  public final ImageButton marketButton;

  @NonNull
  public final LinearLayout marketContainer;

  @NonNull
  public final TextView marketValue;

  private FragmentPdfListBinding(@NonNull LinearLayout rootView, @NonNull ListView lista,
      @NonNull ImageButton marketButton, @NonNull LinearLayout marketContainer,
      @NonNull TextView marketValue) {
    this.rootView = rootView;
    this.lista = lista;
    this.marketButton = marketButton;
    this.marketContainer = marketContainer;
    this.marketValue = marketValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pdf_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lista;
      ListView lista = ViewBindings.findChildViewById(rootView, id);
      if (lista == null) {
        break missingId;
      }

      // Resource ids here use underscores, as in market_button, while the field is marketButton;
      // searches in the layout file must use the id form.
      id = R.id.market_button;
      ImageButton marketButton = ViewBindings.findChildViewById(rootView, id);
      if (marketButton == null) {
        break missingId;
      }

      id = R.id.market_container;
      LinearLayout marketContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketContainer == null) {
        break missingId;
      }

      id = R.id.market_value;
      TextView marketValue = ViewBindings.findChildViewById(rootView, id);
      if (marketValue == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the LinearLayout cast is the only
      // type check on the root and throws ClassCastException if the layout's root is another type.
      return new FragmentPdfListBinding((LinearLayout) rootView, lista, marketButton,
          marketContainer, marketValue);
    }
    // If market_value alone is missing, id still holds R.id.market_value and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
