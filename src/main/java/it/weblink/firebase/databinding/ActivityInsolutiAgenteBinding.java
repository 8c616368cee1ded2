/*
 * Gives typed references to the five TextViews, the ListView and the included toolbar of the
 * activity_insoluti_agente layout, under a LinearLayout root. The inflate overloads build the view
 * tree and pass it to bind, which resolves the seven ids in a fixed order, stops at the first one
 * that is absent and throws a NullPointerException with its resource name. Only a fully resolved
 * tree reaches the constructor, so every public field is non-null once an instance exists.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class ActivityInsolutiAgenteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblRemaining;

  @NonNull
  public final TextView lblTot;

  @NonNull
  public final ListView list;

  /**
   * Holds the result of ToolbarBinding.bind on the view found under R.id.toolbar, not that view
   * itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtTot;

  private ActivityInsolutiAgenteBinding(@NonNull LinearLayout rootView, @NonNull TextView lblCode,
      @NonNull TextView lblName, @NonNull TextView lblRemaining, @NonNull TextView lblTot,
      @NonNull ListView list, @NonNull ToolbarBinding toolbar, @NonNull TextView txtTot) {
    this.rootView = rootView;
    this.lblCode = lblCode;
    this.lblName = lblName;
    this.lblRemaining = lblRemaining;
    this.lblTot = lblTot;
    this.list = list;
    this.toolbar = toolbar;
    this.txtTot = txtTot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsolutiAgenteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsolutiAgenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters; the explicit addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_insoluti_agente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsolutiAgenteBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblRemaining;
      TextView lblRemaining = ViewBindings.findChildViewById(rootView, id);
      if (lblRemaining == null) {
        break missingId;
      }

      id = R.id.lblTot;
      TextView lblTot = ViewBindings.findChildViewById(rootView, id);
      if (lblTot == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and handed to ToolbarBinding.bind at once, before txtTot is even
      // looked up.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txtTot;
      TextView txtTot = ViewBindings.findChildViewById(rootView, id);
      if (txtTot == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout's top-level element to be a LinearLayout, or
      // a ClassCastException is thrown here.
      return new ActivityInsolutiAgenteBinding((LinearLayout) rootView, lblCode, lblName,
          lblRemaining, lblTot, list, binding_toolbar, txtTot);
    }
    // getResourceName expands the int into a full name of the form package:id/entry, e.g. ending
    // in id/txtTot when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
