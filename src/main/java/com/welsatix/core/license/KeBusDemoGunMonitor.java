/*
 * Turns license-data packets from the bus into a demo gun on/off state and tells observers when it
 * flips. Packets are joined into a 28-byte frame, which is decoded (plain or RC4), checked for
 * 0x0d markers, and parsed as a version 1, tag 3 record giving an active flag and a timeout flag.
 * An active state with timeout starts a 30-second task that switches the state off unless a newer
 * message restarts or cancels it. Four separate locks each guard one piece of state. Observer
 * callbacks run on whichever thread delivers the message or runs the scheduled task.
 */
package com.welsatix.core.license;

import com.welsatix.core.Stoppable;
import com.welsatix.core.kebus.KeBusCommand;
import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessage;
import com.welsatix.core.kebus.KeBusMessageSink;
import com.welsatix.core.kebus.KeBusMessageSource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * KeBus demo gun state.
 *
 */
@Singleton
public class KeBusDemoGunMonitor implements Stoppable, DemoGunMonitor {
    private static final Logger logger = LoggerFactory.getLogger(KeBusDemoGunMonitor.class);

    /**
     * RC4 key for every encoding byte other than 0, 1 and 3, converted with the platform default
     * charset.
     */
    private static final byte[] key = "LSN01234567".getBytes(); //$NON-NLS-1$

    /**
     * activeLock guards active, observersLock guards observers, bufferLock guards buffer and
     * deactivationLock guards deactivationTask, so a slow observer never blocks packet reassembly.
     */
    private final Object activeLock = new Object();
    private final Object observersLock = new Object();
    private final Object bufferLock = new Object();
    private final Object deactivationLock = new Object();

    private final ScheduledExecutorService scheduler;
    private boolean active;
    private final Set<DemoGunMonitor.Observer> observers;
    /**
     * Null between frames and non-null while a frame is being collected.
     */
    private ByteArrayOutputStream buffer;

    /**
     * The pending auto-deactivation, or null when none is scheduled.
     */
    private Future<?> deactivationTask;

    @Inject
    /*package*/ KeBusDemoGunMonitor(final KeBusMessageSource source, final KeBusDeviceIds ids,
            final ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;

        active = false;
        observers = new HashSet<DemoGunMonitor.Observer>();
        buffer = null;
        deactivationTask = null;
        // The sink ignores every command except LICENSE_DATA, for all ids returned by getAllId.
        source.addSink(ids.getAllId(), new MessageSink(this));
    }

    /* (non-Javadoc)
     * @see com.welsatix.core.license.DemoGunMonitor#addObserver(com.welsatix.core.license.DemoGunMonitor.Observer) */
    @Override
    public void addObserver(final DemoGunMonitor.Observer observer) {
        // Set semantics: adding the same observer twice registers it once.
        synchronized (observersLock) {
            observers.add(observer);
        }
    }

    /* (non-Javadoc)
     * @see com.welsatix.core.license.DemoGunMonitor#removeObserver(com.welsatix.core.license.DemoGunMonitor.Observer) */
    @Override
    public void removeObserver(final DemoGunMonitor.Observer observer) {
        synchronized (observersLock) {
            observers.remove(observer);
        }
    }

    /* (non-Javadoc)
     * @see com.welsatix.core.license.DemoGunMonitor#isActive() */
    @Override
    public boolean isActive() {
        synchronized (activeLock) {
            return active;
        }
    }

    /* (non-Javadoc)
     * @see com.welsatix.core.Stoppable#stop() */
    @Override
    public void stop() {
        // Only drops a pending deactivation; the active flag and the bus registration stay as they
        // are.
        cancelDeactivation();
    }


