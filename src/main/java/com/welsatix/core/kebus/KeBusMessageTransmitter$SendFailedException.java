/*
 * Checked exception for a failed KeBus send, always built with a message and a cause.
 */
package com.welsatix.core.kebus;

public class KeBusMessageTransmitter$SendFailedException extends java.lang.Exception
{
	private static final long serialVersionUID = 1L; 
	public KeBusMessageTransmitter$SendFailedException(java.lang.String message, java.lang.Throwable cause) {
		super(message, cause);
	}
}
