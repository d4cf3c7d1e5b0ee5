/*
 * Performs file operations on a remote KeFS device over KeBus. Each public operation takes the
 * instance lock, starts the message source, runs one or more request/acknowledge exchanges and
 * stops the source in a finally block. The protocol builds the requests and the transmitter sends
 * them. awaitResponse then matches each answer on command, sender device and this instance's local
 * handle, waiting up to 5000 ms each. Instances built by injection take their local handle from a
 * static pool of 128 and return it on stop. Reads and writes compare a byte-sum checksum with the
 * one the remote side reports.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.Stoppable;
import com.welsatix.core.kebus.KeBusCommand;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusMessage;
import com.welsatix.core.kebus.KeBusMessageTransmitter;
import com.welsatix.core.kebus.KeBusMessageTransmitter$SendFailedException;
import com.welsatix.core.time.RelativeTimeSource;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All operations synchronize on lock, so an instance runs at most one exchange at a time; its
 * local handle tags every request and filters every response.
 */
class RemoteKeFS implements Stoppable, KeFSDirect {

	private static final Logger LOG = LoggerFactory.getLogger(RemoteKeFS.class);

	/**
	 * Guards FREE_HANDLES, which is shared by every instance and is not itself thread-safe.
	 */
	private static final Object HANDLE_LOCK = new Object();
	// Local handles 0..127 are available to instances.
	private static final Set<Byte> FREE_HANDLES = new TreeSet<Byte>() {
		{
			// The byte counter wraps from 127 to Byte.MIN_VALUE, which ends the loop after 128
			// values; TreeSet keeps them ascending, so the lowest free handle is handed out first.
			for (byte i = 0; i != Byte.MIN_VALUE; i++) {
				add(i);
			}
		}
	};

	/**
	 * Evaluated once at class load while the pool is still full, so it stays 128 as handles are
	 * taken.
	 */
	private static final int MAX_HANDLES = FREE_HANDLES.size();

	private final Object lock = new Object();
	/**
	 * Once true it is never reset, and every public operation then fails in checkNotStopped.
	 */
	private boolean stopped = false;

	private final KeFSProtocol protocol;
	private final KeFSMessageSource messageSource;
	private final KeBusMessageTransmitter transmitter;
	private final RelativeTimeSource timeSource;
	private final byte localHandle;
	/**
	 * True only for the injected constructor, so a handle supplied to the five-argument
	 * constructor is never put into the pool by stop.
	 */
	private boolean pooledHandle;

	/**
	 * Uses the given handle as is, without consulting or changing the pool.
	 */
	public RemoteKeFS(KeFSProtocol protocol, KeFSMessageSource messageSource, KeBusMessageTransmitter transmitter, RelativeTimeSource timeSource, byte localHandle) {
		this.protocol = protocol;
		this.messageSource = messageSource;
		this.transmitter = transmitter;
		this.timeSource = timeSource;
		this.localHandle = localHandle;
	}

	/**
	 * Throws IllegalStateException when all 128 handles are taken; for example, with 0 and 1
	 * reserved the next call returns 2.
	 */
	private static byte reserveLocalHandle() {
		synchronized (HANDLE_LOCK) {
			if (FREE_HANDLES.isEmpty()) {
				throw new IllegalStateException("No more KeFSDirect instances may be created, maximum count is " + MAX_HANDLES);
			}

			Byte localHandle = FREE_HANDLES.iterator().next();
			FREE_HANDLES.remove(localHandle);
			LOG.debug("Local handle {} reserved.", localHandle);
			return localHandle;
		}
	}

	/**
	 * Because FREE_HANDLES is a set, adding a handle that is already free leaves the pool
	 * unchanged.
	 */
	private static void releaseLocalHandle(byte localHandle) {
		synchronized (HANDLE_LOCK) {
			FREE_HANDLES.add(localHandle);
			LOG.debug("Local handle {} freed.", localHandle);
		}
	}

