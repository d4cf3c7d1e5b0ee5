/*
 * ConnectibleDevice with only a name. It reports type 3, an empty address, constant availability
 * with no signal, and is always connectable; update does nothing.
 */
package com.welsatix.connection;

public class OfflineConnectibleDevice implements ConnectibleDevice {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	private final String name;
	
	public OfflineConnectibleDevice(final String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public String getAddress() {
		return "";
	}

	// 3 is the offline device type
	@Override
	public int getType() {
		return 3;
	}

	@Override
	public ConnectibleDevice$Status getStatus() {
		return ConnectibleDevice$Status.AVAILABLE;
	}

	@Override
	public ConnectibleDevice$SignalStrength getSignalStrength() {
		return ConnectibleDevice$SignalStrength.NONE;
	}

	@Override
	public boolean isConnectable() {
		return true;
	}

	@Override
	public void update() {
		
	}
	
}
