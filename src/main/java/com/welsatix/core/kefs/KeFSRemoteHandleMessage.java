/*
 * Base message that keeps one handle byte alongside the wrapped bus message. getHandle returns
 * that byte, and parseReadData fills it from the flag byte.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusMessage;

class KeFSRemoteHandleMessage extends KeFSMessage {

	private final byte remoteHandle;

	public KeFSRemoteHandleMessage(KeBusMessage busMessage, byte remoteHandle) {
		super(busMessage);
		this.remoteHandle = remoteHandle;
	}

	public byte getHandle() {
		return remoteHandle;
	}
}
