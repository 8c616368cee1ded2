/*
 * Gives typed access to two required TextViews, customerCode and customerName, inside a
 * LinearLayout root. bind resolves both by ID under that root and either returns a fully populated
 * instance or throws, so holders never see a null field.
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

public final class CustomersListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerCode;

  @NonNull
  public final TextView customerName;

  private CustomersListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView customerCode,
      @NonNull TextView customerName) {
    this.rootView = rootView;
    this.customerCode = customerCode;
    this.customerName = customerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to the constructor, the same view that bind received.
    return rootView;
  }

  @NonNull
  public static CustomersListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomersListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still giving false lets the root take layout params from parent without
    // being added to it. addView then attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.customers_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomersListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customerCode;
      TextView customerCode = ViewBindings.findChildViewById(rootView, id);
      if (customerCode == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      return new CustomersListRowBinding((LinearLayout) rootView, customerCode, customerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
