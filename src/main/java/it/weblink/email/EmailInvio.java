/*
 * Emails one order. It looks up the order's customer in the orders database, addresses the message
 * to the default recipients plus that customer, attaches the order's HTML file or a PDF made from
 * it, and sends it. When run as an AsyncTask, it removes the order from the EmailCoda queue on
 * success and queues it on failure.
 */
package it.weblink.email;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.utils.FileUtils;
import it.weblink.utils.SharedData;

import java.io.File;

public class EmailInvio extends AsyncTask<Void, Void, Boolean> {

    private final Context ctx;
    private final String idOrdine;

    public EmailInvio(Context ctx, String idOrdine) {
        this.ctx = ctx;
        this.idOrdine = idOrdine;
    }

    /**
     * Returns the CustomerId of the first TestataOrdini row whose OrderId matches, or an empty
     * string when the order is not found.
     */
    private String getCustomerID(String idOrdine) {
        String ret = "";
        DataBaseHelper dbordini = new DataBaseHelper(ctx, "Ordini.sqlite");
        dbordini.open();
        // quotes are doubled so the value stays inside the SQL literal
        String safeId = String.valueOf(idOrdine).replace("'", "''");
        Cursor ordini = dbordini.select("TestataOrdini", new String[]{"CustomerId"}, "OrderId='" + safeId + "'", null, null, null);
        if (ordini.moveToFirst()) {
            ret = ordini.getString(0);
        }
        dbordini.close();
        return ret;
    }

    private void emailFail(String idOrdine) {
        EmailCoda.aggiungiCoda(ctx, idOrdine);
    }

    private void emailOk(String idOrdine) {
        EmailCoda.eliminaCoda(ctx, idOrdine);
    }

    /**
     * Returns true only when sendSynchronous reports a send. Any exception, including one from the
     * PDF conversion, yields false.
     */
    public boolean sendEmail() {
        try {
            Email email = new Email(EmailSettings.username, EmailSettings.password);
            email.setTo(Email.getToEmail(ctx, getCustomerID(idOrdine)));
            email.setFrom(EmailSettings.from);
            email.setSubject(EmailSettings.subject);
            email.setBody(EmailSettings.body(ctx));
            String fileName = SharedData.filesDir
                    + SharedData.appName
                    + File.separator
                    + idOrdine + ".htm";

            if (ctx.getResources().getBoolean(R.bool.attachPdfToEmail)) {
                // For order 42, the path ending in 42.htm becomes one ending in 42.pdf. The PDF is
                // generated there before being attached.
                String attach = fileName.replace("htm", "pdf");
                FileUtils.createPdfFileFromHtml(fileName, attach);
                email.setAttachment(attach);
            } else {
                email.setAttachment(fileName);
            }

            return email.sendSynchronous();
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return sendEmail();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result)
            emailOk(idOrdine);
        else
            emailFail(idOrdine);
    }
}
