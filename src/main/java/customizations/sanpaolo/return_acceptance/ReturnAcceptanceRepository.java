/*
 * Stores return modules in local SQLite tables, looks up customer destinations, and sends a module
 * to a server as a one-line CSV file. Reads join ModuliReso with Destinations so each module
 * carries a customer name, while saves and updates write the same columns keyed by ModuleId.
 * Sending runs getModule, then generateCSV to write the file, then uploadFile, which posts it with
 * Ion and reports the outcome only through the listener field. A caller must therefore set
 * listener before sendModule to learn the result. Each database method opens its own
 * DataBaseHelper and closes it before returning.
 */
package customizations.sanpaolo.return_acceptance;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.utils.FileUtils;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;

import menu.MyApplication;

class ReturnAcceptanceRepository {

    /**
     * Receives the outcome of an upload: success hands back the sent module, and each failure
     * passes a message taken from string resources.
     */
    public interface ModuleSendListener {
        void onModuleSent(ReturnModule module);

        void onModuleSentError(String errorMessage);
    }

    /**
     * Optional, since every notification checks it for null first; with no listener set, results
     * are dropped silently.
     */
    ModuleSendListener listener;

    /**
     * This method returns all the returns modules found into the data base.
     */
    public ArrayList<ReturnModule> getModules() {
        //Retrieve from DB
        DataBaseHelper moduliDb = new DataBaseHelper(MyApplication.getContext(), "Ordini.sqlite", "customers");
        moduliDb.open();
        // The LEFT JOIN keeps modules whose CustomerId matches no destination, and their Name
        // comes back null. AuthorizationDate is stored as yyyy/MM/dd text, so sorting it as text
        // puts the newest first, with ModuleId breaking ties.
        Cursor cursor = moduliDb.executeSelect("SELECT ModuleId, " +
                "      Name, " +
                "      DestinationId, " +
                "      PackagesN, " +
                "      CopiesN, " +
                "      Value, " +
                "      AuthorizationDate, " +
                "      MailRecipient, " +
                "      Sent " +
                " FROM ModuliReso " +
                "      LEFT JOIN " +
                "      Destinations " +
                "   ON ModuliReso.CustomerId == DestinationId ORDER BY AuthorizationDate DESC, ModuleId DESC");
        ArrayList<ReturnModule> modules = new ArrayList<>();
        // moveToFirst is false on an empty table, which leaves the returned list empty.
        if(cursor.moveToFirst()) {
            //There are modules
            do {
                String name = cursor.getString(cursor.getColumnIndex("Name"));
                if(name == null) name = "Customer not found";
                String destinationId = cursor.getString(cursor.getColumnIndex("DestinationId"));
                Integer packages = cursor.getInt(cursor.getColumnIndex("PackagesN"));
                Integer copies = cursor.getInt(cursor.getColumnIndex("CopiesN"));
                Double value = cursor.getDouble(cursor.getColumnIndex("Value"));
                String date = cursor.getString(cursor.getColumnIndex("AuthorizationDate"));
                String recipient = cursor.getString(cursor.getColumnIndex("MailRecipient"));
                boolean sent = cursor.getInt(cursor.getColumnIndex("Sent")) == 1;
                ReturnModule module = new ReturnModule(name, destinationId, packages, copies, value, recipient, sent);
                // A stored date that does not parse as yyyy/MM/dd only shows a toast. The module
                // is still added with no date, so its date getters return empty strings.
                try {
                    module.setDateDBFormat(date);
                }catch (ParseException e){
                    e.printStackTrace();
                    Toast.makeText(MyApplication.getContext(), "DATE FORMAT ERROR", Toast.LENGTH_SHORT).show();
                }
                // Replaces the timestamp id the constructor generated with the stored one, so
                // getModule and updateModule match the database row.
                module.setModuleId(cursor.getString(cursor.getColumnIndex("ModuleId")));
                modules.add(module);
            }while (cursor.moveToNext());
        }
        moduliDb.close();
        return modules;
    }

    /**
     * This method returns a ReturnModule given its id.
     * @param id Module id
     * @return Module with specified id, or null if it does not exist
     */
    public ReturnModule getModule(String id) {
        // Loads every module and scans them in order, returning the first with an equal id, so the
        // cost grows with the table.
        ArrayList<ReturnModule> modules = getModules();
        for(ReturnModule module : modules) {
            if(module.getModuleId().equals(id)) {
                return module;
            }
        }
        return null;
    }

