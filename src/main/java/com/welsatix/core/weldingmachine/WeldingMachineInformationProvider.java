/*
 * Tracks the family of the connected power source and reads the power source type from the
 * parameter table. The constructor registers an observer with a power source monitor and starts
 * it. Connect and disconnect callbacks set or clear the stored device id and call updateFamily.
 * That method looks up the device info, stores the derived family under familyLock, releases
 * familySemaphore and notifies registered observers under observerLock. getFamily returns the
 * stored value at once, while getFamilyFor can block on the semaphore until a change is published
 * or the timeout passes.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.deviceinfo.DeviceInfo;
import com.welsatix.core.deviceinfo.DeviceInfoException;
import com.welsatix.core.deviceinfo.DeviceInfoProvider;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parameter.ParameterNameParameterGeneral;
import com.welsatix.core.parametertable.ParameterTableAccess;
import com.welsatix.core.parametertable.ParameterTableException;
import com.welsatix.core.systembus.DeviceMonitor;
import com.welsatix.core.systembus.DeviceMonitors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.welsatix.core.systembus.DeviceMonitor$Observer;

/**
 * A provider for welding machine information.
 *
 * Dependencies are passed in through the constructor.
 */
@Singleton
class WeldingMachineInformationProvider implements WeldingMachineInformation {

    private static final Logger logger = LoggerFactory.getLogger(WeldingMachineInformationProvider.class);

    private static final ParameterName powerSourceTypeParameter =
        ParameterNameParameterGeneral.PS_PowerSourceType;

    /**
     * Starts as UNKNOWN and is written only by updateFamily; every read and write goes through
     * familyLock.
     */
    private Family family = Family.UNKNOWN;
    private final Object familyLock = new Object();
    private final Object observerLock = new Object();
    /**
     * Starts with no permits, and updateFamily adds one per family change, so permits can build up
     * when no caller is waiting.
     */
    private final Semaphore familySemaphore = new Semaphore(0);
    private final ParameterTableAccess parameterTableAccess;
    private final DeviceInfoProvider deviceInfoProvider;
    private final DeviceMonitor deviceMonitor;
    private final List<WeldingMachineInformation$PowerSourceObserver> powerSourceObservers;

    /**
     * Written from the monitor callbacks without a lock; null means no power source is connected.
     */
    KeBusDeviceId deviceId;

    @Inject
    WeldingMachineInformationProvider(ParameterTableAccess parameterTableAccess,
        DeviceInfoProvider deviceInfoProvider, DeviceMonitors deviceMonitors) {
        this.parameterTableAccess = parameterTableAccess;
        this.deviceInfoProvider = deviceInfoProvider;
        powerSourceObservers = new ArrayList<WeldingMachineInformation$PowerSourceObserver>();
        deviceMonitor = deviceMonitors.createPowerSourceMonitor(2000);
        // deviceObserver is set by a field initializer, so it is already assigned when this
        // constructor body runs, even though it is declared further down.
        deviceMonitor.addObserver(deviceObserver);
        deviceMonitor.start();
    }

    @Override
    public PowerSourceType getPowerSourceType() {
        // Stays 0 if the read throws, for example after the 500 ms timeout, so fromValue receives
        // 0 and no exception reaches the caller.
        int sourceTypeInt = 0;
        try {
            sourceTypeInt = parameterTableAccess.getGeneralAccess().getValueWithTimeout(
                powerSourceTypeParameter, Long.class, 500).intValue();
        } catch (ParameterTableException e) {
            logger.warn("Failed to read power source type from parameter table.", e);
        }

        PowerSourceType sourceType = PowerSourceType.fromValue(sourceTypeInt);
        logger.debug("Power source type is {}.", sourceType);
        return sourceType;
    }

    @Override
    public Family getFamily() {
        synchronized (familyLock) {
            return family;
        }
    }

    @Override
    public Family getFamilyFor(long timeOut) {
        Family currentFamily = Family.UNKNOWN;
        synchronized (familyLock) {
            currentFamily = family;
        }
        // Waits only when the stored family is null; any non-null value, including UNKNOWN, is
        // returned at once without touching the semaphore.
        if (currentFamily == null) {
            boolean acquired = false;
            try {
                acquired = familySemaphore.tryAcquire(timeOut, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) { }
            // A permit means a change was published, so the family is read again; a timeout or an
            // interrupt yields UNKNOWN.
            if (acquired) {
                synchronized (familyLock) {
                    currentFamily = family;
                }
            } else {
                currentFamily = Family.UNKNOWN;
            }
        }
        return currentFamily;
    }

    final void updateFamily(){
        final Family oldFamily;
        synchronized (familyLock) {
            oldFamily = family;
        }
        // Stays UNKNOWN when no device is connected, when the lookup throws, or when it returns
        // null.
        Family newFamily = Family.UNKNOWN;

        if (deviceId != null) {
            DeviceInfo deviceInfo = null;
            try {
                deviceInfo = deviceInfoProvider.getDeviceInfo(deviceId);
            } catch (DeviceInfoException e) {
                logger.warn("Could not get device info for \'{}\'", deviceId);
            }
            if (deviceInfo != null) {
                newFamily = Family.fromName(deviceInfo.getFamilyName());
            }
        }
        // Compared by reference with the value read before the lookup; when they match, nothing is
        // stored, no permit is released and no observer is called.
        if (newFamily != oldFamily) {
            synchronized (familyLock) {
                family = newFamily;
            }
            // Released only after the store, so a caller woken in getFamilyFor reads the new
            // value.
            familySemaphore.release();
            // Observers run on the calling thread in registration order while observerLock is
            // held, so add and remove calls from other threads wait until notification ends.
            synchronized (observerLock) {
                for (final WeldingMachineInformation$PowerSourceObserver observer : powerSourceObservers) {
                    observer.onPowerSourceChanged(newFamily);
                }
            }
        }
    }

    @Override
    public void addPowerSourceObserver(WeldingMachineInformation$PowerSourceObserver powerSourceObserver) {
        synchronized (observerLock) {
            powerSourceObservers.add(powerSourceObserver);
        }
    }

    @Override
    public void removePowerSourceObserver(WeldingMachineInformation$PowerSourceObserver powerSourceObserver) {
        synchronized (observerLock) {
            powerSourceObservers.remove(powerSourceObserver);
        }
    }

    private final DeviceMonitor$Observer deviceObserver = new DeviceMonitor$Observer() {
        @Override
        public void onDeviceConnected(KeBusDeviceId deviceId) {
            WeldingMachineInformationProvider.this.deviceId = deviceId;
            updateFamily();
        }

        @Override
        public void onDeviceDisconnected(KeBusDeviceId deviceId) {
            // Compared by reference, so the stored id is cleared only when the same object is
            // passed in; otherwise the disconnect is ignored and the family is kept.
            if (deviceId == WeldingMachineInformationProvider.this.deviceId) {
                WeldingMachineInformationProvider.this.deviceId = null;
                updateFamily();
            }
        }
    };
}
