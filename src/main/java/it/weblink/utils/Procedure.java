/*
 * Gathers static helpers for the app: screen and unit conversion, hiding the keyboard, and parsing
 * of assets, dates and numbers. It also turns cursors into maps and runs app workflows. The
 * workflows read and write the global fields in SharedData, such as the login flags, colors and
 * server paths. Resource booleans decide which databases are downloaded, whether a customer is
 * selected by default and whether updates are limited to one a day. updateApplicationData stores
 * the last update time in the "TimeElapsedForAutoUpdate" preferences, and checkForUpdates compares
 * that time with today. Most parse helpers catch their exceptions and return a fallback instead of
 * throwing.
 */
package it.weblink.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import it.weblink.clienti.PopulateProductsView;
import it.weblink.dbmanager.BookmarkTextSearchLoginDBManager;
import it.weblink.dbmanager.DBDownloader;
import it.weblink.dbmanager.DBDownloaderListener;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.deserializer.JsonLoader;
import it.weblink.firebase.R;
import it.weblink.indice.market_selector.market.MarketRepository;
import it.weblink.ordini.AgentInfo;
import it.weblink.utils.exceptions.NoDestinationsException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import model.customers.ModelCustomerSelection;
import model.statistics.Unpaid;
import model.statistics.UnpaidCustomer;
import model.statistics.UnpaidModel;

public class Procedure {

    public static float getScreenDensity(Context context) {
        // Casts the context to Activity, so an application or service context throws
        // ClassCastException.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        display.getMetrics(displaymetrics);
        return displaymetrics.density;
    }

    public static void hideKeyboard(Context context, View v) {
        //=====
        //FUNZIONE PER NASCONDERE LA TASTIERA

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view supplies the window token the soft keyboard is attached to; flag 0 sets no
        // extra condition for hiding it.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        //=====
    }

    public static void updateApplicationColors(Context context) {
        // Reads the three color components from the bookmark database into the shared fields, then
        // closes the database.
        BookmarkTextSearchLoginDBManager db = new BookmarkTextSearchLoginDBManager(context);

        //COLORI
        SharedData.R = db.getColor("red");
        SharedData.G = db.getColor("green");
        SharedData.B = db.getColor("blue");
        db.close();

    }

    public static int PXtoDP(int px, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;

        // Multiplies by display density and truncates: 10 at density 2.0 gives 20, and 3 at
        // density 1.5 gives 4.
        return (int) (px * scale);
    }

