/*
 * Dagger module that binds DeviceScanner to BluetoothDeviceScanner and creates a
 * BluetoothDeviceFilePersister over the injected Files, both as singletons.
 */
package com.welsatix.connection;

import com.welsatix.core.file.Files;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
	complete = false,
	library = true,
	injects = {
		DeviceScanner.class, BluetoothDevicePersister.class
	}
)
public class NetworkingModule {
	
	// Storage name handed unchanged to each persister this module creates; with @Singleton that is
	// one per graph.
	private final String storageName;
	
	public NetworkingModule(final String storageName) {
		this.storageName = storageName;
	}

	@Singleton
	@Provides
	DeviceScanner provideDeviceScanner(BluetoothDeviceScanner impl) {
		return impl;
	}
	
	@Singleton
	@Provides
	BluetoothDevicePersister provideDevicePersister(Files files) {
		return new BluetoothDeviceFilePersister(files, storageName);
	}
	
}
