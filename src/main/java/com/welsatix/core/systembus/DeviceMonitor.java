/*
 * A Runnable monitor: observers register through addObserver, and start begins repeated runs.
 */
package com.welsatix.core.systembus;

public interface DeviceMonitor extends Runnable {
    public void addObserver(DeviceMonitor$Observer observer);

    public void start();
}
