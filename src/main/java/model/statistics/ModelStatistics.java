/*
 * Computes the figures behind the agent statistics screens: budgets, sales, invoiced totals, order
 * and customer counts, unpaid amounts, and the grouped rows for the daily-invoiced and coupon
 * reports. Every method is static. Each method that queries opens its own DataBaseHelper, runs one
 * or more aggregate selects with a WHERE string built from the current date or from
 * caller-supplied dates, and closes the helper before returning. Apart from the static AgentInfo
 * fields, no state is held between calls. Most results come back as formatted strings, and the
 * delta methods parse some of them back into numbers. The agent lists add an "all" entry that the
 * detail methods recognize to drop their agent filter.
 */
package model.statistics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.utils.Procedure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ModelStatistics {
    /**
     * Selects which deadline rows getUnpaid sums: all of them, only those with InsolutoLegale = 1,
     * or, when the insolutoLegale resource is true, those without that flag.
     */
    public enum UnpaidType{
        totalUnpaid, legalUnpaid, notLegalUnpaid
    }

    /**
     * Sums the current month's budget column across every SalesBudget row. Calendar.MONTH is
     * zero-based, so adding one maps March (2) to Budget3. The value stays 0 if the cursor has no
     * first row.
     */
    public static String getCurrentMonthAgentBudget(Context context){
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(calendar.MONTH) + 1;
        String[] target = new String[]{"SUM(Budget"+month+")"};

        double value = 0;

        DataBaseHelper db = new DataBaseHelper(context, "statistics");
        db.open();

        Cursor c = db.select("SalesBudget", target, null, null, null, null);
        if (c.moveToFirst()){
            value = c.getDouble(0);
        }

        db.close();

        return Procedure.formatNumberDecimalAndThousand(value, false);
    }

    /**
     * Same pattern as the monthly budget but over the AnnualBudget column, so the result does not
     * depend on today's date.
     */
    public static String getAnnualAgentBudget(Context context){
        String[] target = new String[]{"SUM(AnnualBudget)"};

        double value = 0;

        DataBaseHelper db = new DataBaseHelper(context, "statistics");
        db.open();

        Cursor c = db.select("SalesBudget", target, null, null, null, null);
        if (c.moveToFirst()){
            value = c.getDouble(0);
        }

        db.close();

        return Procedure.formatNumberDecimalAndThousand(value, false);
    }

    /**
     * Adds up Budget1 through the current month's column with one select per month, so in March it
     * runs three queries and returns Budget1 + Budget2 + Budget3 summed over all rows. The helper
     * stays open for the whole loop and is closed once afterwards.
     */
    public static String getCumulativeAgentBudget(Context context){
        Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(calendar.MONTH) + 1;
        double monthValue;
        double totalValue = 0;

        DataBaseHelper db = new DataBaseHelper(context, "statistics");
        db.open();

        for (int month = 1; month <= currentMonth; month++){
            String[] target = new String[]{"SUM(Budget"+month+")"};
            Cursor c = db.select("SalesBudget", target, null, null, null, null);
            if (c.moveToFirst()){
                monthValue = c.getDouble(0);
                totalValue += monthValue;
            }
        }

        db.close();

        return Procedure.formatNumberDecimalAndThousand(totalValue, false);
    }

    /**
     * Sums PeriodicSales.Sales from January 1st of this year up to today, both bounds inclusive,
     * since yyyy-MM-dd strings compare in calendar order. It returns a raw double rather than a
     * formatted string because getCumulativeMonthBudgetDelta uses it directly in arithmetic.
     */
    public static double getCumulativeMonthlySales(Context context){
        String startDate;
        String endDate;
        String query;
        String[] fields;
        double value = 0;

        Calendar calendar = Calendar.getInstance();

        startDate = calendar.get(calendar.YEAR) + "-01-01";
        endDate = Procedure.getStringFromDate(calendar.getTime(), "yyyy-MM-dd");
        fields = new String[]{"SUM(Sales) as Sales"};

        // A super-agent sees sales for all agents. Any other agent is limited to rows whose
        // AgentId matches AgentInfo.CODE.
        if (AgentInfo.SUPERAGENT){
            query = "Date >= '" + startDate + "' AND Date <= '" + endDate + "'";
        }
        else {
            query = "Date >= '" + startDate + "' AND Date <= '" + endDate + "' AND AgentId = '" + AgentInfo.CODE + "'";
        }

        DataBaseHelper db = new DataBaseHelper(context, "statistics");
        db.open();

        Cursor c = db.select("PeriodicSales", fields, query, null, null, null);
        if (c.moveToFirst()) value = c.getDouble(0);

        db.close();

        return value;
    }

    /**
     * Percentage by which this month's invoiced sales are above (positive) or below (negative)
     * this month's budget. Both inputs arrive as formatted strings and are turned back into
     * numbers by dropping the dots, turning the comma into a decimal point and, for sales,
     * removing the euro sign: "1.234,50" becomes 1234.5. With budget 1000 and sales 1100 the delta
     * is 110 − 100 = 10.
     */
    public static String getBudgetMonthDelta(Context context){
        double delta;

        double budget = Float.parseFloat(getCurrentMonthAgentBudget(context).replace(".", "").replaceAll(",", "."));
        double sales = Float.parseFloat(getMonthlyInvoiced(context).replace(".", "").replaceAll(",", ".").replace("€", ""));

        delta = ((sales / budget) * 100) - 100;

        return Procedure.formatNumberDecimalAndThousand(delta, false);
    }

    /**
     * Year-to-date version of getBudgetMonthDelta: the budgets summed from January to this month
     * against sales since January 1st. Only the budget needs parsing, because the sales figure is
     * already a double.
     */
    public static String getCumulativeMonthBudgetDelta(Context context){
        double delta;

        double budget = Double.parseDouble(getCumulativeAgentBudget(context).replace(".", "").replaceAll(",", "."));
        double sales = getCumulativeMonthlySales(context);

        delta = (sales / budget) * 100 - 100;

        return Procedure.formatNumberDecimalAndThousand(delta, false);
    }

    /**
     * Totals the Total column of today's TestataOrdini rows from the orders database and appends
     * the euro sign.
     */
    public static String getTodayOrdersTotal(Context context){
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(calendar.DAY_OF_MONTH);
        int month = calendar.get(calendar.MONTH) + 1;
        int year = calendar.get(calendar.YEAR);

        double totalValue = 0;

        String strDay = String.valueOf(day);
        String strMonth = String.valueOf(month);
        String strYear = String.valueOf(year);

        // strftime returns day and month as two-digit strings, so single-digit values are
        // zero-padded to match: the 5th becomes "05". The four-digit year needs no padding.
        if (day < 10) strDay = "0" + strDay;
        if (month < 10) strMonth = "0" + strMonth;

        String query = "strftime('%d', Date) = '" + strDay + "' AND strftime('%m', Date) = '" + strMonth + "' AND strftime('%Y', Date) = '" + strYear + "'";
        String[] fields = new String[]{"SUM(Total)"};

        DataBaseHelper db = new DataBaseHelper(context, "Ordini.sqlite");
        db.open();

        Cursor c = db.select("TestataOrdini", fields, query, null, null, null);
        c.moveToFirst();

        if (c.moveToFirst()) totalValue = c.getDouble(0);

        db.close();

        return Procedure.formatNumberDecimalAndThousand(totalValue, true) + " €";
    }

    /**
     * Counts the distinct customers with at least one order dated today, using the same day, month
     * and year match as getTodayOrdersTotal. The count is read as a double only to pass it to the
     * number formatter.
     */
    public static String getTodayCustomersTotal(Context context){
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(calendar.DAY_OF_MONTH);
        int month = calendar.get(calendar.MONTH) + 1;
        int year = calendar.get(calendar.YEAR);

        double totalValue = 0;

        String strDay = String.valueOf(day);
        String strMonth = String.valueOf(month);
        String strYear = String.valueOf(year);

        if (day < 10) strDay = "0" + strDay;
        if (month < 10) strMonth = "0" + strMonth;

        String query = "strftime('%d', Date) = '" + strDay + "' AND strftime('%m', Date) = '" + strMonth + "' AND strftime('%Y', Date) = '" + strYear + "'";
        String[] fields = new String[]{"COUNT(DISTINCT CustomerId)"};

        DataBaseHelper db = new DataBaseHelper(context, "Ordini.sqlite");
        db.open();

        Cursor c = db.select("TestataOrdini", fields, query, null, null, null);
        if (c.moveToFirst()) totalValue = c.getDouble(0);

        db.close();

        return Procedure.formatNumberDecimalAndThousand(totalValue, false);
    }

    /**
     * Invoiced total for the current year from StatisticsCustomerInvoiced. "0,00 €" is returned
     * when the cursor has no first row.
     */
    public static String getThisYearInvoiced(Context context){
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(calendar.YEAR);
        Cursor c;

        String[] targets;

        // For one specific application package, Returned is summed as well and netted off, giving
        // SUM(Invoiced) − SUM(Returned). The same package check is repeated when reading, because
        // column 1 only exists when the two-column target list was used.
        if (context.getPackageName().equals("it.weblink.editricesanpaolo")){
            targets = new String[]{"SUM(Invoiced)", "SUM(Returned)"};
        }
        else {
            targets = new String[]{"SUM(Invoiced)"};
        }

        String query = "Year = " + currentYear;
        String value = "0,00 €";

        DataBaseHelper db = new DataBaseHelper(context, "customers");
        db.open();

        c = db.select("StatisticsCustomerInvoiced", targets, query, null, null, null);
        if (c.moveToFirst()) {
            if (context.getPackageName().equals("it.weblink.editricesanpaolo")){
                value = Procedure.formatNumberDecimalAndThousand(c.getDouble(0) - c.getDouble(1), true) + " €";
            }
            else {
                value = Procedure.formatNumberDecimalAndThousand(c.getDouble(0), true) + " €";
            }
        }

        db.close();

        return value;
    }

    /**
     * Sums ScadenziarioDetails.Total for entries whose deadline falls on or before yesterday, so
     * items due today are not yet counted as unpaid. The type only adds an extra condition on
     * InsolutoLegale.
     */
    public static String getUnpaid(Context context, UnpaidType type){
        double value = 0;
        String endDate;
        String query;
        String[] fields;
        String value_tmp = "0,00 €";

        Calendar calendar = Calendar.getInstance();
        // Stepping back one day sets the inclusive cut-off: a call made on the 10th counts
        // deadlines up to and including the 9th.
        calendar.add(calendar.DAY_OF_MONTH, -1);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        endDate = sdf.format(calendar.getTime());
        System.out.println(calendar.getTime());
        fields = new String[]{"SUM(Total)"};

        query = "DeadLine IS NOT NULL AND DeadLine <= '" + endDate + "'";

        switch (type){
            case totalUnpaid:
                query += "";
                break;

            case legalUnpaid:
                query += " AND InsolutoLegale == 1";
                break;

            case notLegalUnpaid:
                // The exclusion applies only when the insolutoLegale resource is true. Otherwise
                // this type gives the same sum as totalUnpaid.
                query += context.getResources().getBoolean(R.bool.insolutoLegale) ? "AND InsolutoLegale != 1" : "";
                break;
        }

        DataBaseHelper db = new DataBaseHelper(context, "customers");
        db.open();

        Cursor c = db.select("ScadenziarioDetails", fields, query, null, null, null);
        if (c.moveToFirst()){
            value = c.getDouble(0);
            value_tmp = Procedure.formatNumberDecimalAndThousand(value, true) + " €";
        }

        db.close();

        return value_tmp;
    }

    /**
     * Sums PeriodicSales.Sales from the first of the current month to today across all agents,
     * formatted with the euro sign. getBudgetMonthDelta parses this string back into a number.
     */
    public static String getMonthlyInvoiced(Context context){
        String startDate;
        String endDate;
        String query;
        String[] fields;
        double value = 0;

        Calendar calendar = Calendar.getInstance();

        endDate = Procedure.getStringFromDate(calendar.getTime(), "yyyy-MM-dd");

        // The end date must be read before this call, because setting DAY_OF_MONTH changes the
        // same Calendar that supplies both bounds.
        calendar.set(calendar.DAY_OF_MONTH, 1);

        startDate = Procedure.getStringFromDate(calendar.getTime(), "yyyy-MM-dd");

        query = "Date >= '" + startDate + "' AND Date <= '" + endDate + "'";
        fields = new String[]{"SUM(Sales)"};

        DataBaseHelper db = new DataBaseHelper(context, "statistics");
        db.open();

        Cursor c = db.select("PeriodicSales", fields, query, null, null, null);
        value = c.getDouble(0);

        db.close();

        return Procedure.formatNumberDecimalAndThousand(value, true) + " €";
    }

    /**
     * Counts the distinct customers with sales this month: the distinct select returns one row per
     * CustomerId, so the cursor's row count is the customer count.
     */
    public static String getMonthlyCustomers(Context context){
        String startDate;
        String endDate;
        String query;
        String[] fields;
        int value = 0;

        Calendar calendar = Calendar.getInstance();

        endDate = Procedure.getStringFromDate(calendar.getTime(), "yyyy-MM-dd");

        calendar.set(calendar.DAY_OF_MONTH, 1);

        startDate = Procedure.getStringFromDate(calendar.getTime(), "yyyy-MM-dd");

        query = "Date >= '" + startDate + "' AND Date <= '" + endDate + "'";
        fields = new String[]{"CustomerId"};

        DataBaseHelper db = new DataBaseHelper(context, "statistics");
        db.open();

        Cursor c = db.select(true, "PeriodicSales", fields, query, null, null, null);
        value = c.getCount();

        db.close();

        return String.valueOf(value);
    }

    /** Returns an ArrayList with all the agents present on the invoiced table creates a list for spinner*/
    public static ArrayList<ContentValues> getDailyInvoicedAgents(Context context, boolean isAllAgent){
        // Builds spinner entries from the agents that have sales rows. "testi" holds the agent's
        // business name shown to the user, and "valori" holds the AgentId passed on to
        // getDailyInvoicedDetail. Rows are grouped and ordered by RAG_SOC_AGENTE, so each name
        // appears once, in ascending order.
        String query;
        String[] fields;

        query = null;
        fields = new String[]{"ps.AgentId", "cd.RAG_SOC_AGENTE"};

        DataBaseHelper db = new DataBaseHelper(context, "customers", "statistics");
        db.open();

        Cursor c = db.select("PeriodicSales ps JOIN CustomerDetails cd ON ps.CustomerId = cd.CustomerId", fields, query, "cd.RAG_SOC_AGENTE", null, "cd.RAG_SOC_AGENTE");

        ArrayList<ContentValues> list = new ArrayList<>();

        if (c.moveToFirst()){
            do{
                ContentValues values = new ContentValues();
                values.put("testi", c.getString(1));
                values.put("valori", c.getString(0));

                list.add(values);
            }while(c.moveToNext());
        }

        /** Adds at the beginning of the list the comboBox's value ALL to show the sum for all agents*/
        if (isAllAgent){
            ContentValues values = new ContentValues();
            values.put("testi", context.getString(R.string.all));
            // "all" is the value that getDailyInvoicedDetail and getCedoleDetail test for to leave
            // out their AgentId condition.
            values.put("valori", "all");

            list.add(0, values);
        }

        db.close();

        return list;
    }

    /**
     * Builds the daily-invoiced report as a flat list tagged by "Type". For each day it holds a
     * "date" header, one "detail" row per customer with that day's summed sales, and a "total" row
     * carrying the day total and the running total since the start of the range. Start and end
     * arrive as dd-MM-yyyy and are converted to yyyy-MM-dd so that the string comparison against
     * ps.Date follows calendar order.
     */
    public static ArrayList<ContentValues> getDailyInvoicedDetail(Context context, String start, String end, String agentCode){
        String query;
        String[] fields;

        start = Procedure.convertFormatDate(start, "dd-MM-yyyy", "yyyy-MM-dd");
        end = Procedure.convertFormatDate(end, "dd-MM-yyyy", "yyyy-MM-dd");

        fields = new String[]{"c.FirmName", "ps.Date", "SUM(ps.Sales) as Sales"};

        if (agentCode.equals("all")){
            query = "ps.Date >= '" + start + "' AND ps.Date <= '" + end + "'";
        }
        else {
            query =  "ps.Date >= '" + start + "' AND ps.Date <= '" + end + "' AND ps.AgentId = '" + agentCode + "'";
        }

        DataBaseHelper db = new DataBaseHelper(context, "customers", "statistics");
        db.open();

        // Grouping by date and firm name gives one summed row per customer per day. Ordering by
        // date first keeps all rows of a day together, which the header and total loop below
        // relies on. Customers with a null FirmName are left out by the join condition.
        Cursor c = db.select("PeriodicSales ps JOIN Customers c ON ps.CustomerId = c.Code AND c.FirmName IS NOT NULL", fields, query, "ps.Date, c.FirmName", null, "ps.Date, c.FirmName");
        ArrayList<ContentValues> valuesArray = Procedure.cursorToContentValuesArray(c);
        String dateCheck = "";
        ArrayList<ContentValues> detailsList = new ArrayList<>();
        double dayTotal = 0;
        double progressive = 0;

        // Example: day A with sales 10 and 20, then day B with 5, gives date A, detail 10, detail
        // 20, total 30 with progressive 30, date B, detail 5, total 5 with progressive 35.
        // dayTotal is reset for each day, but progressive never is.
        for (int i = 0; i < valuesArray.size(); i++){
            ContentValues values = valuesArray.get(i);

            // dateCheck starts empty, so the first row always opens a header. A day whose sales
            // sum to exactly zero gets no total row, because dayTotal also serves as the marker
            // that a day is open.
            if (!dateCheck.equals(values.getAsString("Date"))){
                //a new date begins: close the previous one with its total row
                if (dayTotal != 0){
                    ContentValues tmp = new ContentValues();
                    tmp.put("Total", Procedure.formatNumberDecimalAndThousand(dayTotal, true) + " €");
                    tmp.put("TotalProgressive", Procedure.formatNumberDecimalAndThousand(progressive, true) + " €");
                    tmp.put("Type", "total");

                    detailsList.add(tmp);
                    dayTotal = 0;
                }

                ContentValues tmp = new ContentValues();
                tmp.put("Date", Procedure.convertFormatDate(values.getAsString("Date"), "yyyy-MM-dd", "dd-MM-yyyy"));
                tmp.put("Type", "date");

                detailsList.add(tmp);
                dateCheck = values.getAsString("Date");
            }

            ContentValues tmp = new ContentValues();
            tmp.put("Customer", values.getAsString("FirmName"));
            tmp.put("Total", Procedure.formatNumberDecimalAndThousand(values.getAsDouble("Sales"), true) + " €");
            tmp.put("Type", "detail");

            detailsList.add(tmp);
            dayTotal += values.getAsDouble("Sales");
            progressive += values.getAsDouble("Sales");
        }

        // Closes the last day, which the loop leaves open because no later date change triggers
        // its total.
        if (dayTotal != 0){
            ContentValues tmp = new ContentValues();
            tmp.put("Total", Procedure.formatNumberDecimalAndThousand(dayTotal, true) + " €");
            tmp.put("TotalProgressive", Procedure.formatNumberDecimalAndThousand(progressive, true) + " €");
            tmp.put("Type", "total");

            detailsList.add(tmp);
        }

        db.close();

        return detailsList;
    }

    /** Returns an ArrayList with all the agents present on the cedole table creates a list for spinner*/
    public static ArrayList<ContentValues> getCedoleAgents(Context context, boolean isAllAgent){
        // Same spinner layout as getDailyInvoicedAgents, but taken from MonthlySaleCoupon with a
        // distinct select ordered by AgentName. AgentName is the shown text and AgentId is the
        // value.
        String query;
        String[] fields;

        query = null;
        fields = new String[]{"AgentId", "AgentName"};

        DataBaseHelper db = new DataBaseHelper(context, "statistics");
        db.open();

        Cursor c = db.select(true, "MonthlySaleCoupon", fields, query, null, null, "AgentName");

        ArrayList<ContentValues> list = new ArrayList<>();

        if(c.moveToFirst()){
            do{
                ContentValues values = new ContentValues();
                values.put("testi", c.getString(1));
                values.put("valori", c.getString(0));

                list.add(values);
            }while(c.moveToNext());
        }

        /** Adds at the beginning of the list the comboBox's value ALL to show the sum for all agents*/
        if (isAllAgent){
            ContentValues values = new ContentValues();
            values.put("testi", context.getString(R.string.all));
            // The sentinel that getCedoleDetail checks.
            values.put("valori", "all");

            list.add(0, values);
        }

        db.close();

        return list;
    }

    /**
     * Lists the distinct coupons, each CedolaId with its description, dated within the range, for
     * a spinner whose value feeds getCedoleDetail's cedolaId. The dates are converted to the
     * yyyy-MM-dd HH:mm:ss layout that getCedoleDetail also uses to read DataCedola back, so the
     * string comparison lines up.
     */
    public static ArrayList<ContentValues> getCedole(Context context, String start, String end){
        String query;
        String[] fields;

        start = Procedure.convertFormatDate(start, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");
        end = Procedure.convertFormatDate(end, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");

        fields = new String[]{"CedolaId", "CedolaDesc"};

        query = "DataCedola >= '" + start + "' AND DataCedola <= '" + end + "'";

        DataBaseHelper db = new DataBaseHelper(context, "statistics");
        db.open();

        Cursor c = db.select(true, "MonthlySaleCoupon", fields, query, null, null, "CedolaDesc");

        ArrayList<ContentValues> list = new ArrayList<>();

        if(c.moveToFirst()){
            do{
                ContentValues values = new ContentValues();
                values.put("testi", c.getString(1));
                values.put("valori", c.getString(0));

                list.add(values);
            }while(c.moveToNext());
        }

        db.close();

        return list;
    }

    /** Returns an ArrayList with the data used by cedole report*/
    public static ArrayList<ContentValues> getCedoleDetail(Context context, String start, String end, String agentCode, String cedolaId){
        // Same header, detail and total layout as getDailyInvoicedDetail, but for one coupon and
        // with no running total. Each detail row is one product's summed Sales, Target and Reached
        // for a coupon date, and the total row holds only that date's sales.
        String query;
        String[] fields;

        start = Procedure.convertFormatDate(start, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");
        end = Procedure.convertFormatDate(end, "dd-MM-yyyy", "yyyy-MM-dd HH:mm:ss");

        fields = new String[]{"Description", "SUM(Sales) as Sales", "SUM(Target) as Target", "SUM(Reached) as Reached", "DataCedola"};

        if (agentCode.equals("all")){
            query = "DataCedola >= '" + start + "' AND DataCedola <= '" + end + "' AND CedolaId = '" + cedolaId + "'";
        }
        else {
            query =  "DataCedola >= '" + start + "' AND DataCedola <= '" + end + "' AND AgentId = '" + agentCode + "' AND CedolaId = '" + cedolaId + "'";
        }

        DataBaseHelper db = new DataBaseHelper(context, "statistics");
        db.open();

        // The newest coupon dates come first. Ordering by DataCedola before the other keys keeps
        // each date's rows contiguous, which the grouping loop needs.
        Cursor c = db.select("MonthlySaleCoupon", fields, query, "CedolaId, ProductId, DataCedola", null, "DataCedola DESC, CedolaId, ProductId");
        ArrayList<ContentValues> valuesArray = Procedure.cursorToContentValuesArray(c);
        String dateCheck = "";
        ArrayList<ContentValues> detailsList = new ArrayList<>();
        double dayTotal = 0;

        for (int i = 0; i < valuesArray.size(); i++){
            ContentValues values = valuesArray.get(i);

            if (!dateCheck.equals(values.getAsString("DataCedola"))){
                //a new date begins: close the previous one with its total row
                if (dayTotal != 0){
                    ContentValues tmp = new ContentValues();
                    tmp.put("Total", Procedure.formatNumberDecimalAndThousand(dayTotal, true) + " €");
                    tmp.put("Type", "total");

                    detailsList.add(tmp);
                    dayTotal = 0;
                }

                ContentValues tmp = new ContentValues();
                tmp.put("Date", Procedure.convertFormatDate(values.getAsString("DataCedola"), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy"));
                tmp.put("Type", "date");

                detailsList.add(tmp);
                dateCheck = values.getAsString("DataCedola");
            }

            ContentValues tmp = new ContentValues();
            tmp.put("Book", values.getAsString("Description"));
            tmp.put("Sales", Procedure.formatNumberDecimalAndThousand(values.getAsDouble("Sales"), true) + " €");
            tmp.put("Target", Procedure.formatNumberDecimalAndThousand(values.getAsDouble("Target"), false));
            tmp.put("Reached", Procedure.formatNumberDecimalAndThousand(values.getAsDouble("Reached"), false));
            tmp.put("Type", "detail");

            detailsList.add(tmp);
            dayTotal += values.getAsDouble("Sales");
        }

        // Emits the total for the final date, which no later date change would close.
        if (dayTotal != 0){
            ContentValues tmp = new ContentValues();
            tmp.put("Total", Procedure.formatNumberDecimalAndThousand(dayTotal, true) + " €");
            tmp.put("Type", "total");

            detailsList.add(tmp);
        }

        db.close();

        return detailsList;
    }

    /**
     * Collects overdue entries with the same yesterday cut-off as getUnpaid. An optional text
     * filter, matched anywhere in the customer code or firm name, can narrow the results, and
     * legal unpaids are excluded when the insolutoLegale resource is true. The cursor and the
     * caller's list go to Procedure.MapToUnpaids, and ls is then sorted by Total, largest first.
     */
    public static void getUnpaidDetail(Context context, String filter, List<UnpaidModel> ls){
        String endDate;
        String query;
        String[] fields;

        Calendar calendar = Calendar.getInstance();
        calendar.add(calendar.DAY_OF_MONTH, -1);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        endDate = sdf.format(calendar.getTime());
        System.out.println(calendar.getTime());

        fields = new String[]{
                "c.Code as CustomerCode",
                "c.FirmName as CustomerName",
                "c.City as CustomerCity",
                "DocNumber as Code",
                "DTT_DOC as Date",
                "DeadLine as Deadline",
                "Total as Total",
                "RAG_SOC_AGENTE as AgentBusinessName",
                "c.ZipCode as CustomerZip",
                "c.Address as CustomerAddress",
                "c.Country as CustomerCountry",
                "c.Telephone as CustomerTelephone",
                "c.VatNumber as CustomerVat",
                "c.Email as CustomerEmail"
        };

        query = "DeadLine IS NOT NULL AND DeadLine <= '" + endDate + "'";

        // A null or empty filter adds no name condition. Input such as l'arte is sent as l''arte
        // inside the '%...%' pattern.
        if(filter != null && !filter.equals("")){
            // quotes are doubled so the filter stays inside the SQL string literal
            String escapedFilter = filter.replace("'", "''");
            query += " AND (c.Code LIKE '%" + escapedFilter + "%' OR c.FirmName Like '%" + escapedFilter + "%')";
        }

        query +=  context.getResources().getBoolean(R.bool.insolutoLegale) ? " AND InsolutoLegale != 1" : "";

        DataBaseHelper db = new DataBaseHelper(context, "customers");
        db.open();

        Cursor c = db.select("Customers c JOIN CustomerDetails cd ON c.Code = cd.CustomerId JOIN ScadenziarioDetails sd ON cd.CustomerId = sd.CustomerId", fields, query, null, null, "DeadLine DESC, c.FirmName, Total DESC");
        Procedure.MapToUnpaids(c, ls);
        c.close();
        db.close();

        // This sort replaces the query's ORDER BY as the final order: entries end up by Total
        // descending. Because Collections.sort is stable, equal totals keep their earlier relative
        // order. The identity check only short-circuits comparing an entry with itself.
        Collections.sort(ls, new Comparator<UnpaidModel>() {
            @Override
            public int compare(UnpaidModel o1, UnpaidModel o2) {
                if(o1 == o2)
                    return 0;

                return Double.compare(o2.Total, o1.Total);
            }
        });
    }

    /**
     * Per-agent overdue totals, using the same cut-off and legal-unpaid exclusion as
     * getUnpaidDetail. Results are grouped by RAG_SOC_AGENTE and ordered from the largest total,
     * with each row carrying the columns Agent, RAG_SOC_AGENTE and Total.
     */
    public static ArrayList<ContentValues> getUnpaidForAgents(Context context){
        String endDate;
        String query;
        String[] fields;

        Calendar calendar = Calendar.getInstance();
        calendar.add(calendar.DAY_OF_MONTH, -1);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        endDate = sdf.format(calendar.getTime());
        System.out.println(calendar.getTime());

        fields = new String[]{
                "Agent",
                "RAG_SOC_AGENTE",
                "SUM(Total) as Total"
        };

        query = "DeadLine IS NOT NULL AND DeadLine <= '" + endDate + "'";

        query +=  context.getResources().getBoolean(R.bool.insolutoLegale) ? " AND InsolutoLegale != 1" : "";

        DataBaseHelper db = new DataBaseHelper(context, "customers");
        db.open();

        Cursor c = db.select("Customers c JOIN CustomerDetails cd ON c.Code = cd.CustomerId JOIN ScadenziarioDetails sd ON cd.CustomerId = sd.CustomerId", fields, query, "RAG_SOC_AGENTE", null, "Total DESC, RAG_SOC_AGENTE");
        ArrayList<ContentValues> ls = Procedure.cursorToContentValuesArray(c);

        db.close();

        return ls;
    }
}
