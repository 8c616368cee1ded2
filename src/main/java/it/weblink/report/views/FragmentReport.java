/*
 * Builds the report-entry screen and keeps each input widget in two-way sync with a
 * ReportViewModel shared with the hosting activity. Most text fields push every keystroke into the
 * view model through a TextWatcher. An Observer on the matching LiveData writes view-model values
 * back into the widget. onViewCreated wires everything in a fixed order: it clears the report
 * first, and it loads the customer and product lists before the spinners that show them. On every
 * resume, reopenReportOnView copies the static ReportViewModel.reopenReport into the widgets and
 * the view model when the static reopen flag is set.
 */
package it.weblink.report.views;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;

import it.weblink.firebase.R;
import it.weblink.report.model.FrictionTypeEnum;
import it.weblink.report.model.Report;
import it.weblink.report.viewModel.ReportViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class FragmentReport extends Fragment {

    /**
     * Assigned in onCreate, before any view wiring runs; because it comes from the activity's
     * provider, every fragment of that activity sees the same state.
     */
    private ReportViewModel viewModel;
    /**
     * List handed directly to the customer spinner's adapter and also searched by its observer, so
     * the adapter and the indexOf lookups work on the same object; rows 0 and 1 get special
     * handling in the selection listener.
     */
    private ArrayList<String> customerName;
    /**
     * Shared by all three product spinners' adapters and their observers, in the same way
     * customerName is shared by the customer spinner.
     */
    private ArrayList<String> productName;
    private ScrollView scrollView;
    /**
     * Replaced by a new dialog each time the date field gains focus or is clicked; it only keeps
     * the latest one.
     */
    private DatePickerDialog datePicker;

    private TextInputEditText editKgForYear;
    private TextInputEditText editKgForYear2;
    private TextInputEditText editKgForYear3;
    private TextInputEditText editCustomer;
    private TextInputEditText editCountry;
    private TextInputEditText editCity;
    private TextInputEditText editProduct1;
    private TextInputEditText editProduct2;
    private TextInputEditText editProduct3;
    private TextInputEditText editMeetingScheduled;
    private TextInputEditText editNote;
    private TextInputEditText editDate;


    private Spinner spinnerFrictionType;
    private Spinner spinnerCustomer;
    private Spinner spinnerProduct;
    private Spinner spinnerProduct2;
    private Spinner spinnerProduct3;

    private TextView editSeller;

    /**
     * Each button field holds the last button checked in its group and is refreshed by that
     * group's listener in LoadProductsOn.
     */
    public RadioGroup radioProductsOnGroup;
    public RadioButton radioProductsOnButton;
    public RadioGroup radioProductsOnGroup2;
    public RadioButton radioProductsOnButton2;
    public RadioGroup radioProductsOnGroup3;
    public RadioButton radioProductsOnButton3;

    public FragmentReport() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume always runs after onViewCreated, so every widget field used by
        // reopenReportOnView is already bound; this runs on each resume, so the reopened report is
        // reapplied every time the fragment returns while the static flag stays set.
        reopenReportOnView(ReportViewModel.reopenReport);
    }

    public static FragmentReport newInstance() {
        FragmentReport fragment = new FragmentReport();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to requireActivity() returns the same ReportViewModel instance across fragment
        // recreation and to sibling fragments of this activity.
        this.viewModel = new ViewModelProvider(requireActivity()).get(ReportViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Estimates the screen diagonal in inches from pixel size and density to pick a layout.
        // Example: 1080x1920 px at 420 dpi gives about 2.57 by 4.57 inches, a diagonal near 5.25,
        // so the phone layout is used. 1600x2560 px at 320 dpi gives 5 by 8, a diagonal near 9.43,
        // so the regular layout is used.
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The int pixel count is divided by a float dpi, so this is float division and fractional
        // inches are kept.
        float yInches = dm.heightPixels/dm.ydpi;
        float xInches = dm.widthPixels/dm.xdpi;
        double diagonalInches = Math.sqrt(xInches*xInches + yInches*yInches);
        // Exactly 6.5 inches or more counts as the larger layout; anything below falls to the
        // phone layout.
        if (diagonalInches >= 6.5) {
            return inflater.inflate(R.layout.fragment_report, container, false);
        }else{
            return inflater.inflate(R.layout.fragment_report_phone, container, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The scroll view is bound first because the note field's touch listener in LoadNote uses
        // it.
        LoadScroll(view);
        // Runs before any widget or observer is wired, so the fields start from whatever state
        // ClearReport leaves in the view model.
        viewModel.ClearReport();
        customerName = new ArrayList<>();
        // The list must be filled before LoadCustomers builds its adapter from it; the empty list
        // created on the line above is replaced at once.
        customerName = viewModel.LoadCustomers();
        LoadCustomer(view);
        LoadCustomers(view);
        LoadCountry(view);
        LoadCity(view);
        productName = new ArrayList<>();
        // Loaded before LoadProducts, which wraps this list in three adapters.
        productName = viewModel.LoadProducts();
        LoadProduct(view);
        LoadProduct2(view);
        LoadProduct3(view);
        LoadProducts(view);
        LoadFrictionType(view);
        // The view model loads the seller before LoadSeller attaches the observer that displays
        // it.
        viewModel.LoadSeller();
        LoadSeller(view);
        LoadKgForYear(view);
        LoadProductsOn(view);
        LoadMeetingScheduled(view);
        LoadNote(view);
        LoadDate(view);
        LoadBtnSaveReport(view);
    }

    private void LoadScroll(@NonNull View view) {
        scrollView = view.findViewById(R.id.scroll_report);
    }

    /**
     * Binds the free-text customer field: typing updates the view-model customer, and the customer
     * LiveData writes back into the field.
     */
    private void LoadCustomer(@NonNull View view){
        editCustomer = view.findViewById(R.id.edit_customer_report);
        editCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setCustomer(s.toString());
                // The existing-report check is recomputed on every keystroke in the customer
                // field, and in each product field below, so OldReport follows the current
                // combination of customer and products.
                viewModel.OldReport = viewModel.ControlExistsReport();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editCustomer.setHintTextColor(view.getResources().getColor(R.color.black));

        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String customer) {
                editCustomer.setText(customer);
            }
        };

        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // are registered again on the next onViewCreated.
        viewModel.getCustomer().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Customer picker: choosing a row fills editCustomer and the view model, then the spinner
     * returns to row 0 so it works as a picker rather than holding a selection.
     */
    private void LoadCustomers(@NonNull View view){
        spinnerCustomer = view.findViewById(R.id.spinner_customer_report);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, customerName);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCustomer.setAdapter(arrayAdapter);
        spinnerCustomer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the resting row that the code returns to below. Ignoring it keeps that
                // reset, and the spinner's first selection event, from overwriting the customer.
                if(position == 0)return;
                // Row 1 unlocks editCustomer for typing. Any later row locks the field and sets
                // NewCustomer to false, which also decides, through the country and city
                // observers, whether those fields can be edited.
                if(position == 1) {
                    editCustomer.setEnabled(true);
                    editCustomer.setText("");
                }else{
                    editCustomer.setEnabled(false);
                    viewModel.NewCustomer = false;
                }
                String customer = customerName.get(position);
                viewModel.setCustomer(customer);
                editCustomer.setText(customer);
                // Going back to row 0 means picking the same customer again still counts as a
                // change, because a Spinner only reports selections that differ from its current
                // one.
                spinnerCustomer.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String customer) {
                // indexOf returns -1 when the customer text is not one of the listed names, for
                // example a name typed by hand.
                int customerIndex = customerName.indexOf(customer);
                spinnerCustomer.setSelection(customerIndex);
            }
        };
        viewModel.getCustomer().observe(getViewLifecycleOwner(), observer);

    }

    /**
     * Binds the country field two ways, like the customer field. It also locks or unlocks the
     * field from NewCustomer every time a country value arrives.
     */
    private void LoadCountry(@NonNull View view){
        editCountry = view.findViewById(R.id.edit_country_report);
        editCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setCountry(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String country) {
                editCountry.setText(country);
                // Country is only editable while NewCustomer is true; picking an existing customer
                // row sets it false.
                editCountry.setEnabled(viewModel.NewCustomer);
            }
        };

        viewModel.getCountry().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Same two-way binding as country. The city field's enabled state also follows NewCustomer on
     * each update.
     */
    private void LoadCity(@NonNull View view){
        editCity = view.findViewById(R.id.edit_city_report);
        editCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setCity(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String city) {
                editCity.setText(city);
                editCity.setEnabled(viewModel.NewCustomer);
            }
        };

        viewModel.getCity().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Two-way binding for the first product field. Each keystroke also re-runs the existing-report
     * check, as customer typing does.
     */
    private void LoadProduct(@NonNull View view){
        editProduct1 = view.findViewById(R.id.edit_product1_report);
        editProduct1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setProduct(s.toString());
                viewModel.OldReport = viewModel.ControlExistsReport();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editProduct1.setHintTextColor(view.getResources().getColor(R.color.black));
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String product) {
                editProduct1.setText(product);
            }
        };

        viewModel.getProduct().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Same binding as LoadProduct, for the second product slot, with its own setter and LiveData.
     */
    private void LoadProduct2(@NonNull View view){
        editProduct2 = view.findViewById(R.id.edit_product2_report);
        editProduct2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setProduct2(s.toString());
                viewModel.OldReport = viewModel.ControlExistsReport();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editProduct2.setHintTextColor(view.getResources().getColor(R.color.black));
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String product) {
                editProduct2.setText(product);
            }
        };

        viewModel.getProduct2().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Same binding as LoadProduct, for the third product slot.
     */
    private void LoadProduct3(@NonNull View view){
        editProduct3 = view.findViewById(R.id.edit_product3_report);
        editProduct3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setProduct3(s.toString());
                viewModel.OldReport = viewModel.ControlExistsReport();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editProduct3.setHintTextColor(view.getResources().getColor(R.color.black));
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String product) {
                editProduct3.setText(product);
            }
        };

        viewModel.getProduct3().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Three product pickers, each with its own adapter over the shared productName list. Each
     * follows the customer spinner's rules for rows 0 and 1 and the reset to row 0, but none of
     * them touches NewCustomer.
     */
    private void LoadProducts(@NonNull View view){
        spinnerProduct = view.findViewById(R.id.spinner_product_report);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, productName);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProduct.setAdapter(arrayAdapter);
        spinnerProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the resting row set at the end of this handler, so it is ignored here.
                if(position == 0)return;
                if(position == 1) {
                    editProduct1.setEnabled(true);
                    editProduct1.setText("");
                }else{
                    editProduct1.setEnabled(false);
                }
                String product = productName.get(position);
                viewModel.setProduct(product);
                editProduct1.setText(product);
                spinnerProduct.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String product) {
                // Moves the spinner to the row matching the current product; indexOf gives -1 for
                // text not in the list.
                int productIndex = productName.indexOf(product);
                spinnerProduct.setSelection(productIndex);
            }
        };
        viewModel.getProduct().observe(getViewLifecycleOwner(), observer);

        // Second picker, feeding editProduct2 and setProduct2 in the same way as the first.
        spinnerProduct2 = view.findViewById(R.id.spinner_product_report2);
        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, productName);
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProduct2.setAdapter(arrayAdapter2);
        spinnerProduct2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0)return;
                if(position == 1) {
                    editProduct2.setEnabled(true);
                    editProduct2.setText("");
                }else{
                    editProduct2.setEnabled(false);
                }
                String product2 = productName.get(position);
                viewModel.setProduct2(product2);
                editProduct2.setText(product2);
                spinnerProduct2.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Observer<String> observer2 = new Observer<String>() {
            @Override
            public void onChanged(String product) {
                int productIndex = productName.indexOf(product);
                spinnerProduct2.setSelection(productIndex);
            }
        };
        viewModel.getProduct2().observe(getViewLifecycleOwner(), observer2);

        // Third picker, feeding editProduct3 and setProduct3 in the same way as the first.
        spinnerProduct3 = view.findViewById(R.id.spinner_product_report3);
        ArrayAdapter<String> arrayAdapter3 = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, productName);
        arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerProduct3.setAdapter(arrayAdapter3);
        spinnerProduct3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0)return;
                if(position == 1) {
                    editProduct3.setEnabled(true);
                    editProduct3.setText("");
                }else{
                    editProduct3.setEnabled(false);
                }
                String product3 = productName.get(position);
                viewModel.setProduct3(product3);
                editProduct3.setText(product3);
                spinnerProduct3.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Observer<String> observer3 = new Observer<String>() {
            @Override
            public void onChanged(String product) {
                int productIndex = productName.indexOf(product);
                spinnerProduct3.setSelection(productIndex);
            }
        };
        viewModel.getProduct3().observe(getViewLifecycleOwner(), observer3);
    }

    /**
     * The friction-type spinner shows the frictionType string array but stores only a code. Row 0
     * maps to "F" and every other row to "NF"; the observer maps back, so "F" selects row 0 and
     * any other value, including null, selects row 1.
     */
    private void LoadFrictionType(@NonNull View view){
        spinnerFrictionType = view.findViewById(R.id.spinner_friction_type_report);
        ArrayAdapter<CharSequence> arrayAdapterType = ArrayAdapter.createFromResource(view.getContext(), R.array.frictionType, android.R.layout.simple_spinner_item);
        arrayAdapterType.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerFrictionType.setAdapter(arrayAdapterType);
        spinnerFrictionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String type = (position == 0) ? "F" : "NF";
                viewModel.setFrictionType(type);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String type) {
                // Objects.equals tolerates a null type, which then falls to index 1.
                int typeIndex = (Objects.equals(type, "F")) ? 0 : 1;
                spinnerFrictionType.setSelection(typeIndex);
            }
        };

        viewModel.getFrictionType().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * The seller is display-only: no watcher writes it back, and its text comes from the LiveData
     * filled by viewModel.LoadSeller in onViewCreated.
     */
    private void LoadSeller(@NonNull View view){
        editSeller = view.findViewById(R.id.edit_seller_report);

        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String seller) {
                editSeller.setText(seller);
            }
        };
        viewModel.getSeller().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Three independent quantity fields, one per product slot, each with its own watcher and
     * observer on its own LiveData.
     */
    private void LoadKgForYear(@NonNull View view){

        editKgForYear = view.findViewById(R.id.edit_kg_for_year_report);
        editKgForYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setKgForYear(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String kgForYear) {
                editKgForYear.setText(kgForYear);
            }
        };

        viewModel.getKgForYear().observe(getViewLifecycleOwner(), observer);

        editKgForYear2 = view.findViewById(R.id.edit_kg_for_year_report2);
        editKgForYear2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setKgForYear2(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Observer<String> observer2 = new Observer<String>() {
            @Override
            public void onChanged(String kgForYear2) {
                editKgForYear2.setText(kgForYear2);
            }
        };

        viewModel.getKgForYear2().observe(getViewLifecycleOwner(), observer2);

        editKgForYear3 = view.findViewById(R.id.edit_kg_for_year_report3);
        editKgForYear3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setKgForYear3(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Observer<String> observer3 = new Observer<String>() {
            @Override
            public void onChanged(String kgForYear3) {
                editKgForYear3.setText(kgForYear3);
            }
        };

        viewModel.getKgForYear3().observe(getViewLifecycleOwner(), observer3);

    }

    /**
     * Each of the three radio groups sets a pair of supply and testing flags in the view model for
     * its product slot.
     */
    public void LoadProductsOn(@NonNull View view) {

        radioProductsOnGroup = view.findViewById(R.id.radio_products_on_report);
        radioProductsOnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The checked button is found from the id passed to the listener and kept in the
                // public field.
                radioProductsOnButton = group.findViewById(checkedId);

                if (radioProductsOnButton.isChecked()) {
                    // The checked button's label is compared with the supply string resource. A
                    // match sets supply true and testing false; any other label sets the reverse,
                    // so within a group the two flags are always set as opposites.
                    if(view.getResources().getString(R.string.supply).equals(radioProductsOnButton.getText())) {
                        viewModel.setProductsOnSupply(true);
                        viewModel.setProductsOnTesting(false);
                    }else {
                        viewModel.setProductsOnSupply(false);
                        viewModel.setProductsOnTesting(true);
                    }
                }
            }
        });

        radioProductsOnGroup2 = view.findViewById(R.id.radio_products_on_report2);
        radioProductsOnGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Second group, driving the second pair of flags in the same way.
                radioProductsOnButton2 = group.findViewById(checkedId);

                if (radioProductsOnButton2.isChecked()) {
                    if(view.getResources().getString(R.string.supply).contentEquals(radioProductsOnButton2.getText())) {
                        viewModel.setProductsOnSupply2(true);
                        viewModel.setProductsOnTesting2(false);
                    }else {
                        viewModel.setProductsOnSupply2(false);
                        viewModel.setProductsOnTesting2(true);
                    }
                }
            }
        });

        radioProductsOnGroup3 = view.findViewById(R.id.radio_products_on_report3);
        radioProductsOnGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Third group, driving the third pair of flags in the same way.
                radioProductsOnButton3 = group.findViewById(checkedId);

                if (radioProductsOnButton3.isChecked()) {
                    if(view.getResources().getString(R.string.supply).contentEquals(radioProductsOnButton3.getText())){
                        viewModel.setProductsOnSupply3(true);
                        viewModel.setProductsOnTesting3(false);
                    }else {
                        viewModel.setProductsOnSupply3(false);
                        viewModel.setProductsOnTesting3(true);
                    }
                }
            }
        });
    }

    /**
     * Two-way binding for the meeting-scheduled text.
     */
    private void LoadMeetingScheduled(@NonNull View view){
        editMeetingScheduled = view.findViewById(R.id.edit_meeting_scheduled_report);
        editMeetingScheduled.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setMeetingScheduled(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String meetingSchedule) {
                editMeetingScheduled.setText(meetingSchedule);
            }
        };

        viewModel.getMeetingScheduled().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Two-way binding for the note, plus a touch hook so the note field, not the outer ScrollView,
     * receives drag gestures that start inside it.
     */
    private void LoadNote(@NonNull View view){
        editNote = view.findViewById(R.id.edit_note_report);
        editNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setNote(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editNote.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops the ScrollView from intercepting the current gesture so the note can
                // scroll its own text. Returning false still lets the field handle the touch
                // normally; this relies on LoadScroll having set scrollView first.
                scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String note) {
                editNote.setText(note);
            }
        };
        viewModel.getNote().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * The date field cannot be typed into. A DatePickerDialog opened on today's date fills both
     * the field and the view model with a zero-padded month/day/year string.
     */
    private void LoadDate(@NonNull View view) {
        editDate = view.findViewById(R.id.edit_date_report);
        // TYPE_NULL suppresses the soft keyboard and direct text input, so the picker is the only
        // way the user sets the date.
        editDate.setInputType(InputType.TYPE_NULL);

        editDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus opens the picker; losing focus does nothing.
                if (!hasFocus) return;
                final Calendar cal = Calendar.getInstance();
                final int day = cal.get(Calendar.DAY_OF_MONTH);
                final int month = cal.get(Calendar.MONTH);
                final int year = cal.get(Calendar.YEAR);

                datePicker = new DatePickerDialog(
                        v.getContext(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // Pads single-digit days: dayOfMonth 5 becomes "05", 12 stays "12".
                        String dDay = "";
                        if (dayOfMonth < 10) {
                            dDay = "0" + dayOfMonth;
                        } else {
                            dDay = dayOfMonth + "";
                        }
                        String dMonth = "";
                        // monthOfYear is zero-based, so values up to 8 (months 1 to 9) get a
                        // leading zero. For example 2 becomes "03" and 11 becomes "12"; with day 5
                        // the text is "03/05/" followed by the four-digit year.
                        if (monthOfYear < 9) {
                            dMonth = "0" + (monthOfYear + 1);
                        } else {
                            dMonth = (monthOfYear + 1) + "";
                        }
                        String dYear = year + "";
                        String date = dMonth + "/" + dDay + "/" + dYear;
                        editDate.setText(date);
                        viewModel.setDate(date);
                    }
                }, year, month, day);
                datePicker.show();
            }
        });

        // The focus listener handles the tap that gives the field focus. This click handler opens
        // the picker again for taps while the field already has focus, using the same formatting.
        editDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cal = Calendar.getInstance();
                final int day = cal.get(Calendar.DAY_OF_MONTH);
                final int month = cal.get(Calendar.MONTH);
                final int year = cal.get(Calendar.YEAR);

                datePicker = new DatePickerDialog(
                        view.getContext(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        String dDay = "";
                        if (dayOfMonth < 10) {
                            dDay = "0" + dayOfMonth;
                        } else {
                            dDay = dayOfMonth + "";
                        }
                        String dMonth = "";
                        if (monthOfYear < 9) {
                            dMonth = "0" + (monthOfYear + 1);
                        } else {
                            dMonth = (monthOfYear + 1) + "";
                        }
                        String dYear = year + "";
                        String date = dMonth + "/" + dDay + "/" + dYear;
                        editDate.setText(date);
                        viewModel.setDate(date);
                    }
                }, year, month, day);
                datePicker.show();

            }
        });
        // Values from the view model, such as a cleared or reopened date, are written back into
        // the field.
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onChanged(String date) {
                editDate.setText(date);
            }
        };
        viewModel.getDate().observe(getViewLifecycleOwner(), observer);
    }

    private void LoadBtnSaveReport(@NonNull View view){
        Button btnSaveReport = view.findViewById(R.id.btn_save_report);
        btnSaveReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the fragment's root view captured by LoadBtnSaveReport, not the clicked
                // button, to SaveReport.
                viewModel.SaveReport(view);
            }
        });
    }

    /**
     * Runs from onResume and does nothing unless ReportViewModel.isReopeningReport is set. It
     * writes the report's fields into the widgets and then into the view model, and stores the
     * report id so the view model knows which report is being reopened.
     */
    public void reopenReportOnView(Report reopenReport) {
        if(ReportViewModel.isReopeningReport) {
            viewModel.idReopenReport = reopenReport.getId();
            editCustomer.setText(reopenReport.getCustomer());
            editCountry.setText(reopenReport.getCountry());
            editCity.setText(reopenReport.getCity());
            // Maps the enum to spinner rows the same way LoadFrictionType does: NF selects row 1,
            // any other value row 0.
            spinnerFrictionType.setSelection((reopenReport.getFrictionType() == FrictionTypeEnum.NF) ? 1 : 0);
            editSeller.setText(reopenReport.getSeller());
            editProduct1.setText(reopenReport.getProduct());
            editKgForYear.setText(reopenReport.getKgForYear());
            editMeetingScheduled.setText(reopenReport.getMeetingScheduled());
            editNote.setText(reopenReport.getNote());
            editDate.setText(reopenReport.getDate());

            // Setting text above already pushes watched fields through their TextWatchers. These
            // setters also cover values with no watcher, such as the seller, and the
            // supply/testing flags, which have no widget update above.
            viewModel.setCustomer(reopenReport.getCustomer());
            viewModel.setCountry(reopenReport.getCountry());
            viewModel.setCity(reopenReport.getCity());
            // The view model stores the friction type as text, so the enum's string form is
            // passed, matching the "F"/"NF" codes used by the spinner.
            viewModel.setFrictionType(reopenReport.getFrictionType().toString());
            viewModel.setSeller(reopenReport.getSeller());
            viewModel.setProduct(reopenReport.getProduct());
            viewModel.setKgForYear(reopenReport.getKgForYear());
            viewModel.setMeetingScheduled(reopenReport.getMeetingScheduled());
            viewModel.setNote(reopenReport.getNote());
            viewModel.setDate(reopenReport.getDate());
            viewModel.setProductsOnSupply(reopenReport.getProductsOnSupply());
            viewModel.setProductsOnTesting(reopenReport.getProductsOnTesting());
        }
    }
}
