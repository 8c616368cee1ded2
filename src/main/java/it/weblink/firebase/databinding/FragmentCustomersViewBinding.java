/*
 * Gives typed access to every widget in the fragment_customers_view layout, so callers work with
 * fields instead of repeated id lookups. The two inflate methods build the view tree from that
 * layout resource and hand its root to bind. bind looks up the required ids one at a time and,
 * only when all of them are found, calls the private constructor that stores every view in a final
 * field. If a required id is absent, bind stops at that id and throws rather than returning a
 * partly filled object. The root must be a RelativeLayout: it is both what getRoot returns and the
 * customersFragment field, and llRoyalty is the only reference that may be null.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

/**
 * Instances come only from bind, because the constructor is private. Each field is assigned
 * exactly once there and never changes, so a binding stays tied to the single view tree it was
 * built from. Holding a binding keeps every one of those views reachable for as long as the
 * binding itself is held.
 */
public final class FragmentCustomersViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed back by getRoot. bind casts the incoming view to
   * RelativeLayout, so binding a tree whose top view is another type throws ClassCastException
   * once the lookups reach customersFragment.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatButton, not Button, so the view carrying R.id.BtnAddNewCustomer must be
   * an AppCompatButton or a subclass of it. findChildViewById is generic, so the type check
   * happens at the assignment in bind, and a mismatched class there throws ClassCastException
   * instead of yielding null.
   */
  @NonNull
  public final AppCompatButton BtnAddNewCustomer;

  /**
   * Every EditText field from addressEditText to zipCodeEditText is required. If any of these ids
   * is absent, bind throws instead of leaving the field null, so code using them needs no null
   * checks.
   */
  @NonNull
  public final EditText addressEditText;

  /**
   * The plain Button fields accept any Button subclass in the layout, because a subclass still
   * passes the implicit cast in bind. The two buttons declared as AppCompatButton are the stricter
   * ones.
   */
  @NonNull
  public final Button btnAddress;

  @NonNull
  public final Button btnCity;

  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnCompany;

  @NonNull
  public final Button btnCountry;

  @NonNull
  public final Button btnDashboard;

  @NonNull
  public final Button btnDashboardFatturato;

  @NonNull
  public final Button btnDashboardPz;

  @NonNull
  public final Button btnDettaglio;

  /**
   * Like BtnAddNewCustomer, this field is typed AppCompatButton. Changing the layout element for
   * this id to a plain Button would make bind fail with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnOpenItemsPopup;

  @NonNull
  public final Button btnPiva;

  @NonNull
  public final Button btnProvince;

  @NonNull
  public final Button btnScadenzario;

  @NonNull
  public final Button btnScadenzarioDettaglio;

  @NonNull
  public final Button btnScadenzarioSintesi;

  @NonNull
  public final Button btnZipCode;

  @NonNull
  public final EditText cityEditText;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final EditText companyEditText;

  @NonNull
  public final EditText countryEditText;

  /**
   * Looked up among the root's descendants like the other fields, unlike customersFragment below,
   * which is never searched for.
   */
  @NonNull
  public final RelativeLayout customerInfo;

  /**
   * Refers to the very same object as rootView. bind takes it by casting the root rather than by
   * an id search, so writing to either field affects one view.
   */
  @NonNull
  public final RelativeLayout customersFragment;

  /**
   * A ListView reference; whatever adapter is attached to it is set up elsewhere, because this
   * binding only stores the view.
   */
  @NonNull
  public final ListView customersList;

  @NonNull
  public final RelativeLayout dashboardBackground;

  @NonNull
  public final FrameLayout dashboardSeparator;

  @NonNull
  public final RelativeLayout dettagliBackground;

  @NonNull
  public final FrameLayout dettagliSeparator;

  @NonNull
  public final EditText discount1EditText;

  @NonNull
  public final EditText discount2EditText;

  @NonNull
  public final EditText discount3EditText;

  @NonNull
  public final RelativeLayout discountsLayout;

  @NonNull
  public final EditText eBillCodeEditText;

  @NonNull
  public final EditText editTextCustomerResearch;

  @NonNull
  public final EditText emailEditText;

  /**
   * Both expandable list fields require an ExpandableListView or a subclass under their ids. A
   * plain ListView with the same id would fail the cast in bind.
   */
  @NonNull
  public final ExpandableListView expListPayments;

  @NonNull
  public final ExpandableListView expListPriceList;

  @NonNull
  public final RelativeLayout fattureBackground;

  @NonNull
  public final FrameLayout fattureSeparator;

  @NonNull
  public final EditText faxEditText;

  @NonNull
  public final EditText fiscalCodeEditText;

  /**
   * Despite its name, this field is typed RelativeLayout, so the view with id frameLayout must be
   * a RelativeLayout. The fields frameLayout2 and frameLayout4 to frameLayout8 are FrameLayout.
   */
  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final FrameLayout frameLayout6;

  @NonNull
  public final FrameLayout frameLayout7;

  @NonNull
  public final FrameLayout frameLayout8;

  @NonNull
  public final EditText ibanEditText;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutDatiCliente;

  /**
   * The lbl fields are all plain TextView references and all of them are required. Any TextView
   * subclass satisfies their lookup in bind.
   */
  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblCity;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblCompany;

  @NonNull
  public final TextView lblCountry;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblFax;

  @NonNull
  public final TextView lblFiscalCode;

  @NonNull
  public final TextView lblIban;

  @NonNull
  public final TextView lblNotes;

  @NonNull
  public final TextView lblPaymentConditions;

  @NonNull
  public final TextView lblPec;

  @NonNull
  public final TextView lblProvince;

  @NonNull
  public final TextView lblSconto1;

  @NonNull
  public final TextView lblSconto2;

  @NonNull
  public final TextView lblSconto3;

  @NonNull
  public final TextView lblTelephone;

  @NonNull
  public final TextView lblVatNumber;

  @NonNull
  public final TextView lblZipCode;

  @NonNull
  public final LinearLayout linearLayout6;

  @Nullable
  public final LinearLayout llRoyalty;

  /**
   * Typed ScrollView, so the element under newCustomerView must be a ScrollView or a subclass of
   * it. A HorizontalScrollView, for example, would fail the cast.
   */
  @NonNull
  public final ScrollView newCustomerView;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final EditText pecEditText;

  @NonNull
  public final EditText provEditText;

  /**
   * Bound from the resource id sconto1_id; the field name drops the underscore form. The same
   * holds for sconto2Id and sconto3Id, so searching the layout for "sconto1Id" finds nothing.
   */
  @NonNull
  public final TextView sconto1Id;

  @NonNull
  public final TextView sconto2Id;

  @NonNull
  public final TextView sconto3Id;

  /**
   * This is the framework android.widget.SearchView, not an AppCompat one. A layout element of a
   * different SearchView class would fail the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView selectedRoyalty;

  @NonNull
  public final FrameLayout separator;

  /**
   * Both Spinner fields accept any Spinner subclass. As with every other field here, the binding
   * holds no adapter or selection state.
   */
  @NonNull
  public final Spinner spinnerNewPaymentConditions;

  @NonNull
  public final Spinner spinnerNewPriceList;

  @NonNull
  public final EditText telEditText;

  @NonNull
  public final TextView txtCodFiscale;

  @NonNull
  public final TextView txtEBillCode;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtFax;

  @NonNull
  public final TextView txtIban;

  /**
   * The txtNew fields, like the txt fields after them, are required TextView references, each
   * found by an id with exactly the field's name.
   */
  @NonNull
  public final TextView txtNewAddress;

  @NonNull
  public final TextView txtNewCity;

  @NonNull
  public final TextView txtNewCode;

  @NonNull
  public final TextView txtNewCompany;

  @NonNull
  public final TextView txtNewCountry;

  @NonNull
  public final TextView txtNewEBillCode;

  @NonNull
  public final TextView txtNewEmail;

  @NonNull
  public final TextView txtNewFax;

  @NonNull
  public final TextView txtNewFiscalCode;

  @NonNull
  public final TextView txtNewIban;

  @NonNull
  public final TextView txtNewNotes;

  @NonNull
  public final TextView txtNewPaymentCondition;

  @NonNull
  public final TextView txtNewPec;

  @NonNull
  public final TextView txtNewPriceList;

  @NonNull
  public final TextView txtNewProv;

  @NonNull
  public final TextView txtNewTelephone;

  @NonNull
  public final TextView txtNewVat;

  @NonNull
  public final TextView txtNewZip;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtPaymentConditions;

  @NonNull
  public final TextView txtPec;

  @NonNull
  public final TextView txtRoyalty;

  @NonNull
  public final TextView txtTelephone;

  /**
   * Bound from the resource id value_e_bill_code. It is the only field besides the sconto ones
   * whose name is not spelled like its id.
   */
  @NonNull
  public final TextView valueEBillCode;

  @NonNull
  public final EditText vatNrEditText;

  @NonNull
  public final EditText zipCodeEditText;

  /**
   * The parameters are positional and many of them share a type, for example dozens of TextView.
   * Swapping two same-typed arguments in the call at the end of bind still compiles but silently
   * binds the wrong views, so the order here and in that call must stay identical.
   */
  private FragmentCustomersViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton BtnAddNewCustomer, @NonNull EditText addressEditText,
      @NonNull Button btnAddress, @NonNull Button btnCity, @NonNull Button btnCode,
      @NonNull Button btnCompany, @NonNull Button btnCountry, @NonNull Button btnDashboard,
      @NonNull Button btnDashboardFatturato, @NonNull Button btnDashboardPz,
      @NonNull Button btnDettaglio, @NonNull AppCompatButton btnOpenItemsPopup,
      @NonNull Button btnPiva, @NonNull Button btnProvince, @NonNull Button btnScadenzario,
      @NonNull Button btnScadenzarioDettaglio, @NonNull Button btnScadenzarioSintesi,
      @NonNull Button btnZipCode, @NonNull EditText cityEditText, @NonNull EditText codeEditText,
      @NonNull EditText companyEditText, @NonNull EditText countryEditText,
      @NonNull RelativeLayout customerInfo, @NonNull RelativeLayout customersFragment,
      @NonNull ListView customersList, @NonNull RelativeLayout dashboardBackground,
      @NonNull FrameLayout dashboardSeparator, @NonNull RelativeLayout dettagliBackground,
      @NonNull FrameLayout dettagliSeparator, @NonNull EditText discount1EditText,
      @NonNull EditText discount2EditText, @NonNull EditText discount3EditText,
      @NonNull RelativeLayout discountsLayout, @NonNull EditText eBillCodeEditText,
      @NonNull EditText editTextCustomerResearch, @NonNull EditText emailEditText,
      @NonNull ExpandableListView expListPayments, @NonNull ExpandableListView expListPriceList,
      @NonNull RelativeLayout fattureBackground, @NonNull FrameLayout fattureSeparator,
      @NonNull EditText faxEditText, @NonNull EditText fiscalCodeEditText,
      @NonNull RelativeLayout frameLayout, @NonNull FrameLayout frameLayout2,
      @NonNull FrameLayout frameLayout4, @NonNull FrameLayout frameLayout5,
      @NonNull FrameLayout frameLayout6, @NonNull FrameLayout frameLayout7,
      @NonNull FrameLayout frameLayout8, @NonNull EditText ibanEditText,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout layoutDatiCliente,
      @NonNull TextView lblAddress, @NonNull TextView lblCity, @NonNull TextView lblCode,
      @NonNull TextView lblCompany, @NonNull TextView lblCountry, @NonNull TextView lblEmail,
      @NonNull TextView lblFax, @NonNull TextView lblFiscalCode, @NonNull TextView lblIban,
      @NonNull TextView lblNotes, @NonNull TextView lblPaymentConditions, @NonNull TextView lblPec,
      @NonNull TextView lblProvince, @NonNull TextView lblSconto1, @NonNull TextView lblSconto2,
      @NonNull TextView lblSconto3, @NonNull TextView lblTelephone, @NonNull TextView lblVatNumber,
      @NonNull TextView lblZipCode, @NonNull LinearLayout linearLayout6,
      @Nullable LinearLayout llRoyalty, @NonNull ScrollView newCustomerView,
      @NonNull EditText notesEditText, @NonNull EditText pecEditText, @NonNull EditText provEditText,
      @NonNull TextView sconto1Id, @NonNull TextView sconto2Id, @NonNull TextView sconto3Id,
      @NonNull SearchView searchView, @NonNull TextView selectedRoyalty,
      @NonNull FrameLayout separator, @NonNull Spinner spinnerNewPaymentConditions,
      @NonNull Spinner spinnerNewPriceList, @NonNull EditText telEditText,
      @NonNull TextView txtCodFiscale, @NonNull TextView txtEBillCode, @NonNull TextView txtEmail,
      @NonNull TextView txtFax, @NonNull TextView txtIban, @NonNull TextView txtNewAddress,
      @NonNull TextView txtNewCity, @NonNull TextView txtNewCode, @NonNull TextView txtNewCompany,
      @NonNull TextView txtNewCountry, @NonNull TextView txtNewEBillCode,
      @NonNull TextView txtNewEmail, @NonNull TextView txtNewFax, @NonNull TextView txtNewFiscalCode,
      @NonNull TextView txtNewIban, @NonNull TextView txtNewNotes,
      @NonNull TextView txtNewPaymentCondition, @NonNull TextView txtNewPec,
      @NonNull TextView txtNewPriceList, @NonNull TextView txtNewProv,
      @NonNull TextView txtNewTelephone, @NonNull TextView txtNewVat, @NonNull TextView txtNewZip,
      @NonNull TextView txtNotes, @NonNull TextView txtPaymentConditions, @NonNull TextView txtPec,
      @NonNull TextView txtRoyalty, @NonNull TextView txtTelephone,
      @NonNull TextView valueEBillCode, @NonNull EditText vatNrEditText,
      @NonNull EditText zipCodeEditText) {
    // The RelativeLayout passed in by bind, which is the same object later stored in
    // customersFragment.
    this.rootView = rootView;
    this.BtnAddNewCustomer = BtnAddNewCustomer;
    this.addressEditText = addressEditText;
    this.btnAddress = btnAddress;
    this.btnCity = btnCity;
    this.btnCode = btnCode;
    this.btnCompany = btnCompany;
    this.btnCountry = btnCountry;
    this.btnDashboard = btnDashboard;
    this.btnDashboardFatturato = btnDashboardFatturato;
    this.btnDashboardPz = btnDashboardPz;
    this.btnDettaglio = btnDettaglio;
    this.btnOpenItemsPopup = btnOpenItemsPopup;
    this.btnPiva = btnPiva;
    this.btnProvince = btnProvince;
    this.btnScadenzario = btnScadenzario;
    this.btnScadenzarioDettaglio = btnScadenzarioDettaglio;
    this.btnScadenzarioSintesi = btnScadenzarioSintesi;
    this.btnZipCode = btnZipCode;
    this.cityEditText = cityEditText;
    this.codeEditText = codeEditText;
    this.companyEditText = companyEditText;
    this.countryEditText = countryEditText;
    this.customerInfo = customerInfo;
    // Same reference as rootView; bind passes the cast root here.
    this.customersFragment = customersFragment;
    this.customersList = customersList;
    this.dashboardBackground = dashboardBackground;
    this.dashboardSeparator = dashboardSeparator;
    this.dettagliBackground = dettagliBackground;
    this.dettagliSeparator = dettagliSeparator;
    this.discount1EditText = discount1EditText;
    this.discount2EditText = discount2EditText;
    this.discount3EditText = discount3EditText;
    this.discountsLayout = discountsLayout;
    this.eBillCodeEditText = eBillCodeEditText;
    this.editTextCustomerResearch = editTextCustomerResearch;
    this.emailEditText = emailEditText;
    this.expListPayments = expListPayments;
    this.expListPriceList = expListPriceList;
    this.fattureBackground = fattureBackground;
    this.fattureSeparator = fattureSeparator;
    this.faxEditText = faxEditText;
    this.fiscalCodeEditText = fiscalCodeEditText;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.frameLayout6 = frameLayout6;
    this.frameLayout7 = frameLayout7;
    this.frameLayout8 = frameLayout8;
    this.ibanEditText = ibanEditText;
    this.layoutContainer = layoutContainer;
    this.layoutDatiCliente = layoutDatiCliente;
    this.lblAddress = lblAddress;
    this.lblCity = lblCity;
    this.lblCode = lblCode;
    this.lblCompany = lblCompany;
    this.lblCountry = lblCountry;
    this.lblEmail = lblEmail;
    this.lblFax = lblFax;
    this.lblFiscalCode = lblFiscalCode;
    this.lblIban = lblIban;
    this.lblNotes = lblNotes;
    this.lblPaymentConditions = lblPaymentConditions;
    this.lblPec = lblPec;
    this.lblProvince = lblProvince;
    this.lblSconto1 = lblSconto1;
    this.lblSconto2 = lblSconto2;
    this.lblSconto3 = lblSconto3;
    this.lblTelephone = lblTelephone;
    this.lblVatNumber = lblVatNumber;
    this.lblZipCode = lblZipCode;
    this.linearLayout6 = linearLayout6;
    // May be null, which is the only parameter stored without a non-null guarantee from bind.
    this.llRoyalty = llRoyalty;
    this.newCustomerView = newCustomerView;
    this.notesEditText = notesEditText;
    this.pecEditText = pecEditText;
    this.provEditText = provEditText;
    this.sconto1Id = sconto1Id;
    this.sconto2Id = sconto2Id;
    this.sconto3Id = sconto3Id;
    this.searchView = searchView;
    this.selectedRoyalty = selectedRoyalty;
    this.separator = separator;
    this.spinnerNewPaymentConditions = spinnerNewPaymentConditions;
    this.spinnerNewPriceList = spinnerNewPriceList;
    this.telEditText = telEditText;
    this.txtCodFiscale = txtCodFiscale;
    this.txtEBillCode = txtEBillCode;
    this.txtEmail = txtEmail;
    this.txtFax = txtFax;
    this.txtIban = txtIban;
    this.txtNewAddress = txtNewAddress;
    this.txtNewCity = txtNewCity;
    this.txtNewCode = txtNewCode;
    this.txtNewCompany = txtNewCompany;
    this.txtNewCountry = txtNewCountry;
    this.txtNewEBillCode = txtNewEBillCode;
    this.txtNewEmail = txtNewEmail;
    this.txtNewFax = txtNewFax;
    this.txtNewFiscalCode = txtNewFiscalCode;
    this.txtNewIban = txtNewIban;
    this.txtNewNotes = txtNewNotes;
    this.txtNewPaymentCondition = txtNewPaymentCondition;
    this.txtNewPec = txtNewPec;
    this.txtNewPriceList = txtNewPriceList;
    this.txtNewProv = txtNewProv;
    this.txtNewTelephone = txtNewTelephone;
    this.txtNewVat = txtNewVat;
    this.txtNewZip = txtNewZip;
    this.txtNotes = txtNotes;
    this.txtPaymentConditions = txtPaymentConditions;
    this.txtPec = txtPec;
    this.txtRoyalty = txtRoyalty;
    this.txtTelephone = txtTelephone;
    this.valueEBillCode = valueEBillCode;
    this.vatNrEditText = vatNrEditText;
    this.zipCodeEditText = zipCodeEditText;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type RelativeLayout. Callers can
   * therefore use RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root unchanged on every call; it is the view a host displays or attaches,
    // and every field refers to a view inside it.
    return rootView;
  }

  /**
   * Inflates with no parent at all. By standard LayoutInflater behaviour, the root then gets no
   * LayoutParams derived from a container, so the layout_ attributes on the root element are not
   * applied until some parent adds it.
   */
  @NonNull
  public static FragmentCustomersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with parent null and attachToParent false, which
    // never reaches parent.addView.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   * When parent is given with false, the root only borrows LayoutParams from it and is returned
   * detached.
   */
  @NonNull
  public static FragmentCustomersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the root itself. A non-null parent is
    // used only to build the root's LayoutParams, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_customers_view, parent, false);
    // Attaching only after a successful inflate, and before bind, means the root is already in the
    // parent when the lookups run. If bind then throws, the root stays attached to the parent.
    if (attachToParent) {
      // Appends the root as the parent's last child, keeping the LayoutParams produced during
      // inflation.
      parent.addView(root);
    }
    // Binding happens whether or not the root was attached, and a missing required id surfaces
    // from here as a NullPointerException.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, not only one produced by inflate, as long as its root is a
   * RelativeLayout holding every required id. Each call builds a new binding, so binding one tree
   * twice gives two objects that point at the same views.
   */
  @NonNull
  public static FragmentCustomersViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // A labelled block. A break jumps past the return straight to the throw at the end, and the
    // block finishes normally only by returning a complete binding.
    missingId: {
      // id is set before each lookup, so on a break it still holds the id that failed. Only the
      // first missing id in this order is reported: if both lblFax and txtFax were absent, the
      // error names lblFax, because it is checked earlier.
      id = R.id.BtnAddNewCustomer;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The generic result is cast on assignment, so a wrong view class
      // throws ClassCastException here rather than breaking out.
      AppCompatButton BtnAddNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (BtnAddNewCustomer == null) {
        break missingId;
      }

      id = R.id.addressEditText;
      EditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.btnAddress;
      Button btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnCity;
      Button btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btnCode;
      Button btnCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnCompany;
      Button btnCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnCompany == null) {
        break missingId;
      }

      id = R.id.btnCountry;
      Button btnCountry = ViewBindings.findChildViewById(rootView, id);
      if (btnCountry == null) {
        break missingId;
      }

      id = R.id.btnDashboard;
      Button btnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.btnDashboardFatturato;
      Button btnDashboardFatturato = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboardFatturato == null) {
        break missingId;
      }

      id = R.id.btnDashboardPz;
      Button btnDashboardPz = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboardPz == null) {
        break missingId;
      }

      id = R.id.btnDettaglio;
      Button btnDettaglio = ViewBindings.findChildViewById(rootView, id);
      if (btnDettaglio == null) {
        break missingId;
      }

      id = R.id.btnOpenItemsPopup;
      AppCompatButton btnOpenItemsPopup = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenItemsPopup == null) {
        break missingId;
      }

      id = R.id.btnPiva;
      Button btnPiva = ViewBindings.findChildViewById(rootView, id);
      if (btnPiva == null) {
        break missingId;
      }

      id = R.id.btnProvince;
      Button btnProvince = ViewBindings.findChildViewById(rootView, id);
      if (btnProvince == null) {
        break missingId;
      }

      id = R.id.btnScadenzario;
      Button btnScadenzario = ViewBindings.findChildViewById(rootView, id);
      if (btnScadenzario == null) {
        break missingId;
      }

      id = R.id.btnScadenzarioDettaglio;
      Button btnScadenzarioDettaglio = ViewBindings.findChildViewById(rootView, id);
      if (btnScadenzarioDettaglio == null) {
        break missingId;
      }

      id = R.id.btnScadenzarioSintesi;
      Button btnScadenzarioSintesi = ViewBindings.findChildViewById(rootView, id);
      if (btnScadenzarioSintesi == null) {
        break missingId;
      }

      id = R.id.btnZipCode;
      Button btnZipCode = ViewBindings.findChildViewById(rootView, id);
      if (btnZipCode == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      EditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.companyEditText;
      EditText companyEditText = ViewBindings.findChildViewById(rootView, id);
      if (companyEditText == null) {
        break missingId;
      }

      id = R.id.countryEditText;
      EditText countryEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryEditText == null) {
        break missingId;
      }

      // Needs a RelativeLayout under customerInfo. This is one of four RelativeLayout lookups
      // besides the root, along with dashboardBackground, dettagliBackground and
      // fattureBackground, and frameLayout also uses that type.
      id = R.id.customerInfo;
      RelativeLayout customerInfo = ViewBindings.findChildViewById(rootView, id);
      if (customerInfo == null) {
        break missingId;
      }

      // No lookup and no null check. A search over children could never find the root's own id, so
      // the root is cast instead, and that cast throws ClassCastException for a non-RelativeLayout
      // root.
      RelativeLayout customersFragment = (RelativeLayout) rootView;

      id = R.id.customersList;
      ListView customersList = ViewBindings.findChildViewById(rootView, id);
      if (customersList == null) {
        break missingId;
      }

      id = R.id.dashboardBackground;
      RelativeLayout dashboardBackground = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBackground == null) {
        break missingId;
      }

      id = R.id.dashboardSeparator;
      FrameLayout dashboardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSeparator == null) {
        break missingId;
      }

      id = R.id.dettagliBackground;
      RelativeLayout dettagliBackground = ViewBindings.findChildViewById(rootView, id);
      if (dettagliBackground == null) {
        break missingId;
      }

      id = R.id.dettagliSeparator;
      FrameLayout dettagliSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dettagliSeparator == null) {
        break missingId;
      }

      id = R.id.discount1EditText;
      EditText discount1EditText = ViewBindings.findChildViewById(rootView, id);
      if (discount1EditText == null) {
        break missingId;
      }

      id = R.id.discount2EditText;
      EditText discount2EditText = ViewBindings.findChildViewById(rootView, id);
      if (discount2EditText == null) {
        break missingId;
      }

      id = R.id.discount3EditText;
      EditText discount3EditText = ViewBindings.findChildViewById(rootView, id);
      if (discount3EditText == null) {
        break missingId;
      }

      id = R.id.discountsLayout;
      RelativeLayout discountsLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountsLayout == null) {
        break missingId;
      }

      id = R.id.eBillCodeEditText;
      EditText eBillCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (eBillCodeEditText == null) {
        break missingId;
      }

      id = R.id.editTextCustomerResearch;
      EditText editTextCustomerResearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextCustomerResearch == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.expListPayments;
      ExpandableListView expListPayments = ViewBindings.findChildViewById(rootView, id);
      if (expListPayments == null) {
        break missingId;
      }

      id = R.id.expListPriceList;
      ExpandableListView expListPriceList = ViewBindings.findChildViewById(rootView, id);
      if (expListPriceList == null) {
        break missingId;
      }

      id = R.id.fattureBackground;
      RelativeLayout fattureBackground = ViewBindings.findChildViewById(rootView, id);
      if (fattureBackground == null) {
        break missingId;
      }

      id = R.id.fattureSeparator;
      FrameLayout fattureSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fattureSeparator == null) {
        break missingId;
      }

      id = R.id.faxEditText;
      EditText faxEditText = ViewBindings.findChildViewById(rootView, id);
      if (faxEditText == null) {
        break missingId;
      }

      id = R.id.fiscalCodeEditText;
      EditText fiscalCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (fiscalCodeEditText == null) {
        break missingId;
      }

      // The lookup's target type is RelativeLayout even though the id is frameLayout. A
      // FrameLayout element with this id would therefore throw here.
      id = R.id.frameLayout;
      RelativeLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.frameLayout5;
      FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = R.id.frameLayout6;
      FrameLayout frameLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout6 == null) {
        break missingId;
      }

      id = R.id.frameLayout7;
      FrameLayout frameLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout7 == null) {
        break missingId;
      }

      id = R.id.frameLayout8;
      FrameLayout frameLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout8 == null) {
        break missingId;
      }

      id = R.id.ibanEditText;
      EditText ibanEditText = ViewBindings.findChildViewById(rootView, id);
      if (ibanEditText == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layoutDatiCliente;
      LinearLayout layoutDatiCliente = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatiCliente == null) {
        break missingId;
      }

      id = R.id.lblAddress;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblCity;
      TextView lblCity = ViewBindings.findChildViewById(rootView, id);
      if (lblCity == null) {
        break missingId;
      }

      id = R.id.lblCode;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lblCompany;
      TextView lblCompany = ViewBindings.findChildViewById(rootView, id);
      if (lblCompany == null) {
        break missingId;
      }

      id = R.id.lblCountry;
      TextView lblCountry = ViewBindings.findChildViewById(rootView, id);
      if (lblCountry == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblFax;
      TextView lblFax = ViewBindings.findChildViewById(rootView, id);
      if (lblFax == null) {
        break missingId;
      }

      id = R.id.lblFiscalCode;
      TextView lblFiscalCode = ViewBindings.findChildViewById(rootView, id);
      if (lblFiscalCode == null) {
        break missingId;
      }

      id = R.id.lblIban;
      TextView lblIban = ViewBindings.findChildViewById(rootView, id);
      if (lblIban == null) {
        break missingId;
      }

      id = R.id.lblNotes;
      TextView lblNotes = ViewBindings.findChildViewById(rootView, id);
      if (lblNotes == null) {
        break missingId;
      }

      id = R.id.lblPaymentConditions;
      TextView lblPaymentConditions = ViewBindings.findChildViewById(rootView, id);
      if (lblPaymentConditions == null) {
        break missingId;
      }

      id = R.id.lblPec;
      TextView lblPec = ViewBindings.findChildViewById(rootView, id);
      if (lblPec == null) {
        break missingId;
      }

      id = R.id.lblProvince;
      TextView lblProvince = ViewBindings.findChildViewById(rootView, id);
      if (lblProvince == null) {
        break missingId;
      }

      id = R.id.lblSconto1;
      TextView lblSconto1 = ViewBindings.findChildViewById(rootView, id);
      if (lblSconto1 == null) {
        break missingId;
      }

      id = R.id.lblSconto2;
      TextView lblSconto2 = ViewBindings.findChildViewById(rootView, id);
      if (lblSconto2 == null) {
        break missingId;
      }

      id = R.id.lblSconto3;
      TextView lblSconto3 = ViewBindings.findChildViewById(rootView, id);
      if (lblSconto3 == null) {
        break missingId;
      }

      id = R.id.lblTelephone;
      TextView lblTelephone = ViewBindings.findChildViewById(rootView, id);
      if (lblTelephone == null) {
        break missingId;
      }

      id = R.id.lblVatNumber;
      TextView lblVatNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblVatNumber == null) {
        break missingId;
      }

      id = R.id.lblZipCode;
      TextView lblZipCode = ViewBindings.findChildViewById(rootView, id);
      if (lblZipCode == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // The optional lookup. It passes the id directly and leaves the id variable unchanged,
      // because a null result here never triggers a break and so never needs reporting.
      LinearLayout llRoyalty = ViewBindings.findChildViewById(rootView, R.id.llRoyalty);

      // Lookups resume their required pattern here, so every view found from this point on must be
      // present or bind throws.
      id = R.id.newCustomerView;
      ScrollView newCustomerView = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerView == null) {
        break missingId;
      }

      id = R.id.notesEditText;
      EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.pecEditText;
      EditText pecEditText = ViewBindings.findChildViewById(rootView, id);
      if (pecEditText == null) {
        break missingId;
      }

      id = R.id.provEditText;
      EditText provEditText = ViewBindings.findChildViewById(rootView, id);
      if (provEditText == null) {
        break missingId;
      }

      // The resource ids for the three sconto fields use underscores, which is the name
      // getResourceName would report if one of them were missing.
      id = R.id.sconto1_id;
      TextView sconto1Id = ViewBindings.findChildViewById(rootView, id);
      if (sconto1Id == null) {
        break missingId;
      }

      id = R.id.sconto2_id;
      TextView sconto2Id = ViewBindings.findChildViewById(rootView, id);
      if (sconto2Id == null) {
        break missingId;
      }

      id = R.id.sconto3_id;
      TextView sconto3Id = ViewBindings.findChildViewById(rootView, id);
      if (sconto3Id == null) {
        break missingId;
      }

      // Requires the framework SearchView class. An androidx.appcompat.widget.SearchView element
      // does not extend it, so it would fail this cast.
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selectedRoyalty;
      TextView selectedRoyalty = ViewBindings.findChildViewById(rootView, id);
      if (selectedRoyalty == null) {
        break missingId;
      }

      id = R.id.separator;
      FrameLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Spinner lookups accept any Spinner subclass, so swapping in a custom spinner in the layout
      // keeps bind working.
      id = R.id.spinnerNewPaymentConditions;
      Spinner spinnerNewPaymentConditions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNewPaymentConditions == null) {
        break missingId;
      }

      id = R.id.spinnerNewPriceList;
      Spinner spinnerNewPriceList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNewPriceList == null) {
        break missingId;
      }

      id = R.id.telEditText;
      EditText telEditText = ViewBindings.findChildViewById(rootView, id);
      if (telEditText == null) {
        break missingId;
      }

      id = R.id.txtCodFiscale;
      TextView txtCodFiscale = ViewBindings.findChildViewById(rootView, id);
      if (txtCodFiscale == null) {
        break missingId;
      }

      id = R.id.txtEBillCode;
      TextView txtEBillCode = ViewBindings.findChildViewById(rootView, id);
      if (txtEBillCode == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtFax;
      TextView txtFax = ViewBindings.findChildViewById(rootView, id);
      if (txtFax == null) {
        break missingId;
      }

      id = R.id.txtIban;
      TextView txtIban = ViewBindings.findChildViewById(rootView, id);
      if (txtIban == null) {
        break missingId;
      }

      // The txtNew block is checked in alphabetical field order like the rest, so the first absent
      // one in that sequence is the one named in the error.
      id = R.id.txtNewAddress;
      TextView txtNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtNewAddress == null) {
        break missingId;
      }

      id = R.id.txtNewCity;
      TextView txtNewCity = ViewBindings.findChildViewById(rootView, id);
      if (txtNewCity == null) {
        break missingId;
      }

      id = R.id.txtNewCode;
      TextView txtNewCode = ViewBindings.findChildViewById(rootView, id);
      if (txtNewCode == null) {
        break missingId;
      }

      id = R.id.txtNewCompany;
      TextView txtNewCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtNewCompany == null) {
        break missingId;
      }

      id = R.id.txtNewCountry;
      TextView txtNewCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtNewCountry == null) {
        break missingId;
      }

      id = R.id.txtNewEBillCode;
      TextView txtNewEBillCode = ViewBindings.findChildViewById(rootView, id);
      if (txtNewEBillCode == null) {
        break missingId;
      }

      id = R.id.txtNewEmail;
      TextView txtNewEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtNewEmail == null) {
        break missingId;
      }

      id = R.id.txtNewFax;
      TextView txtNewFax = ViewBindings.findChildViewById(rootView, id);
      if (txtNewFax == null) {
        break missingId;
      }

      id = R.id.txtNewFiscalCode;
      TextView txtNewFiscalCode = ViewBindings.findChildViewById(rootView, id);
      if (txtNewFiscalCode == null) {
        break missingId;
      }

      id = R.id.txtNewIban;
      TextView txtNewIban = ViewBindings.findChildViewById(rootView, id);
      if (txtNewIban == null) {
        break missingId;
      }

      id = R.id.txtNewNotes;
      TextView txtNewNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNewNotes == null) {
        break missingId;
      }

      id = R.id.txtNewPaymentCondition;
      TextView txtNewPaymentCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPaymentCondition == null) {
        break missingId;
      }

      id = R.id.txtNewPec;
      TextView txtNewPec = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPec == null) {
        break missingId;
      }

      id = R.id.txtNewPriceList;
      TextView txtNewPriceList = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPriceList == null) {
        break missingId;
      }

      id = R.id.txtNewProv;
      TextView txtNewProv = ViewBindings.findChildViewById(rootView, id);
      if (txtNewProv == null) {
        break missingId;
      }

      id = R.id.txtNewTelephone;
      TextView txtNewTelephone = ViewBindings.findChildViewById(rootView, id);
      if (txtNewTelephone == null) {
        break missingId;
      }

      id = R.id.txtNewVat;
      TextView txtNewVat = ViewBindings.findChildViewById(rootView, id);
      if (txtNewVat == null) {
        break missingId;
      }

      id = R.id.txtNewZip;
      TextView txtNewZip = ViewBindings.findChildViewById(rootView, id);
      if (txtNewZip == null) {
        break missingId;
      }

      // From here to the end only TextView and EditText lookups remain, so reaching this point
      // means every container and button lookup has already succeeded.
      id = R.id.txtNotes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txtPaymentConditions;
      TextView txtPaymentConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentConditions == null) {
        break missingId;
      }

      id = R.id.txtPec;
      TextView txtPec = ViewBindings.findChildViewById(rootView, id);
      if (txtPec == null) {
        break missingId;
      }

      id = R.id.txtRoyalty;
      TextView txtRoyalty = ViewBindings.findChildViewById(rootView, id);
      if (txtRoyalty == null) {
        break missingId;
      }

      id = R.id.txtTelephone;
      TextView txtTelephone = ViewBindings.findChildViewById(rootView, id);
      if (txtTelephone == null) {
        break missingId;
      }

      // value_e_bill_code is the resource id, while the local variable and field use the name
      // valueEBillCode.
      id = R.id.value_e_bill_code;
      TextView valueEBillCode = ViewBindings.findChildViewById(rootView, id);
      if (valueEBillCode == null) {
        break missingId;
      }

      id = R.id.vatNrEditText;
      EditText vatNrEditText = ViewBindings.findChildViewById(rootView, id);
      if (vatNrEditText == null) {
        break missingId;
      }

      // The last required lookup. If it succeeds, no break can occur and control always reaches
      // the return below.
      id = R.id.zipCodeEditText;
      EditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      // Reached only when every required lookup has returned non-null, so every @NonNull argument
      // really is non-null. The root is cast again here, and the arguments must follow the
      // constructor's parameter order exactly.
      return new FragmentCustomersViewBinding((RelativeLayout) rootView, BtnAddNewCustomer,
          addressEditText, btnAddress, btnCity, btnCode, btnCompany, btnCountry, btnDashboard,
          btnDashboardFatturato, btnDashboardPz, btnDettaglio, btnOpenItemsPopup, btnPiva,
          btnProvince, btnScadenzario, btnScadenzarioDettaglio, btnScadenzarioSintesi, btnZipCode,
          cityEditText, codeEditText, companyEditText, countryEditText, customerInfo,
          customersFragment, customersList, dashboardBackground, dashboardSeparator,
          dettagliBackground, dettagliSeparator, discount1EditText, discount2EditText,
          discount3EditText, discountsLayout, eBillCodeEditText, editTextCustomerResearch,
          emailEditText, expListPayments, expListPriceList, fattureBackground, fattureSeparator,
          faxEditText, fiscalCodeEditText, frameLayout, frameLayout2, frameLayout4, frameLayout5,
          frameLayout6, frameLayout7, frameLayout8, ibanEditText, layoutContainer, layoutDatiCliente,
          lblAddress, lblCity, lblCode, lblCompany, lblCountry, lblEmail, lblFax, lblFiscalCode,
          lblIban, lblNotes, lblPaymentConditions, lblPec, lblProvince, lblSconto1, lblSconto2,
          lblSconto3, lblTelephone, lblVatNumber, lblZipCode, linearLayout6, llRoyalty, newCustomerView,
          notesEditText, pecEditText, provEditText, sconto1Id, sconto2Id, sconto3Id, searchView,
          selectedRoyalty, separator, spinnerNewPaymentConditions, spinnerNewPriceList, telEditText,
          txtCodFiscale, txtEBillCode, txtEmail, txtFax, txtIban, txtNewAddress, txtNewCity,
          txtNewCode, txtNewCompany, txtNewCountry, txtNewEBillCode, txtNewEmail, txtNewFax,
          txtNewFiscalCode, txtNewIban, txtNewNotes, txtNewPaymentCondition, txtNewPec, txtNewPriceList,
          txtNewProv, txtNewTelephone, txtNewVat, txtNewZip, txtNotes, txtPaymentConditions, txtPec,
          txtRoyalty, txtTelephone, valueEBillCode, vatNrEditText, zipCodeEditText);
    }
    // Runs only after a break. getResourceName turns the failed int id into its full resource
    // name; for a missing lblPec that name has the form package:id/lblPec.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the readable resource name instead of returning a binding with a null field.
    // For the lblPec case the message reads "Missing required view with ID: " followed by that
    // package:id/lblPec name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
