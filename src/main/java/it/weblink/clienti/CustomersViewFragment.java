/*
 * Shows a customer screen made of four parts: a search box with column selector buttons over a
 * customer list, labels with the selected customer's data, a tabbed area that hosts detail,
 * timetable and dashboard child fragments, and a form for creating a customer. Customer data comes
 * from the static SelectedCustomerInfo fields. showCustomerInfo copies it into the labels after
 * each selection or save, then reloads the active tab into layoutContainer through
 * setDetailFragment. Typing drives searchCustomers on the list adapter, and tapping a row selects
 * that customer through ModelCustomerSelection and starts PopulateProductsView. Saving validates
 * the form, inserts one Customers row and one Destinations row, then selects the new customer.
 * Tab, sub-tab, selector and form state are kept in fields so configuraInterfaccia can rebuild the
 * layout after a configuration change and restore them.
 */
package it.weblink.clienti;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import customizations.sanpaolo.DashboardFatturatoSanPaoloFragment;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.repositories.customers.CustomersRepository;
import it.weblink.repositories.customers.entities.PaymentCondition;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.PackageUtils;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;
import it.weblink.utils.exceptions.NoDestinationsException;
import it.weblink.utils.ui.RoundedCornersUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.customers.ModelCustomerCreation;
import model.customers.ModelCustomerSelection;

/**
 * The fragment is its own listener for clicks (tabs, sub-choices, add and save), touches (search
 * column selectors), search box text changes and list row taps, so every UI event passes through
 * the methods below.
 */
public class CustomersViewFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, TextWatcher, AdapterView.OnItemClickListener{

    /**
     * Search column selectors; each one picks the customer column that the list adapter searches
     * through setSearchBySelector.
     */
    private Button btnCompany;
    private Button btnCode;
    private Button btnAddress;
    private Button btnZipCode;
    private Button btnCity;
    private Button btnProvince;
    private Button btnCountry;
    private Button btnVat;
    /**
     * Top-level tabs of the detail area, followed by the two sub-choices of the timetable tab and
     * of the dashboard tab.
     */
    private Button btnDettaglio;
    private Button btnScadenzario;
    private Button btnScadenzarioSintesi;
    private Button btnScadenzarioDettaglio;

    private Button btnDashboard;
    private Button btnDashboardFatturato;
    private Button btnDashboardPz;

    /**
     * The add button toggles between opening and cancelling the form by its label; the save button
     * exists only while the form is open.
     */
    private AppCompatButton btnAddNewCustomer;
    private AppCompatButton btnSaveNewCustomer;


    /**
     * Holds the cursor that onItemClick moves to the tapped row.
     */
    private CustomersListAdapter customersListAdpt;
    /**
     * Selector currently highlighted; setButtonStatus restores its normal style when another
     * selector is chosen.
     */
    private  Button lastPressedButton;

    private ListView customersList;
    /**
     * Form panel, visible only while a new customer is being entered.
     */
    private View newCustomerView;
    private View fattureSeparator;
    private View dashboardSeparator;
    private View dettagliSeparator;

    /**
     * New-customer form inputs; onConfigurationChanged copies their text into the string fields
     * below before the layout is rebuilt.
     */
    private EditText companyEditText = null;
    private EditText codeEditText;
    private EditText ibanEditText;
    private EditText addressEditText;
    private EditText zipCodeEditText;
    private EditText provEditText;
    private EditText vatEditText;
    private EditText fiscalCEditText;
    private EditText eBillEditText;
    private EditText cityEditText;
    private EditText countryEditText;
    private EditText telEditText;
    private EditText emailEditText;
    private EditText faxEditText;
    private EditText pecEditText;
    private EditText notesEditText;

    private Spinner spinnerNewPaymentConditions;
    private Spinner spinnerNewPriceList;


    /**
     * Search box whose text changes reach onTextChanged.
     */
    private EditText editTextCustomerResearch;
    /**
     * Value labels of the selected customer, filled by showCustomerInfo.
     */
    private TextView txtAzienda;
    private TextView txtCodice;
    private TextView txtIban;
    private TextView txtEBillCode;

    private TextView txtIndirizzo;
    private TextView txtCap;
    private TextView txtProvincia;
    private TextView txtIva;
    private TextView txtCodFiscale;
    private TextView txtCitta;
    private TextView txtNazione;
    private TextView txtTelefono;
    private TextView txtEmail;
    private TextView txtFax;
    private TextView txtPec;
    private TextView txtNotes;
    /**
     * Discount labels show a number with a trailing percent sign; saveCustomer reads a bare "%" as
     * zero.
     */
    private TextView txtSconto1;
    private TextView txtSconto2;
    private TextView txtSconto3;
    private TextView txtNewPriceList;
    private TextView txtSelectedRoyalty;

    private TextView txtPaymentConditions;

    /**
     * true selects btnScadenzarioSintesi and btnDashboardFatturato, false selects the other button
     * of each pair; the flags survive rebuilds and pick which fragment the tab loads.
     */
    private Boolean sintesiScadenzarioSelected = true;
    private Boolean salesDashboardSelected = true;
    /**
     * Each tab click sets one of these three true and the other two false; together they decide
     * which tab showCustomerInfo and configuraInterfaccia reopen, starting with the detail tab.
     */
    private Boolean dettagloSelected = true;
    private Boolean fattureSelected = false;
    private Boolean dashboardSelected = false;
    /**
     * Records that the form is open, so configuraInterfaccia reopens it after a rebuild.
     */
    private boolean isNewCustomerOpen = false;
    /**
     * Last selector touched, replayed on a rebuild to restore the search column; null means the
     * company column default applies.
     */
    private View lastSearchSelector = null;
    /**
     * Column name handed to the adapter as the search field; FirmName matches the fallback branch
     * of setSearchBySelector.
     */
    private String selectedField = "FirmName";
    /**
     * Code of the customer currently shown; onItemClick skips reselection when the tapped row has
     * this Code. Starts empty, so the first tap always selects.
     */
    private  String selectedCustomerId = "";
    /**
     * Rebuilt each time the form opens; saveCustomer reads the chosen payment condition back from
     * it.
     */
    ArrayAdapter<PaymentCondition> paymentConditionsAdapter;
    /**
     * Loaded once in onCreateView and reused for label translation and for the form spinner.
     */
    private ArrayList<PaymentCondition> paymentConditions;

    /**
     * Theme colour used for captions, selector text and button tints.
     */
    private final int textColor                = DynamicsThemes.colorForView(DynamicsThemes.View.Login);
    /**
     * Background of selector and sub-choice buttons that are not active.
     */
    private final String normalStateColor      = "#07000000";

    /**
     * Masks off the alpha byte of textColor and formats the rest as six hex digits, e.g.
     * 0xFF1A73E8 & 0xFFFFFF = 0x1A73E8 gives "#1A73E8", which Color.parseColor reads as an opaque
     * colour.
     */
    private final String selectedStateColor    = String.format("#%06X", 0xFFFFFF & textColor);
    private final String whiteColor            = "#FFFFFFFF";
    private final String transparentColor      = "#00FFFFFF";
    /**
     * Radius handed to every RoundedCornersUtility background in this class.
     */
    private final int cornerRadius             = 7;

    /**
     * true while the form is open; onTouch then ignores selector touches so the search column
     * cannot change.
     */
    private boolean inAddingMode = false;

