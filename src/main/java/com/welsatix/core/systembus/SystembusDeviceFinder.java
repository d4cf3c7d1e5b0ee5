/*
 * DeviceFinder that reads all ids from DeviceAccess and collects, in array order, the ones the
 * matcher accepts; when nothing matches, the result is empty.
 */
package com.welsatix.core.systembus;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusDeviceMatcher;

import java.util.List;

import javax.inject.Inject;

class SystembusDeviceFinder implements DeviceFinder {

    private final DeviceAccess deviceAccess;

    @Inject
    public SystembusDeviceFinder(DeviceAccess deviceAccess) {
        this.deviceAccess = deviceAccess;
    }

    @Override
    public List<KeBusDeviceId> find(KeBusDeviceMatcher matcher) {
        KeBusDeviceId[] devices = deviceAccess.getDevices();
        List<KeBusDeviceId> filtered = CollectionFactory.newArrayList();
        // What is scanned depends on the bound DeviceAccess: SystembusDevices gives recently heard
        // senders, and FakeDevices always gives the same four ids.
        for (KeBusDeviceId device : devices) {
            if (matcher.matches(device)) {
                filtered.add(device);
            }
        }
        return filtered;
    }
}
