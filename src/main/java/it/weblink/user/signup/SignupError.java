/*
 * Local validation failures that SignupData reports and SignupActivity shows on the form.
 */
package it.weblink.user.signup;

import it.weblink.user.UserOperationError;

public enum SignupError implements UserOperationError {
    missing_value, missing_market, password_confirm_not_match, invalid_mail, invalid_password, missing_code, missing_agent_type, privacy_policy_not_accepted
}
