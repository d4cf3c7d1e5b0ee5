/*
 * Listener registered through DeviceScanner.addObserver, with a single no-argument change
 * callback.
 */
package com.welsatix.connection;

public interface DeviceScanner$Observer { void onDevicesChanged(); }
