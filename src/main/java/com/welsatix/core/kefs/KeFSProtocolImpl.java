/*
 * Encodes KeFS file operations into KeBus messages and decodes incoming KeBus messages into typed
 * KeFS messages. Each build method packs a fixed-size little-endian payload, then newBusMessage
 * adds the command, the receiver, a flag byte and this side's own device id as sender. parse
 * checks that the command lies in the KeFS range, then picks a per-command parser. That parser
 * checks the minimum payload length, reads the fields in order and turns the flag byte into a
 * handle or an Error status. The only state is the injected device-id source, so instances can be
 * shared.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.kebus.KeBusCommand;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class KeFSProtocolImpl implements KeFSProtocol {

	private static final Logger log = LoggerFactory.getLogger(KeFSProtocolImpl.class);

	/**
	 * Every payload built or read goes through allocateBuffer or wrapBuffer with this order, so a
	 * short 0x0102 goes on the wire as 0x02 0x01.
	 */
	private static final ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;

	/**
	 * Only read by newBusMessage, to fill in the sender id of each outgoing message.
	 */
	private final KeBusDeviceIds deviceIds;

	@Inject
	public KeFSProtocolImpl(KeBusDeviceIds deviceIds) {
		this.deviceIds = deviceIds;
	}

	@Override
	public KeBusMessage buildOpenFileWithMode(KeFSFile file, FileMode fileMode, byte localHandle) {
		// Payload layout is file type (2 bytes), file id (2) and mode (1), and the local handle
		// travels in the flag byte.
		ByteBuffer buffer = allocateBuffer(5);
		buffer.putShort(file.getFileType());
		buffer.putShort(file.getFileId());
		buffer.put((byte)fileMode.getValue());

		return newBusMessage(KeBusCommand.FILE_OPEN, file.getDevice(), localHandle, buffer.array());
	}

	@Override
	public KeBusMessage buildOpenFileRequest(KeFSFile file, byte mode, int size, byte localHandle) {
		// Layout is mode (1), type (2), id (2) and the size in 3 bytes, so only the low 24 bits of
		// size are sent.
		ByteBuffer buffer = allocateBuffer(8);
		buffer.put(mode);
		buffer.putShort(file.getFileType());
		buffer.putShort(file.getFileId());
		// For example, size 0x012345 splits into byte1 0x45, byte2 0x23 and byte3 0x01, and with
		// the little-endian order set by allocateBuffer they are written in that order.
		byte byte1 = (byte)(size & 0xFF);
		byte byte2 = (byte)((size >> 8) & 0xFF);
		byte byte3 = (byte)((size >> 16) & 0xFF);
		if (buffer.order() == ByteOrder.LITTLE_ENDIAN) {
			buffer.put(byte1);
			buffer.put(byte2);
			buffer.put(byte3);
		} else {
			buffer.put(byte3);
			buffer.put(byte2);
			buffer.put(byte1);
		}

		return newBusMessage(KeBusCommand.FILE_CREATE, file.getDevice(), localHandle, buffer.array());
	}

	@Override
	public KeBusMessage buildHandleRequest(FileHandle handle) {
		// Sent with command FILE_DELETE, a payload of only the remote handle, and the local handle
		// as the flag.
		ByteBuffer buffer = allocateBuffer(1);
		buffer.put(handle.getRemoteHandle());

		return newBusMessage(KeBusCommand.FILE_DELETE, handle.getDevice(), handle.getLocalHandle(), buffer.array());
	}

	@Override
	public KeBusMessage buildCloseRequest(FileHandle handle) {
		return newBusMessage(KeBusCommand.FILE_CLOSE, handle.getDevice(), handle.getLocalHandle(), new byte[] { handle.getRemoteHandle() });
	}

	@Override
	public KeBusMessage buildReadRequest(FileHandle handle, short count) {
		// Remote handle (1 byte) then the requested count (2 bytes little-endian).
		ByteBuffer buffer = allocateBuffer(3);
		buffer.put(handle.getRemoteHandle());
		buffer.putShort(count);

		return newBusMessage(KeBusCommand.FILE_READ, handle.getDevice(), handle.getLocalHandle(), buffer.array());
	}

	@Override
	public KeBusMessage buildErrorResponse(FileHandle handle, Error error, int errorReason) {
		// The error code goes in the flag byte, not the payload, and the payload holds both
		// handles and the 4-byte reason.
		ByteBuffer buffer = allocateBuffer(6);
		buffer.put(handle.getLocalHandle());
		buffer.put(handle.getRemoteHandle());
		buffer.putInt(errorReason);

		return newBusMessage(KeBusCommand.FILE_READ_DATA_ACK, handle.getDevice(), error.getByteValue(), buffer.array());
	}

	@Override
	public KeBusMessage buildWriteRequest(FileHandle handle, short count, int size) {
		// Remote handle (1), count (2) and total size (4) make 7 bytes.
		ByteBuffer buffer = allocateBuffer(7);
		buffer.put(handle.getRemoteHandle());
		buffer.putShort(count);
		buffer.putInt(size);

		return newBusMessage(KeBusCommand.FILE_WRITE, handle.getDevice(), handle.getLocalHandle(), buffer.array());
	}

	@Override
	public KeBusMessage buildDataWrite(FileHandle handle, byte[] data) {
		// Unlike the other requests, the flag carries the remote handle, and the data array is
		// passed on as given with no header.
		return newBusMessage(KeBusCommand.FILE_WRITE_DATA, handle.getDevice(), handle.getRemoteHandle(), data);
	}

	@Override
	public KeBusMessage buildRequest(KeBusDeviceId device, byte count, byte localHandle, byte remoteHandle, short fileType, short fileId) {
		// For FILE_LIST the flag byte carries count, and the payload holds the handles, then the
		// file type and id.
		ByteBuffer buffer = allocateBuffer(6);
		buffer.put(localHandle);
		buffer.put(remoteHandle);
		buffer.putShort(fileType);
		buffer.putShort(fileId);

		return newBusMessage(KeBusCommand.FILE_LIST, device, count, buffer.array());
	}

	/**
	 * Parse KeBusMessage to KeFSMessage.
	 * @throws InvalidKeFSMessageException if the command is not a KeFS command or the payload is too short
	 * @throws UnsupportedKeFSMessageException if parsing is not implemented for the command
	 */
	@Override
	public KeFSMessage parse(KeBusMessage busMessage) throws InvalidKeFSMessageException, UnsupportedKeFSMessageException {
		// The flag byte carries either a handle or an error code.
		KeBusCommand cmd = busMessage.getCommand();
		// Runs before the switch, so a command outside the KeFS range raises
		// InvalidKeFSMessageException rather than UnsupportedKeFSMessageException.
		checkCommand(cmd);

		KeFSMessage msg;
		switch (cmd) {
			case FILE_OPEN:
				msg = parseOpenFile(busMessage);
				break;

			case FILE_OPEN_ACK:
			case FILE_CLOSE_ACK:
			case FILE_CANCEL_ACK:
			case FILE_CREATE_ACK:
			case FILE_DELETE_ACK:
				msg = parseAck(busMessage);
				break;

			case FILE_READ_ACK:
				msg = parseReadAck(busMessage);
				break;

			case FILE_READ_DATA:
				msg = parseReadData(busMessage);
				break;

			case FILE_WRITE_ACK:
				msg = parseWriteAck(busMessage);
				break;

			case FILE_WRITE_DATA_ACK:
				msg = parseWriteDataAck(busMessage);
				break;

			case FILE_LIST_ACK:
				msg = parseFileListAck(busMessage);
				break;

			case FILE_FIND_ACK:
				msg = parseFindAck(busMessage);
				break;

			case FILE_LIST_DATA:
				msg = parseFileListData(busMessage);
				break;

			// A KeFS-range command with no case here, such as a request this side only sends, ends
			// up here.
			default: {
				String errMsg = String.format("Parsing not implemented for KeFS command %s", busMessage.getCommand());
				log.warn(errMsg);
				throw new UnsupportedKeFSMessageException(errMsg);
			}
		}

		return msg;
	}

	private KeBusMessage newBusMessage(KeBusCommand command, KeBusDeviceId receiver, byte flag, byte[] buffer) {
		// The sender is always the id from deviceIds.getWguiId(), so every built message comes
		// from this side.
		return new KeBusMessage(command, deviceIds.getWguiId(), receiver, flag, buffer);
	}

	private KeFSMessage parseOpenFile(KeBusMessage msg) throws InvalidKeFSMessageException {
		byte[] byteBuffer = msg.getPayload();
		// Bytes 0–3 hold type and id and byte 4 holds the mode, so 5 bytes are needed. Any longer
		// payload is accepted and the extra bytes are ignored.
		checkLength(byteBuffer, 5, msg.getCommand());

		byte filehandle = msg.getFlags();
		ByteBuffer buffer = wrapBuffer(byteBuffer);
		short filetype = buffer.getShort();
		short fileid = buffer.getShort();
		// The file's device is the message's receiver, meaning the device the open request was
		// addressed to.
		KeFSFile file = new KeFSFile(msg.getReceiver(), filetype, fileid);

		FileMode fileAccessMode = FileMode.fromValue(buffer.get());
		return new KeFSOpenFileMessage(msg, file, fileAccessMode, filehandle);
	}

	private KeFSMessage parseAck(KeBusMessage msg) throws InvalidKeFSMessageException {
		byte[] byteBuffer = msg.getPayload();
		checkLength(byteBuffer, 2, msg.getCommand());

		// The flag byte is read as an Error status here, whereas for open and read-data it is the
		// handle.
		Error ackValue = Error.fromValue(msg.getFlags());
		ByteBuffer buffer = wrapBuffer(byteBuffer);
		byte localHandle = buffer.get();
		byte remoteHandle = buffer.get();
		return new KeFSAckMessage(msg, ackValue, localHandle, remoteHandle);
	}

	private KeFSMessage parseReadAck(KeBusMessage msg) throws InvalidKeFSMessageException {
		byte[] byteBuffer = msg.getPayload();
		// Needs 1+1+2+4 = 8 bytes: handles, a 2-byte offset and a 4-byte length.
		checkLength(byteBuffer, 8, msg.getCommand());

		Error ackValue = Error.fromValue(msg.getFlags());
		ByteBuffer buffer = wrapBuffer(byteBuffer);
		byte localHandle = buffer.get();
		byte remoteHandle = buffer.get();
		short offset = buffer.getShort();
		int length = buffer.getInt();
		return new KeFSReadFileAckMessage(msg, ackValue, localHandle, remoteHandle, offset, length);
	}

	private KeFSMessage parseReadData(KeBusMessage msg) throws InvalidKeFSMessageException {
		byte[] byteBuffer = msg.getPayload();
		// At least one data byte must be present, but the payload is not decoded here and stays in
		// the wrapped bus message.
		checkLength(byteBuffer, 1, msg.getCommand());

		byte filehandle = msg.getFlags();
		return new KeFSReadFileDataMessage(msg, filehandle);
	}

	private KeFSMessage parseFileListData(KeBusMessage msg) throws InvalidKeFSMessageException {
		byte[] byteBuffer = msg.getPayload();
		// Four little-endian shorts follow each other: type, id, size and flags.
		checkLength(byteBuffer, 8, msg.getCommand());

		byte filehandle = msg.getFlags();
		ByteBuffer buffer = wrapBuffer(byteBuffer);

		short filetype = buffer.getShort();
		short fileid = buffer.getShort();
		short filesize = buffer.getShort();
		short flags = buffer.getShort();

		return new KeFSFileListDataMessage(msg, filehandle, filetype, fileid, filesize, flags);
	}

	private KeFSMessage parseWriteAck(KeBusMessage msg) throws InvalidKeFSMessageException {
		byte[] byteBuffer = msg.getPayload();
		// Needs the two handles plus a 2-byte count of bytes written.
		checkLength(byteBuffer, 4, msg.getCommand());

		Error ackValue = Error.fromValue(msg.getFlags());
		ByteBuffer buffer = wrapBuffer(byteBuffer);
		byte localHandle = buffer.get();
		byte remoteHandle = buffer.get();
		short bytesWritten = buffer.getShort();
		return new KeFSWriteFileAckMessage(msg, ackValue, localHandle, remoteHandle, bytesWritten);
	}

	private KeFSMessage parseWriteDataAck(KeBusMessage msg) throws InvalidKeFSMessageException {
		byte[] byteBuffer = msg.getPayload();
		// Handles (2), count (2) and a 4-byte offset make 8 bytes.
		checkLength(byteBuffer, 8, msg.getCommand());

		Error ackValue = Error.fromValue(msg.getFlags());
		ByteBuffer buffer = wrapBuffer(byteBuffer);
		byte localHandle = buffer.get();
		byte remoteHandle = buffer.get();
		short count = buffer.getShort();
		int offset = buffer.getInt();
		return new KeFSWriteFileDataAckMessage(msg, ackValue, localHandle, remoteHandle, count, offset);
	}

	private KeFSMessage parseFileListAck(KeBusMessage msg)
			throws InvalidKeFSMessageException {
		byte[] byteBuffer = msg.getPayload();
		// Handles (2) plus a 4-byte file count make 6 bytes.
		checkLength(byteBuffer, 6, msg.getCommand());
		Error ackValue = Error.fromValue(msg.getFlags());
		ByteBuffer buffer = wrapBuffer(byteBuffer);
		byte localHandle = buffer.get();
		byte remoteHandle = buffer.get();
		int fileCount = buffer.getInt();
		return new KeFSFileListAckMessage(msg, ackValue, localHandle, remoteHandle, fileCount);
	}

	private KeFSMessage parseFindAck(KeBusMessage msg)
			throws InvalidKeFSMessageException {
		byte[] byteBuffer = msg.getPayload();
		// Handles (2), type (2), id (2) and a 1-byte index make 7 bytes.
		checkLength(byteBuffer, 7, msg.getCommand());
		Error ackValue = Error.fromValue(msg.getFlags());
		ByteBuffer buffer = wrapBuffer(byteBuffer);
		byte localHandle = buffer.get();
		byte remoteHandle = buffer.get();
		short fileType = buffer.getShort();
		short fileId = buffer.getShort();
		byte fileIndex = buffer.get();
		return new KeFSFindFileAckMessage(msg, ackValue, localHandle, remoteHandle, fileType, fileId, fileIndex);
	}

	private void checkCommand(KeBusCommand cmd) throws InvalidKeFSMessageException {
		// The valid range is inclusive at both ends, bounded by the codes of FILE_FIRST_COMMAND
		// and FILE_LAST_COMMAND.
		if ((cmd.toByte() < KeBusCommand.FILE_FIRST_COMMAND.toByte()) ||
				(cmd.toByte() > KeBusCommand.FILE_LAST_COMMAND.toByte())) {
			String errMsg = String.format("%s is not KeFS command.", cmd);
			log.error(errMsg);
			throw new InvalidKeFSMessageException(errMsg);
		}
	}

	private void checkLength(byte[] buffer, int minLength, KeBusCommand commandId)
			throws InvalidKeFSMessageException {
		// Called before any ByteBuffer read, so a short payload is logged and rejected here
		// instead of underflowing in the parser.
		if (buffer.length < minLength) {
			String errMsg = String.format("Not enough data (%d < %d) in KeFS command %s", buffer.length, minLength, commandId);
			log.error(errMsg);
			throw new InvalidKeFSMessageException(errMsg);
		}
	}

	private static ByteBuffer allocateBuffer(int size) {
		ByteBuffer buffer = ByteBuffer.allocate(size);
		return buffer.order(byteOrder);
	}

	private static ByteBuffer wrapBuffer(byte[] buffer) {
		ByteBuffer b = ByteBuffer.wrap(buffer);
		return b.order(byteOrder);
	}
}
