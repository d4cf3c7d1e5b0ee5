package com.welsatix.core.memorychannel;

/**
 * Exception thrown when trying to load non-existing memory channel.
 */
public class MemoryChannelDoesNotExistException extends MemoryChannelOperationException {

    private static final long serialVersionUID = 1L;

    /**
     * Subclass of MemoryChannelOperationException, so handlers for that type also catch it.
     */
    public MemoryChannelDoesNotExistException(String message, Exception cause) {
        super(message, cause);
    }

}
