/*
 * Checked exception for failed welding machine operations; the two-argument form keeps the
 * underlying cause.
 */
package com.welsatix.core.weldingmachine;

public class WeldingMachineException extends Exception {

    private static final long serialVersionUID = 2L;

    public WeldingMachineException(String message) {
        super(message);
    }

    public WeldingMachineException(String message, Throwable cause) {
        super(message, cause);
    }
}
