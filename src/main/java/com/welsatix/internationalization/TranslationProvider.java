/*
 * Contract for turning text, or a resource id with arguments, into strings.
 */
package com.welsatix.internationalization;

public interface TranslationProvider {

    public String translate(String text);

    public String getString(int resource, Object ... args);
}
