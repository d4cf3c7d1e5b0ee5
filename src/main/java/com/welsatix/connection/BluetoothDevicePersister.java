/*
 * Loads and saves the Bluetooth devices kept between runs of the app.
 */
package com.welsatix.connection;

import java.util.List;

interface BluetoothDevicePersister {
  List<BluetoothConnectibleDevice> load();
  void save(List<BluetoothConnectibleDevice> devices);
}
