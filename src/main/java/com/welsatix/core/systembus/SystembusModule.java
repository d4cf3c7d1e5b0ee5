/*
 * Chooses which implementation answers each systembus interface, and lets a constructor flag swap
 * real devices for fakes.
 */
package com.welsatix.core.systembus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

// This module is a library
@Module(library = true, injects = {TimeSynchronizer.class, DeviceFinder.class, DeviceMonitors.class}, complete = false)
public class SystembusModule {
	// Fixed at construction; the no-argument constructor sets it to false.
	private final boolean useFakeDevices;

	public SystembusModule() {
		this(false);
	}

	public SystembusModule(boolean useFakeDevices) {
		this.useFakeDevices = useFakeDevices;
	}

	@Provides
	@Singleton
	TimeAccess provideSystembusTime(SystembusTime impl) {
		return impl;
	}

	@Provides
	@Singleton
	DeviceAccess provideSystembusDevices(SystembusDevices real, FakeDevices fake) {
		// Both implementations are injected regardless of the flag; only the choice of which one
		// to return depends on it.
		return useFakeDevices ? fake : real;
	}

	@Provides
	@Singleton
	TimeSynchronizer provideTimeSynchronizer(SystembusTimeSynchronizer impl) {
		return impl;
	}

	@Provides
	@Singleton
	DeviceFinder provideDeviceFinder(SystembusDeviceFinder impl) {
		return impl;
	}
}
