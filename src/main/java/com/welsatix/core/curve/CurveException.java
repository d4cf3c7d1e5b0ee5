/*
 * Checked exception for curve errors, created from a message or from a cause.
 */
package com.welsatix.core.curve;

public class CurveException extends Exception {

	private static final long serialVersionUID = 1L;

	public CurveException(String message) {
		super(message);
	}

	public CurveException(Throwable e) {
		super(e);
	}

}
