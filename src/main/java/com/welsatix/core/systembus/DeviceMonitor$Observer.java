/*
 * Monitor callback, told when a device id appears in, or drops out of, a poll's result.
 */
package com.welsatix.core.systembus;

import com.welsatix.core.kebus.KeBusDeviceId;

public interface DeviceMonitor$Observer {
    public void onDeviceConnected(KeBusDeviceId id);

    public void onDeviceDisconnected(KeBusDeviceId id);
}
