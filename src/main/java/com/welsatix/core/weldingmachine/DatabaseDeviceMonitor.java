/*
 * Declares a monitor of device descriptions as devices come and go. addObserver returns the
 * descriptions already known, so a new observer can catch up; getDeviceInfo looks one up by device
 * and subsystem.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.kebus.KeBusDevice;
import com.welsatix.core.kebus.KeBusSubsystem;

import java.util.List;

public interface DatabaseDeviceMonitor {
	interface Observer {
		void onDeviceInfoAdded(DatabaseDeviceInfo deviceInfo);
		void onDeviceInfoRemoved(DatabaseDeviceInfo deviceInfo);
	}

	void start();
	List<DatabaseDeviceInfo> addObserver(Observer observer);
	DatabaseDeviceInfo getDeviceInfo(KeBusDevice device, KeBusSubsystem subsystem);
}
