/*
 * Holds typed references to 42 views of the giacomini_customer_info layout under a
 * ConstraintLayout root: paired label and input fields, two buttons, separators and nested
 * containers. The inflate overloads build the tree from that layout detached from any parent and
 * pass its root to bind. Bind resolves each id in a fixed order and either returns a fully
 * populated instance or throws, naming the first id it could not find. The constructor is private,
 * so bind is the only way to build one, and every public field is non-null once an instance
 * exists.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class GiacominiCustomerInfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives, and getRoot returns it with
   * that narrower type.
   */
  private final ConstraintLayout rootView;

  /**
   * Fields ending in Et are AppCompatEditText and those ending in Tv are AppCompatTextView. Most
   * inputs have a Tv partner with the same stem, but client_et sits beside customer_tv and
   * buildSite_tv has no Et partner.
   */
  public final AppCompatEditText addressEt;

  public final AppCompatTextView addressTv;

  public final AppCompatButton btnNo;

  public final AppCompatButton btnYes;

  public final AppCompatTextView buildSiteTv;

  public final AppCompatEditText buildingSiteAddressEt;

  public final AppCompatTextView buildingSiteAddressTv;

  public final AppCompatEditText buildingSiteNameEt;

  public final AppCompatTextView buildingSiteNameTv;

  public final AppCompatEditText buildingSiteTelephoneEt;

  public final AppCompatTextView buildingSiteTelephoneTv;

  public final AppCompatEditText cfIvaEt;

  public final AppCompatTextView cfIvaTv;

  public final AppCompatEditText clientEt;

  public final AppCompatTextView customerTv;

  public final AppCompatEditText destFcivaEt;

  public final AppCompatTextView destFcivaTv;

  public final AppCompatEditText destTelephoneEt;

  public final AppCompatTextView destTelephoneTv;

  public final AppCompatEditText destinationEt;

  public final AppCompatTextView destinationTv;

  public final AppCompatEditText emailEt;

  public final AppCompatTextView emailTv;

  /**
   * Separators are typed as plain View, so any view class with these ids passes. The typed fields
   * differ: there a layout element of another class fails the cast that bind's generic lookup
   * implies, with ClassCastException.
   */
  public final View fifthSeparator;

  public final LinearLayoutCompat firstLinearlayout;

  public final View firstSeparator;

  public final LinearLayoutCompat fourthLinearlayout;

  public final View fourthSeparator;

  public final AppCompatEditText numberEt;

  public final AppCompatTextView numberTv;

  public final AppCompatEditText paymentEt;

  public final AppCompatTextView paymentTv;

  public final AppCompatEditText receiverAddressEt;

  public final AppCompatTextView receiverAddressTv;

  /**
   * A RelativeLayout nested below the root, distinct from the ConstraintLayout root itself.
   */
  public final RelativeLayout relativelayout;

  public final LinearLayoutCompat secondLinearlayout;

  public final View secondSeparator;

  public final View sevenSeparator;

  public final AppCompatEditText supplierEmailEt;

  public final AppCompatTextView supplierEmailTv;

  public final LinearLayoutCompat thirdLinearlayout;

  /**
   * The only field typed as plain TextView rather than an AppCompat class, so any TextView
   * subclass in the layout satisfies it.
   */
  public final TextView tvTitlePopup;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument order
   * in bind, because many adjacent parameters share a type and a swap would still compile while
   * wiring fields to the wrong views.
   */
  private GiacominiCustomerInfoBinding(ConstraintLayout rootView, AppCompatEditText addressEt,
      AppCompatTextView addressTv, AppCompatButton btnNo, AppCompatButton btnYes,
      AppCompatTextView buildSiteTv, AppCompatEditText buildingSiteAddressEt,
      AppCompatTextView buildingSiteAddressTv, AppCompatEditText buildingSiteNameEt,
      AppCompatTextView buildingSiteNameTv, AppCompatEditText buildingSiteTelephoneEt,
      AppCompatTextView buildingSiteTelephoneTv, AppCompatEditText cfIvaEt,
      AppCompatTextView cfIvaTv, AppCompatEditText clientEt, AppCompatTextView customerTv,
      AppCompatEditText destFcivaEt, AppCompatTextView destFcivaTv, AppCompatEditText destTelephoneEt,
      AppCompatTextView destTelephoneTv, AppCompatEditText destinationEt,
      AppCompatTextView destinationTv, AppCompatEditText emailEt, AppCompatTextView emailTv,
      View fifthSeparator, LinearLayoutCompat firstLinearlayout, View firstSeparator,
      LinearLayoutCompat fourthLinearlayout, View fourthSeparator, AppCompatEditText numberEt,
      AppCompatTextView numberTv, AppCompatEditText paymentEt, AppCompatTextView paymentTv,
      AppCompatEditText receiverAddressEt, AppCompatTextView receiverAddressTv,
      RelativeLayout relativelayout, LinearLayoutCompat secondLinearlayout, View secondSeparator,
      View sevenSeparator, AppCompatEditText supplierEmailEt, AppCompatTextView supplierEmailTv,
      LinearLayoutCompat thirdLinearlayout, TextView tvTitlePopup) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.addressTv = addressTv;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.buildSiteTv = buildSiteTv;
    this.buildingSiteAddressEt = buildingSiteAddressEt;
    this.buildingSiteAddressTv = buildingSiteAddressTv;
    this.buildingSiteNameEt = buildingSiteNameEt;
    this.buildingSiteNameTv = buildingSiteNameTv;
    this.buildingSiteTelephoneEt = buildingSiteTelephoneEt;
    this.buildingSiteTelephoneTv = buildingSiteTelephoneTv;
    this.cfIvaEt = cfIvaEt;
    this.cfIvaTv = cfIvaTv;
    this.clientEt = clientEt;
    this.customerTv = customerTv;
    this.destFcivaEt = destFcivaEt;
    this.destFcivaTv = destFcivaTv;
    this.destTelephoneEt = destTelephoneEt;
    this.destTelephoneTv = destTelephoneTv;
    this.destinationEt = destinationEt;
    this.destinationTv = destinationTv;
    this.emailEt = emailEt;
    this.emailTv = emailTv;
    this.fifthSeparator = fifthSeparator;
    this.firstLinearlayout = firstLinearlayout;
    this.firstSeparator = firstSeparator;
    this.fourthLinearlayout = fourthLinearlayout;
    this.fourthSeparator = fourthSeparator;
    this.numberEt = numberEt;
    this.numberTv = numberTv;
    this.paymentEt = paymentEt;
    this.paymentTv = paymentTv;
    this.receiverAddressEt = receiverAddressEt;
    this.receiverAddressTv = receiverAddressTv;
    this.relativelayout = relativelayout;
    this.secondLinearlayout = secondLinearlayout;
    this.secondSeparator = secondSeparator;
    this.sevenSeparator = sevenSeparator;
    this.supplierEmailEt = supplierEmailEt;
    this.supplierEmailTv = supplierEmailTv;
    this.thirdLinearlayout = thirdLinearlayout;
    this.tvTitlePopup = tvTitlePopup;
  }

  /**
   * Returns the view handed to bind, which after inflate is the layout's top element, never the
   * parent.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root element are not resolved
   * against any container. Use the three-argument form when the eventual parent is known.
   */
  public static GiacominiCustomerInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   * When false, parent may be null and only supplies layout parameters.
   */
  public static GiacominiCustomerInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False keeps the returned view as the layout's own root. With true, the inflater returns the
    // parent, and bind would then search it and fail the ConstraintLayout cast.
    View root = inflater.inflate(R.layout.giacomini_customer_info, parent, false);
    if (attachToParent) {
      // Attaching here after inflation gives the same tree as letting the inflater attach, while
      // still letting bind receive the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing all 42 ids. A view from another
   * layout fails on the first id it lacks, or on the final cast if every id happens to be present.
   */
  public static GiacominiCustomerInfoBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // of the view that was missing. Checks run in this fixed order and stop at the first failure.
    missingId: {
      // Example: if both address_et and tv_title_popup are missing, binding stops at this first
      // check, so the message reports address_et and never mentions the later id.
      id = R.id.address_et;
      AppCompatEditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.address_tv;
      AppCompatTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.btn_no;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.buildSite_tv;
      AppCompatTextView buildSiteTv = ViewBindings.findChildViewById(rootView, id);
      if (buildSiteTv == null) {
        break missingId;
      }

      id = R.id.buildingSiteAddress_et;
      AppCompatEditText buildingSiteAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (buildingSiteAddressEt == null) {
        break missingId;
      }

      id = R.id.buildingSiteAddress_tv;
      AppCompatTextView buildingSiteAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (buildingSiteAddressTv == null) {
        break missingId;
      }

      id = R.id.buildingSiteName_et;
      AppCompatEditText buildingSiteNameEt = ViewBindings.findChildViewById(rootView, id);
      if (buildingSiteNameEt == null) {
        break missingId;
      }

      id = R.id.buildingSiteName_tv;
      AppCompatTextView buildingSiteNameTv = ViewBindings.findChildViewById(rootView, id);
      if (buildingSiteNameTv == null) {
        break missingId;
      }

      id = R.id.buildingSiteTelephone_et;
      AppCompatEditText buildingSiteTelephoneEt = ViewBindings.findChildViewById(rootView, id);
      if (buildingSiteTelephoneEt == null) {
        break missingId;
      }

      id = R.id.buildingSiteTelephone_tv;
      AppCompatTextView buildingSiteTelephoneTv = ViewBindings.findChildViewById(rootView, id);
      if (buildingSiteTelephoneTv == null) {
        break missingId;
      }

      id = R.id.cf_iva_et;
      AppCompatEditText cfIvaEt = ViewBindings.findChildViewById(rootView, id);
      if (cfIvaEt == null) {
        break missingId;
      }

      id = R.id.cf_iva_tv;
      AppCompatTextView cfIvaTv = ViewBindings.findChildViewById(rootView, id);
      if (cfIvaTv == null) {
        break missingId;
      }

      id = R.id.client_et;
      AppCompatEditText clientEt = ViewBindings.findChildViewById(rootView, id);
      if (clientEt == null) {
        break missingId;
      }

      // The order of these checks, not the position of views on screen, decides which missing id
      // is reported when several are absent.
      id = R.id.customer_tv;
      AppCompatTextView customerTv = ViewBindings.findChildViewById(rootView, id);
      if (customerTv == null) {
        break missingId;
      }

      id = R.id.dest_fciva_et;
      AppCompatEditText destFcivaEt = ViewBindings.findChildViewById(rootView, id);
      if (destFcivaEt == null) {
        break missingId;
      }

      id = R.id.dest_fciva_tv;
      AppCompatTextView destFcivaTv = ViewBindings.findChildViewById(rootView, id);
      if (destFcivaTv == null) {
        break missingId;
      }

      id = R.id.dest_telephone_et;
      AppCompatEditText destTelephoneEt = ViewBindings.findChildViewById(rootView, id);
      if (destTelephoneEt == null) {
        break missingId;
      }

      id = R.id.dest_telephone_tv;
      AppCompatTextView destTelephoneTv = ViewBindings.findChildViewById(rootView, id);
      if (destTelephoneTv == null) {
        break missingId;
      }

      id = R.id.destination_et;
      AppCompatEditText destinationEt = ViewBindings.findChildViewById(rootView, id);
      if (destinationEt == null) {
        break missingId;
      }

      id = R.id.destination_tv;
      AppCompatTextView destinationTv = ViewBindings.findChildViewById(rootView, id);
      if (destinationTv == null) {
        break missingId;
      }

      id = R.id.email_et;
      AppCompatEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.email_tv;
      AppCompatTextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      // Separator lookups need only a non-null result; any view type with this id passes.
      id = R.id.fifth_separator;
      View fifthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fifthSeparator == null) {
        break missingId;
      }

      id = R.id.first_linearlayout;
      LinearLayoutCompat firstLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearlayout == null) {
        break missingId;
      }

      id = R.id.first_separator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = R.id.fourth_linearlayout;
      LinearLayoutCompat fourthLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLinearlayout == null) {
        break missingId;
      }

      id = R.id.fourth_separator;
      View fourthSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fourthSeparator == null) {
        break missingId;
      }

      id = R.id.number_et;
      AppCompatEditText numberEt = ViewBindings.findChildViewById(rootView, id);
      if (numberEt == null) {
        break missingId;
      }

      id = R.id.number_tv;
      AppCompatTextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.payment_et;
      AppCompatEditText paymentEt = ViewBindings.findChildViewById(rootView, id);
      if (paymentEt == null) {
        break missingId;
      }

      id = R.id.payment_tv;
      AppCompatTextView paymentTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTv == null) {
        break missingId;
      }

      id = R.id.receiver_address_et;
      AppCompatEditText receiverAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddressEt == null) {
        break missingId;
      }

      id = R.id.receiver_address_tv;
      AppCompatTextView receiverAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddressTv == null) {
        break missingId;
      }

      // Searched under rootView like every other id. The root itself is a ConstraintLayout, so
      // this id must belong to a nested element.
      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.second_linearlayout;
      LinearLayoutCompat secondLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearlayout == null) {
        break missingId;
      }

      id = R.id.second_separator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.seven_separator;
      View sevenSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sevenSeparator == null) {
        break missingId;
      }

      id = R.id.supplier_email_et;
      AppCompatEditText supplierEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (supplierEmailEt == null) {
        break missingId;
      }

      id = R.id.supplier_email_tv;
      AppCompatTextView supplierEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (supplierEmailTv == null) {
        break missingId;
      }

      id = R.id.third_linearlayout;
      LinearLayoutCompat thirdLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearlayout == null) {
        break missingId;
      }

      // Last check. Reaching the return below means all 42 lookups succeeded, so no field is ever
      // stored as null.
      id = R.id.tv_title_popup;
      TextView tvTitlePopup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePopup == null) {
        break missingId;
      }

      // The cast throws ClassCastException when every id is found but the view passed in is not a
      // ConstraintLayout.
      return new GiacominiCustomerInfoBinding((ConstraintLayout) rootView, addressEt, addressTv,
          btnNo, btnYes, buildSiteTv, buildingSiteAddressEt, buildingSiteAddressTv,
          buildingSiteNameEt, buildingSiteNameTv, buildingSiteTelephoneEt, buildingSiteTelephoneTv,
          cfIvaEt, cfIvaTv, clientEt, customerTv, destFcivaEt, destFcivaTv, destTelephoneEt,
          destTelephoneTv, destinationEt, destinationTv, emailEt, emailTv, fifthSeparator,
          firstLinearlayout, firstSeparator, fourthLinearlayout, fourthSeparator, numberEt, numberTv,
          paymentEt, paymentTv, receiverAddressEt, receiverAddressTv, relativelayout,
          secondLinearlayout, secondSeparator, sevenSeparator, supplierEmailEt, supplierEmailTv,
          thirdLinearlayout, tvTitlePopup);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example ending in id/btn_yes when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here, at bind time, as a NullPointerException carrying the resource
    // name, rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
