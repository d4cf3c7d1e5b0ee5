/*
 * Opens an RFCOMM socket to a Bluetooth device named by its MAC address and exposes the socket's
 * streams as a BusConnection. connect() passes the address to connectToAddress, which looks up the
 * device through the default adapter; connectToDevice then performs the blocking connect and
 * yields either a socket or null. The held socket is the only shared state: it is stored and
 * cleared under lock, and the stream getters return null until a connect has succeeded and again
 * after disconnect.
 */
package com.welsatix.connection.bluetooth_legacy;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.welsatix.core.can.BusConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ingroup Android_connection_bluetooth_legacy
 *
 * Implementation for bluetooth connection
 */
public class BluetoothBusConnection implements BusConnection {

    private static final Logger log = LoggerFactory.getLogger(BluetoothBusConnection.class);

    /**
     * Service-record UUID handed to the socket factory in connectToDevice.
     */
    private static final UUID sppUuid =
            UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final Object lock;
    private BluetoothSocket socket;
    private final BluetoothAdapter bluetoothAdapter;


    @Inject
    public BluetoothBusConnection()
    {
        lock = new Object();
        socket = null;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Blocks in s.connect() until the link comes up or fails. On IOException the unconnected
     * socket is closed and null is returned, so callers get either a connected socket or null.
     */
    private BluetoothSocket connectToDevice(BluetoothDevice btDevice)
    {
        BluetoothSocket s = null;
        try {
            log.debug("Connecting to device with MAC " + btDevice.getAddress());
            s = btDevice.createInsecureRfcommSocketToServiceRecord(sppUuid);
            if (s != null) {
                s.connect();
            }
        } catch (IOException e) {
            if (s != null) {
                try {
                    log.debug("Could not connect to device with MAC " + btDevice.getAddress() + ":" + e.getMessage());
                    s.close();
                } catch (IOException ee) { }
                s = null;
            }
        }
        return s;
    }

    private BluetoothSocket connectToAddress(String address)
    {
        BluetoothSocket s = null;
        BluetoothDevice btdevice = null;

        // getDefaultAdapter yields null on hardware without Bluetooth. In that case no device is
        // looked up and null is returned.
        if (bluetoothAdapter != null) {
            btdevice = bluetoothAdapter.getRemoteDevice(address);
        }
        if (btdevice != null) {
            s = connectToDevice(btdevice);
            if (s != null) {
                log.debug("Connected with MAC " + btdevice.getAddress());
            }
        }
        return s;
    }

    @Override
    public boolean connect(String address) {
        // The blocking connect runs before lock is taken, so only the store of a successful socket
        // is synchronized. The result reads the field, so it is true when an earlier socket is
        // still held even if this attempt failed.
        BluetoothSocket t = connectToAddress(address);
        if (t != null) {
            synchronized (lock) {
                socket = t;
            }
        }
        return (socket != null);
    }

    @Override
    public void disconnect() {
        // The socket is cleared only after close returns. If close throws, the reference stays set
        // and isConnected reports the socket's own state.
        synchronized (lock) {
            if (socket != null) {
                try {
                    log.debug("Closing connection");
                    socket.close();
                    socket = null;
                } catch (IOException e) {

                }
            }
        }
    }

    @Override
    public InputStream getInputStream() {
        InputStream is = null;
        synchronized (lock) {
            // isConnected takes lock again while it is already held. Java monitors are reentrant,
            // so this does not block. Null is returned when there is no connection or the stream
            // cannot be obtained.
            if (isConnected()) {
                try {
                    is = socket.getInputStream();
                } catch (IOException e) {

                }
            }
        }
        return is;
    }

    @Override
    public OutputStream getOutputStream() {
        OutputStream os = null;
        synchronized (lock) {
            if (isConnected()) {
                try {
                    os = socket.getOutputStream();
                } catch (IOException e) {

                }
            }
        }
        return os;
    }

    /**
     * False whenever no socket is held, which includes the time before the first connect and after
     * disconnect.
     */
    @Override
    public boolean isConnected() {
        boolean connected = false;
        synchronized (lock) {
            if (socket != null) {
                connected = socket.isConnected();
            }
        }
        return connected;
    }

}
