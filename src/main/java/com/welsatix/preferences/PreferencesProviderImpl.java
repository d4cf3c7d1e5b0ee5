/*
 * Backs the settings interface with the app's default SharedPreferences, looked up once from the
 * injected Context, so every instance reads and writes the same store.
 */
package com.welsatix.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;

public class PreferencesProviderImpl implements PreferencesProvider {
    private final SharedPreferences preferences;

    @Inject
    public PreferencesProviderImpl(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // Each put opens its own editor and uses apply(), which updates memory at once and writes
        // to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();    }
}
