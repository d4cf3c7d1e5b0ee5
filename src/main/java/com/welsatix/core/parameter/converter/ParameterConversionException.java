/*
 * Checked exception whose message always names the parameter, as "Failed to convert parameter
 * NAME: message", using the name's toString.
 */
package com.welsatix.core.parameter.converter;

import com.welsatix.core.parameter.ParameterName;

public class ParameterConversionException extends Exception {

    private static final long serialVersionUID = 1L;

    public ParameterConversionException(ParameterName name, String message) {
        super(formatMessage(name, message));
    }

    public ParameterConversionException(ParameterName name, String message, Throwable cause) {
        super(formatMessage(name, message), cause);
    }

    public ParameterConversionException(ParameterName name, Throwable cause) {
        // With only a cause, the text after the colon is empty, so the cause carries the detail.
        super(formatMessage(name, ""), cause);
    }

    private static String formatMessage(ParameterName name, String message) {
        return String.format("Failed to convert parameter %s: %s", name, message);
    }
}
