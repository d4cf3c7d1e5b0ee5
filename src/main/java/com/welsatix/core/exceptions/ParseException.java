package com.welsatix.core.exceptions;

/**
 * Checked exception for data that cannot be parsed, e.g. too short or malformed file contents.
 */
public class ParseException extends Exception {
    private static final long serialVersionUID = 1L;

    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
