/*
 * DeviceAccess with a fixed set of four device ids, one each for SUBSYSTEM_1 to SUBSYSTEM_4 and
 * all with subsystem device MIGUNIT, returned the same on every call.
 */
package com.welsatix.core.systembus;

import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusDeviceSubsystem;
import com.welsatix.core.kebus.KeBusSubsystem;

import javax.inject.Inject;

class FakeDevices implements DeviceAccess {
    /**
     * Built once per instance. getDevices returns this array itself, so a caller that writes into
     * it changes what later calls see.
     */
    private final KeBusDeviceId[] devices = createDevices();

    @Inject
    public FakeDevices() {
    }

    @Override
    public KeBusDeviceId[] getDevices() {
        return devices;
    }

    private static KeBusDeviceId[] createDevices() {
        return new KeBusDeviceId[] {
                createDevice(KeBusSubsystem.SUBSYSTEM_1),
                createDevice(KeBusSubsystem.SUBSYSTEM_2),
                createDevice(KeBusSubsystem.SUBSYSTEM_3),
                createDevice(KeBusSubsystem.SUBSYSTEM_4)
                };
    }

    private static KeBusDeviceId createDevice(KeBusSubsystem subsystem) {
        return new KeBusDeviceId(subsystem, KeBusDeviceSubsystem.MIGUNIT);
    }

}
