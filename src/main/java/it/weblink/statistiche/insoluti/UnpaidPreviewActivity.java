/*
 * Builds a reminder letter from the serialized model passed in the intent, shows it under the
 * recipient address, and sends it on a background thread when the button is pressed. Recipient,
 * subject and body are computed once in onCreate and captured by the click listener, so the mail
 * that is sent always matches the preview on screen. The send thread reports back through
 * runOnUiThread, which re-enables the button and then either closes the screen or shows an error.
 */
package it.weblink.statistiche.insoluti;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import it.weblink.email.Email;
import it.weblink.email.EmailSettings;
import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;

import java.util.Objects;

import model.statistics.Unpaid;
import model.statistics.UnpaidCustomer;
import model.statistics.UnpaidModel;

/**
 * Started with the extra "UNPAID" (the UnpaidModel of one customer): shows the payment reminder for the overdue
 * documents and sends it by e-mail (EmailSettings' SMTP server) to the customer's address.
 */
public class UnpaidPreviewActivity extends AppCompatActivity {

    //region Super methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unpaid_preview);

        // TOOLBAR
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar takes its colour from the catalog colours through DynamicsThemes.
        toolbar.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        setSupportActionBar(toolbar);
        // requireNonNull throws if the theme provides no action bar; the next line relies on this
        // check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(R.string.insoluti);

        // The extra must be present: the lines below dereference the model and its Customer
        // without a null check.
        UnpaidModel unpaidModel = (UnpaidModel) getIntent().getSerializableExtra("UNPAID");
        // A null e-mail becomes an empty address instead of failing, and surrounding spaces are
        // trimmed.
        String to = unpaidModel.Customer.Email == null ? "" : unpaidModel.Customer.Email.trim();
        // The subject and the body are built once here and reused unchanged if the user sends
        // again after a failure.
        String subject = "Sollecito di pagamento - " + unpaidModel.Customer.Name;
        String body = reminder(unpaidModel);

        ((TextView) findViewById(R.id.lblEmail)).setText(to);
        ((TextView) findViewById(R.id.txtPreview)).setText(body);

        Button btnSend = (Button) findViewById(R.id.btnSend);
        btnSend.setTextColor(DynamicsThemes.colorForView(DynamicsThemes.View.Menu));
        btnSend.setOnClickListener(v -> {
            // The button is disabled first, so a second tap cannot start another send while this
            // one is running.
            btnSend.setEnabled(false);
            Toast.makeText(this, R.string.sending, Toast.LENGTH_SHORT).show();
            // sendSynchronous blocks on network I/O, so it runs off the main thread.
            new Thread(() -> {
                boolean sent;
                try {
                    // Account credentials and sender address come from the static fields of
                    // EmailSettings.
                    Email email = new Email(EmailSettings.username, EmailSettings.password);
                    email.setFrom(EmailSettings.from);
                    email.setTo(new String[]{to});
                    email.setSubject(subject);
                    email.setBody(body);
                    sent = email.sendSynchronous();
                } catch (Exception e) {
                    e.printStackTrace();
                    sent = false;
                }
                // This copy is effectively final so the lambda below can capture it; sent is
                // assigned in two branches.
                final boolean ok = sent;
                // Views may only be changed on the main thread.
                runOnUiThread(() -> {
                    btnSend.setEnabled(true);
                    if (ok) {
                        Toast.makeText(this, "Sollecito inviato a " + to, Toast.LENGTH_LONG).show();
                        // On success the activity closes; on failure it stays open with the button
                        // enabled again so the user can retry.
                        finish();
                    } else {
                        Toast.makeText(this, R.string.error_occurred, Toast.LENGTH_LONG).show();
                    }
                });
            }).start();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the up arrow included, just closes the screen.
        finish();
        return true;
    }
    //endregion

    /** The reminder letter: customer header, the overdue documents, the total and the agent's signature. */
    private static String reminder(UnpaidModel unpaidModel) {
        // The letter is put together in a fixed order: customer header, opening text, one line per
        // document, total, then the agent's signature.
        UnpaidCustomer c = unpaidModel.Customer;
        StringBuilder s = new StringBuilder();
        s.append("Spett.le ").append(c.Name)
                .append("\n").append(c.Address)
                .append("\n").append(c.ZipCode).append(" ").append(c.City).append(" - ").append(c.Country)
                .append("\nP.IVA: ").append(c.Vat)
                .append("\n\nOggetto: sollecito di pagamento")
                .append("\n\nDalle nostre registrazioni risultano scaduti e non ancora saldati i seguenti documenti:\n");
        // One line per unpaid document in model order, with dates converted by the adapter's
        // formatter and amounts formatted as in the detail rows.
        for (Unpaid u : unpaidModel.Unpaids) {
            s.append("\n- ").append(u.Code)
                    .append(" del ").append(InsolutiSubDettagliAdapter.formatDate(u.Date))
                    .append(", scadenza ").append(InsolutiSubDettagliAdapter.formatDate(u.Deadline))
                    .append(": ").append(Procedure.formatNumberDecimalAndThousand(u.Amount, true)).append(" €");
        }
        // The total is taken already formatted from the model rather than summed from the lines
        // above.
        s.append("\n\nTotale: ").append(unpaidModel.getFormattedTotal()).append(" €")
                .append("\n\nVi preghiamo di provvedere al pagamento al più presto. Se avete già provveduto, non tenete conto della presente.")
                .append("\n\nDistinti saluti\n").append(AgentInfo.NAME).append(" ").append(AgentInfo.SURNAME)
                .append("\n").append(SharedData.appName);
        return s.toString();
    }
}
