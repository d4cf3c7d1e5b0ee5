/*
 * Holds the current device and an enabled flag, keeps a set of observers, and serves both as the
 * commander handed to connection owners and as the master. Adding, removing and notifying
 * observers are guarded by one lock, while device and enabled are read and written without it.
 * Setting a device also enables the manager. Observers hear of changes only when notifyObservers
 * is called, not from the setters.
 */
package com.welsatix.integrator;

import com.welsatix.connection.ConnectibleDevice;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

class ConnectionManager implements ConnectionCommander, ConnectionMaster
{
    /**
     * A HashSet, so an observer added twice is registered once and notified once.
     */
    private final Set<ConnectionCommander$Observer> observers = new HashSet<ConnectionCommander$Observer>();
    private final Object lock = new Object();
    private ConnectibleDevice device;
    private boolean enabled;
    @Inject
    public ConnectionManager()
    {
        setEnabled(true);
    }

    @Override
    public ConnectionCommander asCommander()
    {
        // Returns itself, so the master view and the commander view share the same device, flag
        // and observers.
        return this;
    }

    @Override
    public void notifyObservers()
    {
        synchronized(lock)
        {
            // Callbacks run while the lock is held, so an observer that blocks also blocks
            // addObserver and removeObserver on other threads.
            for (ConnectionCommander$Observer observer : observers)
            {
                observer.onChanged();
            }
        }
    }

    @Override
    public ConnectibleDevice getDevice()
    {
        return device;
    }

    // ConnectionCommander

    @Override
    public void addObserver(ConnectionCommander$Observer observer)
    {
        synchronized(lock)
        {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(ConnectionCommander$Observer observer)
    {
        synchronized(lock)
        {
            observers.remove(observer);
        }
    }

    @Override
    public void releaseDevice(ConnectibleDevice device)
    {
        // Releases only when the argument equals the held device. A null or a different device
        // leaves the current one in place.
        if (device != null && device.equals(this.device))
        {
            this.device = null;
        }
    }

    @Override
    public void setDevice(ConnectibleDevice activeDevice)
    {
        this.device = activeDevice;
        setEnabled(true);
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled()
    {
        return enabled;
    }
}
