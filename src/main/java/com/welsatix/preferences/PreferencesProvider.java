/*
 * Reads and writes string and boolean settings by key; each read returns a caller-given default
 * when the key is absent.
 */
package com.welsatix.preferences;

public interface PreferencesProvider {
    String getString(String key, String defValue);

    boolean getBoolean(String key, boolean defValue);

    void putString(String key, String value);
    void putBoolean(String key, boolean value);

}
