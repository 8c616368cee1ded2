/*
 * Binds the views of the fragment_orders_view layout to typed final fields, so callers reach its
 * spinners, switches, buttons, text cells and the orders RecyclerView without repeated lookups.
 * Either inflate overload creates the view tree and hands its root to bind. bind looks up each
 * required child by id in a fixed order and passes them all to the private constructor. If any
 * lookup returns null, bind stops there and throws a NullPointerException naming the missing id,
 * so an instance exists only when every field is filled. The root must be a RelativeLayout, since
 * bind casts it to that type.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentOrdersViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is also the object stored in
   * discountsLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner addressSpinner;

  @NonNull
  public final TextView allCustomersTextView;

  @NonNull
  public final AppCompatButton btnBackup;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final LinearLayout customerContainer;

  @NonNull
  public final LinearLayout customerNameCellTitleContainer;

  @NonNull
  public final Spinner customerSpinner;

  @NonNull
  public final ImageView dateArrow;

  /**
   * Not looked up by id: bind stores the root view here, so this field and getRoot() refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout discountsLayout;

  @NonNull
  public final TextView forCustomerTextView;

  @NonNull
  public final FrameLayout frameLayout11;

  @NonNull
  public final FrameLayout frameLayout12;

  @NonNull
  public final FrameLayout frameLayout13;

  @NonNull
  public final FrameLayout frameLayout14;

  @NonNull
  public final FrameLayout frameLayout15;

  @NonNull
  public final FrameLayout frameLayout16;

  @NonNull
  public final ImageView idArrow;

  @NonNull
  public final RelativeLayout layToolBar;

  @NonNull
  public final RecyclerView listOrdersTable;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llDestination;

  @NonNull
  public final LinearLayout selectorContainer;

  @NonNull
  public final ImageView sentArrow;

  @NonNull
  public final SwitchCompat switchAllCustomers;

  @NonNull
  public final SwitchCompat switchForCustomerAllDest;

  @NonNull
  public final SwitchCompat switchNotSent;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView totalArrow;

  @NonNull
  public final TextView txtHeaderDescription;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTotalPrice;

  /**
   * Private, so instances come only from bind, which checks that each argument is non-null before
   * calling; the constructor only stores them.
   */
  private FragmentOrdersViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner addressSpinner, @NonNull TextView allCustomersTextView,
      @NonNull AppCompatButton btnBackup, @NonNull AppCompatButton btnSend,
      @NonNull LinearLayout customerContainer,
      @NonNull LinearLayout customerNameCellTitleContainer, @NonNull Spinner customerSpinner,
      @NonNull ImageView dateArrow, @NonNull RelativeLayout discountsLayout,
      @NonNull TextView forCustomerTextView, @NonNull FrameLayout frameLayout11,
      @NonNull FrameLayout frameLayout12, @NonNull FrameLayout frameLayout13,
      @NonNull FrameLayout frameLayout14, @NonNull FrameLayout frameLayout15,
      @NonNull FrameLayout frameLayout16, @NonNull ImageView idArrow,
      @NonNull RelativeLayout layToolBar, @NonNull RecyclerView listOrdersTable,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llDestination,
      @NonNull LinearLayout selectorContainer, @NonNull ImageView sentArrow,
      @NonNull SwitchCompat switchAllCustomers, @NonNull SwitchCompat switchForCustomerAllDest,
      @NonNull SwitchCompat switchNotSent, @NonNull TextView textView, @NonNull TextView textView3,
      @NonNull ImageView totalArrow, @NonNull TextView txtHeaderDescription,
      @NonNull TextView txtOrderId, @NonNull TextView txtPrice, @NonNull TextView txtTotalPrice) {
    this.rootView = rootView;
    this.addressSpinner = addressSpinner;
    this.allCustomersTextView = allCustomersTextView;
    this.btnBackup = btnBackup;
    this.btnSend = btnSend;
    this.customerContainer = customerContainer;
    this.customerNameCellTitleContainer = customerNameCellTitleContainer;
    this.customerSpinner = customerSpinner;
    this.dateArrow = dateArrow;
    this.discountsLayout = discountsLayout;
    this.forCustomerTextView = forCustomerTextView;
    this.frameLayout11 = frameLayout11;
    this.frameLayout12 = frameLayout12;
    this.frameLayout13 = frameLayout13;
    this.frameLayout14 = frameLayout14;
    this.frameLayout15 = frameLayout15;
    this.frameLayout16 = frameLayout16;
    this.idArrow = idArrow;
    this.layToolBar = layToolBar;
    this.listOrdersTable = listOrdersTable;
    this.llCustomer = llCustomer;
    this.llDestination = llDestination;
    this.selectorContainer = selectorContainer;
    this.sentArrow = sentArrow;
    this.switchAllCustomers = switchAllCustomers;
    this.switchForCustomerAllDest = switchForCustomerAllDest;
    this.switchNotSent = switchNotSent;
    this.textView = textView;
    this.textView3 = textView3;
    this.totalArrow = totalArrow;
    this.txtHeaderDescription = txtHeaderDescription;
    this.txtOrderId = txtOrderId;
    this.txtPrice = txtPrice;
    this.txtTotalPrice = txtTotalPrice;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to reach
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller decides later where the returned root
   * goes.
   */
  @NonNull
  public static FragmentOrdersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is always false here, and any attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_orders_view, parent, false);
    // When attachToParent is true the parent is dereferenced, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws even though the root may already sit
    // in the parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree: each required id is searched for among the children of
   * rootView, and the first one not found ends the search.
   */
  @NonNull
  public static FragmentOrdersViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the code after the block turns it into the error message.
    int id;
    // Every break missingId skips the return and lands on the throw below; the block is left
    // normally only through the return, so reaching its end means a lookup failed.
    missingId: {
      id = R.id.addressSpinner;
      Spinner addressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addressSpinner == null) {
        break missingId;
      }

      id = R.id.allCustomersTextView;
      TextView allCustomersTextView = ViewBindings.findChildViewById(rootView, id);
      if (allCustomersTextView == null) {
        break missingId;
      }

      id = R.id.btnBackup;
      AppCompatButton btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.btnSend;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.customerContainer;
      LinearLayout customerContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerContainer == null) {
        break missingId;
      }

      id = R.id.customerNameCellTitleContainer;
      LinearLayout customerNameCellTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerNameCellTitleContainer == null) {
        break missingId;
      }

      id = R.id.customerSpinner;
      Spinner customerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (customerSpinner == null) {
        break missingId;
      }

      id = R.id.dateArrow;
      ImageView dateArrow = ViewBindings.findChildViewById(rootView, id);
      if (dateArrow == null) {
        break missingId;
      }

      // The root itself fills discountsLayout through a cast instead of a search, so there is no
      // null check; a root that is not a RelativeLayout fails here with ClassCastException after
      // the first eight lookups have passed.
      RelativeLayout discountsLayout = (RelativeLayout) rootView;

      id = R.id.forCustomerTextView;
      TextView forCustomerTextView = ViewBindings.findChildViewById(rootView, id);
      if (forCustomerTextView == null) {
        break missingId;
      }

      id = R.id.frameLayout11;
      FrameLayout frameLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout11 == null) {
        break missingId;
      }

      id = R.id.frameLayout12;
      FrameLayout frameLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout12 == null) {
        break missingId;
      }

      id = R.id.frameLayout13;
      FrameLayout frameLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout13 == null) {
        break missingId;
      }

      id = R.id.frameLayout14;
      FrameLayout frameLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout14 == null) {
        break missingId;
      }

      id = R.id.frameLayout15;
      FrameLayout frameLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout15 == null) {
        break missingId;
      }

      id = R.id.frameLayout16;
      FrameLayout frameLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout16 == null) {
        break missingId;
      }

      id = R.id.idArrow;
      ImageView idArrow = ViewBindings.findChildViewById(rootView, id);
      if (idArrow == null) {
        break missingId;
      }

      id = R.id.layToolBar;
      RelativeLayout layToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layToolBar == null) {
        break missingId;
      }

      id = R.id.listOrdersTable;
      RecyclerView listOrdersTable = ViewBindings.findChildViewById(rootView, id);
      if (listOrdersTable == null) {
        break missingId;
      }

      // The id is ll_customer while the field is llCustomer, and ll_destination below follows the
      // same pattern; searches in the layout must use the id form.
      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_destination;
      LinearLayout llDestination = ViewBindings.findChildViewById(rootView, id);
      if (llDestination == null) {
        break missingId;
      }

      id = R.id.selectorContainer;
      LinearLayout selectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectorContainer == null) {
        break missingId;
      }

      id = R.id.sentArrow;
      ImageView sentArrow = ViewBindings.findChildViewById(rootView, id);
      if (sentArrow == null) {
        break missingId;
      }

      id = R.id.switchAllCustomers;
      SwitchCompat switchAllCustomers = ViewBindings.findChildViewById(rootView, id);
      if (switchAllCustomers == null) {
        break missingId;
      }

      id = R.id.switchForCustomerAllDest;
      SwitchCompat switchForCustomerAllDest = ViewBindings.findChildViewById(rootView, id);
      if (switchForCustomerAllDest == null) {
        break missingId;
      }

      id = R.id.switchNotSent;
      SwitchCompat switchNotSent = ViewBindings.findChildViewById(rootView, id);
      if (switchNotSent == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.totalArrow;
      ImageView totalArrow = ViewBindings.findChildViewById(rootView, id);
      if (totalArrow == null) {
        break missingId;
      }

      id = R.id.txtHeaderDescription;
      TextView txtHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderDescription == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTotalPrice;
      TextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null; the root is cast again here for the
      // rootView argument.
      return new FragmentOrdersViewBinding((RelativeLayout) rootView, addressSpinner,
          allCustomersTextView, btnBackup, btnSend, customerContainer,
          customerNameCellTitleContainer, customerSpinner, dateArrow, discountsLayout,
          forCustomerTextView, frameLayout11, frameLayout12, frameLayout13, frameLayout14,
          frameLayout15, frameLayout16, idArrow, layToolBar, listOrdersTable, llCustomer,
          llDestination, selectorContainer, sentArrow, switchAllCustomers, switchForCustomerAllDest,
          switchNotSent, textView, textView3, totalArrow, txtHeaderDescription, txtOrderId,
          txtPrice, txtTotalPrice);
    }
    // getResourceName turns the numeric id into its full name, for example package:id/btnSend when
    // the btnSend lookup failed, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking a required view fails at bind time rather than leaving
    // a null field; only the first missing id in lookup order is reported, even if several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
