/*
 * Stores and reads report rows in the Report table through a DataBaseHelper, converting between
 * table columns and the database ReportDto. Each public method opens the helper first and closes
 * it at the end, so each call stands alone. Writes go through ContentValues. Lookups by customer
 * and product, and deletes by ID, build their conditions as quoted string literals and pass each
 * value through escapeSql first. Booleans are stored as 1 or 0, and numbers are parsed back from
 * the column text.
 */
package it.weblink.report.service.dataSource;

import android.content.ContentValues;
import android.database.Cursor;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.report.model.dto.db.ReportDto;

import java.util.ArrayList;

public class BaseReportDataSource implements ReportDataSource {

    private static final String TABLE_NAME_REPORT = "Report";
    private static final String COLUMN_NAME_ID = "ID";
    private static final String COLUMN_NAME_CUSTOMER = "Customer";
    private static final String COLUMN_NAME_COUNTRY = "Country";
    private static final String COLUMN_NAME_CITY = "City";
    private static final String COLUMN_NAME_PRODUCT = "Product";
    private static final String COLUMN_NAME_FRICTION_TYPE = "FrictionType";
    private static final String COLUMN_NAME_SELLER = "Seller";
    private static final String COLUMN_NAME_PRODUCTS_ON_SUPPLY = "ProductsOnSupply";
    private static final String COLUMN_NAME_KG_FOR_YEAR = "KgForYear";
    private static final String COLUMN_NAME_PRODUCTS_ON_TESTING = "ProductsOnTesting";
    private static final String COLUMN_NAME_MEETING_SCHEDULED = "MeetingScheduled";
    private static final String COLUMN_NAME_NOTE = "Note";
    private static final String COLUMN_NAME_USER_ID = "UserId";
    private static final String COLUMN_NAME_DATE = "Date";
    private static final String COLUMN_NAME_SENT = "Sent";
    private static final String COLUMN_NAME_DEALER = "Dealer";

    private final DataBaseHelper reportDB;

    public BaseReportDataSource(DataBaseHelper reportDB) {
        this.reportDB = reportDB;
    }

    // Doubles single quotes so the value can be placed inside a quoted SQL literal
    private static String escapeSql(String value) {
        // For example, O'Brien becomes O''Brien, which reads back as O'Brien inside quotes. Null
        // stays null, and string concatenation then writes the four letters null into the
        // condition.
        return value == null ? null : value.replace("'", "''");
    }

    // Flags are stored as 1/0; a missing value counts as false
    private static boolean isFlagSet(String value) {
        // Any text other than 0 is true, so a stored 2 also gives true.
        return value != null && !value.equals("0");
    }

    /**
     * True only when the select on the Report table yields at least one row, so a table that
     * exists but is empty also gives false.
     */
    @Override
    public boolean existsDB() {
        reportDB.open();
        Cursor cursor = reportDB.select(TABLE_NAME_REPORT, null, null, null, null ,null);
        boolean exists = (cursor != null && cursor.moveToFirst());
        reportDB.close();
        return exists;
    }

    /**
     * Inserts one row built from every getter of the given ReportDto. It makes no existence check,
     * so what happens when it is called twice with the same ID depends on the table's constraints
     * and the helper's insert.
     */
    @Override
    public void setReport(ReportDto reportDto) {
        reportDB.open();

        ContentValues reportValues = new ContentValues();
        reportValues.put(COLUMN_NAME_ID, reportDto.getID());
        reportValues.put(COLUMN_NAME_CUSTOMER, reportDto.getCustomer());
        reportValues.put(COLUMN_NAME_COUNTRY, reportDto.getCountry());
        reportValues.put(COLUMN_NAME_CITY, reportDto.getCity());
        reportValues.put(COLUMN_NAME_PRODUCT, reportDto.getProduct());
        reportValues.put(COLUMN_NAME_FRICTION_TYPE, reportDto.getFrictionType());
        reportValues.put(COLUMN_NAME_SELLER, reportDto.getSeller());
        // Flags are written as 1 or 0, the form that isFlagSet and the read loops below expect.
        reportValues.put(COLUMN_NAME_PRODUCTS_ON_SUPPLY, reportDto.getProductsOnSupply() ? 1 : 0);
        // A null KgForYear here, like a null Sent below, is stored as a NULL column value.
        reportValues.put(COLUMN_NAME_KG_FOR_YEAR, reportDto.getKgForYear());
        reportValues.put(COLUMN_NAME_PRODUCTS_ON_TESTING, reportDto.getProductsOnTesting() ? 1 : 0);
        reportValues.put(COLUMN_NAME_MEETING_SCHEDULED, reportDto.getMeetingScheduled());
        reportValues.put(COLUMN_NAME_NOTE, reportDto.getNote());
        reportValues.put(COLUMN_NAME_USER_ID, reportDto.getUserId());
        reportValues.put(COLUMN_NAME_DATE, reportDto.getDate());
        reportValues.put(COLUMN_NAME_SENT, reportDto.getSent());
        reportValues.put(COLUMN_NAME_DEALER, reportDto.getDealer());
        reportDB.insert(TABLE_NAME_REPORT, null, reportValues);
        reportDB.close();
    }

