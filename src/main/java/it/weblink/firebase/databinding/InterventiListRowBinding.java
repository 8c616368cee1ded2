/*
 * Maps the interventi_list_row layout onto typed fields so callers can reach each child view
 * without their own ID lookups. Callers either inflate the layout with one of the two inflate
 * methods, both of which end in bind, or pass an already inflated view straight to bind. bind
 * resolves each required child by resource ID under the root, throws NullPointerException naming
 * the first ID it cannot find, and then passes every view to the private constructor in a single
 * call. layInterventiRow is not looked up; it is the root view itself, so it and rootView hold the
 * same object.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * A view binding for the layout file {@code interventi_list_row.xml}.
 */
public final class InterventiListRowBinding implements ViewBinding {
  /**
   * Returned by getRoot. After bind it is the same object as layInterventiRow, so either field can
   * be used to reach the row root.
   */
  private final RelativeLayout rootView;

  /**
   * Like every other public view field, this is required: bind refuses to build a binding without
   * it, so it is never null on a constructed instance.
   */
  public final CheckBox chkCurrentIntervention;

  public final RelativeLayout layCheckBox;

  public final RelativeLayout layCustomerInfo;

  public final RelativeLayout layInfoIntervento;

  /** The root layout of the row. */
  public final RelativeLayout layInterventiRow;

  public final RelativeLayout layMachines;

  public final TextView txtAddress;

  public final TextView txtAddressValue;

  public final TextView txtArrival;

  public final TextView txtArrivalValue;

  public final TextView txtCliente;

  public final TextView txtCustomerCodeValue;

  public final TextView txtCustomerNameValue;

  public final TextView txtDeparture;

  public final TextView txtDepartureValue;

  public final TextView txtDescrIntervento;

  public final TextView txtDescrInterventoValue;

  public final TextView txtHour;

  public final TextView txtHourValue;

  public final TextView txtIdDurata;

  public final TextView txtIdDurataValue;

  public final TextView txtIdIntervento;

  public final TextView txtIdInterventoValue;

  public final TextView txtMachinesTitle;

  public final TextView txtVatNumber;

  public final TextView txtVatNumberValue;

  /**
   * Private, so bind is the only way to create an instance, and its null checks guarantee that
   * every field is set. Most parameters share the types RelativeLayout or TextView. An argument
   * swapped at the call site would still compile but would bind the wrong view, so the parameter
   * order must match the call in bind.
   */
  private InterventiListRowBinding(RelativeLayout rootView, CheckBox chkCurrentIntervention,
      RelativeLayout layCheckBox, RelativeLayout layCustomerInfo,
      RelativeLayout layInfoIntervento, RelativeLayout layInterventiRow,
      RelativeLayout layMachines, TextView txtAddress, TextView txtAddressValue,
      TextView txtArrival, TextView txtArrivalValue, TextView txtCliente,
      TextView txtCustomerCodeValue, TextView txtCustomerNameValue, TextView txtDeparture,
      TextView txtDepartureValue, TextView txtDescrIntervento, TextView txtDescrInterventoValue,
      TextView txtHour, TextView txtHourValue, TextView txtIdDurata, TextView txtIdDurataValue,
      TextView txtIdIntervento, TextView txtIdInterventoValue, TextView txtMachinesTitle,
      TextView txtVatNumber, TextView txtVatNumberValue) {
    this.rootView = rootView;
    this.chkCurrentIntervention = chkCurrentIntervention;
    this.layCheckBox = layCheckBox;
    this.layCustomerInfo = layCustomerInfo;
    this.layInfoIntervento = layInfoIntervento;
    this.layInterventiRow = layInterventiRow;
    this.layMachines = layMachines;
    this.txtAddress = txtAddress;
    this.txtAddressValue = txtAddressValue;
    this.txtArrival = txtArrival;
    this.txtArrivalValue = txtArrivalValue;
    this.txtCliente = txtCliente;
    this.txtCustomerCodeValue = txtCustomerCodeValue;
    this.txtCustomerNameValue = txtCustomerNameValue;
    this.txtDeparture = txtDeparture;
    this.txtDepartureValue = txtDepartureValue;
    this.txtDescrIntervento = txtDescrIntervento;
    this.txtDescrInterventoValue = txtDescrInterventoValue;
    this.txtHour = txtHour;
    this.txtHourValue = txtHourValue;
    this.txtIdDurata = txtIdDurata;
    this.txtIdDurataValue = txtIdDurataValue;
    this.txtIdIntervento = txtIdIntervento;
    this.txtIdInterventoValue = txtIdInterventoValue;
    this.txtMachinesTitle = txtMachinesTitle;
    this.txtVatNumber = txtVatNumber;
    this.txtVatNumberValue = txtVatNumberValue;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy with the given inflater, without a parent.
   */
  @NonNull
  public static InterventiListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The root therefore gets no layout params derived
    // from a parent and is not added to any view group.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy with the given inflater and parent.
   *
   * @param inflater the inflater to use to inflate the view hierarchy
   * @param parent the parent view group used for inflation and root view binding
   * @param attachToParent {@code true} if the inflated view hierarchy should be
   *     attached to {@code parent}, {@code false} otherwise
   */
  @NonNull
  public static InterventiListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. The parent is
    // still passed so the inflater can build the root's layout params from it. Because of the
    // false flag, inflate returns the row root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.interventi_list_row, parent, false);
    // Attaching goes through addView instead. With attachToParent true and a null parent, this
    // line throws NullPointerException, so callers who want attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the row has already been added to
    // parent by the time bind throws.
    return bind(root);
  }

