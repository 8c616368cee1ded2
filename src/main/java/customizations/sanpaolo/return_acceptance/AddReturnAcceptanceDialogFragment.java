package customizations.sanpaolo.return_acceptance;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.firebase.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class AddReturnAcceptanceDialogFragment extends DialogFragment implements CustomerSelectionAdapter.OnItemClickListener, SearchView.OnQueryTextListener, TextWatcher {

    ReturnAcceptanceRepository repo;
    CustomerSelectionAdapter adapter;
    RecyclerView customers;
    SearchView searchView;
    ScrollView scrollView;
    EditText customer, code, packages, copies, date, value, mail, status;
    public ReturnModule module;
    AlertDialog alertDialog;
    public interface DialogListener {
        void save(ReturnModule module);
        void delete(ReturnModule module);
        void edit(ReturnModule module);
    }
    public DialogListener mListener;


    //region INITIALIZATION

    //region DIALOG

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mListener == null) { // recreated by the system (a rotation): the caller's module and listener are gone
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        repo = new ReturnAcceptanceRepository();

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View v = requireActivity().getLayoutInflater().inflate(R.layout.fragment_return_acceptance_dialog, null);
        builder.setView(v);

        customers = v.findViewById(R.id.customers);
        searchView = v.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(this);
        scrollView = v.findViewById(R.id.fields);
        customer = v.findViewById(R.id.customer);
        code = v.findViewById(R.id.code);
        packages = v.findViewById(R.id.packages);
        copies = v.findViewById(R.id.copies);
        date = v.findViewById(R.id.date);
        value = v.findViewById(R.id.value);
        mail = v.findViewById(R.id.mail);
        status = v.findViewById(R.id.status);

        customer.addTextChangedListener(this);
        code.addTextChangedListener(this);
        packages.addTextChangedListener(this);
        copies.addTextChangedListener(this);
        value.addTextChangedListener(this);
        date.addTextChangedListener(this);
        mail.addTextChangedListener(this);

        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            datePicked(myCalendar);
        };

        // Display date dialog when clicking or focusing the EditText
        date.setInputType(InputType.TYPE_NULL);
        date.setOnClickListener(v2 -> { // Clicking doesn't display the keyboard.. just the date dialog
            new DatePickerDialog(getContext(), onDateSetListener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });
        date.setOnFocusChangeListener((v1, hasFocus) -> {
            if (hasFocus) // Focusing doesn't display the keyboard.. just the date dialog
                new DatePickerDialog(getContext(), onDateSetListener, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        });

        if (this.module == null) { // A new module should be added
            alertDialog = newModule(builder, v);
        } else { // An already existing one is being modified
            if (this.module.isSent()) {
                alertDialog = sentModule(builder);
            } else {
                alertDialog = notSentModule(builder);
            }
        }

        return alertDialog;
    }

    private AlertDialog newModule(AlertDialog.Builder builder, View v) {
        // Setup the RecyclerView
        customers.setHasFixedSize(true); // Improves performance
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        customers.setLayoutManager(layoutManager);
        adapter = new CustomerSelectionAdapter(getContext(), this);
        customers.setAdapter(adapter);

        // Give the search field the focus
        searchView.setIconified(false);
        // Prepopulate the date field
        date.setText(ReturnModule.getDefaultDateDateUIFormat());

        if (SelectedCustomerInfo.CODE.equals("")) { // Show the search/fields depending on whether a customer has already been selected
            customers.bringToFront();
            searchView.requestFocusFromTouch();
        } else {
            scrollView.bringToFront();
            packages.requestFocus();
            customer.setText(SelectedCustomerInfo.NAME);
            code.setText(SelectedCustomerInfo.CODE);
            mail.setText(SelectedCustomerInfo.E_MAIL);
        }

        // Hide the 'sent' field (should not be visibile)
        v.findViewById(R.id.status_container).setVisibility(View.INVISIBLE);

        // Add the buttons
        builder.setPositiveButton(R.string.accettazionereso_dialog_send, (dialog, id) -> {
            String packagesStr = packages.getText().toString().trim();
            String copiesStr = copies.getText().toString().trim();
            String valueStr = value.getText().toString().trim().replace(",", ".");

            Integer packagesInt = packagesStr.equals("") ? null : Integer.valueOf(packagesStr);
            Integer copiesInt = copiesStr.equals("") ? null : Integer.valueOf(copiesStr);
            Double valueDouble = valueStr.equals("") ? null : Double.valueOf(valueStr);

            this.module = new ReturnModule(customer.getText().toString().trim(),
                                            code.getText().toString().trim(),
                                            packagesInt,
                                            copiesInt,
                                            valueDouble,
                                            mail.getText().toString().trim(),
                                            false);

            try {
                this.module.setDateUIFormat(date.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "DATE FORMAT ERROR", Toast.LENGTH_SHORT).show();
            }
            mListener.save(this.module);
        });
        builder.setNegativeButton(R.string.accettazionereso_dialog_cancel, (dialog, id) -> {
            // When the user cancels the dialog, just do nothing
        });

        AlertDialog dialog = builder.create();
        alertDialog = dialog;

        // Show the dialog
        dialog.show();

        // Disable the positiveButton until all the fields are filled
        afterTextChanged(null);

        return dialog;
    }

    private AlertDialog sentModule(AlertDialog.Builder builder) {
        searchView.setVisibility(View.GONE);
        scrollView.bringToFront();
        customer.setEnabled(false);
        code.setEnabled(false);
        packages.setEnabled(false);
        copies.setEnabled(false);
        date.setEnabled(false);
        value.setEnabled(false);
        mail.setEnabled(false);
        status.setEnabled(false);
        customer.setText(this.module.getCustomerName());
        code.setText(this.module.getDestinationId());
        packages.setText(String.format(Locale.getDefault(), "%d", this.module.getPackages()));
        copies.setText(String.format(Locale.getDefault(), "%d", this.module.getCopies()));
        date.setText(this.module.getDateUIFormat());
        value.setText(String.format(Locale.getDefault(), "%.2f", this.module.getValue()));
        mail.setText(this.module.getMail());
        status.setText(this.module.isSent() ?
                getResources().getString(R.string.accettazionereso_sent) :
                getResources().getString(R.string.accettazionereso_notsent));

        // Add the buttons
        builder.setNegativeButton(R.string.accettazionereso_dialog_close, (dialog, id) -> {
            // User cancelled the dialog
        });
        builder.setNeutralButton(R.string.accettazionereso_dialog_delete, (dialog, id) -> {
            mListener.delete(this.module);
        });

        AlertDialog dialog = builder.create();

        // Show the dialog
        dialog.show();

        // Disable the positiveButton until all the fields are filled
        afterTextChanged(null);

        return dialog;
    }

    private AlertDialog notSentModule(AlertDialog.Builder builder) {
        searchView.setVisibility(View.GONE);
        scrollView.bringToFront();
        customer.setText(this.module.getCustomerName());
        code.setText(this.module.getDestinationId());
        packages.setText(String.format(Locale.getDefault(), "%d", this.module.getPackages()));
        copies.setText(this.module.getCopies() == null ? "" : String.format(Locale.getDefault(), "%d", this.module.getCopies()));
        date.setText(this.module.getDateUIFormat());
        value.setText(this.module.getValue() == null ? "" : String.format(Locale.getDefault(), "%.2f", this.module.getValue()));
        mail.setText(this.module.getMail());
        status.setText(this.module.isSent() ?
                getResources().getString(R.string.accettazionereso_sent) :
                getResources().getString(R.string.accettazionereso_notsent));

        // Add the buttons
        builder.setPositiveButton(R.string.accettazionereso_dialog_send, (dialog, id) -> {
            this.module.setPackages(Integer.valueOf(packages.getText().toString().trim()));
            // Copies and value are optional, as for a new module
            String copiesStr = copies.getText().toString().trim();
            String valueStr = value.getText().toString().trim().replace(",", ".");
            this.module.setCopies(copiesStr.equals("") ? null : Integer.valueOf(copiesStr));
            this.module.setValue(valueStr.equals("") ? null : Double.valueOf(valueStr));
            try {
                this.module.setDateUIFormat(date.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "DATE FORMAT ERROR", Toast.LENGTH_SHORT).show();
            }
            this.module.setMail(mail.getText().toString().trim());
            mListener.edit(this.module);
        });
        builder.setNegativeButton(R.string.accettazionereso_dialog_cancel, (dialog, id) -> {
            // When the user cancels the dialog, just do nothing
        });
        builder.setNeutralButton(R.string.accettazionereso_dialog_delete, (dialog, id) -> {
            mListener.delete(this.module);
        });

        AlertDialog dialog = builder.create();
        alertDialog = dialog;

        // Show the dialog
        dialog.show();

        // Disable the positiveButton until all the fields are filled
        afterTextChanged(null);

        return dialog;
    }

    public void setListener(@NonNull DialogListener dl) {
        this.mListener = dl;
    }

    //endregion

    //region VALIDATION

    /**
     * Checks whether the fields have been used in order to enable/disable the submit button
     * The button should be enabled only if customer, code, packages, date and a mail containing '@' have a value
     * and the numeric fields can be parsed
     *
     * @return true if the input fields are correctly populated, false otherwise
     */
    private boolean checkDataFilled() {
        if (checkFieldCompiled(customer) && checkFieldCompiled(code) && checkFieldCompiled(packages) && checkFieldCompiled(date) && checkFieldCompiled(mail) && mail.getText().toString().contains("@")) {
            try {
                Integer.valueOf(packages.getText().toString());
                if (!copies.getText().toString().trim().equals("")) Integer.valueOf(copies.getText().toString());
                if (!value.getText().toString().trim().equals("")) Double.valueOf(value.getText().toString().trim().replace(",", "."));

                return true;
            } catch(NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Verifies whether a given field has a value or not
     * @param field a EditText generally associated with a field in the module
     * @return true if the field is populated, false otherwise
     */
    private static boolean checkFieldCompiled(EditText field) {
        return !field.getText().toString().trim().equals("");
    }

    //endregion

    //region SEARCH

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.length() > 1) {
            adapter.updateData(repo.getCustomers(newText));
            customers.bringToFront();
        } else {
            adapter.updateData(new ArrayList<>()); // The data for the search is less than 2 chars, drop the current selection list
            if (!code.getText().toString().trim().equals("")) scrollView.bringToFront();
        }
        return false;
    }

    //endregion

    //endregion

    //region LISTENERS

    /**
     * Callback when a customer is selected from the list (when searching for an exisiting customer)
     * @param customer the selected customer
     */
    @Override
    public void onItemClick(Customer customer) {
        scrollView.bringToFront();
        this.customer.setText(customer.getName());
        this.code.setText(customer.getDestinationId());
        this.mail.setText(customer.getMail());
        this.packages.requestFocus();
    }

    /**
     * Callback when some field of the form has been edited, and thus the Save option should be re-evaluated
     * @param s something that was entered
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (alertDialog != null)
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(checkDataFilled());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    /**
     * Callback when the user has picked a date using the DatePickerDialog
     * @param calendar provided from the PickerDialog
     */
    private void datePicked(Calendar calendar) {
        date.setText(ReturnModule.calendarToDateUIFormat(calendar));
        try {
            //noinspection ConstantConditions
            ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(date.getWindowToken(), 0);
        } catch(NullPointerException e) {
            e.printStackTrace();
        }
    }

    //endregion

}