    /**
     * Decodes and handles a demo gun license message.
     *
     * @param msg the incoming message.
     */
    private void onMessage(final byte[] msg) {
        // Returns null until the end packet of a frame arrives, so most packets stop here.
        final byte[] message = reassemble(msg);

        if (message != null) {
            byte[] decoded;
            try {
                decoded = decode(message);
            } catch (final DecodingFailedException ex) {
                logger.info("Failed to decode a demo gun message.", ex); //$NON-NLS-1$
                decoded = null;
            }

            if (decoded != null) {
                final DemoModeMessage demo = parseMessage(decoded);

                if (demo != null) {
                    // The state is updated before the timer is touched. A message with timeout but
                    // active false cancels the timer instead of starting it.
                    setActive(demo.active);

                    // Example: active=true with state 2 restarts the 30-second timer; active=true
                    // with any other state cancels it, so the gun stays active until a later
                    // message says otherwise.
                    if (demo.active && demo.timeout) {
                        scheduleDeactivation();
                    } else {
                        cancelDeactivation();
                    }
                }
            }
        }
    }

    /**
     * Reassembles the license message from incoming message packets.
     *
     * @param msg the next message packet.
     * @return the reassembled message or <code>null</code> if the assembly is not complete yet.
     */
    private byte[] reassemble(final byte[] msg) {
        synchronized (bufferLock) {
            byte[] message = null;

            final byte[] m = msg;
            // Byte 0 holds flags: 0x01 starts a frame and discards any partial one, and 0x04 ends
            // it. Both may be set in a single packet. The remaining bytes are data.
            final byte flags = m[0];

            if ((flags & 0x01) != 0) {
                if (buffer != null) {
                    logger.warn("Received new demo gun message when the previous message is still in progress."); //$NON-NLS-1$
                }
                // 28 is the only accepted frame length.
                buffer = new ByteArrayOutputStream(28);
            }

            // Example: four packets of 8 bytes each contribute 7 data bytes, giving 28 and a
            // complete frame; three such packets give 21, and the frame is rejected.
            buffer.write(m, 1, m.length - 1);

            if ((flags & 0x04) != 0) {
                if (buffer.size() == 28) {
                    message = buffer.toByteArray();
                } else {
                    logger.warn("Received demo gun message with invalid data count."); //$NON-NLS-1$
                }
                // The buffer is cleared on every end packet, valid or not, so the next frame needs
                // a start flag.
                buffer = null;
            }

            return message;
        }
    }

    /**
     * Decrypts and decodes a license message.
     *
     * @param msg the message to decode.
     * @return the decoded message.
     * @throws DecodingFailedException error in decoding.
     */
    private byte[] decode(final byte[] msg) throws DecodingFailedException {
        // Byte 0 selects the encoding, and the other 27 bytes are the payload.
        final byte encoding = msg[0];
        final byte[] data = Arrays.copyOfRange(msg, 1, msg.length);

        final byte[] message;

        switch (encoding) {
        // Encoding 0 is plain text; 1 and 3 are rejected; every other value is decrypted with the
        // static key.
        case 0:
            message = data;
            break;
        case 1:
            throw new DecodingFailedException(this, "Encoding mode 1 (RC4, key=LicenseSerialNumber) is not implemented."); //$NON-NLS-1$
        case 3:
            throw new DecodingFailedException(this, "Encoding mode 3 (RC4, key=BOOTINFO.SerialNumber) is not implemented."); //$NON-NLS-1$
        default:
            message = decrypt(key, data);
            break;
        }

        // The decoded payload must begin and end with 0x0d. Both markers are stripped, so a
        // 27-byte payload becomes 25 bytes for parseMessage.
        if (message[0] != 0x0d || message[message.length -1] != 0x0d) {
            throw new DecodingFailedException(this, "Decoded data does not have correct checkmarks."); //$NON-NLS-1$
        }

        return Arrays.copyOfRange(message, 1, message.length - 1);
    }

