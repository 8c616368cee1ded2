/*
 * Gives typed references to the search EditText, five label TextViews, the RecyclerView, the
 * ProgressBar and the included toolbar of the activity_insoluti_dettagli layout, whose root is a
 * LinearLayout. Either inflate overload passes the new tree to bind, which checks nine ids one
 * after another and either returns a fully populated instance or throws a NullPointerException
 * naming the first id not found. The toolbar view is wrapped by ToolbarBinding.bind as soon as it
 * is located, and this class sets no adapter, text or visibility on any view.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class ActivityInsolutiDettagliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final TextView lblAgent;

  @NonNull
  public final TextView lblAmount;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblDeadline;

  @NonNull
  public final TextView lblNumberDoc;

  /**
   * Uses the same R.id.list as the ListView in ActivityInsolutiAgenteBinding; the type here comes
   * from this layout, where that id is a RecyclerView.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityInsolutiDettagliBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull TextView lblAgent, @NonNull TextView lblAmount,
      @NonNull TextView lblDate, @NonNull TextView lblDeadline, @NonNull TextView lblNumberDoc,
      @NonNull RecyclerView list, @NonNull ProgressBar progressBar,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.lblAgent = lblAgent;
    this.lblAmount = lblAmount;
    this.lblDate = lblDate;
    this.lblDeadline = lblDeadline;
    this.lblNumberDoc = lblNumberDoc;
    this.list = list;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsolutiDettagliBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsolutiDettagliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_insoluti_dettagli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsolutiDettagliBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The lookups follow the field order, so when several views are missing only the first is
    // reported, edtSearch before lblAgent and so on.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.lblAgent;
      TextView lblAgent = ViewBindings.findChildViewById(rootView, id);
      if (lblAgent == null) {
        break missingId;
      }

      id = R.id.lblAmount;
      TextView lblAmount = ViewBindings.findChildViewById(rootView, id);
      if (lblAmount == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblDeadline;
      TextView lblDeadline = ViewBindings.findChildViewById(rootView, id);
      if (lblDeadline == null) {
        break missingId;
      }

      id = R.id.lblNumberDoc;
      TextView lblNumberDoc = ViewBindings.findChildViewById(rootView, id);
      if (lblNumberDoc == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This is the last lookup, so once it passes the constructor receives nine non-null views
      // plus the root.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast to LinearLayout throws ClassCastException if the root element of the layout is of
      // another type.
      return new ActivityInsolutiDettagliBinding((LinearLayout) rootView, edtSearch, lblAgent,
          lblAmount, lblDate, lblDeadline, lblNumberDoc, list, progressBar, binding_toolbar);
    }
    // For a layout missing only progressBar, id holds R.id.progressBar here and the message ends
    // with id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