  /**
   * Finds and binds the provided view hierarchy.
   */
  @NonNull
  public static InterventiListRowBinding bind(@NonNull View rootView) {
    // One variable is reused for every lookup, so each failure branch reports the ID that was
    // being resolved at that point.
    int viewId;

    // Lookups run in a fixed order and stop at the first failure. If both chkCurrentIntervention
    // and txtHour were missing, only chkCurrentIntervention would be named, and txtHour would
    // never be checked.
    viewId = R.id.chkCurrentIntervention;
    // The cast assumes that the view under this ID is a CheckBox. A view of another type produces
    // a ClassCastException here, not the NullPointerException below.
    CheckBox chkCurrentIntervention = (CheckBox) ViewBindings.findChildViewById(rootView, viewId);
    if (chkCurrentIntervention == null) {
      // getResourceName turns the integer ID into its readable package:type/entry form, so the
      // message names the layout ID rather than a raw number.
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This and each lookup that follows repeats the same find, null-check and report steps. Adding
    // a view to the layout means adding a block here, a constructor parameter and a field.
    viewId = R.id.layCheckBox;
    RelativeLayout layCheckBox = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
    if (layCheckBox == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.layCustomerInfo;
    RelativeLayout layCustomerInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
    if (layCustomerInfo == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.layInfoIntervento;
    RelativeLayout layInfoIntervento = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
    if (layInfoIntervento == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is taken as this view directly, with no ID search. If the inflated root is not a
    // RelativeLayout, this cast throws ClassCastException before any later lookup runs.
    RelativeLayout layInterventiRow = (RelativeLayout) rootView;

    viewId = R.id.layMachines;
    RelativeLayout layMachines = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
    if (layMachines == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The remaining TextView lookups come in pairs, each a label view and its Value counterpart,
    // and both halves of every pair are required.
    viewId = R.id.txtAddress;
    TextView txtAddress = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtAddress == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtAddressValue;
    TextView txtAddressValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtAddressValue == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtArrival;
    TextView txtArrival = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtArrival == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtArrivalValue;
    TextView txtArrivalValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtArrivalValue == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtCliente;
    TextView txtCliente = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtCliente == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtCustomerCodeValue;
    TextView txtCustomerCodeValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtCustomerCodeValue == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtCustomerNameValue;
    TextView txtCustomerNameValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtCustomerNameValue == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtDeparture;
    TextView txtDeparture = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtDeparture == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtDepartureValue;
    TextView txtDepartureValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtDepartureValue == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtDescrIntervento;
    TextView txtDescrIntervento = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtDescrIntervento == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtDescrInterventoValue;
    TextView txtDescrInterventoValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtDescrInterventoValue == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtHour;
    TextView txtHour = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtHour == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtHourValue;
    TextView txtHourValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtHourValue == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtIdDurata;
    TextView txtIdDurata = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtIdDurata == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtIdDurataValue;
    TextView txtIdDurataValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtIdDurataValue == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtIdIntervento;
    TextView txtIdIntervento = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtIdIntervento == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtIdInterventoValue;
    TextView txtIdInterventoValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtIdInterventoValue == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // txtMachinesTitle is required even though layMachines is looked up separately. A layout that
    // drops either of them fails at bind.
    viewId = R.id.txtMachinesTitle;
    TextView txtMachinesTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtMachinesTitle == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtVatNumber;
    TextView txtVatNumber = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtVatNumber == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    viewId = R.id.txtVatNumberValue;
    TextView txtVatNumberValue = (TextView) ViewBindings.findChildViewById(rootView, viewId);
    if (txtVatNumberValue == null) {
      String missingId = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast again for the rootView parameter, and layInterventiRow holds the same
    // object. The argument order mirrors the constructor's parameter list exactly.
    return new InterventiListRowBinding((RelativeLayout) rootView, chkCurrentIntervention,
        layCheckBox, layCustomerInfo, layInfoIntervento, layInterventiRow, layMachines, txtAddress,
        txtAddressValue, txtArrival, txtArrivalValue, txtCliente, txtCustomerCodeValue,
        txtCustomerNameValue, txtDeparture, txtDepartureValue, txtDescrIntervento,
        txtDescrInterventoValue, txtHour, txtHourValue, txtIdDurata, txtIdDurataValue, txtIdIntervento,
        txtIdInterventoValue, txtMachinesTitle, txtVatNumber, txtVatNumberValue);
  }
}
