/*
 * Turns a ConnectibleDevice into a CanConnection by switching on its type code, using the injected
 * legacy provider only for legacy devices.
 */
package com.welsatix.connection;

import com.welsatix.connection.bluetooth_legacy.LegacyBluetoothProvider;
import com.welsatix.core.can.CanConnection;
import com.welsatix.core.can.FakeCanConnection;

import javax.inject.Inject;

class CanConnectionFactoryImpl implements CanConnectionFactory {
	
	private final LegacyBluetoothProvider legacyBluetoothProvider;

	@Inject
	public CanConnectionFactoryImpl(LegacyBluetoothProvider legacyBluetoothProvider) {
		this.legacyBluetoothProvider = legacyBluetoothProvider;
	}
	
	@Override
	public CanConnection create(ConnectibleDevice connectibleDevice) {
		final String name = connectibleDevice.getName();
		final String address = connectibleDevice.getAddress();

		// Device types: 1 = Bluetooth, 2 = legacy Bluetooth, 3 = offline; anything else gives no connection
		CanConnection connection = null;
		switch (connectibleDevice.getType()) {
			case 1:
				connection = new BluetoothCanConnection(name, address);
				break;
			case 2:
				connection = legacyBluetoothProvider.connect(name, address);
				break;
			case 3:
				// The offline branch passes only the name; the address read above goes unused
				// here.
				connection = new FakeCanConnection(connectibleDevice.getName());
				break;
		}
		// Callers get null for an unknown type code, so they must check the result before use.
		return connection;
	}
}
