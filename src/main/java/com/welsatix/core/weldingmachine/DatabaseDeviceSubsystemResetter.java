/*
 * Clears per-subsystem data whenever a device description disappears. The class registers itself
 * with the device monitor in its constructor. On each removal it calls reset with the removed
 * device's subsystem on each injected ResettableBySubsystem, and it ignores additions.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.Instantiable;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.kebus.ResettableBySubsystem;

import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
class DatabaseDeviceSubsystemResetter implements Instantiable, DatabaseDeviceMonitor.Observer {
	private final Set<ResettableBySubsystem> resetters;

	private static final Logger log = LoggerFactory.getLogger(DatabaseDeviceSubsystemResetter.class);

	@Inject
	public DatabaseDeviceSubsystemResetter(final DatabaseDeviceMonitor deviceMonitor,
	                                       final Set<ResettableBySubsystem> resetters) {
		this.resetters = resetters;

		// The returned list of known devices is discarded, because only later removals trigger a
		// reset.
		deviceMonitor.addObserver(this);

		log.debug("Started");
	}

	@Override
	public void onDeviceInfoAdded(final DatabaseDeviceInfo deviceInfo) {
	}

	@Override
	public void onDeviceInfoRemoved(final DatabaseDeviceInfo deviceInfo) {
		// With DeviceInfoMonitor as the monitor, this runs on the notifying thread while that
		// monitor holds its observerLock.
		resetSubsystem(deviceInfo.getSubsystem());
	}

	private void resetSubsystem(final KeBusSubsystem subsystem) {
		log.debug("Reset data of {}.", subsystem);
		// Resetters run one after another in the Set's iteration order, and each gets the same
		// subsystem.
		final Iterator<ResettableBySubsystem> i = resetters.iterator();
		while (i.hasNext()) {
			final ResettableBySubsystem r = i.next();
			log.debug("Reset {}.", r.getClass().getName());
			r.reset(subsystem);
		}
	}
}
