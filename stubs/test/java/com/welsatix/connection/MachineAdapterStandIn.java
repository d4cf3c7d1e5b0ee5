// Stand-in for the welding machine's Bluetooth adapter: a device outside the app, reached under
// Robolectric through its Bluetooth shadows. It only lets the app's own code connect.
package com.welsatix.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

/**
 * A machine with its Bluetooth adapter, at one address. Its device is discovered (ACTION_FOUND
 * while the phone scans); an RFCOMM socket opened to the serial port service of that address is
 * served by this object through the streams of Robolectric's ShadowBluetoothSocket.
 *
 * Type 1 adapter (any name but FastMIG-BTLINK): messages of one type byte, one length byte and
 * the payload. After the socket connects it sends an authentication challenge (type 0x02, 8 random
 * bytes) and expects the response (type 0x03, every challenge byte XOR 0xFF); a wrong response
 * drops the link. Everything the app sends afterwards is read and ignored.
 *
 * Type 2 adapter (name FastMIG-BTLINK): legacy link frames (0xF0|sequence, type, length, header
 * sum, payload sum, payload; sums start at 0xAB, low byte). It sends an empty frame (type 0x10)
 * every 100 ms, the sequence counting 1, 2, ... 15, 0, so that the app's link decoder stays
 * synced (the app ends a link that brings no synced data for about 5 s); what the app sends is
 * read and ignored.
 *
 * Tests register the machine with {@link #install()}, run with {@link ShadowMachineDevice} in
 * their shadows, and call {@link #reset()} afterwards.
 */
public class MachineAdapterStandIn {

    private static final String LEGACY_NAME = "FastMIG-BTLINK";

    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static final Map<String, MachineAdapterStandIn> machines = new ConcurrentHashMap<String, MachineAdapterStandIn>();

    private final String name;
    private final String address;
    private final boolean legacy;

    private volatile boolean refusing;
    private volatile Link link;

    private MachineAdapterStandIn(String name, String address) {
        this.name = name;
        this.address = address;
        this.legacy = LEGACY_NAME.equals(name);
    }

    /** A type 1 adapter (ProtocolSerializer framing with the authentication challenge). */
    public static MachineAdapterStandIn type1(String name, String address) {
        return new MachineAdapterStandIn(name, address);
    }

    /** A type 2 adapter (legacy link frames). */
    public static MachineAdapterStandIn type2(String address) {
        return new MachineAdapterStandIn(LEGACY_NAME, address);
    }

    public String getAddress() {
        return address;
    }

    /** Switches the machine on: it is in range and answers connections to its address. */
    public MachineAdapterStandIn install() {
        machines.put(address, this);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        Shadow.<ShadowBluetoothDevice>extract(device).setName(name);
        return this;
    }

    /** From now on every connection attempt fails in the socket's connect. */
    public void refuseConnections() {
        refusing = true;
    }

