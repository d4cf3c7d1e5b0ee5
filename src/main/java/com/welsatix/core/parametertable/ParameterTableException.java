/*
 * Checked exception for parameter table lookup failures, such as unknown parameter names or set
 * numbers, with an optional cause.
 */
package com.welsatix.core.parametertable;

public class ParameterTableException extends Exception {

    private final static long serialVersionUID = 2L;

    public ParameterTableException(String message) {
        super(message);
    }

    public ParameterTableException(String message, Throwable cause) {
        super(message, cause);
    }
}
