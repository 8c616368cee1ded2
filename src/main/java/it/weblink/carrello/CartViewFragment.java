/*
 * Shows and edits the shopping cart of the currently selected customer, backed by the
 * TestataCarrello (header) and DettaglioCarrello (lines) tables of the Ordini.sqlite database.
 * onCreateView binds the views, wires the listeners and fills the destination, deposit-month,
 * cart-type and payment-condition spinners. onStart then reloads the customer text, the header
 * fields and the line list. Each later edit (note, dates, discounts, payment condition, deletions)
 * is written straight to the header or line rows of the current orderID and is followed by a list
 * reload where totals matter. Sending goes through OrderCreator or InfoCustomerAlert, and the
 * outcome returns through the OrderCreatorListener callbacks.
 */
package it.weblink.carrello;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.guna.libmultispinner.MultiSelectionSpinner;

import it.weblink.alert.ErrorAlert;
import it.weblink.alert.TwoOptionsAlert;
import it.weblink.alert.TwoOptionsAlertListener;
import it.weblink.alert.giacomini.InfoCustomerAlert;
import it.weblink.carrello.creazione_ordine.OrderCreator;
import it.weblink.carrello.creazione_ordine.OrderCreatorListener;
import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.inserimento_articoli.AddToCartManager;
import it.weblink.inserimento_articoli.ContentPanelActivity;
import it.weblink.picker.DatePickerFragment;
import it.weblink.picker.DatePickerListener;
import it.weblink.repositories.customers.CustomersRepository;
import it.weblink.repositories.customers.entities.PaymentCondition;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.PackageUtils;
import it.weblink.utils.Procedure;
import it.weblink.utils.exceptions.NoDestinationsException;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import menu.CenterView;

import model.customers.ModelCustomerSelection;

/**
 * Acts as the listener for its own buttons, the note field, the destination spinner, order
 * creation, the clear-cart dialog and the date picker, so each of these calls back into this
 * fragment's shared state.
 */
