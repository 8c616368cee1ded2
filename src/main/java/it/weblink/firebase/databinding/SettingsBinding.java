/*
 * Gives typed access to the settings layout: a LinearLayout root containing five EditText fields,
 * six TextViews, six nested LinearLayouts, one RelativeLayout and one Button. Inflate builds the
 * tree and passes its root to bind. Bind resolves all nineteen children by id, in field order,
 * before calling the private constructor. A failure at any lookup throws with that view's resource
 * name, so an instance exists only when every field is set.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match their layout ids exactly, including the leading capitals in EditJsonUri,
   * LinearLayout3 and TxtJsonUri. LinearLayout3 is a field, distinct from the LinearLayout type it
   * holds.
   */
  @NonNull
  public final EditText EditJsonUri;

  @NonNull
  public final LinearLayout LinearLayout3;

  @NonNull
  public final LinearLayout LinearLayout5;

  @NonNull
  public final LinearLayout LinearLayout6;

  @NonNull
  public final TextView TxtJsonUri;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editCodOp;

  @NonNull
  public final EditText editIpServer;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editName;

  /**
   * R.id.linearLayout1 and R.id.LinearLayout3 are separate resources. Java treats the lower- and
   * upper-case names as unrelated, so each group must be referenced with its own spelling.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * A RelativeLayout inside the LinearLayout root. If the view with this id has another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout toolsBar;

  @NonNull
  public final TextView txtCodOp;

  @NonNull
  public final TextView txtIpServer;

  @NonNull
  public final TextView txtLastName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSettings;

  /**
   * Takes the root followed by the nineteen children, in the same order bind finds them, and
   * stores each argument in its field.
   */
  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull EditText EditJsonUri,
      @NonNull LinearLayout LinearLayout3, @NonNull LinearLayout LinearLayout5,
      @NonNull LinearLayout LinearLayout6, @NonNull TextView TxtJsonUri, @NonNull Button btnSave,
      @NonNull EditText editCodOp, @NonNull EditText editIpServer, @NonNull EditText editLastName,
      @NonNull EditText editName, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout7,
      @NonNull RelativeLayout toolsBar, @NonNull TextView txtCodOp, @NonNull TextView txtIpServer,
      @NonNull TextView txtLastName, @NonNull TextView txtName, @NonNull TextView txtSettings) {
    this.rootView = rootView;
    this.EditJsonUri = EditJsonUri;
    this.LinearLayout3 = LinearLayout3;
    this.LinearLayout5 = LinearLayout5;
    this.LinearLayout6 = LinearLayout6;
    this.TxtJsonUri = TxtJsonUri;
    this.btnSave = btnSave;
    this.editCodOp = editCodOp;
    this.editIpServer = editIpServer;
    this.editLastName = editLastName;
    this.editName = editName;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout7 = linearLayout7;
    this.toolsBar = toolsBar;
    this.txtCodOp = txtCodOp;
    this.txtIpServer = txtIpServer;
    this.txtLastName = txtLastName;
    this.txtName = txtName;
    this.txtSettings = txtSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the settings root rather than parent, as bind requires. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    // Each of the nineteen lookups first stores its id, so a break leaves id pointing at the
    // failing view. For example, with every view present except btnSave, the five lookups before
    // it succeed and the sixth breaks. GetResourceName then turns R.id.btnSave into the message
    // text.
    missingId: {
      id = R.id.EditJsonUri;
      EditText EditJsonUri = ViewBindings.findChildViewById(rootView, id);
      if (EditJsonUri == null) {
        break missingId;
      }

      id = R.id.LinearLayout3;
      LinearLayout LinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout3 == null) {
        break missingId;
      }

      id = R.id.LinearLayout5;
      LinearLayout LinearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout5 == null) {
        break missingId;
      }

      id = R.id.LinearLayout6;
      LinearLayout LinearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout6 == null) {
        break missingId;
      }

      id = R.id.TxtJsonUri;
      TextView TxtJsonUri = ViewBindings.findChildViewById(rootView, id);
      if (TxtJsonUri == null) {
        break missingId;
      }

      id = R.id.btnSave;
      // The Button type is checked only through the cast at this assignment. A view of another
      // class with this id throws ClassCastException, not the missing-id error.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editCodOp;
      EditText editCodOp = ViewBindings.findChildViewById(rootView, id);
      if (editCodOp == null) {
        break missingId;
      }

      id = R.id.editIpServer;
      EditText editIpServer = ViewBindings.findChildViewById(rootView, id);
      if (editIpServer == null) {
        break missingId;
      }

      id = R.id.editLastName;
      EditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.toolsBar;
      RelativeLayout toolsBar = ViewBindings.findChildViewById(rootView, id);
      if (toolsBar == null) {
        break missingId;
      }

      id = R.id.txtCodOp;
      TextView txtCodOp = ViewBindings.findChildViewById(rootView, id);
      if (txtCodOp == null) {
        break missingId;
      }

      id = R.id.txtIpServer;
      TextView txtIpServer = ViewBindings.findChildViewById(rootView, id);
      if (txtIpServer == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      TextView txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSettings;
      TextView txtSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtSettings == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups, so a root of another type fails
      // here with ClassCastException.
      return new SettingsBinding((LinearLayout) rootView, EditJsonUri, LinearLayout3, LinearLayout5,
          LinearLayout6, TxtJsonUri, btnSave, editCodOp, editIpServer, editLastName, editName,
          linearLayout1, linearLayout2, linearLayout7, toolsBar, txtCodOp, txtIpServer, txtLastName,
          txtName, txtSettings);
    }
    // Reached only through a break. GetResourceName gives the package-qualified name of the id,
    // which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
