/*
 * Holds the app's current language, restores it from preferences at construction, and saves its
 * language code on each change. The index methods map between positions in a fixed list of
 * fourteen options and the current Locale. setLocale notifies observers only when the locale
 * actually differs. Observer registration and notification share one lock.
 */
package com.welsatix.internationalization;

import com.welsatix.preferences.PreferencesProvider;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

public class LocaleProviderImpl implements LocaleProvider {

    /**
     * Starts as the saved language or the system default, and changes only through setLocale.
     */
    private Locale locale;

    /**
     * Captured once in the constructor, so later changes to the default locale are not reflected
     * here.
     */
    private final Locale systemLocale;

    private final List<LocaleOption> localeOptions;

    private final String preferenceKey = "locale";

    private final PreferencesProvider preferences;

    /**
     * Because this is a set, an observer added twice is still notified once per change.
     */
    private final Set<LocaleProvider.Observer> observers = new HashSet<>();

    private final Object lock = new Object();

    @Inject
    public LocaleProviderImpl(PreferencesProvider preferences) {
        this.preferences = preferences;
        systemLocale = Locale.getDefault();

        // Use the saved language if there is one, else the default locale.
        String loadedLocaleCode = preferences.getString(preferenceKey, null);

        if (loadedLocaleCode != null) {
            // Only the language code is saved, so a restored locale has no country: a saved fr_CA
            // comes back as fr.
            locale = new Locale(loadedLocaleCode);
        } else {
            locale = Locale.getDefault();
        }

        localeOptions = Arrays.asList(
                new LocaleOption(new Locale("en"), "English", "English"),
                new LocaleOption(new Locale("zh"), "中文", "Chinese"),
                new LocaleOption(new Locale("fr"), "français", "French"),
                new LocaleOption(new Locale("de"), "Deutsch", "German"),
                new LocaleOption(new Locale("es"), "español", "Spanish"),
                new LocaleOption(new Locale("it"), "italiano", "Italian"),
                new LocaleOption(new Locale("pt"), "português", "Portuguese"),
                new LocaleOption(new Locale("sv"), "svenska", "Swedish"),
                new LocaleOption(new Locale("no"), "norsk", "Norwegian"),
                new LocaleOption(new Locale("fi"), "suomi", "Finnish"),
                new LocaleOption(new Locale("ru"), "русский", "Russian"),
                new LocaleOption(new Locale("pl"), "polski", "Polish"),
                new LocaleOption(new Locale("da"), "dansk", "Danish"),
                new LocaleOption(new Locale("nl"), "Nederlands", "Dutch")
        );
    }

    @Override
    public int getLocaleIndex() {
        for (int i = 0; i < localeOptions.size(); i++) {
            // Locale.equals compares the country too, so a default such as en_US matches no
            // option, and the method returns -1 until a language is chosen.
            if (localeOptions.get(i).getLocale().equals(locale)) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void setLocaleIndex(int index) {
        // Out-of-range indexes, including the -1 from getLocaleIndex, are ignored without notice.
        if (index < 0 || index >= localeOptions.size()) {
            return;
        }

        setLocale(localeOptions.get(index).getLocale());
    }

    @Override
    public List<LocaleOption> getLocaleOptions() {
        // The list comes from Arrays.asList, so it has a fixed size and adding or removing entries
        // throws UnsupportedOperationException.
        return localeOptions;
    }

    @Override
    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale newLocale) {
        // An equal locale causes no save and no notification, so choosing the current option again
        // does nothing.
        if (!newLocale.equals(locale)) {
            locale = newLocale;

            // The bare language code is stored under the same key the constructor reads back.
            preferences.putString(preferenceKey, locale.getLanguage());

            // Observers run on the caller's thread while the lock is held.
            synchronized (lock) {
                for (LocaleProvider.Observer observer : observers) {
                    observer.onLocaleChanged();
                }
            }
        }
    }

    @Override
    public Locale getSystemLocale() {
        return systemLocale;
    }

    @Override
    public void addObserver(LocaleProvider.Observer observer) {
        synchronized (lock) {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(LocaleProvider.Observer observer) {
        synchronized (lock) {
            observers.remove(observer);
        }
    }
}