    /**
     * Decrypts the message.
     *
     * @param key the decryption key.
     * @param input the encrypted data.
     * @return the decrypted data.
     * @throws DecodingFailedException decoding failed.
     */
    private byte[] decrypt(final byte[] key, final byte[] input) throws DecodingFailedException {
        // RC4 is a stream cipher, so output length equals input length. A new Cipher is built for
        // each call, so every frame is decrypted from a freshly keyed stream.
        final SecretKeySpec spec = new SecretKeySpec(key, "RC4"); //$NON-NLS-1$

        Cipher cipher;
        try {
            cipher = Cipher.getInstance("RC4"); //$NON-NLS-1$
        } catch (final NoSuchAlgorithmException ex) {
            throw new DecodingFailedException(this, ex);
        } catch (final NoSuchPaddingException ex) {
            throw new DecodingFailedException(this, ex);
        }

        if (cipher == null) {
            throw new DecodingFailedException(this, "Failed to get cipher."); //$NON-NLS-1$
        }

        try {
            cipher.init(Cipher.DECRYPT_MODE, spec);
        } catch (InvalidKeyException ex) {
            throw new DecodingFailedException(this, ex);
        }

        final ByteArrayInputStream in = new ByteArrayInputStream(input);
        final CipherInputStream cipherIn = new CipherInputStream(in, cipher);
        // Sized for the 27-byte payload.
        final ByteArrayOutputStream out = new ByteArrayOutputStream(28 - 1);

        byte[] buf = new byte[28 - 1];

        try {
            // A single read may return fewer bytes than asked for, so the loop appends until end
            // of stream.
            for (int read = cipherIn.read(buf, 0, buf.length); read != -1; read = cipherIn
                    .read(buf, 0, buf.length)) {
                out.write(buf, 0, read);
            }
        } catch (final IOException ex) {
            throw new DecodingFailedException(this, ex);
        } finally {
            try {
                // Runs even after a read failure. A close error is dropped because the result is
                // either already copied or an exception is already being thrown.
                cipherIn.close();
            } catch (final IOException ex) {
                // ignore
            }
        }

        return out.toByteArray();
    }

    /**
     * Parses a demo gun license message.
     *
     * @param msg the message to parse.
     * @return the parsed message or <code>null</code> if the parsing failed.
     */
    private DemoModeMessage parseMessage(final byte[] msg) {
        DemoModeMessage message = null;
        // ByteBuffer reads big-endian by default, which matters for the length short.
        ByteBuffer buf = ByteBuffer.wrap(msg);

        // Layout: version 1, length 2, skipped 6, tag 1, state 1, skipped 8, int 4, active 1, end
        // marker 1, for 25 bytes in total. A decoded 28-byte frame is consumed exactly.
        final byte version = buf.get();

        if (version == 0x01) {
            @SuppressWarnings("unused")
            final short packetLength = buf.getShort();
            buf.get(new byte[6]);

            final byte tag = buf.get();
            if (tag == 0x03) {
                final byte state = buf.get();
                buf.get();
                buf.get();
                buf.get();
                buf.get();
                buf.get();
                buf.get();
                buf.get();
                buf.get();
                buf.getInt();
                final boolean active = buf.get() != 0;
                // Only state value 2 arms the automatic deactivation.
                final boolean timeout = state == 2 ? true : false;

                // The message is built before the end-marker and leftover checks, so those
                // problems are only logged and the state is still applied.
                message = new DemoModeMessage(this, active, timeout);

                if (buf.get() != (byte) 0xff) {
                    logger.warn("Invalid demo gun message tag end byte."); //$NON-NLS-1$
                }

                if (buf.remaining() != 0) {
                    logger.warn("Not all data from demo gun message was consumed. Ignoring the remaining data."); //$NON-NLS-1$
                }
            } else {
                logger.warn("Unknown demo gun message tag."); //$NON-NLS-1$
            }
        } else {
            logger.warn("Unknown demo gun message version."); //$NON-NLS-1$
        }

        return message;
    }

