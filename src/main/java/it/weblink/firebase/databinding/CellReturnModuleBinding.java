/*
 * Binds a cell_return_module item: a LinearLayout root with customer, date and value texts and a
 * sent check box. bind looks the four up by ID in the order customer, date, sent, value. It stops
 * at the first missing one with a NullPointerException that names its resource. inflate builds the
 * layout from the inflater and forwards the root to bind.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class CellReturnModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customer;

  @NonNull
  public final TextView date;

  /**
   * Unlike the other three fields, this one is a CheckBox; the view with ID sent must be of that
   * type for the assignment in bind to succeed.
   */
  @NonNull
  public final CheckBox sent;

  @NonNull
  public final TextView value;

  private CellReturnModuleBinding(@NonNull LinearLayout rootView, @NonNull TextView customer,
      @NonNull TextView date, @NonNull CheckBox sent, @NonNull TextView value) {
    this.rootView = rootView;
    this.customer = customer;
    this.date = date;
    this.sent = sent;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellReturnModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellReturnModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attaching happens next and requires parent to be non-null
    // when requested.
    View root = inflater.inflate(R.layout.cell_return_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellReturnModuleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.customer;
      TextView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.sent;
      CheckBox sent = ViewBindings.findChildViewById(rootView, id);
      if (sent == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a LinearLayout for the
      // cast.
      return new CellReturnModuleBinding((LinearLayout) rootView, customer, date, sent, value);
    }
    // id holds the value set just before the failed lookup, for example R.id.date when customer
    // was found but date was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
