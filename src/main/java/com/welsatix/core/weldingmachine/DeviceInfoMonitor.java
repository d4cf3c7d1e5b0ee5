/*
 * Watches the system bus for MIGUNIT devices and keeps a map from device id to
 * DatabaseDeviceInfoStore, telling observers about each addition and removal. start() creates a
 * DeviceMonitor with this object as its observer. A connect fetches device info, which can block,
 * and a disconnect drops the entry. deviceInfoLock guards the map, observerLock guards the
 * observer set and serializes notifications, and startLock guards the started flag. addObserver
 * holds observerLock and deviceInfoLock together, so a new observer either finds a device in its
 * snapshot or is notified of it later.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.deviceinfo.DeviceInfo;
import com.welsatix.core.deviceinfo.DeviceInfoException;
import com.welsatix.core.deviceinfo.DeviceInfoProvider;
import com.welsatix.core.kebus.DeviceTypeDeviceMatcher;
import com.welsatix.core.kebus.KeBusDevice;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusDeviceSubsystem;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.systembus.DeviceMonitor;
import com.welsatix.core.systembus.DeviceMonitors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.welsatix.core.systembus.DeviceMonitor$Observer;

@Singleton
class DeviceInfoMonitor implements DeviceMonitor$Observer, DatabaseDeviceMonitor {
	private final Object deviceInfoLock = new Object();
	private final Object observerLock = new Object();
	private final Object startLock = new Object();
	private final DeviceMonitors deviceMonitors;
	private final Map<KeBusDeviceId, DatabaseDeviceInfo> deviceInfos;
	private final DeviceInfoProvider deviceInfoProvider;
	private final Set<Observer> observers;
	/**
	 * Guarded by startLock.
	 */
	private boolean started;

	private static final Logger log = LoggerFactory.getLogger(DeviceInfoMonitor.class);

	@Inject
	public DeviceInfoMonitor(final DeviceMonitors deviceMonitors,
	                         final DeviceInfoProvider deviceInfoProvider) {

		this.deviceMonitors = deviceMonitors;
		this.deviceInfoProvider = deviceInfoProvider;
		deviceInfos = new HashMap<KeBusDeviceId, DatabaseDeviceInfo>();
		observers = new HashSet<>();
	}

	@Override
	public void start() {
		synchronized (startLock) {
			// Later calls do nothing, so at most one DeviceMonitor is created.
			if (!started) {
				startMonitoring(deviceMonitors);
				started = true;
			}
		}
	}

	public List<DatabaseDeviceInfo> getDeviceInfos() {
		synchronized (deviceInfoLock) {
			// Returns a copy, so callers can iterate it without holding the lock.
			return new ArrayList<>(deviceInfos.values());
		}
	}

	@Override
	public DatabaseDeviceInfo getDeviceInfo(final KeBusDevice device, final KeBusSubsystem subsystem) {
		DatabaseDeviceInfo deviceInfo = null;
		synchronized (deviceInfoLock) {
			// Scans linearly and returns the first entry whose device and subsystem both match, or
			// null if none does.
			for (final DatabaseDeviceInfo databaseDeviceInfo : deviceInfos.values()) {
				final KeBusDeviceId deviceId = databaseDeviceInfo.getDeviceId();
				if (deviceId.getDevice().equals(device) && deviceId.getSubsystem().equals(subsystem)) {
					deviceInfo = databaseDeviceInfo;
					break;
				}
			}
		}
		return deviceInfo;
	}

	@Override
	public List<DatabaseDeviceInfo> addObserver(final Observer observer) {
		synchronized (observerLock) {
			// Lock order is observerLock, then deviceInfoLock. getDeviceInfos takes deviceInfoLock
			// again, which works because Java monitors are reentrant.
			synchronized (deviceInfoLock) {
				observers.add(observer);
				return getDeviceInfos();
			}
		}
	}

	@Override
	public void onDeviceConnected(final KeBusDeviceId deviceId) {
		fetchDeviceInfo(deviceId);
	}

	@Override
	public void onDeviceDisconnected(final KeBusDeviceId deviceId) {
		DatabaseDeviceInfo deviceInfo = null;

		synchronized (deviceInfoLock) {
			// An id that was never stored, for example because its fetch failed, yields null, and
			// no observer is notified.
			deviceInfo = deviceInfos.get(deviceId);
			deviceInfos.remove(deviceId);
		}
		if (deviceInfo != null) {
			synchronized (observerLock) {
				// Notification runs after deviceInfoLock is released, so observers can call
				// getDeviceInfo without waiting.
				for (final Observer observer : observers) {
					observer.onDeviceInfoRemoved(deviceInfo);
				}
			}
		}
	}

	private DeviceMonitor startMonitoring(final DeviceMonitors systemDeviceMonitors) {
		// The matcher limits monitoring to KeBusDeviceSubsystem.MIGUNIT devices, and this object
		// receives their connect and disconnect calls.
		final DeviceMonitor deviceMonitor = systemDeviceMonitors.createMonitor(
			new DeviceTypeDeviceMatcher(KeBusDeviceSubsystem.MIGUNIT), 2000L);
		deviceMonitor.addObserver(this);
		deviceMonitor.start();
		return deviceMonitor;
	}

	private void fetchDeviceInfo(final KeBusDeviceId deviceId) {
		DeviceInfo deviceInfo = null;
		try {
			// The provider call runs outside every lock, so a slow lookup blocks neither readers
			// nor observers.
			deviceInfo = deviceInfoProvider.getDeviceInfo(deviceId);
		} catch (final DeviceInfoException e) {
			// On failure the device is not recorded, and its later disconnect produces no removal
			// event.
			log.info("Could not get device info.", e);
		}

		if (deviceInfo != null) {
			final DatabaseDeviceInfo databaseDeviceInfo = new DatabaseDeviceInfoStore(deviceId, deviceInfo);
			synchronized (deviceInfoLock) {
				// Connecting the same id again replaces the stored entry, and observers receive
				// another add.
				deviceInfos.put(deviceId, databaseDeviceInfo);
			}

			synchronized (observerLock) {
				for (final Observer observer : observers) {
					observer.onDeviceInfoAdded(databaseDeviceInfo);
				}
			}
		}
	}
}
