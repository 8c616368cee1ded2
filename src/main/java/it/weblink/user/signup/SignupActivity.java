/*
 * Runs the signup screen: it reads the form into a fresh SignupData, validates it locally, and
 * either marks the errors on the form or sends the registration over the network. Three feature
 * flags are read once in onCreate and reused by generateSignupData, so validation only demands the
 * sections that are visible: agent type (by package name), market and agent id (both from resource
 * booleans). Privacy acceptance is read from GestionePrivacy on each use, and its check mark is
 * refreshed whenever another activity returns. While a request runs, the signup button is hidden
 * and the progress bar is shown. Success locks the form, and failure restores the button for a
 * retry.
 */
package it.weblink.user.signup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import it.weblink.firebase.R;
import it.weblink.indice.market_selector.MarketSelectorFragment;
import it.weblink.indice.market_selector.market.Market;
import it.weblink.indice.market_selector.market.MarketRepository;
import it.weblink.privacy.ActivityPrivacy;
import it.weblink.privacy.GestionePrivacy;
import it.weblink.user.PasswordEncryptorFactory;
import it.weblink.user.UserNetworkOperations;
import it.weblink.user.UserOperationError;
import it.weblink.utils.SharedData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import menu.MyApplication;

public class SignupActivity extends AppCompatActivity {

    /**
     * Tag under which the market selector dialog is shown in the support fragment manager.
     */
    public static final String MARKET_FRAGMENT_ID = "select_market";

    private EditText edtPassword;
    private EditText edtPasswordConfirm;
    private EditText edtName;
    private EditText edtSurname;
    private EditText edtCode;
    private EditText edtEmail;
    private Spinner spnAgentType;
    private TextView txtMarket;

    /**
     * Set once in onCreate and read by generateSignupData on every attempt.
     */
    private boolean useAgentType;
    private boolean useMarket;
    private boolean useAgentId;

    ImageButton marketButton;

    private ProgressBar progress;
    Button signupButton;
    Button closeButton;
    Button privacyPolicyButton;
    ImageView privacyPolicyCheck;
    LinearLayout fieldsContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        edtPassword = findViewById(R.id.password);
        edtPasswordConfirm = findViewById(R.id.password_confirm);
        edtName = findViewById(R.id.name);
        edtSurname = findViewById(R.id.surname);
        edtCode = findViewById(R.id.agentId);
        edtEmail = findViewById(R.id.email);
        spnAgentType = findViewById(R.id.agentTypeSpinner);
        txtMarket = findViewById(R.id.market_value);
        progress = findViewById(R.id.progress);
        marketButton = findViewById(R.id.market_button);
        signupButton = findViewById(R.id.go_signup);
        closeButton = findViewById(R.id.close);
        fieldsContainer = findViewById(R.id.fields_container);
        privacyPolicyButton = findViewById(R.id.privacy_policy_button);
        privacyPolicyCheck = findViewById(R.id.privacy_policy_check);

        // The close button goes straight to the superclass back handling; it is made visible after
        // a successful signup.
        marketButton.setOnClickListener(v -> openMarketSelector());
        signupButton.setOnClickListener(v -> attemptSignUp());
        closeButton.setOnClickListener(v -> super.onBackPressed());
        privacyPolicyButton.setOnClickListener(v -> openPrivacyPolicy());

        // The agent type section appears only when the package name matches this exact id. The
        // spinner's first entry is blank, so no type is chosen by default.
        useAgentType = getApplicationContext().getPackageName().equals("it.weblink.dkc");
        if (useAgentType) {
            findViewById(R.id.agentTypeContainer).setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(MyApplication.getContext(), android.R.layout.simple_spinner_item, getAgentTypes());
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnAgentType.setAdapter(adapter);
        } else {
            findViewById(R.id.agentTypeContainer).setVisibility(View.GONE);
        }

        // When markets are used, the label starts with the market already stored in the
        // repository, or with dashes if there is none.
        useMarket = MyApplication.getContext().getResources().getBoolean(R.bool.useMarket);
        if (useMarket) {
            findViewById(R.id.market_container).setVisibility(View.VISIBLE);
            presentMarket(getTxtMarket());
        } else {
            findViewById(R.id.market_container).setVisibility(View.GONE);
        }

