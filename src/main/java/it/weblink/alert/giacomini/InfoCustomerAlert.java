/*
 * Fills a title-less dialog from the attributes. On Yes, it writes the edited texts back to
 * TestataCarrello in Ordini.sqlite and then starts order creation; on No, it only informs the
 * listener. Both paths dismiss the dialog first.
 */
package it.weblink.alert.giacomini;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.EditText;

import it.weblink.carrello.creazione_ordine.OrderCreator;
import it.weblink.carrello.creazione_ordine.OrderCreatorListener;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.databinding.GiacominiCustomerInfoBinding;

/**
 * Giacomini's last step before an offer is created: the customer, destination and building-site data of the cart
 * header (TestataCarrello), shown for correction; Yes stores them and runs OrderCreator, No cancels.
 */
public class InfoCustomerAlert extends Dialog {
    // header columns, in the order of the form's fields
    private static final String[] COLUMNS = {"CustomerName", "AccountNote", "Year", "Email", "VAT", "PaymentCondition",
            "DestinationName", "DestinationAddress", "DestinationTelephone", "DestinationFCIVA",
            "BuildingSiteName", "BuildingSiteAddress", "BuildingSiteTelephone", "ReceiverEmail"};

    public InfoCustomerAlert(Context context, String orderId, OrderCreatorListener listener, String deliveryDate,
                             String returnDepositDate, String returnDepositPrenotationDate, ContentValues attributes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        GiacominiCustomerInfoBinding binding = GiacominiCustomerInfoBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Must stay index-aligned with COLUMNS and be at least as long. Both loops run to
        // COLUMNS.length, so a missing field throws, and a reordered one stores its text in the
        // wrong column.
        EditText[] fields = {binding.clientEt, binding.addressEt, binding.numberEt, binding.emailEt, binding.cfIvaEt, binding.paymentEt,
                binding.destinationEt, binding.receiverAddressEt, binding.destTelephoneEt, binding.destFcivaEt,
                binding.buildingSiteNameEt, binding.buildingSiteAddressEt, binding.buildingSiteTelephoneEt, binding.supplierEmailEt};
        // getAsString gives null for a missing key, and setText(null) shows an empty field.
        for (int i = 0; i < COLUMNS.length; i++)
            fields[i].setText(attributes.getAsString(COLUMNS[i]));

        binding.btnNo.setOnClickListener(v -> {
            dismiss();
            listener.orderCanceled();
        });
        binding.btnYes.setOnClickListener(v -> {
            ContentValues header = new ContentValues();
            // The texts are trimmed before storing, so " Rossi " is saved as "Rossi".
            for (int i = 0; i < COLUMNS.length; i++)
                header.put(COLUMNS[i], fields[i].getText().toString().trim());
            DataBaseHelper db = new DataBaseHelper(context, "Ordini.sqlite");
            db.open();
            // The id is quoted for the WHERE clause; for example, A'1 becomes 'A''1', so a quote
            // inside it cannot break the condition.
            db.update(header, "TestataCarrello", "OrderId = " + DatabaseUtils.sqlEscapeString(orderId));
            db.close();
            dismiss();
            // The three dates pass through unchanged; only the header texts are trimmed.
            new OrderCreator(context, listener, orderId, deliveryDate, returnDepositDate, returnDepositPrenotationDate).startCreate();
        });
    }
}
