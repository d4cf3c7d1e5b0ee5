package com.welsatix.integrator;

import com.welsatix.connection.ConnectibleDevice;

/**
 * For a DI injection compatible interface, declared here.
 */
public interface ConnectionMaster
{
    /**
     * ConnectionManager returns itself.
     */
    ConnectionCommander asCommander();

    void setDevice(ConnectibleDevice device);

    void setEnabled(boolean enabled);

    void notifyObservers();

    ConnectibleDevice getDevice();

    boolean isEnabled();
}
