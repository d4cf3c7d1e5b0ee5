/*
 * KeFSException subtype that carries only a message text.
 */
package com.welsatix.core.kefs;

class InvalidKeFSMessageException extends KeFSException {
    private static final long serialVersionUID = 1L;

    public InvalidKeFSMessageException(String message) {
        super(message);
    }
}