    /**
     * Returns every Report row as a ReportDto in cursor order, or an empty list when there are no
     * rows or the cursor is null.
     */
    @Override
    public ArrayList<ReportDto> getAllReports() {
        ArrayList<ReportDto> reportDtoList = new ArrayList<>();

        reportDB.open();
        Cursor cursor = reportDB.select(TABLE_NAME_REPORT, null, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                ReportDto reportDto = new ReportDto();
                reportDto.setID(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID)));
                reportDto.setCustomer(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_CUSTOMER)));
                reportDto.setCountry(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_COUNTRY)));
                reportDto.setCity(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_CITY)));
                reportDto.setProduct(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_PRODUCT)));
                reportDto.setFrictionType(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_FRICTION_TYPE)));
                reportDto.setSeller((cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SELLER))));
                // The flag columns must hold text here, because equals is called on the result of
                // getString; any value other than 0 reads as true.
                reportDto.setProductsOnSupply(!cursor.getString(cursor.getColumnIndex(COLUMN_NAME_PRODUCTS_ON_SUPPLY)).equals("0"));
                // KgForYear comes back through its text form, so a stored 12.5 parses to 12.5; a
                // NULL or non-numeric value makes Double.parseDouble throw.
                reportDto.setKgForYear(Double.parseDouble(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_KG_FOR_YEAR))));
                reportDto.setProductsOnTesting(!cursor.getString(cursor.getColumnIndex(COLUMN_NAME_PRODUCTS_ON_TESTING)).equals("0"));
                reportDto.setMeetingScheduled(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_MEETING_SCHEDULED)));
                reportDto.setNote(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NOTE)));
                reportDto.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_USER_ID)));
                reportDto.setDate(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_DATE)));
                // Sent is parsed from text in the same way, so it must hold an integer; a NULL
                // value makes Integer.parseInt throw NumberFormatException.
                reportDto.setSent(Integer.parseInt(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SENT))));
                reportDto.setDealer(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_DEALER)));
                reportDtoList.add(reportDto);
            } while (cursor.moveToNext());
        }
        reportDB.close();

        return reportDtoList;
    }

    /**
     * Finds report rows whose Customer and Product columns equal the two arguments, matching
     * description against the Product column. Each matching row overwrites reportDto, so with
     * several matches the last row the cursor yields is returned, and with no match the result is
     * null.
     */
    @Override
    public ReportDto getReport(String customer, String description) {
        ReportDto reportDto = null;

        reportDB.open();
        // For customer O'Brien and description Disc, the condition is Customer='O''Brien' AND
        // Product='Disc'.
        String whereClause = COLUMN_NAME_CUSTOMER + "='" + escapeSql(customer) + "' AND " + COLUMN_NAME_PRODUCT + "='" + escapeSql(description) + "'";
        Cursor cursor = reportDB.select(TABLE_NAME_REPORT, null, whereClause, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                reportDto = new ReportDto();
                reportDto.setID(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_ID)));
                reportDto.setCustomer(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_CUSTOMER)));
                reportDto.setCountry(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_COUNTRY)));
                reportDto.setCity(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_CITY)));
                reportDto.setProduct(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_PRODUCT)));
                reportDto.setFrictionType(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_FRICTION_TYPE)));
                reportDto.setSeller(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SELLER)));
                // Here the flags go through isFlagSet, so a NULL flag column reads as false rather
                // than throwing.
                reportDto.setProductsOnSupply(isFlagSet(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_PRODUCTS_ON_SUPPLY))));
                reportDto.setKgForYear(Double.parseDouble(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_KG_FOR_YEAR))));
                reportDto.setProductsOnTesting(isFlagSet(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_PRODUCTS_ON_TESTING))));
                reportDto.setMeetingScheduled(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_MEETING_SCHEDULED)));
                reportDto.setNote(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_NOTE)));
                reportDto.setUserId(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_USER_ID)));
                reportDto.setDate(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_DATE)));
                reportDto.setSent(Integer.parseInt(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SENT))));
                reportDto.setDealer(cursor.getString(cursor.getColumnIndex(COLUMN_NAME_DEALER)));
            } while (cursor.moveToNext());
        }
        reportDB.close();

        return reportDto;
    }

    /**
     * Deletes the rows whose ID equals the given id, compared as a quoted and escaped string
     * literal; for id 7 the condition is ID == '7'.
     */
    @Override
    public void removeRowReport (String id){
        reportDB.open();
        String rowToDelete = COLUMN_NAME_ID + " == '" + escapeSql(id) + "'";
        reportDB.deleteRecords(TABLE_NAME_REPORT, rowToDelete);
        reportDB.close();
    }

    /**
     * Calls deleteRecords on the Report table with an empty condition string, between the usual
     * open and close.
     */
    @Override
    public void clearDB() {
        reportDB.open();
        reportDB.deleteRecords(TABLE_NAME_REPORT, "");
        reportDB.close();
    }

}