        // When this is false, the code field is hidden and generateSignupData fills in a fixed
        // code, so that field never triggers missing_value.
        useAgentId = MyApplication.getContext().getResources().getBoolean(R.bool.signup_with_agent_id);
        if (!useAgentId) {
            edtCode.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the check mark's space in the layout whether or not the
        // policy is accepted.
        privacyPolicyCheck.setVisibility(isPrivacyPolicyAccepted() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes are ignored. Any return re-reads acceptance, which is how
        // the mark updates after the privacy screen started with request code 1.
        privacyPolicyCheck.setVisibility(isPrivacyPolicyAccepted() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * validate builds the error list once, and on failure getValidationErrors builds it again to
     * show it; both use the same unchanged data.
     */
    private void attemptSignUp() {
        SignupData data = generateSignupData();

        if (data.validate()) {
            sendRegistration(data);
        } else {
            presentLocalErrors(data.getValidationErrors());
        }
    }

    private SignupData generateSignupData() {
        // A new object on each attempt means no values or flags carry over from an earlier try.
        SignupData data = new SignupData(PasswordEncryptorFactory.makeEncryptor(PasswordEncryptorFactory.EncryptorType.md5));

        // The flags must be set before validation so that disabled sections are not required.
        data.enableAgentType(useAgentType);
        data.enableMarket(useMarket);

        data.password = edtPassword.getText().toString();
        data.passwordConfirm = edtPasswordConfirm.getText().toString();
        data.name = edtName.getText().toString();
        data.surname = edtSurname.getText().toString();
        data.mail = edtEmail.getText().toString();
        data.privacyPolicyAccepted = isPrivacyPolicyAccepted();
        // The value is blank when the feature is off, when the spinner is empty, or when its blank
        // first entry is selected; a blank value fails the agent type check.
        data.agentType = useAgentType && spnAgentType.getSelectedItem() != null ? spnAgentType.getSelectedItem().toString() : "";

        // When markets are off, market stays null and getLanguage returns an empty string.
        if (useMarket) data.market = getTxtMarket();

        // Without the agent id field a fixed default code is sent
        if(useAgentId) {
            data.code = edtCode.getText().toString();
        } else {
            data.code = "COD999";
        }

        return data;
    }

    private void sendRegistration(SignupData data) {
        // Hiding the button keeps a second request from being sent while one is running.
        progress.setVisibility(View.VISIBLE);
        signupButton.setVisibility(View.INVISIBLE);

        UserNetworkOperations.signup(data, SignupActivity.this, new UserNetworkOperations.SignupCallbacks() {
            @Override
            public void onSuccess() {
                progress.setVisibility(View.INVISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                // After success, the market button and every text field are disabled and the
                // signup button stays hidden, so the form cannot be sent again; only close is
                // offered.
                marketButton.setEnabled(false);

                for (EditText text : getFields()) {
                    text.setEnabled(false);
                }

                Snackbar
                        .make(findViewById(android.R.id.content), getResources().getString(R.string.signup_alert_success), Snackbar.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onFail(UserNetworkOperations.SignupErrors error) {
                progress.setVisibility(View.INVISIBLE);
                // On failure, the button comes back so the user can fix the input and retry.
                signupButton.setVisibility(View.VISIBLE);

                presentRemoteErrors(error);
            }
        });
    }

    /**
     * Every error in the list is handled in turn, so several fields can be marked at once.
     * missing_market opens the market dialog, and privacy_policy_not_accepted opens the privacy
     * screen. The snackbar shows a generic text unless missing_agent_type replaced it. For
     * example, [missing_value, invalid_mail] marks the empty fields and the email field, then
     * shows the generic message.
     */
    private void presentLocalErrors(List<UserOperationError> errors) {
        String errorMessage = getResources().getString(R.string.signup_validationerror_generic);
        for ( UserOperationError error : errors ) {
            // The cast holds because SignupData only adds SignupError values to this list.
            switch ((SignupError) error) {
                case invalid_mail: edtEmail.setError(getResources().getString(R.string.signup_validationerror_mail)); break;
                case missing_value: presentUncompiledErrors(getFields()); break;
                case missing_market: openMarketSelector(); break;
                case password_confirm_not_match: edtPasswordConfirm.setError(getResources().getString(R.string.signup_validationerror_passwordmatching)); break;
                case invalid_password: edtPassword.setError(getResources().getString(R.string.signup_validationerror_passwordpattern)); break;
                case privacy_policy_not_accepted: openPrivacyPolicy(); break;
                case missing_agent_type: errorMessage = getResources().getString(R.string.signup_validation_error_missing_agent); break;
            }
        }

        Snackbar
                .make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_LONG)
                .show();
    }

    /**
     * The same list serves two purposes: disabling fields after success and marking empty fields.
     * It includes the code field even when that field is hidden.
     */
    private List<EditText> getFields() {
        List<EditText> list = new ArrayList<>();

        list.add(edtPassword);
        list.add(edtPasswordConfirm);
        list.add(edtName);
        list.add(edtSurname);
        list.add(edtEmail);
        list.add(edtCode);

        return list;
    }

    /**
     * Only text that is exactly empty is marked; whitespace-only text counts as filled, as it does
     * in SignupData.validateDataFields.
     */
    private void presentUncompiledErrors(List<EditText> fields) {
        for ( EditText field : fields ) {
            if (field.getText().toString().equals("")) field.setError(getResources().getString(R.string.signup_validationerror_uncompiledfields));
        }
    }

    /**
     * A duplicate account is shown on the email field. Network errors and every other error only
     * get a snackbar.
     */
    private void presentRemoteErrors(UserNetworkOperations.SignupErrors errors) {
        switch (errors) {
            case username_already_exists:
                edtEmail.setError(getResources().getString(R.string.signup_validationerror_emailnotavailable));
                break;
            case network_error:
                Snackbar
                        .make(findViewById(android.R.id.content), getResources().getString(R.string.signup_validationerror_netwokerror), Snackbar.LENGTH_LONG)
                        .show();
                break;
            default:
                Snackbar
                        .make(findViewById(android.R.id.content), getResources().getString(R.string.signup_alert_error), Snackbar.LENGTH_LONG)
                        .show();
        }
    }

    /**
     * This is not cached, so it reflects an acceptance made in ActivityPrivacy since the last
     * check.
     */
    private boolean isPrivacyPolicyAccepted() {
        return GestionePrivacy.isPrivacyAccepted(this);
    }

    private void openPrivacyPolicy() {
        Intent intent = new Intent(this, ActivityPrivacy.class);
        startActivityForResult(intent, 1);
    }

    /**
     * The professions setting is a comma-separated string; "A,B" becomes ["", "A", "B"]. If the
     * setting is missing, the list is empty, the spinner has no selection, and the agent type
     * stays blank.
     */
    private List<String> getAgentTypes() {
        List<String> list = new ArrayList<>();

        if (SharedData.catalogSettings != null && SharedData.catalogSettings.SettingsCustom != null && SharedData.catalogSettings.SettingsCustom.containsKey("professions")) {
            String value = Objects.requireNonNull(SharedData.catalogSettings.SettingsCustom.get("professions")).toString();
            list = new ArrayList<>(Arrays.asList(value.split(",")));

            // Empty first entry means no agent type selected
            list.add(0, "");
        }

        return list;
    }

    /**
     * Returns the market stored in the repository, not the label's text; it is null when none has
     * been chosen.
     */
    private Market getTxtMarket() {
        return MarketRepository.MarketRepositoryFactory
                .buildMarketRepository(MyApplication.getContext())
                .getSelectedMarket();
    }

    /**
     * Both placeholders in the header format get a dash when no market is stored.
     */
    private void presentMarket(Market market) {
        if (market == null)
            txtMarket.setText(String.format(Locale.getDefault(), getString(R.string.market_header), "-", "-"));
        else
            txtMarket.setText(String.format(Locale.getDefault(), getString(R.string.market_header), market.country, market.language));
    }

    /**
     * The dialog cannot be dismissed by cancelling; its listener redraws the label from the
     * repository once a market is picked.
     */
    private void openMarketSelector() {
        MarketSelectorFragment fragment = new MarketSelectorFragment();

        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), MARKET_FRAGMENT_ID);

        fragment.setListener(() -> presentMarket(getTxtMarket()));
    }
}
