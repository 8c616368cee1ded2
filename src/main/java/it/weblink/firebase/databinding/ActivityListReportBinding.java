/*
 * Gives typed access to the activity_list_report layout: a LinearLayout root holding a FrameLayout
 * and an included toolbar wrapped in its own ToolbarBinding. bind looks up the frame first and
 * then the toolbar, and throws a NullPointerException naming whichever id it could not find.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class ActivityListReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only found and stored here; nothing in this class places content in the frame.
   */
  @NonNull
  public final FrameLayout fragmentContainerListReport;

  @NonNull
  public final ToolbarBinding toolbarListReport;

  private ActivityListReportBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerListReport,
      @NonNull ToolbarBinding toolbarListReport) {
    this.rootView = rootView;
    this.fragmentContainerListReport = fragmentContainerListReport;
    this.toolbarListReport = toolbarListReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching; when attachToParent is true the view
    // is added right below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_list_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListReportBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_container_list_report;
      FrameLayout fragmentContainerListReport = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerListReport == null) {
        break missingId;
      }

      id = R.id.toolbar_list_report;
      View toolbarListReport = ViewBindings.findChildViewById(rootView, id);
      if (toolbarListReport == null) {
        break missingId;
      }
      // Built only after the toolbar view is known to be non-null.
      ToolbarBinding binding_toolbarListReport = ToolbarBinding.bind(toolbarListReport);

      return new ActivityListReportBinding((LinearLayout) rootView, fragmentContainerListReport,
          binding_toolbarListReport);
    }
    // If fragment_container_list_report is present but toolbar_list_report is not, id holds
    // R.id.toolbar_list_report and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