    // Input values kept across configuration changes
    String research = "";
    String company = "";
    String code = "";
    String iban = "";
    String address = "";
    String zip = "";
    String prov = "";
    String vat = "";
    String fc = "";
    String eBillCode = "";
    String city = "";
    String country = "";
    String tel = "";
    String fax = "";
    String email = "";
    String pec = "";
    String notes = "";





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customers_view, container, false);
        // Must run before configuraInterfaccia, because showCustomerInfo, called during
        // configuration, iterates this list to translate the payment code; if that throws, its try
        // block catches it and the remaining label updates are skipped.
        this.paymentConditions = new CustomersRepository(new DataBaseHelper(getContext(), "customers"))
                .GetPaymentConditions();
        configuraInterfaccia(view);

        // ADJUST_PAN makes the window pan so the focused input stays visible when the keyboard
        // opens, rather than resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return view;
    }

    /**
     * Binds every view of a freshly inflated layout to the fields, applies resource-driven
     * visibility and theme colours, then restores state held in fields. It serves both first
     * creation and onConfigurationChanged, so it must work with fields that already hold values
     * from the previous layout.
     */
    private void configuraInterfaccia(View view) {
        customersList = (ListView)view.findViewById(R.id.customersList);

        newCustomerView = view.findViewById(R.id.newCustomerView);
        btnCompany      = (Button)view.findViewById(R.id.btnCompany);
        btnCode         = (Button)view.findViewById(R.id.btnCode);
        btnAddress      = (Button) view.findViewById(R.id.btnAddress);
        btnZipCode      = (Button) view.findViewById(R.id.btnZipCode);
        btnCity         = (Button) view.findViewById(R.id.btnCity);
        btnProvince     = (Button) view.findViewById(R.id.btnProvince);
        btnCountry      = (Button) view.findViewById(R.id.btnCountry);
        btnVat          = (Button) view.findViewById(R.id.btnPiva);
        btnDettaglio    = (Button)view.findViewById(R.id.btnDettaglio);

        btnScadenzario          = (Button)view.findViewById(R.id.btnScadenzario);
        btnScadenzarioSintesi   = (Button)view.findViewById(R.id.btnScadenzarioSintesi);
        btnScadenzarioDettaglio = (Button)view.findViewById(R.id.btnScadenzarioDettaglio);

        btnDashboard            = (Button) view.findViewById(R.id.btnDashboard);
        btnDashboardFatturato   = (Button)view.findViewById(R.id.btnDashboardFatturato);
        btnDashboardPz          = (Button)view.findViewById(R.id.btnDashboardPz);

        // Resource flags switch sections off per build: the detail container is only made
        // invisible and keeps its space, while the timetable and dashboard pieces are removed from
        // the layout.
        if(!getResources().getBoolean(R.bool.showCustomerDetail)) {
            view.findViewById(R.id.layoutContainer).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.dettagliBackground).setVisibility(View.GONE);
        }

        if(!getResources().getBoolean(R.bool.showTimetable)) {
            view.findViewById(R.id.frameLayout6).setVisibility(View.GONE);
            view.findViewById(R.id.fattureBackground).setVisibility(View.GONE);
        }

        if(!getResources().getBoolean(R.bool.showDashboard)) {
            view.findViewById(R.id.dashboardSeparator).setVisibility(View.GONE);
            view.findViewById(R.id.dashboardBackground).setVisibility(View.GONE);
        }


        spinnerNewPaymentConditions = (Spinner)view.findViewById(R.id.spinnerNewPaymentConditions);
        spinnerNewPriceList = (Spinner)view.findViewById(R.id.spinnerNewPriceList);
        txtSelectedRoyalty  = (TextView) view.findViewById(R.id.selectedRoyalty);

        btnAddNewCustomer  = (AppCompatButton) view.findViewById(R.id.BtnAddNewCustomer);
        btnSaveNewCustomer = (AppCompatButton)view.findViewById(R.id.btnOpenItemsPopup);

        dettagliSeparator    = view.findViewById(R.id.dettagliSeparator);
        fattureSeparator     = view.findViewById(R.id.fattureSeparator);
        dashboardSeparator   = view.findViewById(R.id.dashboardSeparator);

        txtAzienda          = (TextView)view.findViewById(R.id.lblCompany);
        txtCodice           = (TextView)view.findViewById(R.id.lblCode);
        txtIban             = (TextView)view.findViewById(R.id.lblIban);
        txtEBillCode        = (TextView)view.findViewById(R.id.value_e_bill_code);
        txtPaymentConditions = (TextView)view.findViewById(R.id.lblPaymentConditions);
        txtPec              = (TextView)view.findViewById(R.id.lblPec);
        txtNotes            = (TextView)view.findViewById(R.id.lblNotes);
        txtIndirizzo        = (TextView)view.findViewById(R.id.lblAddress);
        txtCap              = (TextView)view.findViewById(R.id.lblZipCode);
        txtProvincia        = (TextView)view.findViewById(R.id.lblProvince);
        txtIva              = (TextView)view.findViewById(R.id.lblVatNumber);
        txtCodFiscale       = (TextView)view.findViewById(R.id.lblFiscalCode);
        txtCitta            = (TextView)view.findViewById(R.id.lblCity);
        txtNazione          = (TextView)view.findViewById(R.id.lblCountry);
        txtTelefono         = (TextView)view.findViewById(R.id.lblTelephone);
        txtEmail            = (TextView)view.findViewById(R.id.lblEmail);
        txtFax              = (TextView)view.findViewById(R.id.lblFax);
        TextView sconto1Id  = (TextView)view.findViewById(R.id.sconto1_id);
        TextView sconto2Id  = (TextView)view.findViewById(R.id.sconto2_id);
        TextView sconto3Id  = (TextView)view.findViewById(R.id.sconto3_id);
        txtSconto1          = (TextView)view.findViewById(R.id.lblSconto1);
        txtSconto2          = (TextView)view.findViewById(R.id.lblSconto2);
        txtSconto3          = (TextView)view.findViewById(R.id.lblSconto3);
        txtNewPriceList     = (TextView)view.findViewById(R.id.txtNewPriceList);

        companyEditText         = (EditText) view.findViewById(R.id.companyEditText);
        codeEditText            = (EditText) view.findViewById(R.id.codeEditText);
        ibanEditText            = (EditText) view.findViewById(R.id.ibanEditText);
        addressEditText         = (EditText) view.findViewById(R.id.addressEditText);
        zipCodeEditText         = (EditText) view.findViewById(R.id.zipCodeEditText);
        provEditText            = (EditText) view.findViewById(R.id.provEditText);
        vatEditText             = (EditText) view.findViewById(R.id.vatNrEditText);
        fiscalCEditText         = (EditText) view.findViewById(R.id.fiscalCodeEditText);
        eBillEditText           = (EditText) view.findViewById(R.id.eBillCodeEditText);
        cityEditText            = (EditText) view.findViewById(R.id.cityEditText);
        countryEditText         = (EditText) view.findViewById(R.id.countryEditText);
        telEditText             = (EditText) view.findViewById(R.id.telEditText);
        faxEditText             = (EditText) view.findViewById(R.id.faxEditText);
        emailEditText           = (EditText) view.findViewById(R.id.emailEditText);
        pecEditText             = (EditText) view.findViewById(R.id.pecEditText);
        notesEditText           = (EditText) view.findViewById(R.id.notesEditText);

        // These locals shadow the fields of the same name: they are the caption labels, while
        // this.txtEBillCode and this.txtPec are the value labels, so the block below hides both
        // kinds.
        TextView txtEBillCode = (TextView)view.findViewById(R.id.txtEBillCode);
        TextView txtPec       = (TextView)view.findViewById(R.id.txtPec);

        TextView txtRoyalty   = (TextView)view.findViewById(R.id.txtRoyalty);

        TextView txtNewEBillCode = (TextView)view.findViewById(R.id.txtNewEBillCode);
        TextView txtNewPec       = (TextView)view.findViewById(R.id.txtNewPec);

        // With royalty in use, portrait shows the whole royalty row, while landscape shows only
        // its caption and value labels.
        if(getResources().getBoolean(R.bool.useRoyalty)){
            if(getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                LinearLayout layoutRoyalty        = (LinearLayout)view.findViewById(R.id.llRoyalty);
                layoutRoyalty.setVisibility(View.VISIBLE);
            }else{
                txtRoyalty.setVisibility(View.VISIBLE);
                txtSelectedRoyalty.setVisibility(View.VISIBLE);
            }
        }


        // Selectors use touch listeners, not click listeners, so onTouch runs on the first touch
        // event of each gesture.
        btnCompany.setOnTouchListener(this);
        btnAddress.setOnTouchListener(this);
        btnCode.setOnTouchListener(this);
        btnAddress.setOnTouchListener(this);
        btnZipCode.setOnTouchListener(this);
        btnCity.setOnTouchListener(this);
        btnProvince.setOnTouchListener(this);
        btnCountry.setOnTouchListener(this);
        btnVat.setOnTouchListener(this);
        btnDettaglio.setOnClickListener(this);

        btnScadenzario.setOnClickListener(this);
        btnScadenzarioSintesi.setOnClickListener(this);
        btnScadenzarioDettaglio.setOnClickListener(this);

        btnDashboard.setOnClickListener(this);
        btnDashboardFatturato.setOnClickListener(this);
        btnDashboardPz.setOnClickListener(this);

        // Without canAddNewCustomer the add button gets no listener and leaves the layout;
        // onTextChanged checks the same flag before showing it again.
        if(getResources().getBoolean(R.bool.canAddNewCustomer)){
            btnAddNewCustomer.setOnClickListener(this);
        }else{
            btnAddNewCustomer.setVisibility(View.GONE);
        }
        btnSaveNewCustomer.setOnClickListener(this);
        btnSaveNewCustomer.setVisibility(View.GONE);


        // With the PEC and e-invoice feature off, captions, value labels and form inputs for both
        // are hidden but keep their space.
        if(!getResources().getBoolean(R.bool.usePecAndEinvoicecode)){
            txtEBillCode.setVisibility(View.INVISIBLE);
            txtPec.setVisibility(View.INVISIBLE);
            this.txtEBillCode.setVisibility(View.INVISIBLE);
            this.txtPec.setVisibility(View.INVISIBLE);
            eBillEditText.setVisibility(View.INVISIBLE);
            pecEditText.setVisibility(View.INVISIBLE);
            txtNewEBillCode.setVisibility(View.INVISIBLE);
            txtNewPec.setVisibility(View.INVISIBLE);
        }

        editTextCustomerResearch = (EditText) view.findViewById(R.id.editTextCustomerResearch);
        editTextCustomerResearch.setHintTextColor(Color.GRAY);
        editTextCustomerResearch.addTextChangedListener(this);
        editTextCustomerResearch.setOnClickListener(this);

        // Discount captions and values are removed when the shared setting disables them in the
        // customer card.
        if(!SharedData.visualizzaScontiInSchedaCliente){
            sconto1Id.setVisibility(View.GONE);
            sconto2Id.setVisibility(View.GONE);
            sconto3Id.setVisibility(View.GONE);
            txtSconto1.setVisibility(View.GONE);
            txtSconto2.setVisibility(View.GONE);
            txtSconto3.setVisibility(View.GONE);
        }

        SearchView searchView = (SearchView) view.findViewById(R.id.searchView);
        searchView.setOnSearchClickListener(this);

        // Every selector starts in the normal style; setButtonStatus later highlights one of them.
        RoundedCornersUtility.setRoundedBackground(editTextCustomerResearch, normalStateColor, cornerRadius);

        RoundedCornersUtility.setRoundedBackground(btnCompany, normalStateColor, cornerRadius);
        RoundedCornersUtility.setRoundedBackground(btnCode, normalStateColor, cornerRadius);
        RoundedCornersUtility.setRoundedBackground(btnAddress, normalStateColor, cornerRadius);
        RoundedCornersUtility.setRoundedBackground(btnZipCode, normalStateColor, cornerRadius);
        RoundedCornersUtility.setRoundedBackground(btnCity, normalStateColor, cornerRadius);
        RoundedCornersUtility.setRoundedBackground(btnProvince, normalStateColor, cornerRadius);
        RoundedCornersUtility.setRoundedBackground(btnCountry, normalStateColor, cornerRadius);
        RoundedCornersUtility.setRoundedBackground(btnVat, normalStateColor, cornerRadius);

        // The detail tab is styled active first: all tabs are reset, then only the detail tab and
        // its separator are made transparent.
        clearTabSelection();
        dettagliSeparator.setBackgroundColor(Color.parseColor(transparentColor));
        btnDettaglio.setBackgroundColor(Color.parseColor(transparentColor));

       // Sub-choice defaults match the initial flag values; the checks further down swap each pair
       // if the saved flag is false.
       selectButton(btnScadenzarioSintesi);
       deselectButton(btnScadenzarioDettaglio);

       selectButton(btnDashboardFatturato);
       deselectButton(btnDashboardPz);

        btnScadenzarioSintesi.setTextColor(Color.parseColor(whiteColor));
        btnDashboardFatturato.setTextColor(Color.parseColor(whiteColor));



        // Captions, selectors and tab labels take the theme colour.
        btnCompany.setTextColor(textColor);
        btnCode.setTextColor(textColor);
        btnVat.setTextColor(textColor);
        // Local caption lookup that hides the field txtCodFiscale, which still points to the value
        // label lblFiscalCode.
        TextView txtCodFiscale  = (TextView)view.findViewById(R.id.txtCodFiscale);
        txtCodFiscale.setTextColor(textColor);
        ((TextView)view.findViewById(R.id.txtEBillCode)).setTextColor(textColor);
        ((TextView)view.findViewById(R.id.txtIban)).setTextColor(textColor);
        btnAddress.setTextColor(textColor);
        btnCity.setTextColor(textColor);
        btnProvince.setTextColor(textColor);
        btnZipCode.setTextColor(textColor);
        btnCountry.setTextColor(textColor);
        TextView txtTelephone = (TextView)view.findViewById(R.id.txtTelephone);
        txtTelephone.setTextColor(textColor);
        TextView txtFax = (TextView)view.findViewById(R.id.txtFax);
        txtFax.setTextColor(textColor);
        TextView txtEmail = (TextView)view.findViewById(R.id.txtEmail);
        txtEmail.setTextColor(textColor);
        TextView txtPaymentConditions = (TextView)view.findViewById(R.id.txtPaymentConditions);
        txtPaymentConditions.setTextColor(textColor);
        ((TextView)view.findViewById(R.id.txtPec)).setTextColor(textColor);
        ((TextView)view.findViewById(R.id.txtNotes)).setTextColor(textColor);
        this.btnDettaglio.setTextColor(textColor);
        this.btnScadenzario.setTextColor(textColor);
        this.btnDashboard.setTextColor(textColor);

        // Add and save buttons are tinted with the theme colour through the compat call so the
        // tint also applies on older platforms.
        ViewCompat.setBackgroundTintList(btnAddNewCustomer, ColorStateList.valueOf(textColor));
        ViewCompat.setBackgroundTintList(btnSaveNewCustomer, ColorStateList.valueOf(textColor));

        ((TextView) view.findViewById(R.id.txtNewCompany)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.txtNewCode)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.txtNewVat)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.txtNewFiscalCode)).setTextColor(textColor);
        txtNewEBillCode.setTextColor(textColor);
        ((TextView) view.findViewById(R.id.txtNewIban)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.txtNewAddress)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.txtNewCity)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.txtNewProv)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.txtNewZip)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.txtNewCountry)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.txtNewTelephone)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.txtNewFax)).setTextColor(textColor);
        txtNewPec.setTextColor(textColor);
        ((TextView) view.findViewById(R.id.txtNewPaymentCondition)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.txtNewNotes)).setTextColor(textColor);
        ((TextView) view.findViewById(R.id.txtNewEmail)).setTextColor(textColor);
        txtNewPriceList.setTextColor(textColor);
        txtRoyalty.setTextColor(textColor);

        // Fills the labels and reopens the active tab before the list adapter exists;
        // showCustomerInfo does not touch the adapter.
        showCustomerInfo();
        // The adapter must be attached before the search text is restored below: setText fires
        // onTextChanged, and searchCustomers does nothing while the adapter is null.
        customersListAdpt = new CustomersListAdapter(this.getActivity());
        customersList.setAdapter(customersListAdpt);
        customersList.setOnItemClickListener(this);
        // onTouch never reads its MotionEvent, so null is passed to replay the saved selector.
        // Without one, id 0 matches no selector and falls back to the company column.
        if(lastSearchSelector != null){
            onTouch(lastSearchSelector, null);
        }else {
            setSearchBySelector(0);
            setButtonStatus(btnCompany);
        }

        // Reopens the form by simulating the add click. The opening branch of onClick clears the
        // inputs, so the saved text must be written back only after this call.
        if (isNewCustomerOpen){
            onClick(view.findViewById(R.id.BtnAddNewCustomer));
        }

        // Writes back the text saved by onConfigurationChanged; on first creation these are all
        // empty strings. Restoring a non-empty search text re-runs the search through
        // onTextChanged.
        editTextCustomerResearch.setText(research);
        companyEditText.setText(company);
        codeEditText.setText(code);
        ibanEditText.setText(iban);
        addressEditText.setText(address);
        zipCodeEditText.setText(zip);
        provEditText.setText(prov);
        vatEditText.setText(vat);
        fiscalCEditText.setText(fc);
        eBillEditText.setText(eBillCode);
        cityEditText.setText(city);
        countryEditText.setText(country);
        telEditText.setText(tel);
        faxEditText.setText(fax);
        pecEditText.setText(pec);
        notesEditText.setText(notes);
        emailEditText.setText(email);


        // Restores the timetable and dashboard sub-choices when the saved flag differs from the
        // default styling applied above.
        if(!sintesiScadenzarioSelected){
            selectButton(btnScadenzarioDettaglio);
            deselectButton(btnScadenzarioSintesi);
        }


        if(!salesDashboardSelected){
            selectButton(btnDashboardPz);
            deselectButton(btnDashboardFatturato);
        }

        // Clicking the active tab again loads its child fragment for the current customer.
        if (dettagloSelected)
            onClick(btnDettaglio);
        else if (fattureSelected)
            onClick(btnScadenzario);
        else if (dashboardSelected)
            onClick(btnDashboard);

        // hide the add button when the selected customer's VAT number equals the agent code
        this.btnAddNewCustomer.setVisibility(SelectedCustomerInfo.VAT_NUMBER != null && SelectedCustomerInfo.VAT_NUMBER.equals(AgentInfo.CODE) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Runs when the activity handles the configuration change itself instead of being recreated.
     * The fragment swaps layouts by hand: the old children are removed, a new layout is inflated
     * without a parent, configured, then added to the existing root view.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ((ViewGroup)getView()).removeAllViews();
        View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_customers_view, null);
        // Text is read from the old views before configuraInterfaccia rebinds the fields to the
        // new, empty ones; reversing the order would lose every typed value.
        research = editTextCustomerResearch.getText().toString();
        company = companyEditText.getText().toString();
        code = codeEditText.getText().toString();
        iban = ibanEditText.getText().toString();
        address = addressEditText.getText().toString();
        zip = zipCodeEditText.getText().toString();
        prov = provEditText.getText().toString();
        vat = vatEditText.getText().toString();
        fc = fiscalCEditText.getText().toString();
        eBillCode = eBillEditText.getText().toString();
        city = cityEditText.getText().toString();
        country = countryEditText.getText().toString();
        tel = telEditText.getText().toString();
        fax = faxEditText.getText().toString();
        email = emailEditText.getText().toString();
        pec = pecEditText.getText().toString();
        notes = notesEditText.getText().toString();

        // The new view is configured while still detached and is attached to the root only
        // afterwards.
        configuraInterfaccia(view);
        ((ViewGroup)getView()).addView(view);
    }

    /**
     * Dispatches by view id. Tab branches record which tab is active, restyle the tab strip and
     * load the matching child fragment. Sub-choice branches update their flag and styling, then
     * re-enter onClick with the parent tab.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.BtnAddNewCustomer) {
                // Open or cancel is decided by the current label: the add label opens the form and
                // switches the label to cancel, and any other label closes the form.
                if (btnAddNewCustomer.getText().toString().equals(getString(R.string.add))) {

                    // Inputs are emptied and the discount labels set to a bare "%", which
                    // saveCustomer turns into zero discounts.
                    companyEditText.setText("");
                    addressEditText.setText("");
                    zipCodeEditText.setText("");
                    ibanEditText.setText("");
                    provEditText.setText("");
                    vatEditText.setText("");
                    fiscalCEditText.setText("");
                    eBillEditText.setText("");
                    cityEditText.setText("");
                    countryEditText.setText("");
                    telEditText.setText("");
                    emailEditText.setText("");
                    pecEditText.setText("");
                    notesEditText.setText("");
                    faxEditText.setText("");
                    txtSconto1.setText("%");
                    txtSconto2.setText("%");
                    txtSconto3.setText("%");

                    // For one specific package the form's fax caption reads "SDI:"; every other
                    // package shows the fax string.
                    if(PackageUtils.CurrentPackageIs(getContext(), "it.weblink.yuppy")) {
                        ((TextView) getView().findViewById(R.id.txtNewFax)).setText("SDI:");
                    } else {
                        ((TextView) getView().findViewById(R.id.txtNewFax)).setText(getString(R.string.fax));
                    }

                    // The open state is recorded for rebuilds; userInteractionObjectsEnabled(true)
                    // sets inAddingMode and disables the search box.
                    isNewCustomerOpen = true;
                    newCustomerView.setVisibility(View.VISIBLE);
                    userInteractionObjectsEnabled(true);
                    btnAddNewCustomer.setText(getResources().getString(R.string.cancel));
                    btnSaveNewCustomer.setVisibility(View.VISIBLE);
                    companyEditText.requestFocus();
                    showKeyboard(companyEditText);
                    // A new adapter is built at each opening from the list loaded in onCreateView;
                    // the spinner shows each PaymentCondition through its toString.
                    this.paymentConditionsAdapter = new ArrayAdapter<PaymentCondition>(getContext(), android.R.layout.simple_spinner_item, this.paymentConditions);
                    spinnerNewPaymentConditions.setAdapter(paymentConditionsAdapter);

                    // The price list choice appears only when the build allows it; otherwise
                    // saveCustomer stores the base price list.
                    if(getActivity().getResources().getBoolean(R.bool.canSelectPriceListForNewCustomer)){
                        txtNewPriceList.setVisibility(View.VISIBLE);
                        spinnerNewPriceList.setVisibility(View.VISIBLE);
                        ArrayAdapter priceListAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item,  ModelCustomerCreation.getAllPriceListsId(getActivity()));
                        spinnerNewPriceList.setAdapter(priceListAdapter);
                    }else {
                        txtNewPriceList.setVisibility(View.GONE);
                        spinnerNewPriceList.setVisibility(View.GONE);
                    }
                }else {
                    // Closing calls showCustomerInfo to put back the selected customer's values,
                    // because opening the form overwrote the discount labels with "%".
                    isNewCustomerOpen = false;
                    newCustomerView.setVisibility(View.INVISIBLE);
                    userInteractionObjectsEnabled(false);
                    btnAddNewCustomer.setText(getString(R.string.add));
                    btnSaveNewCustomer.setVisibility(View.GONE);
                    showCustomerInfo();
                    hideKeyboard();
                }
        } else if (id == R.id.btnOpenItemsPopup) {
                saveCustomer();
        } else if (id == R.id.btnDettaglio) {
                dettagloSelected = true;
                fattureSelected = false;
                dashboardSelected = false;

                clearTabSelection();

                dettagliSeparator.setBackgroundColor(Color.parseColor(transparentColor));
                btnDettaglio.setBackgroundColor(Color.parseColor(transparentColor));

                // The id passed to each child fragment is the VAT number or the customer code,
                // chosen by useVatNumberAsCustomerId; each tab branch makes the same choice.
                settaFragmentDettaglioCliente(getResources().getBoolean(R.bool.useVatNumberAsCustomerId) ? SelectedCustomerInfo.VAT_NUMBER : SelectedCustomerInfo.CODE);
        } else if (id == R.id.btnScadenzario) {
                fattureSelected = true;
                dettagloSelected = false;
                dashboardSelected = false;
                clearTabSelection();

                fattureSeparator.setBackgroundColor(Color.parseColor(transparentColor));
                btnScadenzario.setBackgroundColor(Color.parseColor(transparentColor));

                // The timetable tab loads the detail fragment or the summary fragment according to
                // the saved sub-choice.
                if (!sintesiScadenzarioSelected) {
                    settaFragmentDettaglioScadenziario(getResources().getBoolean(R.bool.useVatNumberAsCustomerId) ? SelectedCustomerInfo.VAT_NUMBER : SelectedCustomerInfo.CODE);
                }else{
                    settaFragmentSintesiScadenziario(getResources().getBoolean(R.bool.useVatNumberAsCustomerId) ? SelectedCustomerInfo.VAT_NUMBER : SelectedCustomerInfo.CODE);
                }
        } else if (id == R.id.btnDashboard) {
                fattureSelected = false;
                dettagloSelected = false;
                dashboardSelected = true;
                clearTabSelection();

                dashboardSeparator.setBackgroundColor(Color.parseColor(transparentColor));

                btnDashboard.setBackgroundColor(Color.parseColor(transparentColor));

                // The dashboard tab loads the sales fragment or the bestseller fragment according
                // to the saved sub-choice.
                if (salesDashboardSelected)
                {
                    settaFragmentDashboardFatturato(getResources().getBoolean(R.bool.useVatNumberAsCustomerId) ? SelectedCustomerInfo.VAT_NUMBER : SelectedCustomerInfo.CODE);
                }
                else
                {
                    settaFragmentDashboardBestseller(getResources().getBoolean(R.bool.useVatNumberAsCustomerId) ? SelectedCustomerInfo.VAT_NUMBER : SelectedCustomerInfo.CODE);
                }
        } else if (id == R.id.btnScadenzarioSintesi) {
                // After the flag and styling change, re-entering onClick with the timetable tab
                // replaces the current child fragment with the chosen one.
                sintesiScadenzarioSelected = true;
                selectButton(btnScadenzarioSintesi);
                deselectButton(btnScadenzarioDettaglio);
                onClick(btnScadenzario);
        } else if (id == R.id.btnScadenzarioDettaglio) {
                sintesiScadenzarioSelected = false;
                deselectButton(btnScadenzarioSintesi);
                selectButton(btnScadenzarioDettaglio);
                onClick(btnScadenzario);
        } else if (id == R.id.btnDashboardFatturato) {
                // Same pattern as the timetable pair: update the flag and styling, then reload the
                // dashboard tab.
                salesDashboardSelected = true;
                selectButton(btnDashboardFatturato);
                deselectButton(btnDashboardPz);
                onClick(btnDashboard);
        } else if (id == R.id.btnDashboardPz) {
                salesDashboardSelected = false;
                deselectButton(btnDashboardFatturato);
                selectButton(btnDashboardPz);
                onClick(btnDashboard);
        }
    }


    /**
     * While the form is open touches are ignored; otherwise the view is recorded for rebuilds and
     * the search column switched. Returning true consumes every touch, even ignored ones, so the
     * button's own touch handling never runs.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(!inAddingMode){
            lastSearchSelector = view;
            setSearchBySelector(view.getId());
        }
        return true;
    }

    /**
     * Any non-empty text searches and hides the add button; clearing the box hides the result list
     * and shows the add button only when canAddNewCustomer allows. Example: typing "R" calls
     * searchCustomers("R"), and deleting it hides the list.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.toString().length() >= 1){
            searchCustomers(s.toString());
            btnAddNewCustomer.setVisibility(View.GONE);
        }
        else{
            customersList.setVisibility(View.GONE);
            if(getResources().getBoolean(R.bool.canAddNewCustomer)){
                btnAddNewCustomer.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cursor belongs to the adapter; here it is only moved to the tapped row, not closed.
        final Cursor selectedCursor = customersListAdpt.customersCursor;
        selectedCursor.moveToPosition(position);

        // Only a different customer triggers selection. Tapping the customer already shown,
        // matched by Code against selectedCustomerId, just hides the keyboard.
        if (!this.selectedCustomerId.equals(selectedCursor.getString(selectedCursor.getColumnIndex("Code")))) {
            try {
                // When selection throws NoDestinationsException a toast appears and the method
                // returns before the labels, search box or keyboard change.
                ModelCustomerSelection.selectCustomer(getActivity(), selectedCursor, null);
            } catch (NoDestinationsException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), getString(R.string.no_destinations_exception), Toast.LENGTH_SHORT).show();
                return;
            }

            // After selection the labels and active tab are refreshed, products are repopulated by
            // a background task, and the search is cleared in both the box and the adapter before
            // the list is hidden.
            showCustomerInfo();
            PopulateProductsView task = new PopulateProductsView(getActivity(), true);
            task.execute();
            editTextCustomerResearch.setText("");
            this.customersListAdpt.setResearchValue("");
            customersList.setVisibility(View.GONE);

            // A BLOCKED value of "1" shows a warning dialog; the customer has already been
            // selected at this point.
            if (SelectedCustomerInfo.BLOCKED != null && SelectedCustomerInfo.BLOCKED.equals("1")) {
                // Reuses the download-catalog layout: both download buttons are hidden, the
                // message replaced, and the cancel button relabelled Ok so it only dismisses the
                // dialog. Touches outside do not close it.
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.layout_download_catalog);
                dialog.setTitle(getActivity().getResources().getString(R.string.Attention));
                dialog.setCanceledOnTouchOutside(false);
                dialog.findViewById(R.id.btnDownloadSection).setVisibility(View.GONE);
                dialog.findViewById(R.id.btnDownloadCatalog).setVisibility(View.GONE);

                int color = DynamicsThemes.colorForView(DynamicsThemes.View.Main);
                // Looks up the platform's alertTitle view id by name. When the id is 0 or the view
                // is absent, the title keeps its default colour.
                int titleId = getResources().getIdentifier("alertTitle", "id", "android");
                if (titleId > 0) {
                    TextView title = (TextView) dialog.findViewById(titleId);
                    if (title != null) {
                        title.setTextColor(color);
                    }
                }

                ((TextView) dialog.findViewById(R.id.textDeleteCatalog)).setText(getActivity().getResources().getString(R.string.unsolved_client_error_message));
                Button okButton = (Button) dialog.findViewById(R.id.btnDownloadCancel);
                okButton.setText("Ok");
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        }

        // Runs for every tap that gets this far, whether or not the customer changed.
        hideKeyboard();
    }

    /**
     * Reads the form, resolves the payment condition and discounts, then validates. Only on
     * success does it close the form, write a Customers row and a Destinations row, and select the
     * new customer. On failure nothing is written and the form stays open.
     */
    private void saveCustomer() {
        String company = companyEditText.getText().toString();
        String address = addressEditText.getText().toString();
        String zipCode = zipCodeEditText.getText().toString();
        String iban = ibanEditText.getText().toString();
        String prov = provEditText.getText().toString();
        String piva = vatEditText.getText().toString();
        String fiscalC = fiscalCEditText.getText().toString();
        String eBillCode = eBillEditText.getText().toString();
        String city = cityEditText.getText().toString();
        String country = countryEditText.getText().toString();
        String tel = telEditText.getText().toString();
        String email = emailEditText.getText().toString();
        String pec = pecEditText.getText().toString();
        // Notes are normalised before storage: double quotes are doubled, single quotes removed
        // and newlines turned into spaces. For example, a"b then a new line then it's becomes a""b
        // its.
        String notes = notesEditText.getText().toString().replaceAll("\"", "\"\"").replaceAll("'", "").replaceAll("\n", " ");
        String fax = faxEditText.getText().toString();
        String paymentCondition = "";
        // For one particular app_name the payment condition stays an empty string. Otherwise a
        // negative spinner position (nothing selected) or a null item falls back to the base
        // condition, and a real selection contributes its Code.
        if(!this.getResources().getString(R.string.app_name).equals("Ferribiella")){
            if(spinnerNewPaymentConditions.getSelectedItemPosition() < 0){
                paymentCondition = ModelCustomerCreation.getBasePaymentCondition(getActivity());
            }
            else{
                PaymentCondition selectedPayment = this.paymentConditionsAdapter.getItem(spinnerNewPaymentConditions.getSelectedItemPosition());

                if(selectedPayment == null){
                    paymentCondition = ModelCustomerCreation.getBasePaymentCondition(getActivity());
                }else{
                    paymentCondition = selectedPayment.Code;
                }
            }
        }

        // A label holding only "%" means no discount and yields 0. Otherwise the percent sign is
        // stripped and the rest parsed by Procedure.floatValueOf; for example "12.5%" passes
        // "12.5".
        float discount1 = txtSconto1.getText().toString().equals("%") ? 0 :  Procedure.floatValueOf(txtSconto1.getText().toString().replace("%", "")).floatValue();
        float discount2 = txtSconto2.getText().toString().equals("%") ? 0 :  Procedure.floatValueOf(txtSconto2.getText().toString().replace("%", "")).floatValue();
        float discount3 = !txtSconto3.getText().toString().equals("%") ? Procedure.floatValueOf(txtSconto3.getText().toString().replace("%", "")) : 0;

        // Every rule is checked and errors accumulate, but only the first one is shown below.
        NewCustomerValidationResult validationResults = validateNewCustomer(company, address, zipCode, country, prov, piva, city, pec, eBillCode);

        // The generic English message is shown only if reading the first error throws.
        if(!validationResults.success){
            String message  = "Customer data error.";
            try{
                message = validationResults.errors.get(0);
            }
            catch (Exception ex){

            }

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getActivity().getResources().getString(R.string.Attention));
            builder.setMessage(message);
            builder.setNeutralButton("OK", (dialog, which) -> dialog.dismiss());

            // Create the AlertDialog
            AlertDialog dialog = builder.create();
            dialog.show();

            return;
        }


        // After validation succeeds the form is closed before anything is written, just like the
        // cancel branch of onClick.
        isNewCustomerOpen = false;
        newCustomerView.setVisibility(View.INVISIBLE);
        userInteractionObjectsEnabled(false);
        btnAddNewCustomer.setText(getString(R.string.add));
        btnSaveNewCustomer.setVisibility(View.GONE);

        // The generated id is stored as both Code and CreationCode of the Customers row.
        String newCustomerId = ModelCustomerCreation.getNewCustomerId(getActivity());
	    ContentValues weblinkValues = new ContentValues();
	    weblinkValues.put("Code", newCustomerId);
	    weblinkValues.put("FirmName", company);
	    weblinkValues.put("VatNumber", piva);
	    weblinkValues.put("Address", address);
	    weblinkValues.put("ZipCode", zipCode);
	    weblinkValues.put("City", city);

	    // For one particular app_name the province is blanked unless the country is IT in either
	    // case, which matches validateNewCustomer, where only that country needs a two-letter
	    // province.
	    if (getResources().getString(R.string.app_name).equals("Ferribiella")) {
		    if (!country.equals("IT") && !country.equals("it")) {
			    prov = "";
		    }
	    }
	    weblinkValues.put("Province", prov);
	    weblinkValues.put("Country", country);
	    weblinkValues.put("Telephone", tel);
	    weblinkValues.put("Fax", fax);
	    weblinkValues.put("Email", email);
	    // The new customer is assigned to the current agent.
	    weblinkValues.put("Agent", AgentInfo.CODE);
	    weblinkValues.put("Discount1", discount1);
	    weblinkValues.put("Discount2", discount2);
	    weblinkValues.put("Discount3", discount3);
	    // The price list comes from the spinner's selected item when the build allows choosing it,
	    // otherwise from ModelCustomerCreation's base price list.
	    weblinkValues.put("PriceList", getActivity().getResources().getBoolean(R.bool.canSelectPriceListForNewCustomer) ? spinnerNewPriceList.getSelectedItem().toString() : ModelCustomerCreation.getBasePriceListId(getActivity()));
	    weblinkValues.put("PaymentConditions", paymentCondition);
	    weblinkValues.put("PaymentMethods", ModelCustomerCreation.getBasePaymentMethod());
	    weblinkValues.put("New", true);
	    weblinkValues.put("Iban", iban);
	    weblinkValues.put("FiscalCode", fiscalC);
	    weblinkValues.put("CreationCode", newCustomerId);
	    weblinkValues.put("PEC", pec);
	    weblinkValues.put("Notes", notes);
	    weblinkValues.put("EInvoiceCode", eBillCode);
        // The destination row uses the VAT number as both customer and destination id when
        // useVatNumberAsCustomerId is set, otherwise the generated id. For example, with the flag
        // set and VAT 12345, both ids are 12345 while Customers.Code keeps the generated id.
        String customerId = getResources().getBoolean(R.bool.useVatNumberAsCustomerId) ? piva : newCustomerId;
        ContentValues phcValues = new ContentValues();
        phcValues.put("CustomerId", customerId);
        phcValues.put("DestinationId", customerId);
        phcValues.put("Name", company);
        phcValues.put("Address", address);
        phcValues.put("City", city);
        phcValues.put("Telephone", tel);
        phcValues.put("ZipCode", zipCode);
        phcValues.put("Country", country);
        phcValues.put("Province", prov);
        phcValues.put("Selected", "0");
        phcValues.put("New", true);
        phcValues.put("VatNumber", piva);
        // Both inserts share a single open and close of the customers database.
        DataBaseHelper customersDb = new DataBaseHelper(getActivity(), "customers");
        customersDb.open();
        customersDb.insert("Customers", null, weblinkValues);
        customersDb.insert("Destinations", null, phcValues);
        customersDb.close();

        // Selects the new customer
        try {
            // The customer is selected by the generated id, not by customerId. On
            // NoDestinationsException a toast appears and the label refresh and product
            // repopulation are skipped, although both rows are already stored.
            ModelCustomerSelection.selectCustomer(getActivity(), newCustomerId, null);
        } catch (NoDestinationsException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), getString(R.string.no_destinations_exception), Toast.LENGTH_SHORT).show();
            return;
        }
        showCustomerInfo();
        PopulateProductsView task = new PopulateProductsView(this.getActivity(), true);
        task.execute();
    }

    /**
     * Collects every failed rule instead of stopping at the first one. Company, address, zip code
     * and city must be non-empty. The province is also required except for one particular
     * app_name, and the VAT number is required unless nuovoClienteSoloRagioneSociale is true.
     */
    private CustomersViewFragment.NewCustomerValidationResult validateNewCustomer(String company, String address,
                                                                                  String zipCode, String country,
                                                                                  String prov, String piva, String city,
                                                                                  String pec, String eBillCode) {
        CustomersViewFragment.NewCustomerValidationResult result = new CustomersViewFragment.NewCustomerValidationResult();
        // && binds tighter than ||, so the last term means the VAT number is required only when
        // nuovoClienteSoloRagioneSociale is false. For example, with the flag true, an empty VAT
        // and every other field filled, this block adds no error.
        if(company.equals("") ||
           address.equals("") ||
           zipCode.equals("") ||
           city.equals("") ||
           (prov.equals("") && !this.getResources().getString(R.string.app_name).equals("Ferribiella")) ||
           (!getResources().getBoolean(R.bool.nuovoClienteSoloRagioneSociale)) && piva.equals("")
        ) {
            result.addError(this.getActivity().getResources().getString(R.string.empty_fields));
        }

        //In Ferribiella la provincia è obbligatoria solo se l'indirizzo è italiano
        if(this.getResources().getString(R.string.app_name).equals("Ferribiella")){
            // The country must be exactly two characters, and for IT or it the province must be
            // exactly two as well. For example, country "IT" with province "TOR" fails, while "DE"
            // with an empty province passes.
            if(country.length() != 2){
                result.addError(this.getActivity().getResources().getString(R.string.empty_fields_country_provicie));
            }else if((country.equals("it") || country.equals("IT")) && prov.length() != 2){
                result.addError(this.getActivity().getResources().getString(R.string.empty_fields_country_provicie));
            }
        }

        // With the feature flag on, at least one of PEC and e-invoice code must be filled; filling
        // either one is enough.
        if(getResources().getBoolean(R.bool.usePecAndEinvoicecode)){
            if(pec.equals("") && eBillCode.equals("")){
                result.addError(this.getActivity().getResources().getString(R.string.missing_pec_or_einvoicecode_message));
            }
        }

        return result;
    }

    /**
     * success starts true, becomes false at the first addError and never returns to true; errors
     * keeps messages in the order they were added, so a failed result holds at least one.
     */
    private static class NewCustomerValidationResult {
        boolean success;
        List<String> errors;

        NewCustomerValidationResult() {
            this.success = true;
            this.errors = new ArrayList<String>();
        }

        void addError(String message) {
            this.success = false;
            this.errors.add(message);
        }
    }

    /**
     * Maps a selector view id to the column name handed to the adapter and to the search hint,
     * then highlights that selector. Any id matching no selector, such as the 0 passed at startup,
     * selects the company column FirmName.
     */
    private void setSearchBySelector(int buttonId){
        String hint = "";
        if(buttonId == R.id.btnCode){
            hint = getResources().getString(R.string.search_by_code);
            this.selectedField = "Code";
            setButtonStatus(btnCode);
        } else if(buttonId == R.id.btnPiva){
            hint = getResources().getString(R.string.search_by_vat_number);
            this.selectedField = "VatNumber";
            setButtonStatus(btnVat);
        }else if(buttonId == R.id.btnAddress){
            hint = getResources().getString(R.string.search_by_address);
            this.selectedField = "Address";
            setButtonStatus(btnAddress);
        }else if(buttonId == R.id.btnZipCode){
            hint = getResources().getString(R.string.search_by_zip_code);
            this.selectedField = "ZipCode";
            setButtonStatus(btnZipCode);
        }else if(buttonId == R.id.btnCity){
            hint = getResources().getString(R.string.search_by_city);
            this.selectedField = "City";
            setButtonStatus(btnCity);
        }else if(buttonId == R.id.btnProvince){
            hint = getResources().getString(R.string.search_by_province);
            this.selectedField = "Province";
            setButtonStatus(btnProvince);
        }else if(buttonId == R.id.btnCountry){
            hint = getResources().getString(R.string.search_by_country);
            this.selectedField = "Country";
            setButtonStatus(btnCountry);
        }else{
            hint = getResources().getString(R.string.search_by_company);
            this.selectedField = "FirmName";
            setButtonStatus(btnCompany);
        }

        editTextCustomerResearch.setHint(hint);
    }

    /**
     * Highlights btn, then restores the normal style of the previously highlighted selector unless
     * it is the same button; lastPressedButton then points to btn, so exactly one selector looks
     * active.
     */
    private void setButtonStatus(Button btn){
        btn.setSelected(true);

        RoundedCornersUtility.setRoundedBackground(btn, selectedStateColor, cornerRadius);
        btn.setTextColor(Color.WHITE);

        if((lastPressedButton != null) && !(lastPressedButton.equals(btn))){
            lastPressedButton.setSelected(false);

            RoundedCornersUtility.setRoundedBackground(this.lastPressedButton, normalStateColor, cornerRadius);
            this.lastPressedButton.setTextColor(Color.parseColor(selectedStateColor));
        }

        lastPressedButton = btn;
    }

    /**
     * true means the form is open: onTouch ignores selectors and the search box is disabled. false
     * restores both.
     */
    private void userInteractionObjectsEnabled(boolean value){
        this.inAddingMode = value;
        this.editTextCustomerResearch.setEnabled(!value);
    }

    /**
     * Copies the shared SelectedCustomerInfo values into the labels, then reloads the active tab
     * so its child fragment targets the current customer. Any exception is printed and stops the
     * remaining updates.
     */
    private void showCustomerInfo(){
        try{
            // Starts with the raw code and replaces it by the description of the first condition
            // with an equal Code; with no match the code itself is shown.
            String paymentCondition = SelectedCustomerInfo.PAYMENT_CONDITION;

            for(PaymentCondition condition : this.paymentConditions){
                if(condition.Code.equals(paymentCondition)){
                    paymentCondition = condition.Description;
                    break;
                }
            }

            // Recorded so onItemClick can tell whether a tapped row is the customer already shown.
            this.selectedCustomerId = SelectedCustomerInfo.CODE;
            txtAzienda.setText(SelectedCustomerInfo.NAME);
            txtCodice.setText(SelectedCustomerInfo.CODE);
            txtIndirizzo.setText(SelectedCustomerInfo.ADDRESS);
            txtCap.setText(SelectedCustomerInfo.CAP);
            txtProvincia.setText(SelectedCustomerInfo.PROV);
            txtIva.setText(SelectedCustomerInfo.VAT_NUMBER);
            txtCodFiscale.setText(SelectedCustomerInfo.FISCAL_CODE);
            txtCitta.setText(SelectedCustomerInfo.CITY);
            txtNazione.setText(SelectedCustomerInfo.COUNTRY);
            txtTelefono.setText(SelectedCustomerInfo.TEL);
            txtEmail.setText(SelectedCustomerInfo.E_MAIL);
            txtFax.setText(SelectedCustomerInfo.FAX);
            txtIban.setText(SelectedCustomerInfo.IBAN);
            txtEBillCode.setText(SelectedCustomerInfo.EBILL_CODE);
            txtPaymentConditions.setText(paymentCondition);
            txtPec.setText(SelectedCustomerInfo.PEC);
            txtNotes.setText(SelectedCustomerInfo.NOTES);
            // Discounts are formatted in the device locale with six decimals and a trailing
            // percent sign, e.g. 5.0 appears as 5.000000% with a dot separator or 5,000000% with a
            // comma.
            txtSconto1.setText(String.format(Locale.getDefault(), "%f%%", SelectedCustomerInfo.DISCOUNT1));
            txtSconto2.setText(String.format(Locale.getDefault(), "%f%%", SelectedCustomerInfo.DISCOUNT2));
            txtSconto3.setText(String.format(Locale.getDefault(), "%f%%", SelectedCustomerInfo.DISCOUNT3));
            txtSelectedRoyalty.setText(SelectedCustomerInfo.ROYALTY);

            // Reloading the active tab here is what makes a new selection or save update the child
            // fragment.
            if(dettagloSelected)
                onClick(this.btnDettaglio);
            else if(fattureSelected)
                onClick(this.btnScadenzario);
            else if (dashboardSelected)
                onClick(this.btnDashboard);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Sets the column before the value on the adapter, then shows the list and brings it to the
     * front so it overlays the rest of the screen. With no adapter yet, nothing happens.
     */
    private void searchCustomers(String text){
        if(this.customersListAdpt != null) {
            this.customersListAdpt.setResearchField(selectedField);
            this.customersListAdpt.setResearchValue(text);
            customersList.setVisibility(View.VISIBLE);
            customersList.bringToFront();
        }
    }

    /**
     * With no focused view there is no window token to pass, so the window's soft input mode is
     * set to keep the keyboard hidden instead.
     */
    private void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();

        if (view == null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Asks the input method to show the keyboard for the given view; the caller requests focus on
     * it first.
     */
    private void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    /**
     * Unused: the search reacts only in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Styles the active button of a two-way sub-choice: selected colour background with white
     * text.
     */
    private void selectButton(Button button){
        RoundedCornersUtility.setRoundedBackground(button, selectedStateColor, cornerRadius);
        button.setTextColor(Color.parseColor(whiteColor));
    }

    /**
     * Opposite of selectButton: normal background with text in the selected colour.
     */
    private void deselectButton(Button button){
        RoundedCornersUtility.setRoundedBackground(button, normalStateColor, cornerRadius);
        button.setTextColor(Color.parseColor(selectedStateColor));
    }

    /**
     * Paints every tab and separator in the inactive colours; each caller then makes only the
     * active tab and its separator transparent.
     */
    private void clearTabSelection(){
        dettagliSeparator.setBackgroundColor(Color.parseColor("#FFC9C6C6"));
        fattureSeparator.setBackgroundColor(Color.parseColor("#FFC9C6C6"));
        dashboardSeparator.setBackgroundColor(Color.parseColor("#FFC9C6C6"));

        btnDettaglio.setBackgroundColor(Color.parseColor("#FFEBEBEB"));
        btnScadenzario.setBackgroundColor(Color.parseColor("#FFEBEBEB"));
        btnDashboard.setBackgroundColor(Color.parseColor("#FFEBEBEB"));
    }

    /**
     * Each setta method passes the customer id under the customerID argument key and hands the new
     * fragment to setDetailFragment.
     */
    private void settaFragmentDettaglioCliente(String idCliente) {
        Bundle bundle = new Bundle();
        bundle.putString("customerID", idCliente);
        Fragment fragmentDettaglioCliente = new DettaglioClienteFragment();
        fragmentDettaglioCliente.setArguments(bundle);
        setDetailFragment(fragmentDettaglioCliente);
    }

    private void settaFragmentSintesiScadenziario(String idCliente) {
        Bundle bundle = new Bundle();
        bundle.putString("customerID", idCliente);
        Fragment fragmentDettaglioScadenziario = new ScadenzarioSintesiFragment();
        fragmentDettaglioScadenziario.setArguments(bundle);
        setDetailFragment(fragmentDettaglioScadenziario);
    }

    private void settaFragmentDettaglioScadenziario(String idCliente) {
        Bundle bundle = new Bundle();
        bundle.putString("customerID", idCliente);
        Fragment fragmentDettaglioScadenziario = new ScadenzarioDettaglioFragment();
        fragmentDettaglioScadenziario.setArguments(bundle);
        setDetailFragment(fragmentDettaglioScadenziario);
    }

    private void settaFragmentDashboardFatturato(String idCliente){
        Bundle bundle = new Bundle();
        bundle.putString("customerID", idCliente);
        Fragment fragmentDashboard;

        // One package name gets its own sales dashboard fragment; every other package gets
        // DashboardFatturatoFragment.
        switch (getActivity().getPackageName()){
            case "it.weblink.editricesanpaolo":
                fragmentDashboard = new DashboardFatturatoSanPaoloFragment();
                break;
            default:
                fragmentDashboard = new DashboardFatturatoFragment();
                break;
        }
        fragmentDashboard.setArguments(bundle);
        setDetailFragment(fragmentDashboard);
    }

    private void settaFragmentDashboardBestseller(String idCliente){
        Bundle bundle = new Bundle();
        bundle.putString("customerID", idCliente);
        DashboardBestsellerFragment fragmentBestsellerDashboard = new DashboardBestsellerFragment();
        fragmentBestsellerDashboard.setArguments(bundle);
        setDetailFragment(fragmentBestsellerDashboard);
    }

    /**
     * Replaces whatever occupies layoutContainer in the child fragment manager, so only one detail
     * fragment is shown at a time. commitAllowingStateLoss does not throw when the state has
     * already been saved, but then the transaction may be lost on restore.
     */
    private void setDetailFragment(Fragment  fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layoutContainer, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