    /** Answers the phone's running discovery, as the adapter does when it comes into range. */
    public void comeIntoRange(Context context) {
        if (!BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
            return;
        }
        Intent found = new Intent(BluetoothDevice.ACTION_FOUND);
        found.putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address));
        found.putExtra(BluetoothDevice.EXTRA_RSSI, (short) -60);
        context.sendBroadcast(found);
    }

    /** True once a link is up (type 1: authenticated). */
    public boolean isLinked() {
        Link current = link;
        return current != null && current.linked;
    }

    /** Ends the current link from the machine's side: the app's input stream ends. */
    public void dropLink() {
        Link current = link;
        if (current != null) {
            current.end();
        }
    }

    /** Switches every machine off. */
    public static void reset() {
        for (MachineAdapterStandIn machine : machines.values()) {
            machine.dropLink();
        }
        machines.clear();
    }

    static BluetoothSocket openSocket(String address, UUID uuid) {
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        MachineAdapterStandIn machine = machines.get(address);
        if (machine == null || machine.refusing || !SERIAL_PORT.equals(uuid)) {
            refuse(socket);
        } else {
            machine.serve(socket);
        }
        return socket;
    }

    private static void refuse(BluetoothSocket socket) {
        ShadowBluetoothSocket shadow = Shadow.extract(socket);
        shadow.setConnectException(new IOException("Connection refused"));
        try {
            socket.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(BluetoothSocket socket) {
        Link previous = link;
        if (previous != null) {
            previous.end();
        }
        link = new Link(socket);
        link.start();
    }

    /** One served socket, on its own thread (which also stays the writer of the app's input). */
    private final class Link extends Thread {

        private final BluetoothSocket socket;
        private final OutputStream toApp;
        private final InputStream fromApp;
        private volatile boolean stopped;
        volatile boolean linked;

        Link(BluetoothSocket socket) {
            this.socket = socket;
            ShadowBluetoothSocket shadow = Shadow.extract(socket);
            this.toApp = shadow.getInputStreamFeeder();
            this.fromApp = shadow.getOutputStreamSink();
            setDaemon(true);
            setName("Machine adapter " + address);
        }

        void end() {
            stopped = true;
            interrupt();
        }

        @Override
        public void run() {
            try {
                while (!socket.isConnected()) {
                    Thread.sleep(10);
                }
                if (legacy) {
                    serveLegacy();
                } else {
                    serveType1();
                }
            } catch (IOException e) {
                // the app closed its end
            } catch (InterruptedException e) {
                // dropped or switched off
            } finally {
                linked = false;
                try {
                    toApp.close();
                } catch (IOException e) {
                }
            }
        }

        private void serveType1() throws IOException, InterruptedException {
            byte[] challenge = new byte[8];
            new Random().nextBytes(challenge);
            toApp.write(0x02);
            toApp.write(challenge.length);
            toApp.write(challenge);
            toApp.flush();

            if (readByte() != 0x03 || readByte() != challenge.length) {
                return;
            }
            for (byte b : challenge) {
                if (readByte() != ((b ^ 0xFF) & 0xFF)) {
                    return;
                }
            }
            linked = true;
            while (readByte() >= 0) {
                // CAN frames from the app: not answered
            }
        }

        private void serveLegacy() throws IOException, InterruptedException {
            linked = true;
            int sequence = 1;
            while (isOpen()) {
                int header = 0xF0 | sequence;
                int type = 0x10;
                int length = 0;
                toApp.write(new byte[] { (byte) header, (byte) type, (byte) length,
                        (byte) (0xAB + header + type + length), (byte) 0xAB });
                toApp.flush();
                sequence = (sequence + 1) % 16;
                while (fromApp.available() > 0) {
                    fromApp.read();
                }
                Thread.sleep(100);
            }
        }

        /** The next byte from the app, or -1 once the link is over. */
        private int readByte() throws IOException, InterruptedException {
            // available() first: a blocking read on the pipe fails once the app thread that wrote
            // last has ended.
            while (fromApp.available() == 0) {
                if (!isOpen()) {
                    return -1;
                }
                Thread.sleep(10);
            }
            return fromApp.read();
        }

        private boolean isOpen() {
            return !stopped && socket.isConnected();
        }
    }

    /**
     * The shadow of every BluetoothDevice while a test runs with it: RFCOMM sockets to an address
     * go to the machine installed there, or are refused when none is.
     */
    @Implements(BluetoothDevice.class)
    public static class ShadowMachineDevice extends ShadowBluetoothDevice {

        @RealObject
        private BluetoothDevice device;

        @Implementation
        protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            checkEnabled();
            return openSocket(device.getAddress(), uuid);
        }

        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            checkEnabled();
            return openSocket(device.getAddress(), uuid);
        }

        /** As on the phone: no socket while Bluetooth is off. */
        private static void checkEnabled() throws IOException {
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                throw new IOException("Bluetooth is not enabled");
            }
        }
    }
}
