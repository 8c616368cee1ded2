/*
 * onCreateView fills the customer header, shows or hides the optional sections and wires the
 * search field, filter dialog, sale-type radio group and quick-insert button. It then runs an
 * initial code search from the host's intent. Every search result goes through setAdapter, which
 * hands the new adapter the fromPDF flag. The cart total label is recomputed from the orders
 * database through cardUpdated. That happens at start, after quick insert and whenever the adapter
 * reports a change as this fragment's CardUpdateListener.
 */
package it.weblink.inserimento_articoli;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.firebase.databinding.LayoutContentpanelBinding;
import it.weblink.inserimento_articoli.filtri.FiltriDialog;
import it.weblink.inserimento_articoli.filtri.FiltriDialogListener;
import it.weblink.utils.PackageUtils;
import it.weblink.utils.Procedure;

import model.content_panel.ModelContentPanel;

import org.json.JSONException;

/**
 * The article panel of the selected customer: search (text on the search field's action, with the filters of
 * FiltriDialog; by code for the "codice" extra of a catalog link), rows edited by ContentPanelAdapter and put in the
 * cart through AddToCartManager, quick insert of the checked rows, and the cart total.
 * Hosted by CenterView and by ContentPanelActivity (extras "codice", "fromPDF").
 */
public class ContentPanelFragment extends Fragment implements CardUpdateListener, FiltriDialogListener {
    /**
     * Set in onCreateView and used later by the listeners, search and cardUpdated.
     */
    private LayoutContentpanelBinding binding;
    /**
     * The latest search result; it can be null, which addCheckedToCart checks before use.
     */
    private ContentPanelAdapter adapter;
    /**
     * The filter string last applied from FiltriDialog; the empty string means no filtering.
     */
    private String filters = "";
    /**
     * 1 when the sold radio option is checked and 0 otherwise; 1 turns the text search into a code
     * lookup.
     */
    private int tipoVendita = 0;
    /**
     * Read once from the host's intent; each new adapter is given it.
     */
    private boolean fromPDF;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutContentpanelBinding.inflate(inflater, container, false);
        Resources res = getResources();
        FiltriDialog.filtersSetted = null; // a new panel starts without filters

        binding.txtNomeCliente.setText(SelectedCustomerInfo.NAME);
        binding.txtListino.setText(SelectedCustomerInfo.PRICE_LIST);
        // The price-list label and the sale-type radio group are each shown only when the app runs
        // under one specific package name.
        binding.tvPriceListContentPanel.setVisibility(PackageUtils.CurrentPackageIs(requireContext(), "it.weblink.giacomini") ? View.VISIBLE : View.GONE);
        binding.radioGroup.setVisibility(PackageUtils.CurrentPackageIs(requireContext(), "fackelmann") ? View.VISIBLE : View.GONE);
        // One boolean resource switches both the quick-insert field and its column header.
        int quickInsert = res.getBoolean(R.bool.enableQuickInsert) ? View.VISIBLE : View.GONE;
        binding.containerQuickInsert.setVisibility(quickInsert);
        binding.headerQuickSelection.setVisibility(quickInsert);
        binding.headerUnitDiscountPrice.setVisibility(res.getBoolean(R.bool.enableDiscountedUnitPrice) ? View.VISIBLE : View.GONE);