	@Inject
	public RemoteKeFS(KeFSProtocol protocol, KeFSMessageSource messageSource, KeBusMessageTransmitter transmitter, RelativeTimeSource timeSource) {
		// The handle is reserved before the delegated constructor runs; if the pool is empty, the
		// exception means no instance exists to hold a handle.
		this(protocol, messageSource, transmitter, timeSource, reserveLocalHandle());
		this.pooledHandle = true;
	}

	@Override
	public void stop() {
		synchronized (lock) {
			// Checking stopped first releases the handle at most once, even if stop is called
			// repeatedly.
			if (!stopped && pooledHandle) {
				releaseLocalHandle(localHandle);
			}
			stopped = true;
		}
	}

	@Override
	public byte[] read(KeFSFile file, ProgressChangedListener listener) throws KeFSException {
		return readWithPolicy(file, listener, CachePolicy.CACHE_IF_AVAILABLE);
	}

	@Override
	public byte[] readWithPolicy(KeFSFile file, ProgressChangedListener listener, CachePolicy cachePolicy) throws KeFSException {
		synchronized (lock) {
			checkNotStopped();
			LOG.trace("Start reading {}.", file);
			byte[] data;
			// The source is stopped in the finally block, so it is stopped on every exit path,
			// including exceptions.
			messageSource.start();
			try {
				FileHandle fileHandle = openFile(file, FileMode.READ);
				try {
					data = readFromHandle(fileHandle, (short) -1, listener);
				} catch (KeFSException e) {
					// closeAfterFailure only logs a close error, so the original read exception is
					// the one that propagates.
					closeAfterFailure(fileHandle);
					throw e;
				}
				closeFile(fileHandle);
				LOG.trace("Reading {} completed, got {} bytes.", file, data.length);
			} finally {
				messageSource.stop();
			}

			return data;
		}
	}

	@Override
	public void write(KeFSFile file, byte[] data) throws KeFSException {
		synchronized (lock) {
			checkNotStopped();
			LOG.trace("Start writing {}.", file);
			messageSource.start();
			try {
				// The file is created with the final length before it is opened; an existing file
				// is accepted, so the write overwrites its contents.
				createFile(file, data.length);
				FileHandle fileHandle = openFile(file, FileMode.WRITE);
				try {
					writeToHandle(fileHandle, data);
				} catch (KeFSException e) {
					closeAfterFailure(fileHandle);
					throw e;
				}
				closeFile(fileHandle);
				LOG.trace("Writing {} completed, wrote {} bytes.", file, data.length);
			} finally {
				messageSource.stop();
			}
		}
	}

	@Override
	public void delete(KeFSFile file) throws KeFSException {
		synchronized (lock) {
			checkNotStopped();
			LOG.trace("Start deleting {}.", file);
			messageSource.start();
			try {
				// The delete request names the remote handle obtained by this open, so the file
				// must be opened first.
				FileHandle fileHandle = openFile(file, FileMode.WRITE);
				deleteHandle(fileHandle);
				LOG.trace("Deleted {}.", file);
			} finally {
				messageSource.stop();
			}
		}
	}

	@Override
	public KeFSFile[] listFiles(KeBusDeviceId device) throws KeFSException {
		synchronized (lock) {
			checkNotStopped();
			LOG.trace("Start getting file list from device {}.", device);
			KeFSFile[] files;
			messageSource.start();
			try {
				// The acknowledgement carries only the file count; the entries arrive afterwards
				// as separate data messages.
				KeFSFileListAckMessage fileListAckMessage = requestFileList(device, (byte) 0, (short) -1, (short) -1);
				int fileCount = fileListAckMessage.getFileCount();
				files = receiveFileListing(device, fileCount, null);
				LOG.trace("Receiving listing from device {} completed, got {} files.", device, files.length);
			} finally {
				messageSource.stop();
			}

			return files;
		}
	}