public class CartViewFragment extends Fragment implements CartRecyclerViewAdapter.CartInterface, View.OnClickListener,
        TextWatcher, MultiSelectionSpinner.OnMultipleItemsSelectedListener,
        OrderCreatorListener, TwoOptionsAlertListener, DatePickerListener {
    /**
     * Holds the ORDER BY clause for the cart line queries: a column name, optionally followed by "
     * DESC". It is static, so the sort order outlives a recreated fragment, and selectLastArrow
     * rebuilds the header arrows from it.
     */
    private static String orderBy = "id";
    /**
     * Set to true only after a second click on an already-visible sort arrow. It shares static
     * lifetime with orderBy.
     */
    private static Boolean isDecrescentOrder = false;
    /**
     * Computed once when the fragment is created. It tints the action buttons and colours the
     * table header labels.
     */
    private final int textColor = DynamicsThemes.colorForView(DynamicsThemes.View.Login);
    /**
     * Gates both the swipe action and the swipe drawing in the ItemTouchHelper callback that
     * setupRecyclerView installs.
     */
    public boolean swipeEnabled;
    private LinearLayout layoutSpinnerCartType;
    private Spinner spinnerCartType;
    /**
     * Swallows the first onItemSelected from the cart-type spinner, which fires after setSelection
     * during setup, so that setup alone does not reload the cart.
     */
    private boolean ignoreCartTypeSpinnerAutoSelect = true;
    private FrameLayout dividerList;
    private LinearLayout deliveryDateContainer;
    private LinearLayout depositDateContainer;
    private LinearLayout depositPrenotationDateContainer;
    private RelativeLayout tableSettings;
    private ImageButton btnEdit;
    private TextView textViewQuantityValue;
    private LinearLayout layCustomerInfo;
    private LinearLayout layCartTableHeader;
    private AppCompatButton btnClear;
    private AppCompatButton btnSend;
    private EditText txtNote;

    private View paymentConditionSelectorContainer;
    private Spinner spinnerPaymentConditions;
    /**
     * Built over the same list object as paymentConditions, so a spinner position indexes that
     * list directly.
     */
    ArrayAdapter<PaymentCondition> paymentConditionsAdapter;
    private ArrayList<PaymentCondition> paymentConditions;
    /**
     * Set to true when the payment-condition spinner is bound. The first selection callback clears
     * it and is otherwise ignored.
     */
    boolean isFirstPaymentConditionSpinnerSelection;
    private TextView txtTotal;

    private MultiSelectionSpinner addressSpinner;
    private EditText editTextProject;
    private EditText editTextReference;
    private EditText editTextDate;
    private Spinner editTextDateDeposit;
    private EditText editTextDateDepositPrenotation;

    private EditText globalDiscount1Value;
    private EditText globalDiscount2Value;
    private EditText globalDiscount3Value;
    private TextView txtTotalValue;
    private TextView txtTotalDiscountedValue;
    private TextView txtNoCustomerSelected;

    private RecyclerView listCartTable;
    private ImageView arrowId;
    private ImageView arrowCode;
    private ImageView arrowDescription;
    private TextView txtCustomer;
    private TextView txtCustomerAddress;
    private AppCompatButton btnAddItem;
    /**
     * Id of the header row currently shown. An empty string means the customer has no cart, and
     * every database write in this class first checks that it is neither null nor empty.
     */
    private String orderID;
    private CartRecyclerViewAdapter cartListAdapter;


    /**
     * Discounted total of the non-reservation lines from the last setTotals call. The
     * minimum-order check compares against it.
     */
    private float currentTotal;

    /**
     * Read from a boolean resource in onCreateView. It decides whether a non-empty cart shows the
     * payment-condition selector.
     */
    private boolean canChoosePaymentCondition = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflates the layout and binds views. This method never queries the cart itself; onStart
        // does that once the views below are wired.
        View view = inflater.inflate(R.layout.fragment_cart_view, container, false);

        addressSpinner = view.findViewById(R.id.addressSpinner);

        // Inizializzo le varie view
        layCustomerInfo = view.findViewById(R.id.layCustomerInfo);
        deliveryDateContainer = view.findViewById(R.id.deliveryDateContainer);
        depositDateContainer = view.findViewById(R.id.depositDateContainer);
        depositPrenotationDateContainer = view.findViewById(R.id.depositPrenotationDateContainer);
        tableSettings = view.findViewById(R.id.tableSettings);
        layCartTableHeader = view.findViewById(R.id.layCartTableHeader);
        dividerList = view.findViewById(R.id.dividerList);
        layoutSpinnerCartType = view.findViewById(R.id.layoutSpinnerCartType);
        spinnerCartType = view.findViewById(R.id.spinnerCartType);
        arrowId = view.findViewById(R.id.arrowCartId);
        arrowCode = view.findViewById(R.id.arrowCartCode);
        arrowDescription = view.findViewById(R.id.arrowCartDescription);
        txtCustomer = view.findViewById(R.id.txtCustomer);
        txtCustomerAddress = view.findViewById(R.id.txtCustomerAddress);
        TextView intestazioneQta = view.findViewById(R.id.intestazioneQta);
        TextView txtPrice = view.findViewById(R.id.txtPrice);
        TextView txtTotalPrice = view.findViewById(R.id.txtTotalPrice);
        TextView txtListPrice = view.findViewById(R.id.txtListPrice);
        txtNote = view.findViewById(R.id.txtNote);
        txtTotal = view.findViewById(R.id.textViewTotal);
        txtTotalValue = view.findViewById(R.id.textViewTotalValue);
        txtTotalDiscountedValue = view.findViewById(R.id.textViewTotalDiscountedValue);
        txtNoCustomerSelected = view.findViewById(R.id.noCustomerSelected);

        LinearLayout globalDiscount1Container = view.findViewById(R.id.GlobalDiscount1Container);
        LinearLayout globalDiscount2Container = view.findViewById(R.id.GlobalDiscount2Container);
        LinearLayout globalDiscount3Container = view.findViewById(R.id.GlobalDiscount3Container);

        globalDiscount1Value = view.findViewById(R.id.GlobalDiscount1Value);
        globalDiscount2Value = view.findViewById(R.id.GlobalDiscount2Value);
        globalDiscount3Value = view.findViewById(R.id.GlobalDiscount3Value);

        editTextDate = view.findViewById(R.id.editTextDate);
        editTextDateDeposit = view.findViewById(R.id.spinnerDateDeposit);
        editTextDateDepositPrenotation = view.findViewById(R.id.editTextDateDepositPrenotation);
        textViewQuantityValue = view.findViewById(R.id.textViewQuantityValue);

        spinnerPaymentConditions = view.findViewById(R.id.spinnerPaymentConditions);
        paymentConditionSelectorContainer = view.findViewById(R.id.paymentConditionSelectorContainer);

        TextView textViewDeliveryDate = view.findViewById(R.id.textViewDeliveryDate);
        LinearLayout llGiacomini = view.findViewById(R.id.ll_giacomini);
        editTextProject = view.findViewById(R.id.et_project);
        editTextReference = view.findViewById(R.id.et_reference);
        // In the project/reference package variant, the project, reference and date fields become
        // mandatory (marked with "*"), the list-price column is shown and the date label changes
        // text.
        if (PackageUtils.CurrentPackageIs(requireContext(), "it.weblink.giacomini")) {

            try {
                // When no customer code is set, ModelCustomerSelection.selectCustomer is called
                // with "O". A NoDestinationsException is printed and swallowed so the view still
                // builds.
                if (SelectedCustomerInfo.CODE.equals(""))
                    ModelCustomerSelection.selectCustomer(requireContext(), "O");
            } catch (NoDestinationsException e) {
                e.printStackTrace();
            }

            llGiacomini.setVisibility(View.VISIBLE);

            editTextDate.setHint("*");
            editTextProject.setHint("*");
            editTextReference.setHint("*");

            textViewDeliveryDate.setText(R.string.creation_data);
            txtListPrice.setVisibility(View.VISIBLE);
        }

        btnEdit = view.findViewById(R.id.btnEdit);
        btnAddItem = view.findViewById(R.id.btnOpenItemsPopup);
        btnSend = view.findViewById(R.id.btnSend);
        btnClear = view.findViewById(R.id.btnClear);

        Button txtId = view.findViewById(R.id.txtId);
        TextView txtOrderId = view.findViewById(R.id.txtOrderId);
        Button txtHeaderDescription = view.findViewById(R.id.txtHeaderDescription);
        ViewCompat.setBackgroundTintList(btnAddItem, ColorStateList.valueOf(textColor));
        ViewCompat.setBackgroundTintList(btnSend, ColorStateList.valueOf(textColor));
        ViewCompat.setBackgroundTintList(btnClear, ColorStateList.valueOf(textColor));
        intestazioneQta.setTextColor(textColor);
        txtPrice.setTextColor(textColor);
        txtListPrice.setTextColor(textColor);
        txtTotalPrice.setTextColor(textColor);
        txtId.setTextColor(textColor);
        txtOrderId.setTextColor(textColor);
        txtHeaderDescription.setTextColor(textColor);

        txtId.setOnClickListener(this);
        txtOrderId.setOnClickListener(this);
        txtHeaderDescription.setOnClickListener(this);
        btnAddItem.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnClear.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        txtNote.addTextChangedListener(this);

        Resources res = getResources();
        // A single resource flag switches the send button and the note hint between the quotation
        // texts and the order texts.
        boolean isPreventivi = res.getBoolean(R.bool.preventivi);

        btnSend.setText(isPreventivi ? R.string.create_quotation : R.string.create_order);
        txtNote.setHint(isPreventivi ? R.string.note_hint_preventivo : R.string.note_hint_ordine);

        boolean useGlobalDiscount1 = res.getBoolean(R.bool.use_global_discount_1);
        boolean useGlobalDiscount2 = res.getBoolean(R.bool.use_global_discount_2);
        boolean useGlobalDiscount3 = res.getBoolean(R.bool.use_global_discount_3);

        // Each global discount field is visible only when its resource flag is on and the customer
        // does not have DISABLE_ALL_DISCOUNTS set.
        globalDiscount1Container.setVisibility(useGlobalDiscount1 && !SelectedCustomerInfo.DISABLE_ALL_DISCOUNTS ? View.VISIBLE : View.GONE);
        globalDiscount2Container.setVisibility(useGlobalDiscount2 && !SelectedCustomerInfo.DISABLE_ALL_DISCOUNTS ? View.VISIBLE : View.GONE);
        globalDiscount3Container.setVisibility(useGlobalDiscount3 && !SelectedCustomerInfo.DISABLE_ALL_DISCOUNTS ? View.VISIBLE : View.GONE);

        canChoosePaymentCondition = res.getBoolean(R.bool.can_choose_payment_condition);

        // Saves a global discount only when its field loses focus. Gaining focus returns at once.
        View.OnFocusChangeListener globalDiscountFocusListener = (v, hasFocus) -> {

            if (hasFocus) {
                return;
            }

            double enteredValue = 0;
            try {
                // Accepts a comma as the decimal separator, so "12,5" parses as 12.5. Empty or
                // unparseable text leaves 0, and that 0 is then stored as the discount.
                enteredValue = Double.parseDouble(((TextView) v).getText().toString().replace(",", "."));
            } catch (NumberFormatException ignored) {
            }

            DiscountType clickedDiscountType;

            // One listener serves all three fields, so the view's identity picks the discount
            // slot. A view that matches none of them is ignored.
            if (v.equals(globalDiscount1Value)) {
                clickedDiscountType = DiscountType.GLOBAL_DISCOUNT_1;
            } else if (v.equals(globalDiscount2Value)) {
                clickedDiscountType = DiscountType.GLOBAL_DISCOUNT_2;
            } else if (v.equals(globalDiscount3Value)) {
                clickedDiscountType = DiscountType.GLOBAL_DISCOUNT_3;
            } else {
                return;
            }

            insertGlobalDiscount(enteredValue, clickedDiscountType);
        };


        globalDiscount1Value.setOnFocusChangeListener(globalDiscountFocusListener);
        globalDiscount2Value.setOnFocusChangeListener(globalDiscountFocusListener);
        globalDiscount3Value.setOnFocusChangeListener(globalDiscountFocusListener);

        // The keyboard action key hides the keyboard and clears focus. Clearing focus fires the
        // focus listener above, which stores the value, so Done and leaving the field save the
        // same way. Returning true consumes the action.
        TextView.OnEditorActionListener globalDiscountOnEditorActionListener = (v, actionId, event) -> {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            v.clearFocus();

            return true;
        };

        globalDiscount1Value.setOnEditorActionListener(globalDiscountOnEditorActionListener);
        globalDiscount2Value.setOnEditorActionListener(globalDiscountOnEditorActionListener);
        globalDiscount3Value.setOnEditorActionListener(globalDiscountOnEditorActionListener);

        // Initialise spinner data
        setSpinnerDepositi();

        // Must run before onStart, because setItemsForCartList sets an adapter on the
        // listCartTable assigned here.
        setupRecyclerView(view);

        // Gives the deposit-month spinner its 1 to 12 adapter. setCartHeader in onStart relies on
        // that adapter when it calls setSelection.
        setDateListener(view);

        initCartTypeSpinner();

        //recupero la costante dal paramfile carrello per capire che menu ho
        boolean vecchiomenu = !res.getBoolean(R.bool.menuVecchio);

        boolean showBtnAddToCartIfProductsAreAdded = res.getBoolean(R.bool.ifAddProductsInCart);

        if (vecchiomenu && !showBtnAddToCartIfProductsAreAdded) btnAddItem.setVisibility(View.INVISIBLE);

        hideKeyboard();
        // Restores the arrow for the static orderBy left by a previous instance.
        selectLastArrow();

        // Must come before onStart, because setCartHeader loops over paymentConditions to
        // preselect the header's condition.
        setupPaymentConditionSelector();

        // Pan mode keeps the focused field visible over the keyboard without resizing the layout.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        // Runs on every return to the fragment, for example after adding products in
        // ContentPanelActivity. setCartHeader runs before setItemsForCartList, and both rebuild
        // their state from the database.
        super.onStart();

        // Make sure customer header and cart list are updated
        setCustomer();
        setCartHeader();
        setItemsForCartList(false);
    }

    /**
     * Loads the payment conditions from the customers database through CustomersRepository and
     * binds them to the spinner. Only a real user choice is written to the header, through
     * applyPaymentCondition.
     */
    private void setupPaymentConditionSelector() {

        Context context = requireActivity().getApplicationContext();

        isFirstPaymentConditionSpinnerSelection = true;

        DataBaseHelper customers_db = new DataBaseHelper(context, "customers");
        CustomersRepository customersRepo = new CustomersRepository(customers_db);
        paymentConditions = customersRepo.GetPaymentConditions();

        paymentConditionsAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_item,
                paymentConditions
        );

        spinnerPaymentConditions.setAdapter(paymentConditionsAdapter);

        spinnerPaymentConditions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The first callback comes from the spinner's initial selection, so skipping it
                // stops the default entry from being written over the stored condition.
                if (isFirstPaymentConditionSpinnerSelection) {
                    isFirstPaymentConditionSpinnerSelection = false;
                    return;
                }

                PaymentCondition selection = paymentConditions.get(position);
                applyPaymentCondition(selection);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Forwards a row selection to the adapter. The fragment keeps no selection state of its own.
     */
    public void selezionaCella(int posizione) {
        cartListAdapter.setSelected(posizione);
    }

    /**
     * Dispatches on the clicked view's id. Add opens the product panel, clear asks for
     * confirmation, send runs the package-specific checks and then creates the order, and the
     * three header labels change the sort column.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btnOpenItemsPopup) {//-> apertura finestra
            // Uses the application context from CenterView and passes fromPDF=false. The cart is
            // reloaded by onStart when the user returns.
            Intent intent = new Intent(CenterView.getAppContext(), ContentPanelActivity.class);
            intent.putExtra("fromPDF", false);
            this.startActivity(intent);
            requireActivity().overridePendingTransition(R.anim.abc_grow_fade_in_from_bottom, R.anim.abc_fade_out);
        } else if (view.getId() == R.id.btnClear) {
            // The confirmation calls back alertButtonOkPressed or alertButtonNoPressed. The
            // "alertClearCart" flag is passed along but OK handling does not inspect it.
            new TwoOptionsAlert(getActivity(),
                    getString(R.string.attention),
                    getString(R.string.clear_cart_message),
                    getString(android.R.string.ok),
                    getString(android.R.string.cancel),
                    this, "alertClearCart");
        } else if (view.getId() == R.id.btnSend) {

            // In the minimum-order package variant, sending is blocked while currentTotal is below
            // MinOrderValue. For example, a minimum of "50,00" becomes "50.00", and a total of
            // 49.99 shows the formatted message and returns without creating the order.
            if (PackageUtils.CurrentPackageIs(requireContext(), "fackelmann")) {
                String minimumOrderValue = getMinimumValue();
                if (!checkIfOrderIsValid(minimumOrderValue)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    builder.setMessage(String.format(requireContext().getString(R.string.order_invalid_minimum), minimumOrderValue));
                    builder.setCancelable(true);
                    builder.setPositiveButton("Ok", (dialog, which) -> dialog.cancel());
                    AlertDialog alert = builder.create();
                    alert.show();
                    return;
                }
            } else if (PackageUtils.CurrentPackageIs(requireContext(), "it.weblink.giacomini")) {
                // checkIfPriceProductEqualZero returns false when some line has both Price and
                // NetPrice equal to zero. Such a cart cannot be sent and gets an on-request dialog
                // instead.
                if (!checkIfPriceProductEqualZero()) {
                    new AlertDialog.Builder(requireContext())
                            .setTitle(R.string.request_product_title)
                            .setMessage(R.string.request_product_message)
                            .setPositiveButton(R.string.code_not_found_confirm, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }

                String project, reference, date;

                project = editTextProject.getText().toString();
                reference = editTextReference.getText().toString();
                date = editTextDate.getText().toString();

                // All three mandatory fields must be non-empty. Any blank field stops the send
                // with a data-missing dialog.
                if (project.equals("") || reference.equals("") || date.equals("")) {
                    new AlertDialog.Builder(requireContext())
                            .setTitle(R.string.data_missing_title)
                            .setMessage(R.string.data_missing_message)
                            .setPositiveButton(R.string.code_not_found_confirm, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }

                // Project and reference are stored on the header first, so the header attributes
                // read next and the alert both see the current values.
                updateHeaderInfoFooter(project, reference);

                ContentValues attributi = getAttributes();

                // In this variant the send continues through InfoCustomerAlert, which receives the
                // order id, the three date values and the header attributes. orderGeneration is
                // not called from this branch.
                new InfoCustomerAlert(
                        requireContext(),
                        orderID,
                        this,
                        editTextDate.getText().toString(),
                        editTextDateDeposit.getSelectedItem().toString(),
                        editTextDateDepositPrenotation.getText().toString(),
                        attributi).
                        show();
                return;
            }

            // Every other package creates the order directly.
            orderGeneration();
        } else if (view.getId() == R.id.txtId) {
            // Each label click first resets orderBy to the bare column name, so orderListManager
            // appends " DESC" at most once.
            orderBy = "id";
            orderListManager(arrowId);
        } else if (view.getId() == R.id.txtOrderId) {
            orderBy = "ProductId";
            orderListManager(arrowCode);
        } else if (view.getId() == R.id.txtHeaderDescription) {
            orderBy = "ProductDescr";
            orderListManager(arrowDescription);
        }


    }

    /**
     * Writes the project into StockNote and the reference into NrRifOrder on the header row of the
     * current order.
     */
    private void updateHeaderInfoFooter(String project, String reference) {

        ContentValues data = new ContentValues();

        data.put("StockNote", project);
        data.put("NrRifOrder", reference);

        String wherecl = "OrderId = " + quote(orderID);

        //Aggiornamento DB
        DataBaseHelper db = new DataBaseHelper(getContext(), "Ordini.sqlite");
        db.open();
        db.update(data, "TestataCarrello", wherecl);
        db.close();
    }

    /**
     * The deposit value passed on is the spinner's selected month, 1 to 12, as text. OrderCreator
     * reports back through orderCreated, orderCanceled or orderFailed on this fragment.
     */
    private void orderGeneration() {
        OrderCreator ordCr = new OrderCreator(getActivity(),
                this,
                orderID,
                editTextDate.getText().toString(),
                editTextDateDeposit.getSelectedItem().toString(),
                editTextDateDepositPrenotation.getText().toString());
        ordCr.startCreate();
    }

    /**
     * Gestisce l'apertura e la chiususura delle frecce.
     *
     * @param selectedArrow freccia selezionata
     */
    private void orderListManager(ImageView selectedArrow) {
        // Cycles the sort state for one column. A hidden arrow hides the other two and sorts
        // ascending. A visible ascending arrow flips to down and appends " DESC". A visible
        // descending arrow flips back to up and keeps the bare column that onClick set. Trace for
        // the id column: first click gives "id", second "id DESC", third "id".
        if (selectedArrow.getVisibility() != View.VISIBLE) {
            hideAllOrderArrows();
            selectedArrow.setVisibility(View.VISIBLE);
            selectedArrow.setImageResource(R.drawable.small_arrow_up);
            isDecrescentOrder = false;
        } else {
            if (isDecrescentOrder) {
                selectedArrow.setImageResource(R.drawable.small_arrow_up);
                isDecrescentOrder = false;
            } else {
                selectedArrow.setImageResource(R.drawable.small_arrow_down);
                isDecrescentOrder = true;
                orderBy = orderBy + " DESC";
            }
        }
        // Passing true keeps the current adapter and swaps its cursor to the re-sorted rows.
        setItemsForCartList(true);
    }

    private void hideAllOrderArrows() {
        arrowId.setVisibility(View.GONE);
        arrowCode.setVisibility(View.GONE);
        arrowDescription.setVisibility(View.GONE);
    }

    /**
     * Shows only the arrow matching the stored orderBy and points it up or down. A value outside
     * these six cases shows no arrow.
     */
    private void selectLastArrow() {
        switch (orderBy) {
            case "id":
                arrowId.setVisibility(View.VISIBLE);
                arrowId.setImageResource(R.drawable.small_arrow_up);
                break;
            case "id DESC":
                arrowId.setVisibility(View.VISIBLE);
                arrowId.setImageResource(R.drawable.small_arrow_down);
                break;
            case "ProductId":
                arrowCode.setVisibility(View.VISIBLE);
                arrowCode.setImageResource(R.drawable.small_arrow_up);
                break;
            case "ProductId DESC":
                arrowCode.setVisibility(View.VISIBLE);
                arrowCode.setImageResource(R.drawable.small_arrow_down);
                break;
            case "ProductDescr":
                arrowDescription.setVisibility(View.VISIBLE);
                arrowDescription.setImageResource(R.drawable.small_arrow_up);
                break;
            case "ProductDescr DESC":
                arrowDescription.setVisibility(View.VISIBLE);
                arrowDescription.setImageResource(R.drawable.small_arrow_down);
                break;
        }
    }

    /**
     * Names the three global discount slots that insertGlobalDiscount maps to columns.
     */
    enum DiscountType {
        GLOBAL_DISCOUNT_1,
        GLOBAL_DISCOUNT_2,
        GLOBAL_DISCOUNT_3
    }

    /**
     * Each slot maps to one header column and one line column. The entered value is written to
     * both.
     */
    private void insertGlobalDiscount(double value, DiscountType discountType) {

        String columnDettaglioName;
        String columnHeaderName;

        switch (discountType) {
            case GLOBAL_DISCOUNT_1:
                columnDettaglioName = "Discount1";
                columnHeaderName = "GlobalDiscount";
                break;
            case GLOBAL_DISCOUNT_2:
                columnDettaglioName = "Discount2";
                columnHeaderName = "GlobalDiscount2";
                break;
            case GLOBAL_DISCOUNT_3:
                columnDettaglioName = "Discount3";
                columnHeaderName = "GlobalDiscount3";
                break;
            default:
                // Unreachable with the three current constants. It guards against a new constant
                // being added without a column mapping.
                throw new InvalidParameterException();
        }

        // Without an order nothing is stored, but the list is still reloaded below.
        if (orderID != null && !orderID.equals("")) {
            ContentValues globalDiscStorage = new ContentValues();
            globalDiscStorage.put(columnHeaderName, value);

            //Salvo lo sconto globale
            ContentValues globalDiscStorageLine = new ContentValues();
            globalDiscStorageLine.put(columnDettaglioName, value);

            DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
            db.open();
            db.update(globalDiscStorage, "TestataCarrello", "OrderId = " + quote(orderID));
            // The same value overwrites the matching discount on every line of the order whose
            // Discountable flag is non-zero. For example, GLOBAL_DISCOUNT_2 set to 10 sets
            // GlobalDiscount2=10 on the header and Discount2=10 on each discountable line.
            db.update(globalDiscStorageLine, "DettaglioCarrello", "OrderId = " + quote(orderID) + " AND Discountable != 0");
            db.close();
        }

        // Update cart list and relative totals
        setItemsForCartList(true);
    }

    /**
     * Elimina uno specifico prodotto del carrello
     *
     * @param custid     "ID dell'ordine"
     * @param prodid     "ID del prodotto"
     * @param gelatoId   "ID dell'omaggio (GiftId)"
     */
    @Override
    public void eliminaDalCarrello(String custid, String prodid, String gelatoId) {
        // Matches one line by order, product and gift id together, so lines of the same product
        // with a different GiftId are kept.
        String wherecl = "OrderId = " + quote(custid) + " AND ProductId = " + quote(prodid) + " AND GiftId = "
                + quote(gelatoId);

        // Apertura connessione
        DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
        db.open();

        db.deleteRecords("DettaglioCarrello", wherecl);

        wherecl = "OrderId = " + quote(custid);
        // Counts the lines left in the order after the delete, to decide whether the header row
        // must go too.
        Cursor resultSelect = db.select("DettaglioCarrello", new String[] {"OrderId"}, wherecl, null,
                null, null);

        // chiusura connessione
        db.close();

        resultSelect.moveToFirst();
        int count = resultSelect.getCount();

        // With no lines left, the header is deleted and orderID cleared, and a fresh adapter is
        // built. Otherwise the existing adapter only gets a new cursor.
        if (count <= 0) {
            cancellaTestataCarrello(custid);
            setItemsForCartList(false);
        } else {
            setItemsForCartList(true);
        }

        if (cartListAdapter.getItemCount() == 0) {
            onClick(btnEdit);
        }
    }

    /**
     * Svuota tutto il carrello
     *
     * @param id "Id dell'ordine da svuotare"
     */
    public void svuotaCarrello(String id) {

        // Apertura connessione
        DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
        db.open();

        db.deleteRecords("DettaglioCarrello", "OrderId = " + quote(id));
        cancellaTestataCarrello(id);
        setItemsForCartList(false);
    }

    /**
     * Cancella dal DB la testata dell'ordine relativo all'id passato.
     *
     * @param id "Id dell'ordine"
     */
    private void cancellaTestataCarrello(String id) {
        String wherecl = "OrderId = " + quote(id);
        // Apertura connessione
        DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
        db.open();

        db.deleteRecords("TestataCarrello", wherecl);
        // chiusura connessione
        db.close();

        orderID = "";
        setCartHeader();
    }


    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    /**
     * Associa il RecyclerView presente nella view al suo gestore di swipe.
     *
     * @param view in cui è contenuto il RecyclerView
     */
    public void setupRecyclerView(View view) {

        setSwipeEnabled(true);

        listCartTable = view.findViewById(R.id.listCartTable);
        listCartTable.setHasFixedSize(true);

        LinearLayoutManager llManager = new LinearLayoutManager(getActivity());
        listCartTable.setLayoutManager(llManager);

        // ItemTouchHelper reads the directions from getMovementFlags below, so the directions
        // given to this constructor are not the ones used.
        ItemTouchHelper.SimpleCallback simpleItemTouchHelperCallback =
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
                    @Override
                    public boolean isItemViewSwipeEnabled() {
                        return true;
                    }

                    @Override
                    public boolean isLongPressDragEnabled() {
                        return false;
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                        // A swiped second-line row only closes that second line. Any other row is
                        // removed through the adapter at its current position.
                        if (swipeEnabled) {
                            CartRecyclerViewAdapter.ViewHolder vh = (CartRecyclerViewAdapter.ViewHolder) viewHolder;
                            if (vh.isSecondLine) {
                                cartListAdapter.removeSecondLine();
                                return;
                            }
                            cartListAdapter.remove(vh, viewHolder.getAdapterPosition());
                        }
                    }

                    @Override
                    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                        // The effective flags are drag up and down and swipe toward START. Drag
                        // never happens, because long-press drag is off and onMove refuses moves.
                        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START);
                    }

                    @Override
                    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
                        // While swiping, the row is moved by hand by dX and the default drawing is
                        // skipped. With swipeEnabled false the row stays still.
                        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                            if (swipeEnabled)
                                viewHolder.itemView.setTranslationX(dX);
                        } else {
                            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                        }

                    }
                };
        new ItemTouchHelper(simpleItemTouchHelperCallback).attachToRecyclerView(listCartTable);
    }


    /**
     * Reloads the cart of the selected customer and cart type and updates every control that
     * depends on it. okToReset=false builds a new adapter; true keeps the adapter, closes its
     * second line and swaps its cursor.
     */
    private void setItemsForCartList(boolean okToReset) {

        Resources res = getResources();
        int visibility = View.INVISIBLE;
        // A resource flag chooses whether carts are keyed by VAT number or by customer code.
        // setCartHeader makes the same choice, so the two always read the same header.
        String customerID = res.getBoolean(R.bool.useVatNumberAsCustomerId) ? SelectedCustomerInfo.VAT_NUMBER : SelectedCustomerInfo.CODE;

        // Hidden by default, and shown again only for a non-empty cart when the payment condition
        // can be chosen.
        paymentConditionSelectorContainer.setVisibility(View.GONE);

        // Se non c'è un cliente selezionato disabilito tutti i campi e setto tutti i totali a 0,00.
        if (customerID == null || customerID.equals("") || (SelectedCustomerInfo.BLOCKED != null)
                && SelectedCustomerInfo.BLOCKED.equals("2")) {
            // Disabilito i pulsati non necessari
            btnAddItem.setEnabled(false);
            txtNote.setEnabled(false);
            btnSend.setEnabled(false);
            btnClear.setEnabled(false);
            btnEdit.setEnabled(false);

            // Disabilito i campi relativi alle date
            editTextDate.setEnabled(false);
            editTextDateDeposit.setEnabled(false);
            editTextDateDepositPrenotation.setEnabled(false);

            layCustomerInfo.setVisibility(View.GONE);
            deliveryDateContainer.setVisibility(View.GONE);
            depositDateContainer.setVisibility(View.GONE);
            depositPrenotationDateContainer.setVisibility(View.GONE);
            tableSettings.setVisibility(View.GONE);
            layCartTableHeader.setVisibility(View.GONE);
            dividerList.setVisibility(View.GONE);
            txtNoCustomerSelected.setVisibility(View.VISIBLE);
            // The local visibility is INVISIBLE, so the selector keeps its layout space.
            paymentConditionSelectorContainer.setVisibility(visibility);

            // A blocked customer's message shows the customer's name in quotes, followed by the
            // blocked-client text.
            if ((SelectedCustomerInfo.BLOCKED != null) && SelectedCustomerInfo.BLOCKED.equals("2")) {
                txtNoCustomerSelected.setText(
                        "'" + SelectedCustomerInfo.NAME + "' " + getString(R.string.blocked_client_error_message));
            }
        } else {
            //Recupero i dettagli del carrello e li inserisco in un cursone
            String[] values = new String[] {"OrderId", "Note", "StockNote", "DeliveryDate"};
            String wherecl;
            // The project/reference package variant also matches headers whose CartType is 'T',
            // besides the current cart type.
            if (PackageUtils.CurrentPackageIs(requireContext(), "it.weblink.giacomini")) {
                wherecl =
                        "CustomerId = " + quote(customerID) + " AND (CartType = " + quote(SelectedCustomerInfo.CART_TYPE) + " OR CartType = 'T')";
            } else {
                wherecl =
                        "CustomerId = " + quote(customerID) + " AND CartType = " + quote(SelectedCustomerInfo.CART_TYPE);
            }
            Cursor resultSelect;

            // Apertura connessione
            DataBaseHelper db = new DataBaseHelper(getActivity(), "Ordini.sqlite");

            db.open();
            // Reset before the query, so orderID stays "" when the customer has no header.
            orderID = "";
            resultSelect = db.select("TestataCarrello", values, wherecl, null, null, null);

            // Only the first matching header is used. Its OrderId then selects the lines, sorted
            // by orderBy.
            if (resultSelect.moveToFirst()) { //condizione che si verifica se c'è un carrello per l'utente

                values = new String[] {"*"};
                orderID = resultSelect.getString(resultSelect.getColumnIndex("OrderId"));
                wherecl = "OrderId = " + quote(orderID);
                Cursor details =
                        db.select("DettaglioCarrello", values, wherecl, null, null,
                                orderBy);

                if (!okToReset) // crea un nuovo adapter
                {
                    cartListAdapter = new CartRecyclerViewAdapter((AppCompatActivity) requireActivity(), this, details, orderID);
                    listCartTable.setAdapter(cartListAdapter);
                } else    // aggiorna l'adapter esistente
                {
                    cartListAdapter.removeSecondLine();
                    cartListAdapter.updateCursor(details);
                }
            } else {
                // Cursor vuoto
                cartListAdapter = new CartRecyclerViewAdapter((AppCompatActivity) requireActivity(), this, null, orderID);
                listCartTable.setAdapter(cartListAdapter);
            }

            // chiusura connessione
            db.close();

            btnAddItem.setEnabled(true);
            layCustomerInfo.setVisibility(View.VISIBLE);
            tableSettings.setVisibility(View.VISIBLE);
            layCartTableHeader.setVisibility(View.VISIBLE);
            dividerList.setVisibility(View.VISIBLE);
            txtNoCustomerSelected.setVisibility(View.GONE);

            // The delivery date row uses INVISIBLE rather than GONE when the estimatedDateDelivery
            // resource flag is off.
            if (getResources().getBoolean(R.bool.estimatedDateDelivery)) deliveryDateContainer.setVisibility(View.VISIBLE);
            else deliveryDateContainer.setVisibility(View.INVISIBLE);

            // An empty cart disables send, clear, edit, the note, the date fields and the global
            // discounts, since each of them needs lines to act on.
            if (cartListAdapter == null || cartListAdapter.getItemCount() == 0) {
                btnClear.setEnabled(false);
                btnSend.setEnabled(false);
                btnEdit.setEnabled(false);
                txtNote.setEnabled(false);

                // Disabilito i campi relativi alle date
                editTextDate.setEnabled(false);
                editTextDateDeposit.setEnabled(false);
                editTextDateDepositPrenotation.setEnabled(false);
                globalDiscount1Value.setEnabled(false);
                globalDiscount2Value.setEnabled(false);
                globalDiscount3Value.setEnabled(false);
                paymentConditionSelectorContainer.setVisibility(View.INVISIBLE);
            } else {
                btnClear.setEnabled(true);
                btnSend.setEnabled(true);
                txtNote.setEnabled(true);
                // Abilito i campi relativi alle date
                editTextDate.setEnabled(true);
                editTextDateDeposit.setEnabled(true);
                editTextDateDepositPrenotation.setEnabled(true);
                globalDiscount1Value.setEnabled(true);
                globalDiscount2Value.setEnabled(true);
                globalDiscount3Value.setEnabled(true);
                paymentConditionSelectorContainer.setVisibility(canChoosePaymentCondition ? View.VISIBLE : visibility);
            }
            // Runs in both cases. With orderID "" it shows zero totals and hides the deposit date
            // rows.
            setTotals(orderID);
        }
    }

    /**
     * Setta la descrizione del cliente, la sua descrizione e l'indirizzo.
     */
    private void setCustomer() {
        String customerDescription = SelectedCustomerInfo.NAME + " - Roy/Cat: " + SelectedCustomerInfo.ROYALTY;
        txtCustomer.setText(customerDescription);
        txtCustomerAddress.setText(SelectedCustomerInfo.ADDRESS);
    }

    /**
     * Setta le varie informazioni dell'ordine, se esiste.
     */
    private void setCartHeader() {
        Cursor cartDetail;

        DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");

        Resources res = getResources();
        String customerCode = res.getBoolean(R.bool.useVatNumberAsCustomerId) ? SelectedCustomerInfo.VAT_NUMBER : SelectedCustomerInfo.CODE;
        String filter = "CustomerId" + " = " + quote(customerCode)
                + (PackageUtils.CurrentPackageIs(requireContext(), "it.weblink.giacomini")
                ? " AND (CartType = " + quote(SelectedCustomerInfo.CART_TYPE) + " OR CartType = 'T')"
                : " AND CartType = " + quote(SelectedCustomerInfo.CART_TYPE));

        db.open();
        cartDetail = db.select("TestataCarrello", null, filter, null, null, null);
        db.close();

        //Recupero i dati relativi alla testata del carrello
        if (cartDetail.moveToFirst()) {
            // date
            editTextDate.setText(cartDetail.getString(cartDetail.getColumnIndex(PackageUtils.CurrentPackageIs(requireContext(), "it.weblink.giacomini") ? "DataResoPrenotazione" : "DeliveryDate")));

            // DataReso stores a month from 1 to 12 and the spinner index is one less. "3" selects
            // index 2. "13", "0" or unparseable text, including null, selects index 0.
            String strDataReso = cartDetail.getString(cartDetail.getColumnIndex("DataReso"));
            int dataReso = 0;
            try {
                dataReso = Integer.parseInt(strDataReso) - 1;
                if (dataReso < 0 || dataReso > 11)
                    dataReso = 0;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            editTextDateDeposit.setSelection(dataReso);

            editTextDateDepositPrenotation.setText(cartDetail.getString(cartDetail.getColumnIndex("DataResoPrenotazione")));

            // Note
            txtNote.setText(cartDetail.getString(cartDetail.getColumnIndex("Note")));

            // Sconti
            String globalDiscount1 = (cartDetail.getFloat(cartDetail.getColumnIndex("GlobalDiscount")) != 0.0f) ?
                    Procedure.formatNumberDecimalAndThousand(cartDetail.getFloat(cartDetail.getColumnIndex("GlobalDiscount")), true) :
                    "";

            globalDiscount1Value.setText(globalDiscount1);

            String globalDiscount2 = (cartDetail.getFloat(cartDetail.getColumnIndex("GlobalDiscount2")) != 0.0f) ?
                    Procedure.formatNumberDecimalAndThousand(cartDetail.getFloat(cartDetail.getColumnIndex("GlobalDiscount2")), true) :
                    "";

            globalDiscount2Value.setText(globalDiscount2);

            String globalDiscount3 = (cartDetail.getFloat(cartDetail.getColumnIndex("GlobalDiscount3")) != 0.0f) ?
                    Procedure.formatNumberDecimalAndThousand(cartDetail.getFloat(cartDetail.getColumnIndex("GlobalDiscount3")), true) :
                    "";

            globalDiscount3Value.setText(globalDiscount3);

            // Preselects the spinner entry whose Code equals the stored condition. With no match,
            // including a null stored value, the spinner keeps its current selection.
            String orderPaymentCondition = cartDetail.getString(cartDetail.getColumnIndex("PaymentCondition"));

            for (PaymentCondition condition : paymentConditions) {
                if (condition.Code.equals(orderPaymentCondition)) {
                    spinnerPaymentConditions.setSelection(paymentConditions.indexOf(condition));
                    break;
                }
            }

            // Project and reference are loaded only in the variant whose send button requires
            // them.
            if(PackageUtils.CurrentPackageIs(requireActivity(), "it.weblink.giacomini")){
                editTextProject.setText(cartDetail.getString(cartDetail.getColumnIndex("StockNote")));
                editTextReference.setText(cartDetail.getString(cartDetail.getColumnIndex("NrRifOrder")));
            }
        } else {
            editTextDate.setText("");
            editTextDateDepositPrenotation.setText("");
            txtNote.setText("");
            globalDiscount1Value.setText("");
            globalDiscount2Value.setText("");
            globalDiscount3Value.setText("");
        }
    }

    /**
     * Setta i totali dal carrello.
     *
     * @param id dell'ordine relativo
     */
    public void setTotals(String id) {
        // No order: the totals show "0,00", the quantity shows a formatted zero, and both deposit
        // date rows are hidden.
        if (id == null || id.equals("")) {
            txtTotalDiscountedValue.setText("0,00");
            txtTotalValue.setText("0,00");
            textViewQuantityValue.setText(Procedure.formatNumberDecimalAndThousand(0.0, false));

            depositDateContainer.setVisibility(View.INVISIBLE);
            depositPrenotationDateContainer.setVisibility(View.INVISIBLE);
        } else {
            String filter1 = "OrderId" + "=" + quote(id) + " AND Reservation=0";
            String filter2 = "OrderId" + "=" + quote(id) + " AND Reservation=1";
            String filter3 = "OrderId" + "=" + quote(id);

            //Somma il totale scontato delle righe non in prenotazione
            Cursor disctot = getRecordsByJoin("DettaglioCarrello dc", "SUM(TotalPriceDisc)",
                    filter1, orderBy);

            //Somma il totale scontato delle righe in prenotazione
            Cursor tot = getRecordsByJoin("DettaglioCarrello dc", "SUM(TotalPriceDisc)",
                    filter2, orderBy);

            //Somma il totale dei pezzi degli articoli dal carrello
            Cursor qty = getRecordsByJoin("DettaglioCarrello dc", "SUM(qty)",
                    filter3, orderBy);

            if (disctot.moveToFirst()) {
                // Kept in a field as well as shown, because the minimum-order check in onClick
                // reads it later.
                currentTotal = disctot.getFloat(0);
                txtTotalDiscountedValue.setText(Procedure.formatNumberDecimalAndThousand(currentTotal, true));

                // For the cart type matching cart_type_conto_deposito_id the test is Qty > 0;
                // otherwise it is QtyContoDeposito > 0. The deposit month row appears if at least
                // one non-reservation line passes.
                String where = SelectedCustomerInfo.CART_TYPE.equals(getString(R.string.cart_type_conto_deposito_id)) ?
                        "OrderId=" + quote(id) + " AND Reservation=0 AND Qty > 0" :
                        "OrderId=" + quote(id) + " AND Reservation=0 AND QtyContoDeposito > 0";

                Cursor depositDateFill = getRecordsByJoin("DettaglioCarrello", "OrderId",
                        where, null);

                if (depositDateFill.getCount() > 0) {
                    depositDateContainer.setVisibility(View.VISIBLE);
                } else {
                    depositDateContainer.setVisibility(View.INVISIBLE);
                    // When no line needs a deposit month, the stored DataReso is reset to "1" and
                    // the spinner to index 0.
                    clearDate("editTextDateDeposit");
                }
                depositDateFill.close();
            } else {
                depositDateContainer.setVisibility(View.INVISIBLE);
                clearDate("editTextDateDeposit");
            }

            if (tot.moveToFirst()) {
                // Mostra il totale solo se maggiore di 0
                float total = tot.getFloat(0);
                txtTotalValue.setText(Procedure.formatNumberDecimalAndThousand(total, true));
                // The reservation total label shows only for a positive sum. Zero keeps the row
                // invisible but still sets its text.
                if (total > 0) {
                    txtTotal.setVisibility(View.VISIBLE);
                    txtTotalValue.setVisibility(View.VISIBLE);
                } else {
                    txtTotal.setVisibility(View.INVISIBLE);
                    txtTotalValue.setVisibility(View.INVISIBLE);
                }

                // Same test as above, on reservation lines, for the reservation date row.
                String where = SelectedCustomerInfo.CART_TYPE.equals(getString(R.string.cart_type_conto_deposito_id)) ?
                        "OrderId=" + quote(id) + " AND Reservation=1 AND Qty > 0" :
                        "OrderId=" + quote(id) + " AND Reservation=1 AND QtyContoDeposito > 0";

                Cursor depositPrenotationDateFill = getRecordsByJoin("DettaglioCarrello", "OrderId",
                        where, null);

                if (depositPrenotationDateFill.getCount() > 0) {
                    depositPrenotationDateContainer.setVisibility(View.VISIBLE);
                } else {
                    depositPrenotationDateContainer.setVisibility(View.INVISIBLE);
                    // In the project/reference package variant the main date is also stored in
                    // DataResoPrenotazione, so clearing it here would wipe that date.
                    if (!PackageUtils.CurrentPackageIs(requireContext(), "it.weblink.giacomini"))
                        clearDate("editTextDateDepositPrenotation");
                }
                depositPrenotationDateFill.close();
            } else {
                txtTotal.setVisibility(View.INVISIBLE);
                txtTotalValue.setVisibility(View.INVISIBLE);

                depositPrenotationDateContainer.setVisibility(View.INVISIBLE);
                if (!PackageUtils.CurrentPackageIs(requireContext(), "it.weblink.giacomini"))
                    clearDate("editTextDateDepositPrenotation");
            }

            if (qty.moveToFirst()) {
                float quantity = qty.getFloat(0);
                textViewQuantityValue.setText(Procedure.formatNumberDecimalAndThousand(quantity, false));
            }

            disctot.close();
            tot.close();
            qty.close();

            // In that variant, a cart with a zero-price line shows a fixed on-request text in
            // place of the reservation total and makes that row visible.
            if(PackageUtils.CurrentPackageIs(requireContext(), "it.weblink.giacomini") && !checkIfPriceProductEqualZero()){
                txtTotal.setVisibility(View.VISIBLE);
                txtTotalValue.setVisibility(View.VISIBLE);
                txtTotalValue.setText("Su Richiesta");
            }
        }
    }

    /**
     * Recupero i dettagli del carrello tramite getFieldsUsingJoin.
     */
    private Cursor getRecordsByJoin(String inTable, String columns, String where, String order) {
        DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
        db.open();
        Cursor cursor =
                db.getFieldsUsingJoin(inTable, columns, "", "", where, order);
        db.close();
        return cursor;
    }

    /**
     * Builds an SQL string literal by doubling embedded single quotes. For example, O'Neil becomes
     * 'O''Neil', and a null value becomes the text 'null' through String.valueOf.
     */
    private static String quote(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    @Override
    public void orderCreated() {
        setSpinnerDepositi();
        eliminaMantieniCarrello();
        setItemsForCartList(false);

        if (getActivity() != null && getActivity() instanceof CenterView) {
            ((CenterView) getActivity()).onOrdersTabButtonPressed(R.id.action_open_orders);
        }
    }
    @Override
    public void orderCanceled() { }

    @Override
    public void orderFailed(String message) {
        // Constructing the ErrorAlert with the message is the whole handling of a failed order.
        @SuppressWarnings("unused") ErrorAlert alert = new ErrorAlert(message, this.getActivity());
    }

    /**
     * Elimina dal carrello solo gli ordini che sono stati precedentemente inviati. Se è checkato
     * "mantieni carrello aperto", reimposta solo l'ID dell'ordine.
     */
    private void eliminaMantieniCarrello() {
        View view = requireView();
        AppCompatCheckBox box = view.findViewById(R.id.checkOpenCart);
        String wherecl = "OrderId = " + quote(orderID);

        DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
        db.open();
        // booleano è a true, solo cambia l'ID dell'ordine in TestataCarrello e DettaglioCarrello
        if (box.isChecked()) {
            String id = AddToCartManager.getNewOrderId(this.getActivity());
            ContentValues dataCart = new ContentValues();
            dataCart.put("OrderId", id);
            db.update(dataCart, "TestataCarrello", wherecl);
            db.update(dataCart, "DettaglioCarrello", wherecl);
        } else {
            db.deleteRecords("TestataCarrello", wherecl);
            db.deleteRecords("DettaglioCarrello", wherecl);
        }
        db.close();
        box.setChecked(false);
    }

    // TextEdit Listener

    /**
     * Risponde alla pressione dei tasti, che ri-setta le note nel DB.
     *
     * @param s editabile contenente il testo presente nella scritta.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (orderID != null && !orderID.equals("")) {
            ContentValues dataNote = new ContentValues();
            dataNote.put("Note", txtNote.getText().toString());
            String wherecl = "OrderId = " + quote(orderID);
            DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
            db.open();
            db.update(dataNote, "TestataCarrello", wherecl);
            db.close();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // NOOP
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // NOOP
    }


    /**
     * Nasconde la tastiera.
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) requireActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = requireActivity().getCurrentFocus();
        if (view == null) {
            view = new View(getActivity());
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Wires the clear buttons, the date pickers and the deposit-month spinner. The spinner lists
     * the months 1 to 12, and each choice is stored as DataReso on the current header.
     */
    private void setDateListener(View view) {
        view.findViewById(R.id.clearDateButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDate("editTextDate");
            }
        });

        List<Integer> list = new ArrayList<>(12);
        for (int i = 0; i < 12; i++) {
            list.add(i + 1);
        }

        editTextDateDeposit = view.findViewById(R.id.spinnerDateDeposit);

        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(getContext(), R.layout.cart_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        editTextDateDeposit.setAdapter(adapter);
        // The listener is attached in a posted runnable, so selection callbacks dispatched before
        // that runnable runs reach no listener.
        editTextDateDeposit.post(() -> editTextDateDeposit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (orderID != null && !orderID.equals("")) {
                    ContentValues data = new ContentValues();

                    // Converts the 0-based spinner position to the stored month. For example,
                    // position 0 stores 1 and position 11 stores 12.
                    data.put("DataReso", position + 1);
                    String wherecl = "OrderId = " + quote(orderID);
                    DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
                    db.open();
                    db.update(data, "TestataCarrello", wherecl);
                    db.close();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        }));

        view.findViewById(R.id.clearDateButtonDepositPrenotation).setOnClickListener(v -> {
            clearDate("editTextDateDepositPrenotation");
        });

        editTextDate.setOnClickListener(v -> showDatePicker("editTextDate"));

        editTextDateDepositPrenotation.setOnClickListener(v -> showDatePicker("editTextDateDepositPrenotation"));
    }

    /**
     * Passes the target field's tag to the picker, which hands it back in onPickerDateSet so the
     * date goes to the right field and column. The framework fragment manager shows it.
     */
    private void showDatePicker(String editText) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment = new DatePickerFragment();
        newFragment.setListener(this, editText);
        newFragment.show(requireActivity().getFragmentManager(), null);
    }

    /**
     * Routes the picked date by tag. With no current order the date is discarded and the field
     * stays as it was.
     */
    @Override
    public void onPickerDateSet(String pickedDate, String editText) {

        if (editText.equals("editTextDate")) {
            if (orderID != null && !orderID.equals("")) {
                editTextDate.setText(pickedDate);

                ContentValues data = new ContentValues();

                // Mirrors setCartHeader: the project/reference package variant stores the main
                // date in DataResoPrenotazione instead of DeliveryDate.
                if (PackageUtils.CurrentPackageIs(requireContext(), "it.weblink.giacomini"))
                    data.put("DataResoPrenotazione", pickedDate);
                else
                    data.put("DeliveryDate", pickedDate);

                String wherecl = "OrderId = " + quote(orderID);
                DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
                db.open();
                db.update(data, "TestataCarrello", wherecl);
                db.close();
            }
        } else if (editText.equals("editTextDateDepositPrenotation")) {
            if (orderID != null && !orderID.equals("")) {
                editTextDateDepositPrenotation.setText(pickedDate);

                ContentValues data = new ContentValues();

                data.put("DataResoPrenotazione", pickedDate);
                String wherecl = "OrderId = " + quote(orderID);
                DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
                db.open();
                db.update(data, "TestataCarrello", wherecl);
                db.close();
            }
        }
    }

    /**
     * Stores the chosen condition's Code on the current header. Without an order the choice is not
     * saved.
     */
    private void applyPaymentCondition(PaymentCondition condition) {

        if (orderID != null && !orderID.equals("")) {
            ContentValues data = new ContentValues();

            data.put("PaymentCondition", condition.Code);
            String wherecl = "OrderId = " + quote(orderID);
            DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
            db.open();
            db.update(data, "TestataCarrello", wherecl);
            db.close();
        }
    }

    /**
     * Clears one field and its header column, chosen by the same tags the pickers use. Unknown
     * tags do nothing, and so does a missing order.
     */
    private void clearDate(String editText) {
        switch (editText) {
            case "editTextDate":
                if (orderID != null && !orderID.equals("")) {
                    editTextDate.setText("");
                    ContentValues data = new ContentValues();

                    if (PackageUtils.CurrentPackageIs(requireContext(), "it.weblink.giacomini"))
                        data.put("DataResoPrenotazione", "");
                    else
                        data.put("DeliveryDate", "");

                    String wherecl = "OrderId = " + quote(orderID);
                    DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
                    db.open();
                    db.update(data, "TestataCarrello", wherecl);
                    db.close();
                }
                break;
            case "editTextDateDeposit":
                if (orderID != null && !orderID.equals("")) {
                    // Clearing the deposit month means returning to month 1: spinner index 0 and
                    // DataReso "1".
                    editTextDateDeposit.setSelection(0);
                    ContentValues data = new ContentValues();

                    data.put("DataReso", "1");
                    String wherecl = "OrderId = " + quote(orderID);
                    DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
                    db.open();
                    db.update(data, "TestataCarrello", wherecl);
                    db.close();
                }
                break;
            case "editTextDateDepositPrenotation":
                if (orderID != null && !orderID.equals("")) {
                    editTextDateDepositPrenotation.setText("");
                    ContentValues data = new ContentValues();

                    data.put("DataResoPrenotazione", "");
                    String wherecl = "OrderId = " + quote(orderID);
                    DataBaseHelper db = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
                    db.open();
                    db.update(data, "TestataCarrello", wherecl);
                    db.close();
                }
                break;
        }
    }

    /**
     * Builds one label per destination of the current customer in the form "id: address, city
     * (province), zip, country". It preselects the rows whose Selected column equals 1.
     */
    private void setSpinnerDepositi() {
        List<String> items = new ArrayList<>();
        List<String> selectedItems = new ArrayList<>();
        List<String> selectedIDs = new ArrayList<>();

        DataBaseHelper customers_db = new DataBaseHelper(getActivity(), "customers");
        customers_db.open();
        Cursor cursor = customers_db.select("Destinations", new String[]{"DestinationId", "Address", "City", "ZipCode", "Country", "Province", "Selected"},
                "CustomerId = " + quote(SelectedCustomerInfo.CUSTOMERID), null, null, null);
        if (cursor.moveToFirst()) {
            do {
                String item = "";
                item += cursor.getString(0) + ": ";
                item += cursor.getString(1) + ", ";
                item += cursor.getString(2) + " (";
                item += cursor.getString(5) + "), ";
                item += cursor.getString(3) + ", ";
                item += cursor.getString(4);
                items.add(item);
                selectedIDs.add(cursor.getString(0));
                if (cursor.getInt(6) == 1) {
                    selectedItems.add(item);
                }
            } while (cursor.moveToNext());
        }
        customers_db.close();

        // With more than one destination the title is the model_test string; with one it is that
        // destination's label; with none it is empty.
        if (items.size() > 1)
            addressSpinner.setTitle(getString(R.string.model_test));
        else
            addressSpinner.setTitle((items.size() > 0) ? items.get(0) : "");
        addressSpinner.setItems(items);
        addressSpinner.setSelection(selectedItems);
        // Receives every destination id in item order, not just the preselected ones, so ids line
        // up with labels by position.
        addressSpinner.setIDs(selectedIDs);
        addressSpinner.setListener(this);
    }

    @Override
    public void selectedIDs(List<String> ids) {
        DataBaseHelper customers_db = new DataBaseHelper(getActivity(), "customers");
        customers_db.open();
        ContentValues contentValues = new ContentValues();
        contentValues.put("Selected", false);
        customers_db.update(contentValues, "Destinations", "CustomerId = '" + SelectedCustomerInfo.CUSTOMERID.replace("'", "''") + "'");
        contentValues = new ContentValues();
        contentValues.put("Selected", true);
        for (int i=0; i<ids.size(); i++) {
            customers_db.update(contentValues, "Destinations", "CustomerId = '" + SelectedCustomerInfo.CUSTOMERID.replace("'", "''") + "' AND DestinationId = '" + ids.get(i).replace("'", "''") + "'");
        }
        customers_db.close();
    }

    /**
     * The cart-type spinner appears only when cart_type_id has more than one entry. It preselects
     * the current CART_TYPE; with no match the spinner keeps its default position.
     */
    private void initCartTypeSpinner() {
        String[] arrID = getResources().getStringArray(R.array.cart_type_id);
        if (arrID.length > 1) {// ho più tipi di carrello quindi cerco di capire se mostrare o meno lo spinner
            this.layoutSpinnerCartType.setVisibility(View.VISIBLE);
            ignoreCartTypeSpinnerAutoSelect = true;
            for (int i = 0; i < arrID.length; i++) {
                if (arrID[i].equals(SelectedCustomerInfo.CART_TYPE)) {
                    this.spinnerCartType.setSelection(i); // setto l'indice corrispondente
                    break;
                }
            }
            spinnerCartType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View arg1, int position,
                                           long arg3) {
                    if (ignoreCartTypeSpinnerAutoSelect) { // Setup spinner
                        ignoreCartTypeSpinnerAutoSelect = false;
                        return;
                    }
                    // A user choice changes the global SelectedCustomerInfo.CART_TYPE and drops
                    // the current orderID. The header and list are then reloaded for the cart of
                    // the new type.
                    SelectedCustomerInfo.CART_TYPE = arrID[position];
                    orderID = "";
                    setCartHeader();
                    setItemsForCartList(false);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        } else {
            this.layoutSpinnerCartType.setVisibility(View.GONE);
        }
    }

    @Override
    public void alertButtonOkPressed(String flagProcedure) {
        // Empties the cart of the current orderID whatever flagProcedure was passed.
        svuotaCarrello(orderID);
    }

    @Override
    public void alertButtonNoPressed(String flagProcedure) {
        // NOOP
    }

    /**
     * Parses the minimum that getMinimumValue has already converted to a dot decimal. A total
     * exactly equal to the minimum passes, and text that still fails to parse throws
     * NumberFormatException.
     */
    private boolean checkIfOrderIsValid(String minimumOrderValue) {
        return currentTotal >= Double.parseDouble(minimumOrderValue);
    }

    /**
     * Reads MinOrderValue from the first row of Parameters in the products database and replaces a
     * comma with a dot, so "25,5" is returned as "25.5".
     */
    private String getMinimumValue() {
        String columns = "MinOrderValue as Minimum";
        Cursor param;
        DataBaseHelper paramdb = new DataBaseHelper(CenterView.getAppContext(), "products");
        paramdb.open();
        param = paramdb.executeSelect("SELECT " + columns + " From Parameters");
        param.moveToFirst();
        String minimum = param.getString(param.getColumnIndex("Minimum"));
        paramdb.close();
        return minimum.replace(",", ".");
    }

    /**
     * Controlla che nel carrello non ci siano prezzi a 0 e ritorna true.
     */
    private boolean checkIfPriceProductEqualZero() {
        DataBaseHelper db = new DataBaseHelper(getContext(), "Ordini.sqlite");
        db.open();
        Cursor cursor = db.executeSelect("SELECT ProductId,Price,NetPrice from DettaglioCarrello where OrderId = " + quote(orderID));
        int count = cursor.getCount();
        cursor.moveToFirst();
        boolean isOrderValid = true;

        for (int i = 0; i < count; i++) {

            String price       = cursor.getString(cursor.getColumnIndex("Price"));
            String priceNet    = cursor.getString(cursor.getColumnIndex("NetPrice"));

            if ( Double.parseDouble(price) == 0 && Double.parseDouble(priceNet) == 0) {
               isOrderValid = false;
               break;
            }
            cursor.moveToNext();
        }

        db.close();
        return isOrderValid;
    }

    /**
     * Copies the listed header columns of the current order into ContentValues keyed by column
     * name. It returns empty values when the select gives no row or a null cursor.
     */
    private ContentValues getAttributes() {
        String table = "TestataCarrello";
        String wherecl = "OrderId = " + quote(orderID);
        String values = "CustomerName, AccountNote, Year, Email, VAT, " +
                "DestinationName, DestinationAddress, DestinationTelephone, DestinationFCIVA, " +
                "BuildingSiteName, BuildingSiteAddress, BuildingSiteTelephone, PaymentCondition, ReceiverEmail";
        DataBaseHelper db = new DataBaseHelper(getContext(), "Ordini.sqlite");
        db.open();
        Cursor oCursor = db.select(table, new String[]{values}, wherecl, null, null, null);
        db.close();
        ContentValues attribs = new ContentValues();
        if (oCursor == null || !oCursor.moveToFirst()) return attribs;
        for (int i = 0; i < oCursor.getColumnCount(); i++)
            attribs.put(oCursor.getColumnName(i), oCursor.getString(i));
        return attribs;
    }
}
