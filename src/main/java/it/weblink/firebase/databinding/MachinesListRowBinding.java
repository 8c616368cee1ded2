/*
 * Holds typed references to seven text views of the machines_list_row layout under a
 * RelativeLayout root. The inflate methods build the tree and pass it to bind, which resolves each
 * view by id in a fixed order. bind builds the holder only when all seven exist; otherwise it
 * throws, naming the first id it could not find.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class MachinesListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtExternalSerial;

  @NonNull
  public final TextView txtExternalSerialValue;

  @NonNull
  public final TextView txtInternalSerial;

  @NonNull
  public final TextView txtInternalSerialValue;

  @NonNull
  public final TextView txtMachine;

  @NonNull
  public final TextView txtMachineCodeValue;

  @NonNull
  public final TextView txtMachineDescriptionValue;

  /**
   * Private; instances come only from bind, after each of the seven views has passed its null
   * check.
   */
  private MachinesListRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtExternalSerial, @NonNull TextView txtExternalSerialValue,
      @NonNull TextView txtInternalSerial, @NonNull TextView txtInternalSerialValue,
      @NonNull TextView txtMachine, @NonNull TextView txtMachineCodeValue,
      @NonNull TextView txtMachineDescriptionValue) {
    this.rootView = rootView;
    this.txtExternalSerial = txtExternalSerial;
    this.txtExternalSerialValue = txtExternalSerialValue;
    this.txtInternalSerial = txtInternalSerial;
    this.txtInternalSerialValue = txtInternalSerialValue;
    this.txtMachine = txtMachine;
    this.txtMachineCodeValue = txtMachineCodeValue;
    this.txtMachineDescriptionValue = txtMachineDescriptionValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MachinesListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MachinesListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the inflated layout itself; addView below
    // attaches only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.machines_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MachinesListRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was missing.
    int id;
    // Lookups run in declaration order from txtExternalSerial to txtMachineDescriptionValue; a
    // null result breaks out with id still naming the view just searched.
    missingId: {
      id = R.id.txtExternalSerial;
      TextView txtExternalSerial = ViewBindings.findChildViewById(rootView, id);
      if (txtExternalSerial == null) {
        break missingId;
      }

      id = R.id.txtExternalSerialValue;
      TextView txtExternalSerialValue = ViewBindings.findChildViewById(rootView, id);
      if (txtExternalSerialValue == null) {
        break missingId;
      }

      id = R.id.txtInternalSerial;
      TextView txtInternalSerial = ViewBindings.findChildViewById(rootView, id);
      if (txtInternalSerial == null) {
        break missingId;
      }

      id = R.id.txtInternalSerialValue;
      TextView txtInternalSerialValue = ViewBindings.findChildViewById(rootView, id);
      if (txtInternalSerialValue == null) {
        break missingId;
      }

      id = R.id.txtMachine;
      TextView txtMachine = ViewBindings.findChildViewById(rootView, id);
      if (txtMachine == null) {
        break missingId;
      }

      id = R.id.txtMachineCodeValue;
      TextView txtMachineCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMachineCodeValue == null) {
        break missingId;
      }

      id = R.id.txtMachineDescriptionValue;
      TextView txtMachineDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMachineDescriptionValue == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a wrong root type is only detected
      // once every child was found.
      return new MachinesListRowBinding((RelativeLayout) rootView, txtExternalSerial,
          txtExternalSerialValue, txtInternalSerial, txtInternalSerialValue, txtMachine,
          txtMachineCodeValue, txtMachineDescriptionValue);
    }
    // Example: if txtInternalSerialValue is the first view not found, id equals
    // R.id.txtInternalSerialValue and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
