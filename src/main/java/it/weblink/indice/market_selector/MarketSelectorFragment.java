/*
 * Shows a dialog where the user picks a market, first a country and then one of that country's
 * languages, backed by MarketRepository. Creating the dialog hides both pickers, disables the
 * close button and starts a market database download. When the download completes it hides the
 * progress bar and calls initData, which fills both spinners from the repository and starts a
 * second download. Each spinner choice is written to the repository at once, and showMarket
 * recomputes which containers are visible and whether the close button is enabled. Closing
 * dismisses the dialog and then calls the listener set through setListener.
 */
package it.weblink.indice.market_selector;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import it.weblink.dbmanager.DBDownloader;
import it.weblink.firebase.R;
import it.weblink.indice.market_selector.market.MarketRepository;
import it.weblink.utils.SharedData;

import java.util.List;

public class MarketSelectorFragment extends DialogFragment {

    private MarketSelectorFragment.DialogListener dialogListener;

    MarketRepository marketRepo;

    ProgressBar progress;

    Spinner countrySpinner;
    Spinner languageSpinner;

    LinearLayout countryContainer;
    LinearLayout languageContainer;

    Button positiveButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dialogListener == null) { // recreated by the system (a rotation): the caller's listener is gone
            // Turning off dialog mode before dismissing means onCreateDialog does not build a
            // window whose close button would call the null listener.
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_market_selector, null);

        progress = view.findViewById(R.id.download_progress);

        countrySpinner = view.findViewById(R.id.country_spinner);
        languageSpinner = view.findViewById(R.id.language_spinner);

        countryContainer = view.findViewById(R.id.country_container);
        languageContainer = view.findViewById(R.id.language_container);

        builder.setView(view);
        builder.setTitle(R.string.market_selector_title);
        // The dialog is dismissed before the listener is told that the market may have changed.
        builder.setPositiveButton(R.string.market_close_button, (dialog, id) -> {
            dismiss();
            dialogListener.onMarketChanged();
        });

        AlertDialog dialog = builder.create();
        // The dialog is shown here because AlertDialog only creates its buttons once it is shown,
        // and getButton would return null before that.
        dialog.show();
        // Kept so that hideMarket and showMarket can enable or disable closing.
        positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        progress.setVisibility(View.VISIBLE);
        hideMarket();
        downloadData();
        return dialog;
    }

    public void setListener(MarketSelectorFragment.DialogListener listener) {
        this.dialogListener = listener;
    }

    private void downloadData(){
        // The completion callback is the only place that calls initData, so the spinners are never
        // filled before this download finishes.
        DBDownloader marketDownloader = new DBDownloader(getContext(), SharedData.dbMarketServerPath, SharedData.dbMarketDateServerPath,
                DBDownloader.Tipologia.market, () -> {
            progress.setVisibility(View.GONE);
            initData();
        });
        marketDownloader.execute();
    }

    /**
     * Runs the same market download again, but its callback only hides the progress bar and does
     * not rebuild the spinners.
     */
    private void download(){
        DBDownloader marketDownloader = new DBDownloader(getContext(), SharedData.dbMarketServerPath, SharedData.dbMarketDateServerPath,
                DBDownloader.Tipologia.market, () -> progress.setVisibility(View.GONE));
        marketDownloader.execute();
    }

    private void initData(){
        marketRepo = MarketRepository.MarketRepositoryFactory.buildMarketRepository(getContext());
        // Without market data both containers stay hidden and the close button stays disabled.
        if(marketRepo.hasMarketDataDB()) {
            setupCountrySpinner();
            setupLanguageSpinner();
            showMarket();
            download();
        }
        else
            hideMarket();
    }

    private void showMarket(){
        String selectedCountry = marketRepo.getSelectedCountry();
        String selectedLanguage = marketRepo.getSelectedLanguage();
        countryContainer.setVisibility(marketRepo.hasMarketDataDB() ? View.VISIBLE : View.INVISIBLE);
        // The language row appears once a country is stored. For example, country "IT" with
        // language "" shows the row but keeps the button disabled.
        languageContainer.setVisibility(!selectedCountry.equals("") ? View.VISIBLE : View.INVISIBLE);
        positiveButton.setEnabled(!selectedCountry.equals("") && !selectedLanguage.equals(""));
    }

    private void setupCountrySpinner(){
        String selectedCountry = marketRepo.getSelectedCountry();

        List<String> countries = marketRepo.getCountries();
        // "-" at index 0 is the spinner's default item and stands for no choice, and the listener
        // maps it to "".
        countries.add(0, "-");

        ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(getContext(), R.layout.bigger_spinner_item, countries);
        countrySpinner.setAdapter(countryAdapter);

        // Restores the stored country if it is still offered. Otherwise the spinner stays on "-".
        if(!selectedCountry.equals("") && countries.contains(selectedCountry))
            countrySpinner.setSelection(countries.indexOf(selectedCountry));

        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String country = countries.get(countrySpinner.getSelectedItemPosition());
                // onItemSelected also fires for the initial or restored item, and the equality
                // check keeps that from clearing the stored language. Picking "FR" while "IT" is
                // stored saves "FR" and resets the language to "".
                if(!country.equals("") && !country.equals(marketRepo.getSelectedCountry())) {
                    if(country.equals("-"))
                        country = "";
                    marketRepo.selectCountry(country);
                    marketRepo.selectLanguage("");
                }
                showMarket();
                // Rebuilt after every country event so that the language list matches the stored
                // country.
                setupLanguageSpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });
    }

    private void setupLanguageSpinner(){
        String selectedLanguage = marketRepo.getSelectedLanguage();

        String selectedCountry = marketRepo.getSelectedCountry();
        // The list depends on the stored country, so the country must be saved before this runs.
        List<String> languages = marketRepo.getLanguages(selectedCountry);
        languages.add(0, "-");

        ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(getContext(), R.layout.bigger_spinner_item, languages);
        languageSpinner.setAdapter(languageAdapter);

        if(!selectedLanguage.equals("") && languages.contains(selectedLanguage))
            languageSpinner.setSelection(languages.indexOf(selectedLanguage));

        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String language = languages.get(languageSpinner.getSelectedItemPosition());
                // Unlike the country listener, this one has no equality check, so every event,
                // including the initial one, writes the language again.
                if(!language.equals("")) {
                    if(language.equals("-"))
                        language = "";
                    marketRepo.selectLanguage(language);
                }
                showMarket();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });
    }

    private void hideMarket(){
        // Used before data arrives and when no market database exists.
        countryContainer.setVisibility(View.INVISIBLE);
        languageContainer.setVisibility(View.INVISIBLE);
        positiveButton.setEnabled(false);
    }

    public interface DialogListener {
        void onMarketChanged();
    }
}
