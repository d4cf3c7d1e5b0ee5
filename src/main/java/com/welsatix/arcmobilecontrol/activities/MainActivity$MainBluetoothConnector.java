/*
 * Starts a connection to a device for MainActivity: it records the device in the shared
 * ConnectionMaster, enables it, opens ConnectionActivity_ with the device and restore flag as
 * extras, and adds the device to the scanner's list.
 */
package com.welsatix.arcmobilecontrol.activities;

import android.content.Intent;

import com.welsatix.connection.ConnectibleDevice;

class MainActivity$MainBluetoothConnector implements BluetoothConnector {
    final MainActivity activity;

    MainActivity$MainBluetoothConnector(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void connect(ConnectibleDevice device, boolean restore) {
        final ConnectibleDevice oldDevice = activity.connectionMaster.getDevice();
        // Devices are matched by address, so a second request for the current device is only
        // logged unless restore is true.
        if (!restore && oldDevice != null && device.getAddress().equals(oldDevice.getAddress())) {
            MainActivity.logger.debug("Already connected (or connecting) to {}.", device);
        } else {
            MainActivity.logger.info("Start connecting to {}.", device);
            activity.connectionMaster.setDevice(device);
            activity.connectionMaster.notifyObservers();
            activity.connectionMaster.setEnabled(true);

            Intent intent = new Intent(activity, ConnectionActivity_.class);
            intent.putExtra("com.welsatix.connection.device", device);
            intent.putExtra("com.welsatix.connection.reconnecting", restore);
            activity.startActivity(intent);

            activity.deviceScanner.addDevice(device);
        }
    }
}
