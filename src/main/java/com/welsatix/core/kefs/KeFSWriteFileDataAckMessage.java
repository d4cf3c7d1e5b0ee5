/*
 * Holds a parsed FILE_WRITE_DATA_ACK: the status and handles from KeFSAckMessage, the short count
 * from payload bytes 2–3, and the int offset from bytes 4–7, which getOffset returns.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusMessage;

class KeFSWriteFileDataAckMessage extends KeFSAckMessage {

	@SuppressWarnings("unused")
	private final short count;
	private final int offset;

	public KeFSWriteFileDataAckMessage(KeBusMessage busMessage, Error ackValue, byte localHandle, byte remoteHandle, short count, int offset) {
		super(busMessage, ackValue, localHandle, remoteHandle);
		this.count = count;
		this.offset = offset;
	}

	public int getOffset() {
		return offset;
	}
}
