/*
 * Empty marker type for the validation errors that UserOperationModel returns.
 */
package it.weblink.user;

public interface UserOperationError {


}