    /**
     * This method prepares the values of a new module and opens the data base.
     */
    public void saveModule(ReturnModule module) {
        ContentValues values = new ContentValues();
        values.put("CustomerId", module.getDestinationId());
        values.put("PackagesN", module.getPackages());
        values.put("CopiesN", module.getCopies());
        values.put("Value", module.getValue());
        values.put("AuthorizationDate", module.getDateDBFormat());
        values.put("MailRecipient", module.getMail());
        values.put("Sent", module.isSent() ? 1 : 0);
        // The module's own id is stored here, and updateModule and deleteModule later find the row
        // by it.
        values.put("ModuleId", module.getModuleId());
        DataBaseHelper moduliDb = new DataBaseHelper(MyApplication.getContext(), "Ordini.sqlite");
        moduliDb.open();
        moduliDb.insert("ModuliReso", null, values);
        moduliDb.close();
    }

    public void updateModule(ReturnModule module) {
        // Without an id there is no row to target, so the call does nothing.
        if(module.getModuleId() != null && !module.getModuleId().equals("")) {
            // Writes the same columns as saveModule except ModuleId, which only selects the row.
            ContentValues values = new ContentValues();
            values.put("CustomerId", module.getDestinationId());
            values.put("PackagesN", module.getPackages());
            values.put("CopiesN", module.getCopies());
            values.put("Value", module.getValue());
            values.put("AuthorizationDate", module.getDateDBFormat());
            values.put("MailRecipient", module.getMail());
            values.put("Sent", module.isSent() ? 1 : 0);
            DataBaseHelper moduliDb = new DataBaseHelper(MyApplication.getContext(), "Ordini.sqlite");
            moduliDb.open();
            moduliDb.update(values, "ModuliReso", "ModuleId == '" + module.getModuleId() + "'");
            moduliDb.close();
        }
    }

    /**
     * This method deletes the module from the data base, only if it already existed.
     * @return true if the module was deleted, false if it did not exist.
     */
    public boolean deleteModule(ReturnModule module) {
        if(module.getModuleId() != null && !module.getModuleId().equals("")) {
            DataBaseHelper moduliDb = new DataBaseHelper(MyApplication.getContext(), "Ordini.sqlite");
            moduliDb.open();
            int count = moduliDb.deleteRecords("ModuliReso", "ModuleId == '" + module.getModuleId() + "'");
            moduliDb.close();
            // The result is true for any count other than -1 from deleteRecords.
            return count != -1;
        }else{
            return false;
        }
    }

    /**
     * Lists destinations whose name, destination id or customer id contains the filter, with one
     * row per DestinationId and email and city taken from Destinations.
     */
    public ArrayList<Customer> getCustomers(String filter){
        ArrayList<Customer> customers = new ArrayList<>();
        //Quotes are doubled so the filter stays inside the SQL string literals
        String safeFilter = filter == null ? null : filter.replace("'", "''");
        DataBaseHelper moduliDb = new DataBaseHelper(MyApplication.getContext(), "customers");
        moduliDb.open();
        // For the filter O'Neil the SQL holds '%O''Neil%', which SQLite reads as the text O'Neil
        // inside the pattern.
        Cursor cursor = moduliDb.executeSelect("SELECT "
                + "CustomerId,"
                + "DestinationId,"
                + "Name,"
                + "Destinations.Email AS Email,"
                + "Destinations.City AS City "
                + " FROM Destinations"
                + " LEFT JOIN Customers"
                + "    ON Destinations.CustomerId = Customers.Code"
                + " WHERE Name like '%" + safeFilter + "%' OR DestinationId like '%" + safeFilter + "%' OR CustomerId like '%" + safeFilter + "%'"
                + " GROUP BY DestinationId "
                + " ORDER BY DestinationId");
        if(cursor.moveToFirst()) {
            do {
                customers.add(new Customer(cursor.getString(cursor.getColumnIndex("CustomerId")), cursor.getString(cursor.getColumnIndex("DestinationId")), cursor.getString(cursor.getColumnIndex("Name")), cursor.getString(cursor.getColumnIndex("Email")), cursor.getString(cursor.getColumnIndex("City"))));
            } while(cursor.moveToNext());
        }
        moduliDb.close();
        return customers;
    }

