package com.welsatix.core.kefs;

/** An exception thrown from KeFS API to wrap an interruption. */
public class KeFSInterruptedException extends KeFSException {
    private static final long serialVersionUID = 1L;

    /**
     * Only a cause is given, so the detail message is the cause's toString.
     */
    public KeFSInterruptedException(Throwable cause) {
        super(cause);
    }
}
