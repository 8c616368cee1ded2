/*
 * Saves the user's chosen country and language in a key-value storage and reads market rows from
 * the company table of a local database. The selection methods write the two keys, and
 * getSelectedMarket reads them back and looks up the matching row. Each read first probes the
 * database by opening and closing it. It then opens it again, runs one query, copies the rows out
 * and closes it. The nested factory wires a database helper named markets and the default shared
 * preferences into a repository.
 */
package it.weblink.indice.market_selector.market;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.utils.storage.DictionaryStorage;
import it.weblink.utils.storage.SharedPreferencesStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MarketRepository {

    /**
     * Storage keys for the current selection; selectMarket writes both, the single-value setters
     * write one each.
     */
    private final String MARKET_COUNTRY_KEY  = "market_country";
    private final String MARKET_LANGUAGE_KEY = "market_language";

    private final DictionaryStorage storage;
    private final DataBaseHelper marketDB;

    MarketRepository(DataBaseHelper marketDB, DictionaryStorage storage ) {
        this.marketDB = marketDB;
        this.storage  = storage;
    }

    /**
     * Only checks that the helper exists and reports an existing database; unlike isDBReady it
     * never opens it.
     */
    public boolean hasMarketDataDB() { return marketDB != null && marketDB.databaseExists(); }

    //<editor-fold desc="Selection">

    public void selectMarket(Market market) {
        // A null market is ignored, so the previous selection stays in storage.
        if (market != null) {
            storage.saveString(MARKET_COUNTRY_KEY,  market.country);
            storage.saveString(MARKET_LANGUAGE_KEY, market.language);
        }
    }

    public void selectCountry(String country) {
        storage.saveString(MARKET_COUNTRY_KEY, country);
    }

    public void selectLanguage(String language) {
        storage.saveString(MARKET_LANGUAGE_KEY, language);
    }

    /**
     * With nothing saved, both values come back as empty strings, and the lookup runs for country
     * '' instead of being skipped.
     */
    public Market getSelectedMarket()    { return getMarket(getSelectedCountry(), getSelectedLanguage()); }
    public String getSelectedCountry()   { return storage.loadString(MARKET_COUNTRY_KEY, ""); }
    public String getSelectedLanguage()  { return storage.loadString(MARKET_LANGUAGE_KEY, ""); }
    //</editor-fold>

    //<editor-fold desc="Lettura dati da DB">
    public List<String> getCountries() {

        List<String> countries = new ArrayList<>();

        if (isDBReady()) {
            marketDB.open();
            // GROUP BY returns each country once, in alphabetical order; when the database can't
            // be opened the list is simply empty.
            Cursor cursor = marketDB.executeSelect("SELECT country FROM company GROUP BY country ORDER BY country");
            if (cursor.moveToFirst()) {
                do {
                    countries.add(cursor.getString(cursor.getColumnIndexOrThrow("country")));
                } while (cursor.moveToNext());
            }
            marketDB.close();
        }
        return countries;
    }

    public List<String> getLanguages(String country) {

        List<String> languages = new ArrayList<>();

        if (isDBReady()) {
            marketDB.open();
            // The subquery finds the market of the given country, and the outer query lists the
            // distinct languages of every company row in that market, so a country can offer
            // languages from sibling countries. A quote in the country name is doubled first, e.g.
            // Cote d'Ivoire becomes 'Cote d''Ivoire'.
            Cursor cursor = marketDB.executeSelect(String.format(Locale.getDefault(), "SELECT language FROM company WHERE market = (SELECT market FROM company WHERE country = '%s' GROUP BY market) GROUP BY language ORDER BY language", escapeSqlLiteral(country)));
            if (cursor.moveToFirst()) {
                do {
                    languages.add(cursor.getString(cursor.getColumnIndexOrThrow("language")));
                } while (cursor.moveToNext());
            }

            marketDB.close();
        }

        return languages;
    }

    public Market getMarket(String country, String language) {

        Market market = null;

        try {
            // A null country or language, an unusable database or any exception all end in a null
            // result, which callers take as no market.
            if (isDBReady() && country != null && language != null) {
                marketDB.open();
                // Only the first row is used, and the language is not read from the query:
                // buildMarketFromDBCursor copies the argument instead.
                Cursor cursor = marketDB.executeSelect(String.format(Locale.getDefault(), "SELECT country, market, address, city, zipCode, phone, fax, email, latitude, longitude FROM company WHERE country = '%s' GROUP BY country", escapeSqlLiteral(country)));
                if (cursor.moveToFirst()) {
                    market = buildMarketFromDBCursor(cursor, language);
                }
                marketDB.close();
            }
        } catch (Exception ex) {ex.printStackTrace(); }

        return market;
    }
    //</editor-fold>

    //<editor-fold desc="Utils">
    // Doubles single quotes so the value can sit inside a quoted SQL literal
    private static String escapeSqlLiteral(String value) {
        // A null input stays null, and String.format then writes it as the text null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Probes the database with an open/close pair and maps any exception to false; callers then
     * open it again for the real query.
     */
    private boolean isDBReady() {
        try {
            marketDB.open();
            marketDB.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * The cursor must sit on a row holding all ten queried columns; a missing column makes
     * getColumnIndexOrThrow throw, which getMarket catches.
     */
    private Market buildMarketFromDBCursor(Cursor cursor, String language) {

        Market market = new Market();

        market.market     = cursor.getString(cursor.getColumnIndexOrThrow("market"));
        market.country    = cursor.getString(cursor.getColumnIndexOrThrow("country"));
        market.language   = language;
        market.address    = cursor.getString(cursor.getColumnIndexOrThrow("address"));
        market.city       = cursor.getString(cursor.getColumnIndexOrThrow("city"));
        market.zipCode    = cursor.getString(cursor.getColumnIndexOrThrow("zipCode"));
        market.phone      = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
        market.fax        = cursor.getString(cursor.getColumnIndexOrThrow("fax"));
        market.mail       = cursor.getString(cursor.getColumnIndexOrThrow("email"));
        market.latitude   = cursor.getDouble(cursor.getColumnIndexOrThrow("latitude"));
        market.longitude  = cursor.getDouble(cursor.getColumnIndexOrThrow("longitude"));

        return market;
    }
    //</editor-fold>

    public static class MarketRepositoryFactory {

        public static MarketRepository buildMarketRepository(Context context) {

            DataBaseHelper marketDB           = new DataBaseHelper(context, "markets");
            SharedPreferences sharedPrefs     = PreferenceManager.getDefaultSharedPreferences(context);
            // The selection is kept in the default shared preferences, so it persists between
            // launches.
            DictionaryStorage dictionaryStorage = new SharedPreferencesStorage(sharedPrefs);

            return new MarketRepository(marketDB, dictionaryStorage);
        }
    }

}
