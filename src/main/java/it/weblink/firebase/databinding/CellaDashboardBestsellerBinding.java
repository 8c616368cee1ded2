/*
 * Binds the four TextViews codice, descrizione, fatturato and qty of
 * R.layout.cella_dashboard_bestseller under a LinearLayout root. Either inflate overload builds
 * the tree and hands it to bind, which finds each id and builds the instance or throws a
 * NullPointerException naming the first one missing.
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

public final class CellaDashboardBestsellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codice;

  @NonNull
  public final TextView descrizione;

  @NonNull
  public final TextView fatturato;

  @NonNull
  public final TextView qty;

  /**
   * All four views are TextViews, so swapped arguments would compile and bind the wrong fields;
   * bind is the only caller.
   */
  private CellaDashboardBestsellerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codice, @NonNull TextView descrizione, @NonNull TextView fatturato,
      @NonNull TextView qty) {
    this.rootView = rootView;
    this.codice = codice;
    this.descrizione = descrizione;
    this.fatturato = fatturato;
    this.qty = qty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellaDashboardBestsellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellaDashboardBestsellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cella_dashboard_bestseller, parent, false);
    // A true attachToParent needs a non-null parent. bind runs after addView, so a failed bind
    // leaves root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellaDashboardBestsellerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in this order: with descrizione and qty both missing, the message names
      // descrizione.
      id = R.id.codice;
      TextView codice = ViewBindings.findChildViewById(rootView, id);
      if (codice == null) {
        break missingId;
      }

      id = R.id.descrizione;
      TextView descrizione = ViewBindings.findChildViewById(rootView, id);
      if (descrizione == null) {
        break missingId;
      }

      id = R.id.fatturato;
      TextView fatturato = ViewBindings.findChildViewById(rootView, id);
      if (fatturato == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, and throws
      // ClassCastException for a root of another class.
      return new CellaDashboardBestsellerBinding((LinearLayout) rootView, codice, descrizione,
          fatturato, qty);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
