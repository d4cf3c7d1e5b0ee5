/*
 * A selectable language entry that pairs a Locale with its native and English names, shows them as
 * a capitalized label, and carries no symbol.
 */
package com.welsatix.internationalization;

import com.welsatix.arcmobilecontrol.models.LocalizedOption;
import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolGeneral;

import java.util.Locale;

public class LocaleOption implements LocalizedOption {

    private final Locale locale;
    private final String nativeName;
    private final String englishName;

    public LocaleOption(Locale locale, String nativeName, String englishName) {
        this.locale = locale;
        this.nativeName = nativeName;
        this.englishName = englishName;
    }

    public Locale getLocale() {
        return locale;
    }

    @Override
    public String toString() {
        // Show a single name when the native and English names are the same.
        String text = englishName.equals(nativeName) ? englishName : String.format("%s - %s", nativeName, englishName);
        // Only the first character is upper-cased, using the option's own locale, so "français -
        // French" becomes "Français - French".
        return capitalize(text, locale);
    }

    @Override
    public Symbol getSymbol() {
        return SymbolGeneral.EMPTY;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || getClass() != other.getClass()) {
            return false;
        } else {
            // Two options are equal when their languages match, whatever their country or variant.
            return this.locale.getLanguage().equals(((LocaleOption) other).locale.getLanguage());
        }
    }

    @Override
    public int hashCode() {
        return locale.hashCode();
    }

    private static String capitalize(String source, Locale locale) {
        // An empty string is returned unchanged, since taking its first character would fail.
        return source.length() == 0 ? source : source.substring(0, 1).toUpperCase(locale) + source.substring(1);
    }
}
