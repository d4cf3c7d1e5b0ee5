/*
 * Watches KeBus file traffic and tells registered listeners when a tracked remote file was written
 * or deleted. Each FILE_OPEN that is not addressed to the local device is parsed through
 * KeFSProtocol, and its handle-to-file pair is recorded under the sending device. A later
 * FILE_WRITE_DATA_ACK or FILE_DELETE_ACK carrying NO_ERROR is matched back to that file by its
 * receiver and handle. Matches are passed to the injected executor together with a snapshot of the
 * listener list, so later registration changes don't alter a dispatch that is already queued. The
 * monitor subscribes to the message source in its constructor.
 */
package com.welsatix.core.kefs;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.kebus.KeBusCommand;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessage;
import com.welsatix.core.kebus.KeBusMessageSink;
import com.welsatix.core.kebus.KeBusMessageSource;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link KeFSMonitor} implementation for monitoring remote file operations.
 * 
 * File handles are tracked from observed FILE_OPEN messages, and listeners are notified when a successful
 * FILE_WRITE_DATA_ACK or FILE_DELETE_ACK is observed for a tracked handle.
 */
@SuppressWarnings("rawtypes")
@Singleton
class RemoteKeFSMonitor implements KeBusMessageSink, KeFSMonitor {

    private static final Logger logger = LoggerFactory.getLogger(RemoteKeFSMonitor.class);

    /**
     * Guarded by lock and copied before each dispatch, so callbacks never iterate the live list.
     */
    private final List<Listener> listeners = CollectionFactory.newArrayList();
    private final Object lock = new Object();
    /**
     * Maps each device that sent a FILE_OPEN to the one-byte handles it carried. A second open
     * with the same device and handle replaces the earlier file, and entries are never removed.
     */
    private final Map<KeBusDeviceId, Map<Byte, KeFSFile>> openFiles = CollectionFactory.newHashMap();

    private final KeBusDeviceIds deviceIds;
    private final KeFSProtocol protocol;
    private final Executor executor;

    /**
     * Constructor.
     * 
     * @param source message source to register to
     * @param deviceIds device ID provider
     * @param protocol KeFS protocol implementation
     * @param executor executor used for notifying listeners
     */
    @Inject
    public RemoteKeFSMonitor(
        final KeBusMessageSource source, 
        final KeBusDeviceIds deviceIds, 
        final KeFSProtocol protocol, 
        final Executor executor) {
        this.deviceIds = deviceIds;
        this.protocol = protocol;
        this.executor = executor;

        // Subscribes as the last constructor step, after every field is assigned, so a message
        // delivered right away sees the dependencies set.
        source.addSink(this);
    }

    @Override
    public void addListener(final Listener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(final Listener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }

    /**
     * Consumes KeBus messages, and checks if the arrived message is related to a file operation monitored by this
     * class.
     */
    @Override
    public void onMessage(final KeBusMessage message) {
        // Non-file commands are dropped first. Among file commands, only FILE_OPEN and the two
        // acks are acted on, and only when the receiver is not the local Wgui ID.
        final KeBusCommand command = message.getCommand();
        if (command.isFileCommand()) {
            if (!isFromLocalDevice(message)) {
                if (command == KeBusCommand.FILE_OPEN) {
                    handleFileOpen(message);
                } else if (command == KeBusCommand.FILE_WRITE_DATA_ACK || command == KeBusCommand.FILE_DELETE_ACK) {
                    handleAck(message);
                }
            }
        }
    }

    private void handleFileOpen(final KeBusMessage message) {
        // This is null on a parse failure or when the parsed message is not an open message, and
        // in both cases the open is ignored.
        final KeFSOpenFileMessage fileOpenMessage = parseMessage(message, KeFSOpenFileMessage.class);
        if (fileOpenMessage != null) {
            // Stored under the sender because the ack for this handle comes back addressed to that
            // same device, and handleAck looks it up by receiver.
            putFile(message.getSender(), fileOpenMessage.getHandle(), fileOpenMessage.getFile());
        }
    }

    private void handleAck(final KeBusMessage message) {
        final KeBusCommand command = message.getCommand();
        final KeFSAckMessage ackMessage = parseMessage(message, KeFSAckMessage.class);
        // Acks carrying any error are ignored, so a failed write or delete never reaches
        // listeners.
        if (ackMessage != null && ackMessage.getError() == Error.NO_ERROR) {
            // Example: device A sends FILE_OPEN with handle 3, and the FILE_WRITE_DATA_ACK with
            // handle 3 is addressed to A, so getFile(A, 3) finds the file A opened.
            final KeFSFile file = getFile(message.getReceiver(), ackMessage.getHandle());
            if (file != null) {
                logger.debug("KeFS operation observed (command {} and file {})", command, file);
                notifyListeners(command, file);
            } else {
                // An ack for an untracked handle is only logged, for example when its FILE_OPEN
                // was never observed or failed to parse.
                logger.info(
                    "No file found for device {}, command {} and handle {}.",
                    new Object[] {
                        message.getReceiver(),
                        command,
                        ackMessage.getHandle()});
            }
        }
    }

    private void notifyListeners(final KeBusCommand command, final KeFSFile file) {
        final List<Listener> list;
        synchronized (lock) {
            // The copy is taken under the lock and the lock is released before dispatch, so
            // callbacks run without holding it and don't block add or remove calls.
            list = CollectionFactory.copyList(listeners);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (final Listener listener : list) {
                    // Write acks map to onFileOpened and delete acks to onFileClosed;
                    // notifyListeners is only reached with these two commands.
                    if (command == KeBusCommand.FILE_WRITE_DATA_ACK) {
                        listener.onFileOpened(file);
                    } else if (command == KeBusCommand.FILE_DELETE_ACK) {
                        listener.onFileClosed(file);
                    }
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> T parseMessage(final KeBusMessage message, final Class<T> messageClass) {
        T result = null;

        try {
            KeFSMessage parsedMessage = protocol.parse(message);
            // isAssignableFrom also accepts subclasses; a message of another type yields null
            // rather than a ClassCastException.
            if (messageClass.isAssignableFrom(parsedMessage.getClass())) {
                result = messageClass.cast(parsedMessage);
            }
        } catch (KeFSException e) {
            // Failures, including UnsupportedKeFSMessageException, are logged at info level and
            // swallowed, so one bad message doesn't stop handling of later ones.
            logger.info("Failed to parse received KeFS message.", e);
        }

        return result;
    }

    // true when the message is addressed to this device's own ID
    private boolean isFromLocalDevice(final KeBusMessage message) {
        return message.getReceiver().equals(deviceIds.getWguiId());
    }

    private void putFile(final KeBusDeviceId deviceId, final byte handle, final KeFSFile file) {
        // Creates the per-device handle map lazily on the first open from that device.
        if (!openFiles.containsKey(deviceId)) {
            openFiles.put(deviceId, CollectionFactory.<Byte, KeFSFile> newHashMap());
        }

        openFiles.get(deviceId).put(handle, file);
    }

    private KeFSFile getFile(final KeBusDeviceId deviceId, final byte handle) {
        KeFSFile result = null;

        // Returns null for an unknown device or an unknown handle, and callers treat null as
        // untracked.
        Map<Byte, KeFSFile> handleToFileMap = openFiles.get(deviceId);
        if (handleToFileMap != null) {
            result = handleToFileMap.get(handle);
        }

        return result;
    }
}
