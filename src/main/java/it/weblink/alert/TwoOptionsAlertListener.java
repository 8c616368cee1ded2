/*
 * Callbacks of TwoOptionsAlert; each receives the tag given when the dialog was built.
 */
package it.weblink.alert;

public interface TwoOptionsAlertListener {

    void alertButtonOkPressed(String tag);

    void alertButtonNoPressed(String tag);
}