    /**
     * Builds one line with ten fields in this order: module id, empty, destination id, empty,
     * agent code, packages, copies, value, date as yyyy-MM-dd, and mail. The two empty strings
     * still become quoted empty fields. With packages 2, copies 3 and value 10.5, the middle of
     * the line reads ;2;3;10.5; and the line is written to the module id plus .csv, returning the
     * path from FileUtils.writeStringToFile.
     */
    private String generateCSV(ReturnModule module){
        ArrayList<Object> values = new ArrayList<>();
        values.add(module.getModuleId());
        values.add("");
        values.add(module.getDestinationId());
        values.add("");
        values.add(AgentInfo.CODE);
        values.add(module.getPackages());
        values.add(module.getCopies());
        values.add(module.getValue());
        values.add(module.getDateCSVFormat().replaceAll("\"", "\"\""));
        values.add(module.getMail().replaceAll("\"", "\"\""));
        String csv = "";
        // The separator goes only between fields, so ten values give nine semicolons, and a
        // newline then ends the line.
        for(int i = 0; i < values.size(); i++){
            csv = csv.concat(format(values.get(i)));
            if(i < values.size() - 1){
                csv = csv.concat(";");
            }
        }
        csv = csv.concat("\n");
        return FileUtils.writeStringToFile(csv, module.getModuleId() + ".csv");
    }

    /**
     * Strings are wrapped in double quotes with inner quotes doubled. Double, Float, Integer and
     * Long print through String.valueOf, and anything else, including null, becomes an empty
     * unquoted field.
     */
    private static String format(Object value){
        if(value instanceof String){
            return "\"" + value.toString().replaceAll("\"", "\"\"") + "\"";
        }else if(value instanceof Double){
            return String.valueOf((double)value);
        }else if(value instanceof Float){
            return String.valueOf((float)value);
        }else if(value instanceof Integer){
            return String.valueOf((int)value);
        }else if(value instanceof Long){
            return String.valueOf((long)value);
        }else{
            return "";
        }
    }

    public void sendModule(String id, Context context) {
        ReturnModule module = getModule(id);
        String path = generateCSV(module);
        // A null or empty path from generateCSV ends the call without notifying the listener.
        if(path != null && !path.equals("")) {
            // Exceptions thrown while starting the upload are reported as the generic error;
            // failures of the request itself arrive later in the Ion callback.
            try {
                uploadFile(path, module, context);
            } catch (Exception e) {
                if(listener != null)
                    listener.onModuleSentError(MyApplication.getContext().getString(R.string.module_generic_error));
                e.printStackTrace();
            }
        }
    }

    public void uploadFile(String path, final ReturnModule module, Context context) {
        // The dialog cannot be cancelled, so it stays up until it is dismissed either on the
        // missing-file branch or in the completion callback.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.upload_in_corso));
        progressDialog.setCancelable(false);
        progressDialog.show();
        String uploadUrl = context.getString(R.string.httpHome) + context.getString(R.string.uriWhereUploadReturn);
        // Only spaces are escaped in the URL built from the two string resources.
        uploadUrl = uploadUrl.replace(" ", "%20");

        File file = new File(path);
        if (!file.exists())
        {
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            if(listener != null)
                listener.onModuleSentError(MyApplication.getContext().getString(R.string.module_generation_error));
        }
        else
        {
            //we are using the ion library here
            Ion.with(context)
                    .load(uploadUrl)
                    .setMultipartFile(String.format("%s.csv", module.getModuleId()), "text/html", file)
                    .setMultipartParameter("AgentName", AgentInfo.CODE + " " + AgentInfo.SURNAME + " " + AgentInfo.NAME)
                    .setMultipartParameter("AppName", context.getString(R.string.app_name))
                    .setMultipartParameter("istestmode", context.getString(R.string.is_test_mode))
                    .asString()//Return a String async operation
                    .withResponse()
                    .setCallback(new FutureCallback<Response<String>>()
            {
                // Runs when the request finishes. A null result or any HTTP status other than 200
                // is reported as an unreachable server, and with 200 only a body exactly equal to
                // OK counts as success.
                @Override
                public void onCompleted(Exception e, final Response<String> result)
                {
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    if(result == null || result.getHeaders().code() != 200)
                    {
                        if(listener != null)
                            listener.onModuleSentError(MyApplication.getContext().getString(R.string.module_send_cannot_reach_server));
                    }
                    else
                    {
                        String ris = result.getResult();
                        if (ris.equals("OK")) {
                            if(listener != null)
                                listener.onModuleSent(module);
                        } else {
                            if(listener != null)
                                listener.onModuleSentError(MyApplication.getContext().getString(R.string.module_send_error));
                        }

                    }
                }
            });
        }
    }
}
