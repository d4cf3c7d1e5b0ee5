package com.welsatix.integrator;

import com.welsatix.connection.ConnectibleDevice;

/**
 * Exposes the ConnectionMaster's operations for a connection owner.
 */
public interface ConnectionCommander
{
    /**
     * Sets whether the commander is enabled.
     *
     * @param enabled True: enabled.
     */
    void setEnabled(boolean enabled);

    /**
     * Add observer which is notified on each state change.
     *
     * @param observer Observer to add.
     */
    void addObserver(ConnectionCommander$Observer observer);

    /**
     * Removes the observer and stops notifications.
     *
     * @param observer Observer to remove.
     */
    void removeObserver(ConnectionCommander$Observer observer);

    /**
     * Releases the current device.
     *
     * @param device Must be equal to current connection's device in order to release it.
     */
    void releaseDevice(ConnectibleDevice device);

    /**
     * Sets the device to use.
     */
    void setDevice(ConnectibleDevice activeDevice);
}