	@Override
	public boolean exists(KeFSFile file) throws KeFSException {
		synchronized (lock) {
			checkNotStopped();
			LOG.trace("Check if file exists {}.", file);
			boolean fileExists;
			messageSource.start();
			try {
				// A single open attempt with no retries; any error other than the two tested
				// below, including retryable ones, yields false.
				KeFSAckMessage responseMessage = requestOpen(file, FileMode.READ);
				Error error = responseMessage.getError();
				if (error == Error.NO_ERROR) {
					// Only a successful open yields a remote handle that needs closing.
					closeFile(toFileHandle(responseMessage));
				}

				// A reserved file is in use by someone else, which still proves it exists.
				fileExists = error == Error.NO_ERROR || error == Error.FILE_RESERVED;
				if (fileExists) {
					LOG.trace("File exists.");
				} else {
					LOG.trace("File does not exist.");
				}
			} finally {
				messageSource.stop();
			}

			return fileExists;
		}
	}

    FileHandle openFile(KeFSFile file, FileMode mode) throws KeFSException {
		LOG.trace("Start opening {}.", file);
		KeFSAckMessage openAckMessage = null;
		boolean fileOpened = false;
		// Three retries allow up to four open requests, 100 ms apart; for example, RESERVED,
		// RESERVED, RESERVED, RESERVED ends in an exception after the fourth reply.
		int retries = 3;
		while (!fileOpened) {
			openAckMessage = requestOpen(file, mode);
			Error error = openAckMessage.getError();
			if (error == Error.NO_ERROR) {
				fileOpened = true;
			} else if (isRetryableError(error) && retries > 0) {
				retries--;
				// An interrupt ends the retries, and the thread's interrupt flag is set again so
				// the caller can see it.
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					// fail always throws, so the loop ends here.
					fail("Interrupted while opening " + file + ".", e);
				}
			} else if (error != Error.NO_ERROR) {
				String format = String.format("Failed to open %s, error=%s.", file, error);
				LOG.error(format);
				if (error == Error.NO_SUCH_FILE) {
					// The subclass lets callers tell a missing file apart from other open
					// failures.
					throw new KeFSFileDoesNotExistException(format);
				}

				throw new KeFSException(format);
			}
		}

