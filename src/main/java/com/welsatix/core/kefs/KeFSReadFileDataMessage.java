/*
 * Stands for a FILE_READ_DATA message, and its handle is taken from the bus message's flag byte.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusMessage;

class KeFSReadFileDataMessage extends KeFSRemoteHandleMessage {

	public KeFSReadFileDataMessage(KeBusMessage busMessage, byte fileHandle) {
		super(busMessage, fileHandle);
	}
}
