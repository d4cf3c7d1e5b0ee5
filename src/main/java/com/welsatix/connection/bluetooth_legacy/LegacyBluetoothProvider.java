/*
 * Lets callers open a CAN connection from an id and name.
 */
package com.welsatix.connection.bluetooth_legacy;

import com.welsatix.core.can.CanConnection;

public interface LegacyBluetoothProvider {
    CanConnection connect(String id, String name);
}
