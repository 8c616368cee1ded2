/*
 * Works like ErrorAlert but has no title: the constructor shows the dialog immediately, and OK
 * merely dismisses it.
 */
package it.weblink.alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows a success message with an OK button.
 */
public class SuccessAlert {

    public SuccessAlert(String message, Context context) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
