/*
 * Factory for device monitors. It holds the injected executor and finder and passes both to each
 * PeriodicDeviceMonitor it creates, so every monitor runs on the same executor and queries the
 * same finder. Each create call returns a new monitor that has not been started; the caller still
 * has to add observers and call start.
 */
package com.welsatix.core.systembus;

import com.welsatix.core.kebus.DeviceTypeDeviceMatcher;
import com.welsatix.core.kebus.KeBusDeviceGeneral;
import com.welsatix.core.kebus.KeBusDeviceMatcher;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeviceMonitors {

    private final ScheduledExecutorService executor;
    private final DeviceFinder deviceFinder;

    @Inject
    public DeviceMonitors(ScheduledExecutorService executor, DeviceFinder deviceFinder) {
        this.executor = executor;
        this.deviceFinder = deviceFinder;
    }

    public DeviceMonitor createMonitor(KeBusDeviceMatcher matcher, long periodMillis) {
        return new PeriodicDeviceMonitor(executor, deviceFinder, matcher, periodMillis);
    }

    public DeviceMonitor createPowerSourceMonitor(long periodMillis) {
        return createMonitor(new DeviceTypeDeviceMatcher(KeBusDeviceGeneral.POWERSOURCE), periodMillis);
    }
}
