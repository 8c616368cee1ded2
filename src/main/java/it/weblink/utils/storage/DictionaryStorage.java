/*
 * Saves and loads string values under string keys, with a caller-given default.
 */
package it.weblink.utils.storage;

public interface DictionaryStorage {

    void saveString(String key, String value);

    String loadString(String key, String defaultValue);
}
