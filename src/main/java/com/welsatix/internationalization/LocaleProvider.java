/*
 * Contract for picking the app language by index, reading the current and system locales, and
 * notifying observers when the language changes.
 */
package com.welsatix.internationalization;

import java.util.List;
import java.util.Locale;

public interface LocaleProvider {

    public interface Observer {
        public void onLocaleChanged();
    }

    public void addObserver(Observer observer);

    public void removeObserver(Observer observer);

    public int getLocaleIndex();

    public void setLocaleIndex(int index);

    public List<LocaleOption> getLocaleOptions();

    public Locale getLocale();

    public Locale getSystemLocale();
}
