/*
 * Holds a parsed FILE_READ_ACK. Besides the status and handles kept by KeFSAckMessage, it stores
 * the short offset and int length that parseReadAck reads from payload bytes 2–7.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusMessage;

class KeFSReadFileAckMessage extends KeFSAckMessage {

	private final short offset;
	private final int length;

	public KeFSReadFileAckMessage(KeBusMessage busMessage, Error ackValue, byte localHandle, byte remoteHandle, short offset, int length) {
		super(busMessage, ackValue, localHandle, remoteHandle);
		this.offset = offset;
		this.length = length;
	}

	public short getOffset() {
		return offset;
	}

	public int getLength() {
		return length;
	}
}
