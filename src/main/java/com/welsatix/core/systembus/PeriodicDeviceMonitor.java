/*
 * Polls a DeviceFinder periodically and turns the difference between two successive results into
 * connect and disconnect events. start hands the monitor itself to the executor. Each run calls
 * poll, which compares the new list with lastDevices under lock, keeps the new list for the next
 * run, and then notifies observers of removals before additions. Observers are called on the
 * executor's thread while lock is held.
 */
package com.welsatix.core.systembus;

import com.welsatix.core.Assert;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusDeviceMatcher;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PeriodicDeviceMonitor implements DeviceMonitor {

    private static final Logger LOG = LoggerFactory.getLogger(PeriodicDeviceMonitor.class);

    private final ScheduledExecutorService executor;
    private final DeviceFinder deviceFinder;
    private final KeBusDeviceMatcher matcher;
    private final long periodMillis;

    private final Object lock = new Object();
    /**
     * Guarded by lock, so an addObserver call from another thread waits until a poll's
     * notifications have finished.
     */
    private final Set<DeviceMonitor$Observer> observers = CollectionFactory.newHashSet();

    /**
     * Starts empty, so the first poll reports every device it finds as connected.
     */
    private volatile List<KeBusDeviceId> lastDevices = CollectionFactory.newArrayList();
    /**
     * Non-null once the monitor has started; start asserts that it is still null.
     */
    private Future<?> future;

    public PeriodicDeviceMonitor(ScheduledExecutorService executor, DeviceFinder deviceFinder,
            KeBusDeviceMatcher matcher, long periodMillis) {
        this.executor = executor;
        this.deviceFinder = deviceFinder;
        this.matcher = matcher;
        this.periodMillis = periodMillis;
    }

    @Override
    public void addObserver(DeviceMonitor$Observer observer) {
        synchronized (lock) {
            this.observers.add(observer);
        }
    }

    @Override
    public void start() {
        Assert.assertNull(future, "Monitor started already.");
        LOG.debug("Start monitoring.");
        // An initial delay of 0 runs the first poll at once. Fixed-rate runs never overlap, and
        // run logs a failed poll so that later runs still take place.
        future = executor.scheduleAtFixedRate(this, 0, periodMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void run() {
        try {
            poll();
        } catch (RuntimeException e) {
            LOG.error("Device poll failed.", e);
        }
    }

    private void poll() {
        // The finder is queried outside lock, so a slow lookup does not block addObserver.
        List<KeBusDeviceId> devices = deviceFinder.find(this.matcher);
        synchronized (lock) {
            List<KeBusDeviceId> previous = lastDevices;
            lastDevices = devices;

            // Equality of KeBusDeviceId decides identity through contains. Example: previous [A,
            // B] and now [B, C] gives A disconnected, then C connected, and no event for B.
            for (KeBusDeviceId device : previous) {
                if (!devices.contains(device)) {
                    notifyDisconnected(device);
                }
            }

            for (KeBusDeviceId device : devices) {
                if (!previous.contains(device)) {
                    notifyConnected(device);
                }
            }
        }
    }

    private void notifyConnected(KeBusDeviceId id) {
        LOG.debug("{} connected.", id);
        // Runs while poll holds lock, so a slow observer delays the rest of the notifications and
        // the next scheduled run.
        for (DeviceMonitor$Observer observer : observers) {
            observer.onDeviceConnected(id);
        }
    }

    private void notifyDisconnected(KeBusDeviceId id) {
        LOG.debug("{} disconnected.", id);
        for (DeviceMonitor$Observer observer : observers) {
            observer.onDeviceDisconnected(id);
        }
    }
}
