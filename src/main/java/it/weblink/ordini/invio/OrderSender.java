/*
 * Sends one order to the server. It regenerates the order's CSV and HTML files, builds a
 * comma-separated recipient list, and posts both files plus agent, app and test-mode fields as one
 * multipart Ion request. The result goes to the OrderSenderListener, either before any network
 * call when file generation fails, or from Ion's callback. Customer and supplier addresses are
 * read from the order's TestataOrdini row in Ordini.sqlite. Each instance is bound to one order ID
 * and owns at most one progress dialog.
 */
package it.weblink.ordini.invio;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;

import com.koushikdutta.ion.Ion;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.ordini.file.CsvGenerator;
import it.weblink.ordini.file.HtmlGenerator;
import it.weblink.utils.PackageUtils;
import it.weblink.utils.SharedData;

import java.io.File;

public class OrderSender {

    private final Context ctx;
    private final String idOrder;
    private final boolean useDialog;
    /**
     * Created in uploadFile only when useDialog is true, otherwise null; both exit paths dismiss
     * it if present.
     */
    private ProgressDialog dialog;
    private final OrderSenderListener listener;

    public OrderSender(Context ctx, String idOrder, boolean useDialog, OrderSenderListener listener) {
        this.ctx = ctx;
        this.idOrder = idOrder;
        this.listener = listener;
        this.useDialog = useDialog;
    }

    public void uploadFile() {
        if (useDialog) {
            dialog = new ProgressDialog(ctx);
            dialog.setMessage(ctx.getString(R.string.upload_in_corso));
            dialog.setCancelable(false);
            dialog.show();
        }

        String linkUpload = ctx.getString(R.string.httpHome) + ctx.getString(R.string.uriWhereUploadOrder);
        linkUpload = linkUpload.replace(" ", "%20");

        String htmlPath = SharedData.filesDir + SharedData.appName + File.separator + idOrder + ".htm";
        String csvPath = SharedData.filesDir + SharedData.appName + File.separator + idOrder + ".csv";
        // Stale files are deleted before regeneration, so the existence check below reflects only
        // this run's generators.
        new File(csvPath).delete();
        CsvGenerator.generate(ctx, idOrder);
        new File(htmlPath).delete();
        HtmlGenerator.generate(ctx, idOrder);
        // If either generator produced no file, the dialog is closed and failure is reported
        // without contacting the server.
        if (!new File(htmlPath).exists() || !new File(csvPath).exists()) {
            if (dialog != null) dialog.dismiss();
            listener.onOrderSenderFail(idOrder);
            return;
        }

        String sendMail = (AgentInfo.EMAIL == null || AgentInfo.EMAIL.equals("")) ? "" : AgentInfo.EMAIL;
        String customerMail = "";
        // For the one package name tested here, the customer address and the order-notification
        // address stay empty, and the supplier address is added instead.
        if (!PackageUtils.CurrentPackageIs(ctx, "it.weblink.giacomini"))
            customerMail = getCustomerEmail().trim();
        String mailDaNotificareOrdini = PackageUtils.CurrentPackageIs(ctx, "it.weblink.giacomini") ? "" : SharedData.catalogRoot.EmailNotificaOrdini;


        String catena = sendMail.trim();

        if (PackageUtils.CurrentPackageIs(ctx, "it.weblink.giacomini")) {

            String R= getSupplierEmail().trim();
            catena += R.equals("") ? "" : (",".concat(R));
        }
        // Worked example: sender "a@x", customer "c@y" and notification "n@z" give "a@x,c@y,n@z".
        // With an empty sender the list becomes "c@y,n@z". With an empty customer, "a@x" is
        // followed only by the notification address.
        catena += catena.equals("") ? customerMail : (customerMail.equals("") ? "": ("," + customerMail));
        if (!mailDaNotificareOrdini.isEmpty()) {
            catena += "," + mailDaNotificareOrdini;
        }
        String Catena = catena;

        Ion.with(ctx)
                .load(linkUpload)
                .setMultipartFile(String.format("%s.csv", idOrder), "text/html", new File(csvPath))
                .setMultipartFile(String.format("%s.htm", idOrder), "text/html", new File(htmlPath))
                .setMultipartParameter("Recipients", Catena)
                .setMultipartParameter("Sender", sendMail)
                .setMultipartParameter("AgentName", AgentInfo.CODE + " " + AgentInfo.SURNAME + " " + AgentInfo.NAME)
                .setMultipartParameter("AppName", ctx.getString(R.string.app_name))
                .setMultipartParameter("OrderNumber", idOrder)
                .setMultipartParameter("istestmode", ctx.getString(R.string.is_test_mode))
                .asString()
                .withResponse()
                .setCallback((e, result) -> {
                    if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                    }

                    // Success needs HTTP 200 and a body of exactly "OK". Anything else, including
                    // a null result after a network error, is reported as failure.
                    if (result != null && result.getHeaders().code() == 200 && "OK".equals(result.getResult())) {
                        listener.onOrderSenderSuccess(idOrder);
                    } else listener.onOrderSenderFail(idOrder);

                });
    }

    private String getCustomerEmail() {
        // A customer address is looked up only when the sendOrderMailToCustomer flag is on and
        // is_test_mode is "0"; otherwise this returns "".
        boolean sendMailToCustomer = ctx.getResources().getBoolean(R.bool.sendOrderMailToCustomer);
        if (!sendMailToCustomer || !ctx.getResources().getString(R.string.is_test_mode).equals("0"))
            return "";

        DataBaseHelper dbHelper = new DataBaseHelper(ctx, "customers", "Ordini.sqlite");
        dbHelper.open();
        // Joins the order header to its customer by CustomerId to read c.Email. Only the first row
        // is used, and a null Email becomes "".
        Cursor c = dbHelper.select("Customers AS c JOIN TestataOrdini AS t ON t.CustomerId = c.Code AND t.OrderId = '" + idOrder + "'", new String[]{"c.Email"}, null, null, null, null);
        String mail = "";
        if (c.moveToFirst())
            mail = c.getString(0);
        dbHelper.close();

        if (mail != null)
            return mail;
        else
            return "";
    }

    /**
     * Reads ReceiverEmail from the order's TestataOrdini row, returning "" when no row matches.
     */
    private String getSupplierEmail(){
        DataBaseHelper dbHelper = new DataBaseHelper(ctx,  "Ordini.sqlite");
        dbHelper.open();

        Cursor c=dbHelper.select("TestataOrdini", new String[] {"ReceiverEmail"}, "OrderId='"+idOrder+"'", null, null, null);
        dbHelper.close();
        String mail = "";
        if(c.moveToFirst())
            mail = c.getString(0);
        return mail;
    }

}
