/*
 * KeFSException subtype for a missing file, carrying only a message text.
 */
package com.welsatix.core.kefs;

public class KeFSFileDoesNotExistException extends KeFSException {
    private static final long serialVersionUID = 1L;

    public KeFSFileDoesNotExistException(String message) {
        super(message);
    }
}
