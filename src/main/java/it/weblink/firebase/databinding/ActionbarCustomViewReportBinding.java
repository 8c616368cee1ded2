/*
 * Binds the actionbar_custom_view_report layout, a RelativeLayout holding a reports button and a
 * title TextView. inflate creates the view tree detached and passes it to bind, which resolves the
 * button and then the title by id and throws, naming the missing resource, if either is absent.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class ActionbarCustomViewReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpenReports;

  @NonNull
  public final TextView titleToolbarReport;

  private ActionbarCustomViewReportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOpenReports, @NonNull TextView titleToolbarReport) {
    this.rootView = rootView;
    this.btnOpenReports = btnOpenReports;
    this.titleToolbarReport = titleToolbarReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarCustomViewReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarCustomViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.actionbar_custom_view_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCustomViewReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the button is missing, the title is never looked up and id still holds the button's id.
    missingId: {
      id = R.id.btn_open_reports;
      Button btnOpenReports = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenReports == null) {
        break missingId;
      }

      id = R.id.title_toolbar_report;
      TextView titleToolbarReport = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbarReport == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActionbarCustomViewReportBinding((RelativeLayout) rootView, btnOpenReports,
          titleToolbarReport);
    }
    // Reached only through a break; getResourceName turns the numeric id into a "package:id/name"
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
