/*
 * Builds outgoing bus messages for file operations and parses incoming bus messages into
 * file-system messages. KeFSMessageQueue calls parse for every bus message whose command is a file
 * command, and logs and drops any message whose parse throws KeFSException.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusMessage;

interface KeFSProtocol {
	KeBusMessage buildCloseRequest(FileHandle file);

	KeBusMessage buildOpenFileWithMode(KeFSFile message, FileMode mode, byte requestId);

	KeBusMessage buildOpenFileRequest(KeFSFile message, byte mask, int flags, byte requestId);

	KeBusMessage buildDataWrite(FileHandle file, byte[] bytes);

	KeBusMessage buildWriteRequest(FileHandle file, short requestId, int offset);

	KeBusMessage buildReadRequest(FileHandle file, short requestId);

	KeBusMessage buildErrorResponse(FileHandle file, Error error, int requestId);

	KeBusMessage buildHandleRequest(FileHandle file);

	KeBusMessage buildRequest(KeBusDeviceId receiver, byte arg1, byte arg2, byte arg3, short arg4, short count);

	/**
	 * Returns a KeFSMessage subtype that receive later matches against the caller's command and
	 * class.
	 */
	KeFSMessage parse(KeBusMessage message) throws InvalidKeFSMessageException, UnsupportedKeFSMessageException;
}
