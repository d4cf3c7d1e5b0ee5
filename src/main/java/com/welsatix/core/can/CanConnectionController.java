/*
 * Sits between one CanConnection and its users. setConnection stores the link under the lock,
 * observes it and announces a starting state. After that, the connection's threads call onFrame,
 * onConnectionStateChanged and onStatus, which gather sinks or listeners under the lock and
 * deliver to them after it is released. send and the query methods read the current connection
 * under the same lock.
 */
package com.welsatix.core.can;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.Stoppable;
import com.welsatix.core.can.CanInterface.ConnectionState;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The graph's {@link CanInterface} and {@link CanConnectionControl} in one object. It forwards
 * sends to the connection set by setConnection and fans the connection's frames, states and
 * status texts out to the sinks and listeners. Sinks and listeners are called outside the lock,
 * on the connection's thread. Stopping the graph disconnects the connection as the user's action.
 */
@Singleton
class CanConnectionController implements CanInterface, CanConnectionControl, CanConnection.Observer, Stoppable {

    private static final Logger log = LoggerFactory.getLogger(CanConnectionController.class);

    /**
     * Guards connection, state, sinks and listeners; it is not held while connections, sinks or
     * listeners are called.
     */
    private final Object lock = new Object();
    /**
     * A list, so a sink added twice receives each frame twice; listeners are a set, where
     * duplicates collapse.
     */
    private final List<CanFrameSink> sinks = CollectionFactory.newArrayList();
    private final Set<CanInterfaceStatusListener> listeners = CollectionFactory.newHashSet();

    private CanConnection connection;
    private ConnectionState state = ConnectionState.NOT_CONNECTED;

    @Inject
    public CanConnectionController() {
    }

    /**
     * Observes the new connection and starts from its current state: CONNECTED if it is already
     * connected, CONNECTING otherwise. Listeners are told that state.
     */
    @Override
    public void setConnection(CanConnection newConnection) {
        // A null connection throws NullPointerException here, before anything is stored.
        log.debug("Set connection {}.", newConnection.getName());
        synchronized (lock) {
            connection = newConnection;
        }
        newConnection.addObserver(this);
        // Example: an already connected simulation yields CONNECTED at once, while a link still
        // opening yields CONNECTING until it reports its own state.
        onConnectionStateChanged(newConnection.isConnected() ? ConnectionState.CONNECTED : ConnectionState.CONNECTING);
    }

    @Override
    public void addStatusListener(CanInterfaceStatusListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeStatusListener(CanInterfaceStatusListener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }

    @Override
    public void addFrameSink(CanFrameSink sink) {
        synchronized (lock) {
            sinks.add(sink);
        }
    }

    @Override
    public void send(CanFrame frame) throws SendFailedException {
        getConnectionOrThrow().send(frame);
    }

    @Override
    public void send(List<CanFrame> frames) throws SendFailedException {
        getConnectionOrThrow().send(frames);
    }

    @Override
    public boolean isConnected() {
        // Asks the connection itself, not the stored state, so the answer can differ from
        // getConnectionState.
        CanConnection current = getConnection();
        return current != null && current.isConnected();
    }

    @Override
    public ConnectionState getConnectionState() {
        synchronized (lock) {
            return state;
        }
    }

    @Override
    public String getName() {
        CanConnection current = getConnection();
        return current == null ? null : current.getName();
    }

    @Override
    public boolean isSimulated() {
        CanConnection current = getConnection();
        return current != null && current.isSimulated();
    }

    @Override
    public void onFrame(CanFrame frame) {
        List<CanFrameSink> currentSinks;
        synchronized (lock) {
            // The sinks are gathered under the lock and called after it is released, so a slow
            // sink does not keep addFrameSink waiting.
            currentSinks = CollectionFactory.copyList(sinks);
        }
        for (CanFrameSink sink : currentSinks) {
            sink.accept(frame);
        }
    }

    @Override
    public void onConnectionStateChanged(ConnectionState newState) {
        log.debug("Connection state {}.", newState);
        List<CanInterfaceStatusListener> currentListeners;
        synchronized (lock) {
            // Storing the state and gathering listeners in one locked step means
            // getConnectionState already returns the new state when listeners run.
            state = newState;
            currentListeners = CollectionFactory.copyList(listeners);
        }
        for (CanInterfaceStatusListener listener : currentListeners) {
            listener.onConnectionStateChanged(newState);
        }
    }

    @Override
    public void onStatus(String status) {
        List<CanInterfaceStatusListener> currentListeners;
        synchronized (lock) {
            currentListeners = CollectionFactory.copyList(listeners);
        }
        for (CanInterfaceStatusListener listener : currentListeners) {
            listener.onStatus(status);
        }
    }

    @Override
    public void stop() {
        // Does nothing before setConnection; afterwards the connection stays set, so getName and
        // isConnected still consult it.
        CanConnection current = getConnection();
        if (current != null) {
            current.disconnect(true);
        }
    }

    private CanConnection getConnection() {
        synchronized (lock) {
            return connection;
        }
    }

    private CanConnection getConnectionOrThrow() throws SendFailedException {
        CanConnection current = getConnection();
        if (current == null) {
            // Without a connection, send fails with SendFailedException rather than
            // NullPointerException; a set but disconnected connection is left to its own send.
            throw new SendFailedException("No CAN connection set.");
        }
        return current;
    }
}
