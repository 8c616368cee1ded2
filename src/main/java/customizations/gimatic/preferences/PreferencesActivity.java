/*
 * Language settings screen. onCreate themes the toolbar, reads the device's default locale into
 * mSelectedLanguage, fills the spinner from a string-array resource and preselects the entry for
 * that language. Picking an entry maps its text back to a SelectedLanguageEnum value. The Apply
 * button stores the chosen code in SharedData and in the app settings, refreshes the locale
 * through LocaleHelper, and shows a dialog that closes the screen. getCurrentLanguage must run
 * before setSpinnerLanguages, because the preselected index is derived from mSelectedLanguage.
 */
package customizations.gimatic.preferences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.LocaleHelper;
import it.weblink.utils.SharedData;

import java.util.Locale;

/**
 * Settings screen for choosing the app language
 */
public class PreferencesActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private AppCompatSpinner mSpinnerLanguages;
    /**
     * The language currently chosen. It starts from the device locale and is replaced on every
     * spinner selection, including the one the initial setSelection can trigger.
     */
    private SelectedLanguageEnum mSelectedLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (myToolbar != null) {
            myToolbar.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
            setSupportActionBar(myToolbar);
        }

        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(getString(R.string.settings_preferences));
        }

        mSpinnerLanguages = (AppCompatSpinner) findViewById(R.id.spinnerLanguages);
        mSpinnerLanguages.setOnItemSelectedListener(this);

        AppCompatButton btnApply = (AppCompatButton) findViewById(R.id.btnApply);

        getCurrentLanguage();
        setSpinnerLanguages();

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyChanges();
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Matching relies on the entry's displayed text. Text that is not one of the fourteen
        // English names handled in mapTextValueToEnum becomes SYSTEM.
        String selectedLanguage = parent.getItemAtPosition(position).toString();

        mapTextValueToEnum(selectedLanguage);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Every menu item, including the toolbar's up arrow, acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        onBackPressed();
        return true;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with LocaleHelper before any resources are loaded, so this
        // screen's strings use the locale it returns.
        super.attachBaseContext(LocaleHelper.setLocale(base));
    }

    private void setSpinnerLanguages(){

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.languages_array, android.R.layout.simple_spinner_item);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        mSpinnerLanguages.setAdapter(adapter);
        // Position 0 is the fallback used for SYSTEM or for any language with no case in the
        // mapping.
        mSpinnerLanguages.setSelection(mapLanguageEnumToArrayIndex());
    }

    private void getCurrentLanguage(){

        String currentlang = Locale.getDefault().getLanguage().toLowerCase();
        // Locale gives a lower-case language code such as "it", which fromString turns into the
        // enum value.
        mSelectedLanguage = SelectedLanguageEnum.fromString(currentlang);
    }

    /**
     * Positions 1 to 14 must follow the order of entries in languages_array, or the wrong language
     * is preselected. For example, FRENCH gives 4, so the array's fifth entry must be French.
     */
    private int mapLanguageEnumToArrayIndex(){

        switch (mSelectedLanguage){
            case ENGLISH:
                return 1;

            case CHINESE:
                return 2;

            case CZECH:
                return 3;

            case FRENCH:
                return 4;

            case GERMAN:
                return 5;

            case ITALIAN:
                return 6;

            case JAPANESE:
                return 7;

            case KOREAN:
                return 8;

            case POLISH:
                return 9;

            case PORTUGUESE:
                return 10;

            case RUSSIAN:
                return 11;

            case SERBIAN:
                return 12;

            case SPANISH:
                return 13;

            case TURKISH:
                return 14;

            default:
                return 0;
        }
    }

    private void applyChanges(){

        String SelectedCountryCode = mSelectedLanguage.getCountryCode();
        // When the chosen language has no code, the current device language is stored instead,
        // e.g. "de" on a German device.
        SharedData.CountryCode = (SelectedCountryCode.equals("")) ? Locale.getDefault().getLanguage().toLowerCase() : SelectedCountryCode;

        LocaleHelper.setLocale(this);

        saveSetting();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) blocks back-button and outside-touch cancellation, so OK is the
        // usual way out. Both OK and any dismissal finish the activity.
        builder.setMessage(getString(R.string.settings_restart_language))
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        PreferencesActivity.this.finish();
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PreferencesActivity.this.finish();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void saveSetting() {

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_settings), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Saves the enum's own code, lower-cased, without the device-language fallback used for
        // SharedData, so an empty code is saved as empty.
        editor.putString(getString(R.string.language_setting), mSelectedLanguage.getCountryCode().toLowerCase());
        editor.apply();
    }

    /**
     * Case-insensitive match against English language names. Any other text, including an empty
     * one, selects SYSTEM.
     */
    private void mapTextValueToEnum(String language){

        switch (language.toLowerCase()){
            case "english":
                mSelectedLanguage = SelectedLanguageEnum.ENGLISH;
                break;

            case "chinese":
                mSelectedLanguage = SelectedLanguageEnum.CHINESE;
                break;

            case "czech":
                mSelectedLanguage = SelectedLanguageEnum.CZECH;
                break;

            case "french":
                mSelectedLanguage = SelectedLanguageEnum.FRENCH;
                break;

            case "german":
                mSelectedLanguage = SelectedLanguageEnum.GERMAN;
                break;

            case "italian":
                mSelectedLanguage = SelectedLanguageEnum.ITALIAN;
                break;

            case "japanese":
                mSelectedLanguage = SelectedLanguageEnum.JAPANESE;
                break;

            case "korean":
                mSelectedLanguage = SelectedLanguageEnum.KOREAN;
                break;

            case "polish":
                mSelectedLanguage = SelectedLanguageEnum.POLISH;
                break;

            case "portuguese":
                mSelectedLanguage = SelectedLanguageEnum.PORTUGUESE;
                break;

            case "russian":
                mSelectedLanguage = SelectedLanguageEnum.RUSSIAN;
                break;

            case "serbian":
                mSelectedLanguage = SelectedLanguageEnum.SERBIAN;
                break;

            case "spanish":
                mSelectedLanguage = SelectedLanguageEnum.SPANISH;
                break;

            case "turkish":
                mSelectedLanguage = SelectedLanguageEnum.TURKISH;
                break;

            default:
                mSelectedLanguage = SelectedLanguageEnum.SYSTEM;
        }

    }
}
