/*
 * Holds typed references to the views of the listitem_report layout: a CardView root with an image
 * button, three text views and an image view. The inflate methods build the tree and hand it to
 * bind, which resolves five children by id in a fixed order. The first one missing stops the
 * lookups and is named in the thrown NullPointerException.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class ListitemReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDeleteReport;

  @NonNull
  public final TextView itemListReportCustomer;

  @NonNull
  public final TextView itemListReportDate;

  @NonNull
  public final TextView itemListReportId;

  @NonNull
  public final ImageView itemListReportIsSent;

  private ListitemReportBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnDeleteReport, @NonNull TextView itemListReportCustomer,
      @NonNull TextView itemListReportDate, @NonNull TextView itemListReportId,
      @NonNull ImageView itemListReportIsSent) {
    this.rootView = rootView;
    this.btnDeleteReport = btnDeleteReport;
    this.itemListReportCustomer = itemListReportCustomer;
    this.itemListReportDate = itemListReportDate;
    this.itemListReportId = itemListReportId;
    this.itemListReportIsSent = itemListReportIsSent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below instead of by the inflater; when it is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.listitem_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was missing.
    int id;
    // Checks run btn_delete_report, then customer, date, id and is_sent, so with both date and
    // is_sent absent the error names item_list_report_date.
    missingId: {
      id = R.id.btn_delete_report;
      ImageButton btnDeleteReport = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteReport == null) {
        break missingId;
      }

      id = R.id.item_list_report_customer;
      TextView itemListReportCustomer = ViewBindings.findChildViewById(rootView, id);
      if (itemListReportCustomer == null) {
        break missingId;
      }

      id = R.id.item_list_report_date;
      TextView itemListReportDate = ViewBindings.findChildViewById(rootView, id);
      if (itemListReportDate == null) {
        break missingId;
      }

      id = R.id.item_list_report_id;
      TextView itemListReportId = ViewBindings.findChildViewById(rootView, id);
      if (itemListReportId == null) {
        break missingId;
      }

      id = R.id.item_list_report_is_sent;
      ImageView itemListReportIsSent = ViewBindings.findChildViewById(rootView, id);
      if (itemListReportIsSent == null) {
        break missingId;
      }

      return new ListitemReportBinding((CardView) rootView, btnDeleteReport,
          itemListReportCustomer, itemListReportDate, itemListReportId, itemListReportIsSent);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
