/*
 * Returns the ids of present devices that a matcher accepts; PeriodicDeviceMonitor calls it on
 * every poll.
 */
package com.welsatix.core.systembus;

import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusDeviceMatcher;

import java.util.List;

public interface DeviceFinder {
    public List<KeBusDeviceId> find(KeBusDeviceMatcher matcher);
}
