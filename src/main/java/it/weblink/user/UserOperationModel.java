/*
 * Contract for models that validate themselves and expose their validation errors.
 */
package it.weblink.user;

import java.util.List;

public interface UserOperationModel {
    List<UserOperationError> getValidationErrors();

    boolean validate();
}