    /**
     * Sets the demo gun active state.
     *
     * @param newState the state to set.
     */
    private void setActive(final boolean newState) {
        boolean oldState;

        synchronized (activeLock) {
            oldState = active;
            active = newState;
        }

        // Observers hear only real transitions, so repeating the same state is silent. Callbacks
        // run under observersLock but not activeLock. A callback must not add or remove observers
        // on the same thread, because the HashSet is being iterated.
        if (newState != oldState) {
            if (newState) {
                synchronized (observersLock) {
                    for (final Observer o : observers) {
                        o.onActivated();
                    }
                }
            } else {
                synchronized (observersLock) {
                    for (final Observer o : observers) {
                        o.onDeactivated();
                    }
                }
            }
        }
    }

    /**
     * Activates a deactivation task on the deactivation timer.
     */
    private void scheduleDeactivation() {
        synchronized (deactivationLock) {
            // Cancelling first keeps at most one pending task. The nested call takes the same
            // monitor again, which Java locks allow.
            cancelDeactivation();

            // 30 * 1000 ms is a 30-second delay.
            deactivationTask = scheduler.schedule(new CheckDeactivation(this), 30 * 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Cancels the active delayed deactivation task if any have been scheduled.
     */
    private void cancelDeactivation() {
        synchronized (deactivationLock) {
            if (deactivationTask != null) {
                // false means a task already running is not interrupted, so it still clears the
                // state.
                deactivationTask.cancel(false);
                deactivationTask = null;
            }
        }
    }


    /**
     * The demo mode message contents.
     *
     */
    /*package*/ static class DemoModeMessage {
        final KeBusDemoGunMonitor owner;

        public final boolean active;
        public final boolean timeout;

        DemoModeMessage(final KeBusDemoGunMonitor owner, final boolean active, final boolean timeout) {
            this.owner = owner;

            this.active = active;
            this.timeout = timeout;
        }
    }

    /**
     * Message sink for demo gun license messages.
     *
     */
    /*package*/ static class MessageSink implements KeBusMessageSink {
        final KeBusDemoGunMonitor monitor;

        /**
         * Constructor.
         */
        MessageSink(final KeBusDemoGunMonitor monitor) {
            this.monitor = monitor;
        }

        /* (non-Javadoc)
         * @see com.welsatix.core.kebus.KeBusMessageSink#onMessage(com.welsatix.core.kebus.KeBusMessage) */
        @Override
        public void onMessage(final KeBusMessage msg) {
            // The raw payload, including its flag byte, is handed on.
            if (msg.getCommand().equals(KeBusCommand.LICENSE_DATA)) {
                monitor.onMessage(msg.getPayload());
            }
        }
    }

    /**
     * Runnable for deactivating the demo gun.
     *
     */
    /*package*/ static class CheckDeactivation implements Runnable {
        final KeBusDemoGunMonitor monitor;

        /**
         * Constructor.
         *
         * @param monitor the demo gun monitor.
         */
        CheckDeactivation(final KeBusDemoGunMonitor monitor) {
            this.monitor = monitor;
        }

        /* (non-Javadoc)
         * @see java.lang.Runnable#run() */
        @Override
        public void run() {
            // Runs on a scheduler thread, so onDeactivated callbacks arrive there.
            // deactivationTask is left pointing at the finished future, and cancelling it later
            // has no effect.
            monitor.setActive(false);
        }
    }

    /**
     * Exception for the demo gun decoding failure.
     *
     */
    /*package*/ static class DecodingFailedException extends Exception {
        private static final long serialVersionUID = 1L;

        final KeBusDemoGunMonitor monitor;

        /**
         * Constructor.
         *
         * @param monitor the demo gun monitor.
         * @param cause the cause of the error.
         */
        DecodingFailedException(final KeBusDemoGunMonitor monitor, final Throwable cause) {
            // Wraps a crypto or stream failure.
            super(cause);
            this.monitor = monitor;
        }

        /**
         * Constructor.
         *
         * @param monitor the demo gun monitor.
         * @param message the error message.
         */
        DecodingFailedException(final KeBusDemoGunMonitor monitor, final String message) {
            // Used for rule violations such as a rejected encoding or wrong markers.
            super(message);
            this.monitor = monitor;
        }
    }
}
