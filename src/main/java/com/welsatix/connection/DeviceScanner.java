/*
 * Contract for scanning ConnectibleDevices: start and stop a scan, edit or read the device list,
 * and register observers.
 */
package com.welsatix.connection;

import java.util.List;

public interface DeviceScanner {
	
	void addObserver(DeviceScanner$Observer observer);
	void removeObserver(DeviceScanner$Observer observer);
	
	void startScan();
	void stopScan();
	
	void addDevice(ConnectibleDevice device);
	void removeDevice(ConnectibleDevice device);
	
	boolean isScanning();
	List<ConnectibleDevice> getDevices();
}
