/*
 * Holds the signup form values and decides which are acceptable: getValidationErrors runs every
 * check and collects each failure as a SignupError, and validate only tests whether that list is
 * empty. The agent type and market checks apply only after the matching enable call.
 */
package it.weblink.user.signup;

import android.util.Patterns;

import it.weblink.indice.market_selector.market.Market;
import it.weblink.user.UserOperationError;
import it.weblink.user.UserOperationModel;
import it.weblink.utils.encryption.StringEncryptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignupData implements UserOperationModel {

    /**
     * Every text field defaults to an empty string, so a value left unset counts as missing.
     */
    public String password = "";
    public String code = "";
    public String passwordConfirm = "";
    public String name = "";
    public String surname = "";
    public String mail = "";
    public String agentType = "";
    public boolean privacyPolicyAccepted = false;

    /**
     * Package-private so the activity can set it; null means no market is chosen.
     */
    Market market = null;

    private StringEncryptor encryptor;

    private boolean agentTypeEnabled = false;
    private boolean marketEnabled = false;

    SignupData(StringEncryptor encryptor) {
        this.encryptor = encryptor;
    }

    /**
     * Produces "language;country"; for example, language "it" and country "IT" give "it;IT". When
     * markets are enabled, market must be non-null, as it is once validation passes.
     */
    public String getLanguage() {
        return marketEnabled ? this.market.language + ";" + this.market.country : "";
    }

    @Override
    public boolean validate() {
        return (getValidationErrors().size() == 0);
    }

    @Override
    public List<UserOperationError> getValidationErrors() {
        // Checks run independently, so an empty form with the policy unaccepted yields
        // missing_value, invalid_mail, invalid_password and privacy_policy_not_accepted. The
        // passwords still "match" because both are empty.
        List<UserOperationError> errors = new ArrayList<>();

        if (!validateDataFields()) errors.add(SignupError.missing_value);
        if (agentTypeEnabled && !validateAgentType()) errors.add(SignupError.missing_agent_type);
        if (marketEnabled && !validateMarket()) errors.add(SignupError.missing_market);
        if (!validateMail()) errors.add(SignupError.invalid_mail);
        if (!validatePasswordMatching()) errors.add(SignupError.password_confirm_not_match);
        if (!validatePassword()) errors.add(SignupError.invalid_password);
        if (!privacyPolicyAccepted) errors.add(SignupError.privacy_policy_not_accepted);

        return errors;
    }

    public void enableAgentType(boolean enable) {
        this.agentTypeEnabled = enable;
    }

    public void enableMarket(boolean enable) {
        this.marketEnabled = enable;
    }

    private boolean validatePassword() {
        // At least 4 characters with a digit, a lowercase and an uppercase letter, no whitespace
        String pattern = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{4,}$";

        // For example, "Ab1x" matches, while "abc1" fails for lack of an uppercase letter.
        Pattern patternObj = Pattern.compile(pattern);
        Matcher matcherObj = patternObj.matcher(password);

        return matcherObj.matches();
    }

    private boolean validatePasswordMatching() {
        return password.equals(passwordConfirm);
    }

    private boolean validateMail() {
        return Patterns.EMAIL_ADDRESS.matcher(mail).matches();
    }

    private boolean validateAgentType() {
        return !Objects.equals(agentType, "");
    }

    private boolean validateMarket() {
        return this.market != null;
    }

    /**
     * Only exact empty strings fail; a field of spaces passes this check.
     */
    private boolean validateDataFields() {
        return !(password.equals("") ||
                passwordConfirm.equals("") ||
                name.equals("") ||
                surname.equals("") ||
                mail.equals("") ||
                code.equals(""));
    }

}
