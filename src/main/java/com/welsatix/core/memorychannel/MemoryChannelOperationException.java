/*
 * Checked exception for failed memory channel operations, built from a message and an underlying
 * cause.
 */
package com.welsatix.core.memorychannel;

public class MemoryChannelOperationException extends Exception {

    private static final long serialVersionUID = 1L;
    
    public MemoryChannelOperationException(String message, Throwable cause) {
        super(message, cause);
    }


}
