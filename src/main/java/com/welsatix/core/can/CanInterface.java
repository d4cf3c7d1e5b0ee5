package com.welsatix.core.can;

import java.util.List;

/**
 * The CAN bus as the rest of the connection graph sees it. One object stands for whatever
 * connection is currently set through {@link CanConnectionControl}.
 */
public interface CanInterface {

    /**
     * Listeners are called on the thread that reports the change.
     */
    void addStatusListener(CanInterfaceStatusListener listener);

    void removeStatusListener(CanInterfaceStatusListener listener);

    /**
     * Every received frame goes to every sink.
     */
    void addFrameSink(CanFrameSink sink);

    void send(CanFrame frame) throws SendFailedException;

    /**
     * Sends the frames in list order.
     */
    void send(List<CanFrame> frames) throws SendFailedException;

    boolean isConnected();

    ConnectionState getConnectionState();

    /**
     * Name of the connected device, or null while no connection is set.
     */
    String getName();

    /**
     * True for the offline simulation, which has no device behind it.
     */
    boolean isSimulated();

    /**
     * INTENTIONALLY_DISCONNECTED is a disconnect that the user asked for, NOT_CONNECTED a lost or
     * never opened link.
     */
    enum ConnectionState {
        NOT_CONNECTED,
        CONNECTING,
        CONNECTED,
        INTENTIONALLY_DISCONNECTED
    }

    /**
     * Thrown when a frame cannot be handed to the link, for example while it is not connected.
     */
    class SendFailedException extends Exception {
        private static final long serialVersionUID = 1L;

        public SendFailedException(String message) {
            super(message);
        }

        public SendFailedException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
