/*
 * Bridges a Bluetooth link to the CAN connection interface. A background ReaderThread connects the
 * shared BusConnection, polls its input stream and feeds the bytes to the decoder. The decoder
 * calls back onFrame with link frames, and those of type 48 become CAN frames for every observer.
 * Outgoing CAN frames pass through the converter and encoder with a running sequence number.
 * threadLock guards starting and stopping the reader, and observerLock guards the observer set and
 * each round of callbacks.
 */
package com.welsatix.connection.bluetooth_legacy;

import com.welsatix.core.can.BusConnection;
import com.welsatix.core.can.CanConnection;
import com.welsatix.core.can.CanConnection.Observer;
import com.welsatix.core.can.CanFrame;
import com.welsatix.core.can.CanInterface.ConnectionState;
import com.welsatix.core.can.CanInterface.SendFailedException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class LegacyBluetoothConnection implements BluetoothLinkFrameSink, LegacyBluetoothProvider, CanConnection {

    final BusConnection busConnection;
    final BluetoothLinkDecoder decoder;
    private final BluetoothLinkEncoder encoder;
    /**
     * Observers receive CAN frames, state changes and status text, and this set is touched only
     * under observerLock.
     */
    private final Set<Observer> observers;

    private final Object threadLock = new Object();
    /**
     * Holds the device name given to openConnection and is returned by getName. It is null before
     * the first open.
     */
    private String address;

    /**
     * Incremented only after a successful write, so a failed send reuses the same number next
     * time.
     */
    private int sequenceNumber = 0;
    private String status = "Created";
    private final Object observerLock = new Object();

    @Override public boolean isSimulated() { return false; }

    @Inject public LegacyBluetoothConnection(BusConnection bc, BluetoothLinkDecoder decoder, BluetoothLinkEncoder encoder) {
        busConnection = bc;
        this.decoder = decoder;
        this.encoder = encoder;
        observers = new HashSet<>();
    }

    /**
     * Starts a reader only when none is alive, so repeated calls leave a running thread alone. The
     * name feeds getName, and the address goes to the reader.
     */
    public void openConnection(String devName, String devAddress) {
        address = devName;
        synchronized (threadLock) {
            if(readerThread == null || !readerThread.isAlive()) {
                readerThread = new ReaderThread(devAddress);
                readerThread.start();
            }
        }
    }

    @Override
    public CanConnection connect(String id, String name) {
        openConnection(id, name);
        return this;
    }

    @Override
    public boolean isConnected() {
        return busConnection.isConnected();
    }

    @Override
    public void disconnect(boolean bus) {
        synchronized (threadLock) {
            if(readerThread != null) {
                // The interrupt makes the reader's current or next sleep throw, and join waits
                // until run has closed the bus. threadLock stays held meanwhile, so openConnection
                // blocks until the reader has finished.
                readerThread.interrupt();
                try {
                    readerThread.join();
                } catch (InterruptedException e) {
                }
                readerThread = null;
            }
        }
    }

    @Override
    public void onFrame(BluetoothLinkFrame frame) {
        // Link frames of type 48 carry CAN frames
        if (frame.getType() == 48) {
            // A null result delivers nothing. Otherwise every observer sees one CAN frame before
            // the next frame is delivered.
            CanFrame[] canFrames = BluetoothFrameConverter.decode(frame);

            if (canFrames != null) {
                // The lock is held across all callbacks, so addObserver on another thread waits
                // until delivery ends.
                synchronized (observerLock) {
                    for (CanFrame canFrame : canFrames) {
                        for (Observer obs : observers) {
                            obs.onFrame(canFrame);
                        }
                    }
                }
            }
        }
    }

    /**
     * A missing output stream and a write error both surface as SendFailedException.
     */
    @Override
    public void send(CanFrame frame) throws SendFailedException {
        OutputStream output = busConnection.getOutputStream();
        if (output == null) {
            throw new SendFailedException("Failed to send CAN frame, no connection to bus");
        } else {
            // Type 48 must match the type that onFrame accepts.
            BluetoothLinkFrame btFrame = BluetoothFrameConverter.encode(sequenceNumber, 48, frame);

            try {
                output.write(encoder.encode(btFrame));
                sequenceNumber++;
            } catch(IOException e) {
                throw new SendFailedException("Failed to send a CAN frame.", e);
            }
        }
    }

    @Override
    public void send(final List<CanFrame> frames) throws SendFailedException {
        for(CanFrame f : frames) {
            send(f);
        }
    }

    @Override
    public void addObserver(Observer obs) {
        synchronized (observerLock) {
            observers.add(obs);
        }
    }

    @Override
    public String getName() {
        return address;
    }

    private void notifyStateChanged(ConnectionState state) {
        synchronized (observerLock) {
            for (Observer o : observers) {
                o.onConnectionStateChanged(state);
            }
        }
    }

    /**
     * Null or unchanged text is ignored. Observers are notified before the new text is stored.
     */
    private void updateStatus(String s) {
        if (s != null && !status.contentEquals(s)) {
            synchronized (observerLock) {
                for (Observer o : observers) {
                    o.onStatus(s);
                }
            }
            status = s;
        }
    }


    private ReaderThread readerThread;
    /**
     * Each thread makes one connection attempt, then reads until an I/O error, an idle timeout or
     * an interrupt ends it.
     */
    private class ReaderThread extends Thread {

        /**
         * This is the number of polls allowed without synced data, about 5 s at 50 ms apart.
         */
        private final int maxIdleCount;
        private int idleCount;
        private final byte buffer[];
        private final String address;

        public ReaderThread(String addr) {
            maxIdleCount = 100;
            idleCount = 0;
            buffer = new byte[1024];
            address = addr;
        }

        /**
         * The decoder is reset and pointed at this connection before connecting, so stale partial
         * frames are dropped.
         */
        private boolean tryConnect() {
            updateStatus("Connecting");
            decoder.reset();
            decoder.setFrameSink(LegacyBluetoothConnection.this);
            idleCount = 0;

            boolean connected = busConnection.connect(address);

            if (connected) {
                notifyStateChanged(ConnectionState.CONNECTED);
                updateStatus("Connected");
            } else {
                updateStatus("Could not connect");
            }

            return connected;
        }

        /**
         * Detaching the decoder stops further frames from reaching onFrame.
         */
        private void closeConnection(boolean intentionally) {
            busConnection.disconnect();
            decoder.setFrameSink(null);

            if (intentionally) {
                notifyStateChanged(ConnectionState.INTENTIONALLY_DISCONNECTED);
            } else {
                notifyStateChanged(ConnectionState.NOT_CONNECTED);
            }

            updateStatus("Connection closed");
        }

        /**
         * A synced read sets idleCount to 0, and the final increment raises it to 1. The 99th
         * following poll without synced data then reaches 100 and returns false. A null stream
         * simply counts as idle.
         */
        private boolean readData() {
            boolean readFailed = false;
            InputStream input = busConnection.getInputStream();

            if (input != null) {
                try{
                    while (input.available() > 0) {
                        int readCount = input.read(buffer);

                        if (readCount > 0) {
                            decoder.feed(buffer, readCount);

                            if (decoder.isSynced()) {
                                updateStatus("Receiving data");
                                idleCount = 0;
                            } else {
                                updateStatus("Waiting frame sync");
                            }
                        }
                    }
                } catch (IOException e) {
                    readFailed = true;
                }
            }

            // Stop on a read error or after too many polls without synced data
            return !readFailed && ++idleCount < maxIdleCount;
        }

        @Override
        public void run() {
            // An interrupt during any sleep jumps straight to the final close and skips
            // closeConnection(false).
            try {
                if (tryConnect()) { // Try to establish connection to the bus
                    while (readData()) { // Keep reading whilst no connection breakdown is suspected
                        sleep(50);
                    }
                    closeConnection(false); // Connection problem, try to close the connection
                }

                // Wait awhile
                sleep(1000);
            } catch(InterruptedException e) {
                // Deliberate stop, close connection
            }

            // Runs on every exit path, so the last state observers see is
            // INTENTIONALLY_DISCONNECTED, followed by the status Disabled.
            closeConnection(true);
            updateStatus("Disabled");
        }
    } // ReaderThread
} // LegacyBluetoothConnection
