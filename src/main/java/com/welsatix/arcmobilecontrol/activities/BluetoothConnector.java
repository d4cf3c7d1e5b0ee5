/*
 * Single-method contract for connecting to a given connectible device.
 */
package com.welsatix.arcmobilecontrol.activities;

import com.welsatix.connection.ConnectibleDevice;

public interface BluetoothConnector {

    void connect(ConnectibleDevice device, boolean button);
}