        FileHandle fileHandle = toFileHandle(openAckMessage);
		LOG.trace("{} opened, {}.", file, fileHandle);
		return fileHandle;
	}

	/**
	 * Errors after which opening a file is retried.
	 */
	private boolean isRetryableError(Error error) {
		return error == Error.FILE_RESERVED ||
			   error == Error.NO_FREE_BUFFER ||
			   error == Error.NO_FREE_HANDLES ||
			   error == Error.RETRY;
	}

	private FileHandle toFileHandle(KeFSAckMessage ackMessage) {
		// Combines the sender device, the local handle echoed back and the remote handle assigned
		// by the device.
		return new FileHandle(ackMessage.getSender(), ackMessage.getLocalHandle(), ackMessage.getHandle());
	}

	private KeFSAckMessage requestOpen(KeFSFile file, FileMode mode) throws KeFSException {
		sendMessage(protocol.buildOpenFileWithMode(file, mode, localHandle));
		return awaitResponse(KeFSAckMessage.class, KeBusCommand.FILE_OPEN_ACK, file.getDevice(), localHandle, 5000);
	}

	private void closeAfterFailure(FileHandle fileHandle) {
		try {
			closeFile(fileHandle);
		} catch (KeFSException e) {
			LOG.warn("Failed to close file after an error, {}.", fileHandle, e);
		}
	}

	/**
	 * The acknowledgement is matched on the handle's own local handle and device, not on the
	 * instance fields.
	 */
	void closeFile(FileHandle handle) throws KeFSException {
		LOG.trace("Start closing file, {}.", handle);
		sendMessage(protocol.buildCloseRequest(handle));
		KeFSAckMessage ackMessage = awaitResponse(KeFSAckMessage.class, KeBusCommand.FILE_CLOSE_ACK, handle.getDevice(), handle.getLocalHandle(), 5000);
		Error error = ackMessage.getError();
		if (error != Error.NO_ERROR) {
			String format = String.format("Failed to close file, %s, error=%s.", handle, error);
			LOG.error(format);
			throw new KeFSException(format);
		}

		LOG.trace("File closed, {}.", handle);
	}

	/**
	 * Requests a read, collects the data messages, checks the length and checksum, then confirms
	 * with a NO_ERROR response that carries the computed checksum.
	 */
	byte[] readFromHandle(FileHandle fileHandle, short length, ProgressChangedListener listener) throws KeFSException {
		KeFSReadFileAckMessage fileReadAckMessage = requestRead(fileHandle, length);
        // The mask keeps the low 16 bits, so the length is read as an unsigned value from 0 to
        // 65535.
        int serverReturnedLen = fileReadAckMessage.getOffset() & 0xFFFF;
        int serverReturnedChecksum = fileReadAckMessage.getLength();
        byte[] data = receiveFileData(fileHandle.getDevice(), fileHandle.getLocalHandle(), serverReturnedLen, listener);
        checkDataLength(data.length, serverReturnedLen);
        int checksum = checksum(data);
        checkChecksum(checksum, serverReturnedChecksum);
		// Reached only when both checks pass, because fail throws.
		sendMessage(protocol.buildErrorResponse(fileHandle, Error.NO_ERROR, checksum));
		LOG.trace("File read, {}, got {} bytes", fileHandle, data.length);
		return data;
	}

	void writeToHandle(FileHandle fileHandle, byte[] data) throws KeFSException {
		// The same checksum goes into the write request and is compared with the final
		// acknowledgement in sendFileData.
		int checksum = checksum(data);
		requestWrite(fileHandle, (short) data.length, checksum);
		sendFileData(fileHandle, data, checksum);
		LOG.trace("File written, {}, sent {} bytes", fileHandle, data.length);
	}

	void createFile(KeFSFile file, int length) throws KeFSException {
		sendMessage(protocol.buildOpenFileRequest(file, (byte) 0, length, localHandle));
		KeFSAckMessage ackMessage = awaitResponse(KeFSAckMessage.class, KeBusCommand.FILE_CREATE_ACK, file.getDevice(), localHandle, 5000);
		Error error = ackMessage.getError();
		// FILE_EXISTS counts as success, so writing to an existing file proceeds.
		if (error != Error.FILE_EXISTS && error != Error.NO_ERROR) {
			String format = String.format("Failed to create %s, error=%s.", file, error);
			LOG.error(format);
			throw new KeFSException(format);
		}
	}

	void deleteHandle(FileHandle handle) throws KeFSException {
		sendMessage(protocol.buildHandleRequest(handle));
		KeFSAckMessage ackMessage = awaitResponse(KeFSAckMessage.class, KeBusCommand.FILE_DELETE_ACK, handle.getDevice(), handle.getLocalHandle(), 5000);
		Error error = ackMessage.getError();
		if (error != Error.NO_ERROR) {
			String format = String.format("Failed to delete %s, error=%s.", handle, error);
			LOG.error(format);
			throw new KeFSException(format);
		}
	}

	private KeFSReadFileAckMessage requestRead(FileHandle fileHandle, short length) throws KeFSException {
		LOG.trace("Start reading file, {}.", fileHandle);
		sendMessage(protocol.buildReadRequest(fileHandle, length));
		KeFSReadFileAckMessage fileReadAckMessage = awaitResponse(KeFSReadFileAckMessage.class, KeBusCommand.FILE_READ_ACK, fileHandle.getDevice(), fileHandle.getLocalHandle(), 5000);
		Error error = fileReadAckMessage.getError();
		if (error != Error.NO_ERROR) {
			String format = String.format("Failed to read file, %s, error=%s.", fileHandle, error);
			LOG.error(format);
			throw new KeFSException(format);
		}

		return fileReadAckMessage;
	}

	private KeFSWriteFileAckMessage requestWrite(FileHandle fileHandle, short length, int checksum) throws KeFSException {
		LOG.trace("Start writing file, {}.", fileHandle);
		sendMessage(protocol.buildWriteRequest(fileHandle, length, checksum));
		KeFSWriteFileAckMessage fileWriteAckMessage = awaitResponse(KeFSWriteFileAckMessage.class, KeBusCommand.FILE_WRITE_ACK, fileHandle.getDevice(), fileHandle.getLocalHandle(), 5000);
		Error error = fileWriteAckMessage.getError();
		if (error != Error.NO_ERROR) {
			String format = String.format("Failed to start file write, %s, error=%s.", fileHandle, error);
			LOG.error(format);
			throw new KeFSException(format);
		}

		return fileWriteAckMessage;
	}

	private KeFSFileListAckMessage requestFileList(KeBusDeviceId device, byte fileType, short index, short count) throws KeFSException {
		LOG.trace("Start get file list, {}.", device);
		sendMessage(protocol.buildRequest(device, localHandle, (byte) 0, fileType, index, count));
		KeFSFileListAckMessage fileListAckMessage = awaitResponse(KeFSFileListAckMessage.class, KeBusCommand.FILE_LIST_ACK, device, localHandle, 5000);
		Error error = fileListAckMessage.getError();
		if (error != Error.NO_ERROR) {
			String format = String.format("Failed to get file list from %s, error=%s.", device, error);
			LOG.error(format);
			throw new KeFSException(format);
		}

		return fileListAckMessage;
	}

	private byte[] receiveFileData(KeBusDeviceId device, byte localHandle, int length, ProgressChangedListener listener) throws KeFSInterruptedException, KeFSTimeoutException {
		LOG.trace("Start receiving file data.");
		// A length of 0 skips the loop and returns an empty array without waiting for any message.
		ByteBuffer buffer = ByteBuffer.allocate(length);
        int position = buffer.position();
        while (position < length) {
			KeFSReadFileDataMessage fileReadDataMessage = awaitResponse(KeFSReadFileDataMessage.class, KeBusCommand.FILE_READ_DATA, device, localHandle, 5000);
			byte[] payload = fileReadDataMessage.getPayload();
			int payloadLen = payload.length;
			// Bytes beyond the expected length are dropped, which keeps put from overflowing the
			// buffer.
			buffer.put(payload, 0, Math.min(payloadLen, buffer.remaining()));
			position = buffer.position();
			LOG.trace("Received {} bytes in read file data message.", payloadLen);
			LOG.trace("Got {}/{} bytes now.", position, length);
			if (listener != null) {
				// The listener receives the cumulative byte count and the total after each
				// message.
				listener.onProgressChanged(position, length);
			}
		}

        return buffer.array();
	}

	private KeFSFile[] receiveFileListing(KeBusDeviceId device, int fileCount, ProgressChangedListener listener) throws KeFSInterruptedException, KeFSTimeoutException {
		LOG.trace("Start receiving file listing.");
		// A count of 0 returns an empty array; with an odd count, the last message fills only one
		// slot.
		KeFSFile[] files = new KeFSFile[fileCount];
		int gotFiles = 0;
		// Each list data message carries up to two files.
		while (gotFiles < fileCount) {
			KeFSFileListDataMessage fileListDataMessage = awaitResponse(KeFSFileListDataMessage.class, KeBusCommand.FILE_LIST_DATA, device, localHandle, 5000);
			files[gotFiles++] = new KeFSFile(device, fileListDataMessage.getFileType(), fileListDataMessage.getFileId());
			if (gotFiles < fileCount) {
				files[gotFiles++] = new KeFSFile(device, fileListDataMessage.getFileSize(), fileListDataMessage.getFileFlags());
			}

			LOG.trace("Got {}/{} files now.", gotFiles, fileCount);
			if (listener != null) {
				listener.onProgressChanged(gotFiles, fileCount);
			}
		}

		return files;
	}

	private void sendFileData(FileHandle handle, byte[] data, int checksum) throws KeFSException {
		ByteBuffer stream = ByteBuffer.wrap(data);
		List<KeBusMessage> transferMessages = CollectionFactory.newArrayList();
		while (stream.remaining() > 0) {
			int bytesLeft = stream.remaining();
			// Data goes out in packets of at most 8 bytes; for example, 20 bytes become packets of
			// 8, 8 and 4.
			int packetLength = Math.min(bytesLeft, 8);
			byte[] packet = new byte[packetLength];
			stream.get(packet, 0, packetLength);
			KeBusMessage transferMessage = protocol.buildDataWrite(handle, packet);
			transferMessages.add(transferMessage);
		}

		// All packets are sent in a single sendAll call, and then a single acknowledgement is
		// awaited for the whole transfer.
		sendMessages(transferMessages);
		KeFSWriteFileDataAckMessage fileWriteDataAckMessage = awaitResponse(KeFSWriteFileDataAckMessage.class, KeBusCommand.FILE_WRITE_DATA_ACK, handle.getDevice(), handle.getLocalHandle(), 5000);
		Error error = fileWriteDataAckMessage.getError();
		// The acknowledgement's offset field holds the checksum computed by the remote side,
		// compared below.
		int ackChecksum = fileWriteDataAckMessage.getOffset();
		if (error != Error.NO_ERROR) {
			String format = String.format("Failed to write file, %s, error=%s.", handle, error);
			LOG.error(format);
			throw new KeFSException(format);
		}

		checkChecksum(checksum, ackChecksum);
	}

	private void checkDataLength(int receivedLength, int serverReturnedLength) throws KeFSException {
		if (receivedLength != serverReturnedLength) {
			fail(String.format("Data length does not match (got %d, expected %d).", receivedLength, serverReturnedLength));
		}
	}

	private void checkChecksum(int checksum, int ackChecksum) throws KeFSException {
		if (checksum != ackChecksum) {
			fail(String.format("Checksum does not match (got %d, expected %d).", checksum, ackChecksum));
		}
	}

	/**
	 * Sums the bytes as unsigned values; for example, {0x01, 0xFF} gives 1 + 255 = 256.
	 */
	private int checksum(byte[] data) {
		int checksum = 0;
		for (byte b : data) {
			checksum += b & 0xFF;
		}

		return checksum;
	}

	private void sendMessage(KeBusMessage message) throws KeFSException {
		try {
			transmitter.send(message);
		} catch (KeBusMessageTransmitter$SendFailedException e) {
			fail("Failed to send KeFS message.", e);
		}
	}

	private void sendMessages(List<KeBusMessage> messages) throws KeFSException {
		try {
			transmitter.sendAll(messages);
		} catch (KeBusMessageTransmitter$SendFailedException e) {
			fail("Failed to send KeFS messages.", e);
		}
	}

	/**
	 * Receives messages of the given command until one comes from the expected device with the
	 * expected handle; messages that do not match are discarded.
	 */
	private <T extends KeFSRemoteHandleMessage> T awaitResponse(Class<T> messageType, KeBusCommand command, KeBusDeviceId device, byte handle, int timeout) throws KeFSInterruptedException, KeFSTimeoutException {
		long startTime = timeSource.getRelativeTimeMillis();
		// The remaining time is recomputed from the start after each message; for example, 5000 ms
		// with 1200 ms elapsed allows 3800 ms for the next receive.
		for (int remainingTimeout = timeout; remainingTimeout > 0; remainingTimeout = timeout - (int) (timeSource.getRelativeTimeMillis() - startTime)) {
			T message = receiveMessage(messageType, command, remainingTimeout);
			KeBusDeviceId messageDevice = message.getSender();
			byte messageHandle = message.getHandle();
			if (messageDevice.equals(device) && messageHandle == handle) {
				return message;
			}
		}

		// Reached once the deadline has passed without a matching message.
		throw new KeFSTimeoutException("Timeout in getting KeFS response from sender " + device + ", remote handle " + handle);
	}

	private <T extends KeFSMessage> T receiveMessage(Class<T> messageType, KeBusCommand command, int timeout) throws KeFSInterruptedException, KeFSTimeoutException {
		return messageSource.receive(messageType, command, timeout);
	}

	private void checkNotStopped() throws KeFSException {
		if (stopped) {
			fail("RemoteKeFS stopped.");
		}
	}

	/**
	 * Always throws after logging at error level, so code after a call never runs.
	 */
	private void fail(String message) throws KeFSException {
		LOG.error(message);
		throw new KeFSException(message);
	}

	/**
	 * Logs at warn level with the cause, then always throws a KeFSException that wraps it.
	 */
	private void fail(String message, Throwable t) throws KeFSException {
		LOG.warn(message, t);
		throw new KeFSException(message, t);
	}

}
