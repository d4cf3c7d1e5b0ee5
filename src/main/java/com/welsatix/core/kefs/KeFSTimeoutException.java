/*
 * Exception type for KeFS timeouts, built from a message string and passed up to KeFSException.
 */
package com.welsatix.core.kefs;

public class KeFSTimeoutException extends KeFSException {

	private static final long serialVersionUID = 1L;

	public KeFSTimeoutException(String message) {
		super(message);
	}

}
