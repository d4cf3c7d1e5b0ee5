package com.welsatix.core.can;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.can.CanInterface.ConnectionState;

import java.util.Set;

/**
 * Keeps the name, the connection state and the observers of a connection. Subclasses report
 * through updateState and dispatchFrame; observers are called under the observer lock on the
 * reporting thread.
 */
public abstract class CanConnectionBase implements CanConnection {

    private final String name;
    private final Set<Observer> observers = CollectionFactory.newHashSet();
    private final Object observerLock = new Object();
    private volatile ConnectionState state = ConnectionState.NOT_CONNECTED;

    protected CanConnectionBase(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isSimulated() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public void addObserver(Observer observer) {
        synchronized (observerLock) {
            observers.add(observer);
        }
    }

    /**
     * Stores the state and tells every observer, also when it did not change.
     */
    protected void updateState(ConnectionState newState) {
        state = newState;
        synchronized (observerLock) {
            for (Observer observer : observers) {
                observer.onConnectionStateChanged(newState);
            }
        }
    }

    protected void dispatchFrame(CanFrame frame) {
        synchronized (observerLock) {
            for (Observer observer : observers) {
                observer.onFrame(frame);
            }
        }
    }
}
