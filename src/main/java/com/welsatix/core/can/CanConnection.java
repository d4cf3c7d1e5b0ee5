package com.welsatix.core.can;

import com.welsatix.core.can.CanInterface.ConnectionState;
import com.welsatix.core.can.CanInterface.SendFailedException;

import java.util.List;

/**
 * One link to a CAN bus (Bluetooth adapter, legacy Bluetooth or simulation), made by
 * CanConnectionFactory and handed to {@link CanConnectionControl#setConnection(CanConnection)}.
 */
public interface CanConnection {

    boolean isSimulated();

    boolean isConnected();

    /**
     * Closes the link. userAction tells whether the user asked for it, which observers see as
     * INTENTIONALLY_DISCONNECTED instead of NOT_CONNECTED.
     */
    void disconnect(boolean userAction);

    void send(CanFrame frame) throws SendFailedException;

    void send(List<CanFrame> frames) throws SendFailedException;

    void addObserver(Observer observer);

    String getName();

    /**
     * Called on the connection's own threads.
     */
    interface Observer {

        void onFrame(CanFrame frame);

        void onConnectionStateChanged(ConnectionState state);

        void onStatus(String status);
    }
}