        // Any editor action runs a search and consumes the event.
        binding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        binding.btnShowFilter.setOnClickListener(v -> {
            FiltriDialog dialog = new FiltriDialog();
            // The dialog reports back through applyFilter and changeFilterIcon.
            dialog.listener = this;
            dialog.show(getParentFragmentManager(), null);
        });
        binding.btnAddCartAll.setOnClickListener(v -> addCheckedToCart());
        // The standard option is checked before the change listener is attached, so this initial
        // check runs no search.
        binding.radioStandard.setChecked(true);
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Changing the sale type reruns the search with the current text.
            tipoVendita = checkedId == R.id.radioSold ? 1 : 0;
            search();
        });
        // The click reads adapter when it happens, so it always uses the latest search result.
        binding.lista.setOnItemClickListener((parent, view, position, id) -> adapter.setSelected(position));

        Intent intent = requireActivity().getIntent();
        fromPDF = intent.getBooleanExtra("fromPDF", false);
        // The first search runs by the "codice" extra with tipoVendita still 0, before any user
        // input.
        setAdapter(ModelContentPanel.cercaPerCodice(requireActivity(), intent.getStringExtra("codice"), this, tipoVendita));
        // Shows the cart total as soon as the panel opens.
        cardUpdated();
        return binding.getRoot();
    }

    private void search() {
        String text = binding.edtSearch.getText().toString().trim();
        // With tipoVendita 1 the text is looked up as a code and the filters are ignored;
        // otherwise it is a text search with the current filters.
        setAdapter(tipoVendita == 1
                ? ModelContentPanel.cercaPerCodice(requireActivity(), text, this, tipoVendita)
                : ModelContentPanel.cercaPerStringa(requireActivity(), text, filters));
    }

    private void setAdapter(ContentPanelAdapter newAdapter) {
        adapter = newAdapter;
        // fromPDF is passed only to a real adapter; a null result still reaches setAdapter and
        // empties the list.
        if (adapter != null)
            adapter.setFromPDF(fromPDF);
        binding.lista.setAdapter(adapter);
    }

    // the checked rows go to the cart, each with edtQuantita times its minimum quantity
    private void addCheckedToCart() {
        if (adapter == null)
            return;
        // An empty field counts as one multiple, so a checked row gets its minimum quantity once;
        // entering 3 for an article with a minimum of 6 inserts 18.
        String quantity = binding.edtQuantita.getText().toString().trim();
        try {
            adapter.aggiungiSelezionatiAlCarrello(quantity.equals("") ? 1 : Procedure.doubleValueOf(quantity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The total is refreshed even when the insert threw a JSONException.
        cardUpdated();
    }

    /**
     * The dialog's single confirm button only closes it.
     */
    public void showAlert(String title, String message) {
        new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.code_not_found_confirm, null)
                .show();
    }

    @Override
    public void cardUpdated() {
        // The SQL sum arrives as a string and is parsed before being formatted with decimal and
        // thousand separators.
        binding.txtTotalCard.setText(Procedure.formatNumberDecimalAndThousand(Procedure.doubleValueOf(getCurrentCardTotal()), true));
    }

    @Override
    public String getMinValue() {
        DataBaseHelper db = new DataBaseHelper(requireContext(), "products");
        db.open();
        Cursor c = db.executeSelect("SELECT MinOrderValueForGift FROM Parameters");
        // Falls back to "0" when Parameters has no row or the value is NULL.
        String min = c.moveToFirst() && c.getString(0) != null ? c.getString(0) : "0";
        db.close();
        return min;
    }

    @Override
    public String getCurrentCardTotal() {
        DataBaseHelper db = new DataBaseHelper(requireContext(), "Ordini.sqlite");
        db.open();
        // Sums the discounted row totals over every cart header of the selected customer and cart
        // type; both ids are quoted with sqlEscapeString.
        Cursor c = db.executeSelect("SELECT SUM(d.TotalPriceDisc) FROM TestataCarrello t JOIN DettaglioCarrello d ON d.OrderId = t.OrderId"
                + " WHERE t.CustomerId = " + DatabaseUtils.sqlEscapeString(String.valueOf(SelectedCustomerInfo.CUSTOMERID))
                + " AND t.CartType = " + DatabaseUtils.sqlEscapeString(String.valueOf(SelectedCustomerInfo.CART_TYPE)));
        // SUM over no rows yields NULL, so an empty cart reads as "0".
        String total = c.moveToFirst() && c.getString(0) != null ? c.getString(0) : "0";
        db.close();
        return total;
    }

    @Override
    public void applyFilter(String filters) {
        this.filters = filters;
        search();
    }

    @Override
    public void changeFilterIcon(Drawable drawable) {
        binding.btnShowFilter.setImageDrawable(drawable);
        // FiltriDialog's reset clears its selection without applying: show the list unfiltered again
        if (FiltriDialog.filtersSetted == null && !filters.equals(""))
            applyFilter("");
    }
}