    public static int DPtoPX(Context context, int dp) {
        Resources r = context.getResources();
        // applyDimension multiplies dp by density as a float; the cast drops the fraction, so 3 dp
        // at density 1.5 gives 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    public static boolean isTablet(Context context) {
        // The answer comes from the resource configuration, not from measuring the screen.
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Appends '\n' after every line, so a file without a final newline gains one. A missing asset
     * or an unknown encoding raises an IOException, which yields "".
     */
    public static String getStringFromAsset(Context context, String filePath, String encoding) {
        AssetManager manager = context.getAssets();
        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        try {
            json = manager.open(filePath);
            BufferedReader in = new BufferedReader(new InputStreamReader(json, encoding));
            String str;
            while ((str = in.readLine()) != null) {
                buf.append(str).append('\n');
            }
            return buf.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isLogged() {
        // True when either of the two independent login flags is set.
        return SharedData.seLogin1 || SharedData.seLogin2;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String convertFormatDate(String data, String srcFormat, String dstFormat) {
        Date date;
        try {
            // Both formats use the default locale; a parse error or bad pattern is caught and
            // gives "".
            date = (new SimpleDateFormat(srcFormat)).parse(data);
            SimpleDateFormat formatoData = new SimpleDateFormat(dstFormat);
            return formatoData.format(Objects.requireNonNull(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Date getDateFromString(String data, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Returns null when the text does not match the format or the pattern is invalid.
            return sdf.parse(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getStringFromDate(Date data, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Returns null on failure, including a null date.
            return sdf.format(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getMonthShortName(int monthNumber) {

        // Months are zero-based as in Calendar: 0 is January and 11 is December; anything else
        // gives "".
        if (monthNumber < 0 || monthNumber >= 12) return "";

        Calendar cal = Calendar.getInstance();
        // The day is set to 3 before the month so it exists in every month. If today's day were
        // 31, setting month 1 would roll the lenient Calendar into March.
        cal.set(Calendar.DAY_OF_MONTH, 3);
        cal.set(Calendar.MONTH, monthNumber);

        // "MMM" gives the abbreviated month name in the default locale.
        SimpleDateFormat month_date = new SimpleDateFormat("MMM");
        month_date.setCalendar(cal);

        return month_date.format(cal.getTime());
    }

    public static String getMonthName(int monthNumber) {

        if (monthNumber < 0 || monthNumber >= 12) return "";

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 3);
        cal.set(Calendar.MONTH, monthNumber);

        // "MMMM" gives the full month name in the default locale.
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
        month_date.setCalendar(cal);

        return month_date.format(cal.getTime());
    }

    public static Double doubleValueOf(String value) {
        Double resultValue = 0.0;
        try {
            // Commas become dots, so "1,5" parses as 1.5. "1.234,5" becomes "1.234.5", which fails
            // and, like null input, gives 0.0.
            value = value.replaceAll(",", ".");
            resultValue = Double.valueOf(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultValue;
    }

    public static Float floatValueOf(String value) {
        Float resultValue = 0.0f;
        try {
            value = value.replaceAll(",", ".");
            // Same comma handling as doubleValueOf; a failure gives 0.0f.
            resultValue = Float.valueOf(value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resultValue;
    }

    public static ContentValues cursorToContentValues(Cursor cur) {
        ContentValues cv = new ContentValues();
        // Reads only the first row, storing each column as a string under its column name; a null
        // or empty cursor gives an empty map.
        if (cur != null && cur.moveToFirst()) {
            for (int i = 0; i < cur.getColumnCount(); i++)
                cv.put(cur.getColumnName(i), cur.getString(i));
        }
        return cv;
    }

    public static ArrayList<ContentValues> cursorToContentValuesArray(Cursor cursor) {
        ArrayList<ContentValues> arrayList = new ArrayList<>();

        // Builds one map per row from the first row to the last, which leaves the cursor past the
        // end.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                ContentValues cv = new ContentValues();
                for (int i = 0; i < cursor.getColumnCount(); i++)
                    cv.put(cursor.getColumnName(i), cursor.getString(i));
                arrayList.add(cv);

            } while (cursor.moveToNext());
        }
        return arrayList;
    }

    /**
     * Groups one unpaid invoice per cursor row into one entry per customer. Rows are added to the
     * given list, or to a new list when it is null.
     */
    public static List<UnpaidModel> MapToUnpaids(Cursor cursor, List<UnpaidModel> p_unpaidCustomerList) {
        List<UnpaidModel> unpaidCustomerList = p_unpaidCustomerList;

        if (unpaidCustomerList == null)
            unpaidCustomerList = new ArrayList<UnpaidModel>();

        // The cursor is not moved to its first row here, so the caller must already have it on a
        // row. An empty cursor reports isAfterLast and returns the list unchanged.
        if (cursor == null || cursor.isAfterLast())
            return unpaidCustomerList;

        do {
            String customerCode = cursor.getString(cursor.getColumnIndex("CustomerCode"));
            String customerCity = cursor.getString(cursor.getColumnIndex("CustomerCity"));
            String customerName = cursor.getString(cursor.getColumnIndex("CustomerName"));
            String customerZip = cursor.getString(cursor.getColumnIndex("CustomerZip"));
            String customerAddress = cursor.getString(cursor.getColumnIndex("CustomerAddress"));
            String customerCountry = cursor.getString(cursor.getColumnIndex("CustomerCountry"));
            String customerTelephone = cursor.getString(cursor.getColumnIndex("CustomerTelephone"));
            String customerVat = cursor.getString(cursor.getColumnIndex("CustomerVat"));
            String customerEmail = cursor.getString(cursor.getColumnIndex("CustomerEmail"));

            Unpaid unpaid = new Unpaid();
            unpaid.Code = cursor.getString(cursor.getColumnIndex("Code"));
            unpaid.Date = cursor.getString(cursor.getColumnIndex("Date"));
            unpaid.Deadline = cursor.getString(cursor.getColumnIndex("Deadline"));
            unpaid.Amount = cursor.getDouble(cursor.getColumnIndex("Total"));
            unpaid.AgentBusinessName = cursor.getString(cursor.getColumnIndex("AgentBusinessName"));

            boolean found = false;
            // Customers are matched by name, not code, so two customers with the same name share
            // one entry. Each row scans the whole list.
            for (UnpaidModel item : unpaidCustomerList) {
                if (item.Customer.Name.equals(customerName)) {
                    item.Unpaids.add(unpaid);
                    // The total is recomputed after each invoice is added, so it always reflects
                    // every invoice in the entry.
                    item.setUnpaidsTotal();
                    found = true;
                    break;
                }
            }

            if (!found) {
                UnpaidModel unpaidCustomer = new UnpaidModel();
                UnpaidCustomer customer = new UnpaidCustomer();

                customer.Code = customerCode;
                customer.City = customerCity;
                customer.Name = customerName;
                customer.Address = customerAddress;
                customer.Telephone = customerTelephone;
                customer.ZipCode = customerZip;
                customer.Country = customerCountry;
                customer.Vat = customerVat;
                customer.Email = customerEmail;

                unpaidCustomer.Customer = customer;
                unpaidCustomer.Unpaids.add(unpaid);
                unpaidCustomer.setUnpaidsTotal();

                unpaidCustomerList.add(unpaidCustomer);
            }
        } while (cursor.moveToNext());
        return unpaidCustomerList;
    }

    /**
     * Opens the customers database and selects a default customer. In one fixed package the
     * customer with a fixed code is chosen; in the others a customer is chosen only when exactly
     * one exists. Any exception inside is printed and swallowed, so callers never see one.
     */
    public static void selectDefaultCustomer(Context context) throws NoDestinationsException {
        try {
            DataBaseHelper db = new DataBaseHelper(context, "customers");
            db.open();
            //selezione clienti
            if (context.getPackageName().equals("it.weblink.uppordini")) {
                Cursor c = db.select("Customers", new String[]{"*"}, "Code='0000012'", null, null, null);
                if (c.moveToFirst()) {
                    ModelCustomerSelection.selectCustomer(context, c, null);
                }
            } else {
                Cursor c = db.select("Customers", new String[]{"*"}, null, null, null, null);
                // The count check below decides alone whether a selection happens; the result of
                // moveToFirst is not used.
                c.moveToFirst();
                if (c.getCount() == 1) {
                    try {
                        ModelCustomerSelection.selectCustomer(context, c, "O");
                    } catch (NoDestinationsException e) {
                        e.printStackTrace();
                    }
                }
            }
            db.close();
            // Runs after the database is closed, whether or not a customer was selected.
            if (context.getResources().getBoolean(R.bool.appOrdini)) {
                new PopulateProductsView(context, true).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts background downloads that share one listener. Product, customer and statistics
     * databases are fetched only after login and only when their resource flag is on. The market
     * database is fetched whatever the login state, but only when it is missing locally.
     */
    public static void downloadDatabases(Context context, DBDownloaderListener listener) {
        if (Procedure.isLogged()) {
            if (context.getResources().getBoolean(R.bool.scaricaDBProdotti)) {

                new DBDownloader(context, SharedData.dbProductsServerPath, SharedData.dbProductsDateServerPath, DBDownloader.Tipologia.product, listener).execute();
            }
            if (context.getResources().getBoolean(R.bool.scaricaDBClienti)) {
                new DBDownloader(context, SharedData.dbCustomersServerPath, SharedData.dbCustomersDateServerPath, DBDownloader.Tipologia.customer, listener).execute();
            }
            if (context.getResources().getBoolean(R.bool.scaricaDBStatistiche)) {
                new DBDownloader(context, SharedData.dbAgentStatsServerPath, SharedData.dbAgentStatsDateServerPath, DBDownloader.Tipologia.statistics, listener).execute();
            }
        }

        if (context.getResources().getBoolean(R.bool.useMarket)) {
            MarketRepository marketRepository = MarketRepository.MarketRepositoryFactory.buildMarketRepository(context);
            if (!marketRepository.hasMarketDataDB())
                new DBDownloader(context, SharedData.dbMarketServerPath, SharedData.dbMarketDateServerPath, DBDownloader.Tipologia.market, listener).execute();
        }
    }

    /**
     * A node is visible only if checkLoginVisibility passes. A missing or empty SellingCategory,
     * or agent code "999", then makes it visible. Otherwise, it is visible when any of the agent's
     * types appears in the category.
     */
    public static boolean isNodeVisible(AbstractMap<String, Object> catalogo) {
        if (checkLoginVisibility(catalogo)) {
            String ruoli = "";

            if (catalogo.containsKey("SellingCategory"))
                ruoli = (String) catalogo.get("SellingCategory");

            if (ruoli == null || ruoli.equals("") || AgentInfo.CODE.equals("999"))
                return true;

            if (AgentInfo.AGENTTYPE == null) return false;

            // Commas and semicolons both split the agent types, and both sides are lowercased. For
            // example, AGENTTYPE "A,B" gives "a" and "b", so category "XB" matches through "b".
            // The match is by substring.
            String[] sConsentiti = AgentInfo.AGENTTYPE.replaceAll(",", ";").toLowerCase().split(";");
            ruoli = ruoli.toLowerCase();
            for (String stringa : sConsentiti) {
                if (ruoli.contains(stringa)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A node marked Private needs the first login, and one marked Private2 needs the second. A
     * node with neither flag gives false, so it is never shown. The map values are unboxed as
     * booleans, so a null value throws.
     */
    private static boolean checkLoginVisibility(AbstractMap<String, Object> catalogo) {
        boolean private1 = false;
        boolean private2 = false;

        if (catalogo.containsKey("Private"))
            private1 = (boolean) catalogo.get("Private");

        if (catalogo.containsKey("Private2"))
            private2 = (boolean) catalogo.get("Private2");

        return (private1 && SharedData.seLogin1) || (private2 && SharedData.seLogin2);
    }

    /**
     * Returns false only when the once-a-day option is on and the last stored update falls on
     * today's calendar day. A missing key reads as 0, the epoch, so a first run returns true.
     */
    public static boolean checkForUpdates(Context context) {
        if (context.getResources().getBoolean(R.bool.checkUpdateAfter24H)) {
            SharedPreferences sp = context.getSharedPreferences("TimeElapsedForAutoUpdate", Activity.MODE_PRIVATE);
            long millis = sp.getLong("LastUpdate", 0);

            Calendar savedDate2 = Calendar.getInstance();
            savedDate2.setTimeInMillis(millis);

            Calendar currentDate2 = Calendar.getInstance();

            if (savedDate2.get(Calendar.DAY_OF_MONTH) == currentDate2.get(Calendar.DAY_OF_MONTH) &&
                    savedDate2.get(Calendar.MONTH) == currentDate2.get(Calendar.MONTH) &&
                    savedDate2.get(Calendar.YEAR) == currentDate2.get(Calendar.YEAR)) {
                return false;
            }
        }
        return true;
    }

    public static void updateApplicationData(Context context, AsyncTaskCompleteListener<Object> listener,DBDownloaderListener dbListener, boolean daSPalsh) {
        JsonLoader modelCat = new JsonLoader(listener, context, true, daSPalsh);
        // Runs on the thread pool executor, so it does not wait for other AsyncTasks queued on the
        // serial executor.
        modelCat.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // From the splash screen only the JSON is loaded, with no database download and no
        // timestamp. The timestamp is what later makes checkForUpdates return false for the rest
        // of that day.
        if (!daSPalsh) {
            downloadDatabases(context, dbListener);

            SharedPreferences.Editor myPreferences = context.getSharedPreferences("TimeElapsedForAutoUpdate", Activity.MODE_PRIVATE).edit();
            myPreferences.putLong("LastUpdate", new Date().getTime());
            // apply writes the preference in the background without blocking.
            myPreferences.apply();
        }
    }

    public static String formatNumberDecimalAndThousand(double value, boolean showTwoDecimals) {
        // Separators are set explicitly: comma for decimals and dot for grouping. 1234567.5
        // becomes "1.234.567,50" with two decimals and "1.234.567,5" without.
        Locale it = new Locale("it", "IT");
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(it);
        otherSymbols.setDecimalSeparator(',');
        otherSymbols.setGroupingSeparator('.');
        String pattern = showTwoDecimals ? "#,##0.00" : "#,##0.##";
        DecimalFormat df = new DecimalFormat(pattern, otherSymbols);
        String returnValue = df.format(value);
        // When the value formats as "NaN", zero is formatted instead, giving "0,00" or "0".
        if(returnValue.equals("NaN")){

            returnValue = df.format(0);
        }
        return returnValue;
    }

    public static String formatNumberDecimalAndThousand(String value, boolean showTwoDecimals) {
        try {
            // parseDouble needs a dot as the decimal separator, so "1,5" throws and gives "".
            Double numberToFormat = Double.parseDouble(value);
            return formatNumberDecimalAndThousand(numberToFormat, showTwoDecimals);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Passed to the error dialog as the request code that the activity gets back in
     * onActivityResult once the user resolves the problem.
     */
    static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;


    public static boolean checkPlayServices(Activity activity){
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        boolean isAvaliable = resultCode == ConnectionResult.SUCCESS;

        if (!isAvaliable) {
            // If the user cannot resolve the error, no dialog is shown and only false is returned.
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                Dialog dialog = googleApiAvailability.getErrorDialog(activity, resultCode, REQUEST_CODE_RECOVER_PLAY_SERVICES);
                Objects.requireNonNull(dialog).show();
            }
        }
        return isAvaliable;
    }

}
