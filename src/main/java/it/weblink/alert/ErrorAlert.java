/*
 * The constructor builds and shows the dialog at once, so creating an instance is its whole use;
 * the title comes from R.string.attention, and OK only dismisses.
 */
package it.weblink.alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import it.weblink.firebase.R;

/**
 * Shows an error message with an OK button.
 */
public class ErrorAlert {

    public ErrorAlert(String message, Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.attention)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
