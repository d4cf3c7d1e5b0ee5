/*
 * A checked KeFSException subtype for KeFS messages reported as unsupported.
 */
package com.welsatix.core.kefs;

class UnsupportedKeFSMessageException extends KeFSException {

    private static final long serialVersionUID = 1L;

    public UnsupportedKeFSMessageException(final String message) {
        super(message);
    }
}
