/*
 * Forwards each device-list change reported by the DeviceScanner to the owning activity, which
 * rebuilds its device views.
 */
package com.welsatix.arcmobilecontrol.activities;

import com.welsatix.connection.DeviceScanner$Observer;

class MainActivity$DeviceScannerObserver implements DeviceScanner$Observer {
    final MainActivity activity;

    MainActivity$DeviceScannerObserver(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDevicesChanged() {
        activity.refreshDeviceList();
    }
}
