/*
 * Holds a parsed FILE_WRITE_ACK: the status and handles kept by KeFSAckMessage, plus the
 * written-byte count that parseWriteAck reads from payload bytes 2–3.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusMessage;

class KeFSWriteFileAckMessage extends KeFSAckMessage {

	@SuppressWarnings("unused")
	private final short bytesWritten;

	public KeFSWriteFileAckMessage(KeBusMessage busMessage, Error ackValue, byte localHandle, byte remoteHandle, short bytesWritten) {
		super(busMessage, ackValue, localHandle, remoteHandle);
		this.bytesWritten = bytesWritten;
	}
}
