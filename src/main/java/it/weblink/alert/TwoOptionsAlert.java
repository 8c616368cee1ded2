package it.weblink.alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks a question with two buttons and tells the listener which one was pressed, with the given tag.
 */
public class TwoOptionsAlert {

    public TwoOptionsAlert(Context context, String title, String message, String okText, String noText,
                           TwoOptionsAlertListener listener, String tag) {
        // Not cancelable: back and outside touches do not close it, so the user answers through
        // one of the two listener callbacks.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okText, (dialog, which) -> listener.alertButtonOkPressed(tag))
                .setNegativeButton(noText, (dialog, which) -> listener.alertButtonNoPressed(tag))
                .show();
    }
}
