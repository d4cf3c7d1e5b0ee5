/*
 * Checked exception for KeFS failures; its constructors accept a message, a cause, or both.
 */
package com.welsatix.core.kefs;

public class KeFSException extends Exception {
    private static final long serialVersionUID = 1L;

    public KeFSException(String message) {
        super(message);
    }

    public KeFSException(String message, Throwable cause) {
        super(message, cause);
    }

    public KeFSException(Throwable cause) {
        super(cause);
    }
}
