/*
 * Source of the current device ids, which SystembusDeviceFinder reads and then filters by matcher.
 */
package com.welsatix.core.systembus;

import com.welsatix.core.kebus.KeBusDeviceId;

interface DeviceAccess {
    public KeBusDeviceId[] getDevices();
}
