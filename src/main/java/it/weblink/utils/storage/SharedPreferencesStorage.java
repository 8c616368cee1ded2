/*
 * Stores the string dictionary in a SharedPreferences instance supplied by the caller, so each key
 * maps to one preference entry and a missing key returns the given default.
 */
package it.weblink.utils.storage;

import android.content.SharedPreferences;

public class SharedPreferencesStorage implements DictionaryStorage {

    private final SharedPreferences sharedPreferences;

    public SharedPreferencesStorage(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void saveString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background,
        // reporting no result.
        sharedPreferences.edit().putString(key, value).apply();
    }

    @Override
    public String loadString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }
}
