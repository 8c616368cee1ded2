/*
 * Binds the fragment_list_report layout, a LinearLayout root with one required RecyclerView found
 * under the recycler_view_report id. inflate passes the new view to bind. bind throws a
 * NullPointerException naming that id when the list is absent, and otherwise wraps the root and
 * the list.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentListReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named in camel case after its recycler_view_report id.
   */
  @NonNull
  public final RecyclerView recyclerViewReport;

  private FragmentListReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewReport) {
    this.rootView = rootView;
    this.recyclerViewReport = recyclerViewReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; addView below attaches only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_list_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListReportBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that the code after the labelled block can name it when the
    // lookup fails.
    int id;
    missingId: {
      id = R.id.recycler_view_report;
      RecyclerView recyclerViewReport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReport == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type fails with
      // ClassCastException.
      return new FragmentListReportBinding((LinearLayout) rootView, recyclerViewReport);
    }
    // With the list missing, the message ends in ":id/recycler_view_report".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
