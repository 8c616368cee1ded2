/*
 * Binds the activity_cedole layout: a LinearLayout screen with agent, cedola and date-range text
 * fields, an agent picker container, five labels, a ListView and an included toolbar. inflate
 * builds the tree and calls bind, which looks up the twelve children by id in a fixed order. bind
 * stops at the first one missing and throws naming it; otherwise it wraps the toolbar view in
 * ToolbarBinding before building the instance.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class ActivityCedoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtTxtAgent;

  @NonNull
  public final EditText edtTxtCedola;

  @NonNull
  public final EditText edtTxtDataFrom;

  @NonNull
  public final EditText edtTxtDataTo;

  @NonNull
  public final LinearLayout layoutAgentPicker;

  @NonNull
  public final TextView lblBook;

  @NonNull
  public final TextView lblFatturato;

  @NonNull
  public final TextView lblNoContent;

  @NonNull
  public final TextView lblReached;

  @NonNull
  public final TextView lblTarget;

  @NonNull
  public final ListView list;

  /**
   * Binding for the included toolbar layout rather than a plain View, so its own children are
   * reachable as typed fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private: instances come only from bind, which has already checked every field for null.
   */
  private ActivityCedoleBinding(@NonNull LinearLayout rootView, @NonNull EditText edtTxtAgent,
      @NonNull EditText edtTxtCedola, @NonNull EditText edtTxtDataFrom,
      @NonNull EditText edtTxtDataTo, @NonNull LinearLayout layoutAgentPicker,
      @NonNull TextView lblBook, @NonNull TextView lblFatturato, @NonNull TextView lblNoContent,
      @NonNull TextView lblReached, @NonNull TextView lblTarget, @NonNull ListView list,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.edtTxtAgent = edtTxtAgent;
    this.edtTxtCedola = edtTxtCedola;
    this.edtTxtDataFrom = edtTxtDataFrom;
    this.edtTxtDataTo = edtTxtDataTo;
    this.layoutAgentPicker = layoutAgentPicker;
    this.lblBook = lblBook;
    this.lblFatturato = lblFatturato;
    this.lblNoContent = lblNoContent;
    this.lblReached = lblReached;
    this.lblTarget = lblTarget;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCedoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCedoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root; a true attachToParent then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_cedole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCedoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break skips the constructor and falls through to the throw, with id
    // still holding the lookup that failed; for example, if lblReached is absent, the message
    // names its id and the later lookups never run.
    missingId: {
      id = R.id.edtTxtAgent;
      EditText edtTxtAgent = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtAgent == null) {
        break missingId;
      }

      id = R.id.edtTxtCedola;
      EditText edtTxtCedola = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtCedola == null) {
        break missingId;
      }

      id = R.id.edtTxtDataFrom;
      EditText edtTxtDataFrom = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtDataFrom == null) {
        break missingId;
      }

      id = R.id.edtTxtDataTo;
      EditText edtTxtDataTo = ViewBindings.findChildViewById(rootView, id);
      if (edtTxtDataTo == null) {
        break missingId;
      }

      id = R.id.layoutAgentPicker;
      LinearLayout layoutAgentPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgentPicker == null) {
        break missingId;
      }

      id = R.id.lblBook;
      TextView lblBook = ViewBindings.findChildViewById(rootView, id);
      if (lblBook == null) {
        break missingId;
      }

      id = R.id.lblFatturato;
      TextView lblFatturato = ViewBindings.findChildViewById(rootView, id);
      if (lblFatturato == null) {
        break missingId;
      }

      id = R.id.lblNoContent;
      TextView lblNoContent = ViewBindings.findChildViewById(rootView, id);
      if (lblNoContent == null) {
        break missingId;
      }

      id = R.id.lblReached;
      TextView lblReached = ViewBindings.findChildViewById(rootView, id);
      if (lblReached == null) {
        break missingId;
      }

      id = R.id.lblTarget;
      TextView lblTarget = ViewBindings.findChildViewById(rootView, id);
      if (lblTarget == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View first so that a missing include is reported by this same missing-id
      // path.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is passed to ToolbarBinding.bind, so the field holds a nested binding
      // rooted at that view rather than the view itself.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCedoleBinding((LinearLayout) rootView, edtTxtAgent, edtTxtCedola,
          edtTxtDataFrom, edtTxtDataTo, layoutAgentPicker, lblBook, lblFatturato, lblNoContent,
          lblReached, lblTarget, list, binding_toolbar);
    }
    // getResourceName gives the "package:id/name" form of the failed id, for example one ending in
    // "id/list" when the ListView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
