/*
 * Shows the text passed in the testo extra as a dialog titled with the app name. Close only
 * finishes the screen. The other button starts this app's launcher activity and then finishes. The
 * notification built by NotificaPushLocaleDettaglio opens this screen.
 */
package it.weblink.push;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import it.weblink.firebase.R;

public class ActivityNotificationDetail extends AppCompatActivity {
    private String testo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_notification_detail);

        // getExtras must not be null here, so the screen has to be started with an intent that
        // carries the testo extra.
        testo = getIntent().getExtras().getString("testo");
        visualizzaDialog();
    }

    private void visualizzaDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(testo)
                .setTitle(getString(R.string.app_name))
                .setCancelable(false)
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                })
                .setPositiveButton(R.string.avvia, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String pkgName = getApplicationContext().getPackageName();
                        // Resolves the main launcher entry of this same package, so the button
                        // opens the app's normal start screen.
                        Intent intent = getPackageManager().getLaunchIntentForPackage(pkgName);
                        startActivity(intent);
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
