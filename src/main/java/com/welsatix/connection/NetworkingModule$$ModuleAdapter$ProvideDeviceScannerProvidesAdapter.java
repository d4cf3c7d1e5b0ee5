/*
 * Dagger provides-binding for DeviceScanner. It links the BluetoothDeviceScanner binding in
 * attach, and get returns that instance through NetworkingModule.provideDeviceScanner.
 */
package com.welsatix.connection;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class NetworkingModule$$ModuleAdapter$ProvideDeviceScannerProvidesAdapter extends ProvidesBinding<DeviceScanner> implements Provider<DeviceScanner> {
  private final NetworkingModule module;
  private Binding<BluetoothDeviceScanner> scannerBinding;

  public NetworkingModule$$ModuleAdapter$ProvideDeviceScannerProvidesAdapter(NetworkingModule module) {
    // The true flag makes this a singleton binding, as @Singleton requires, so injections within
    // one graph share one scanner and its observers.
    super("com.welsatix.connection.DeviceScanner", true, "com.welsatix.connection.NetworkingModule", "provideDeviceScanner");
    this.module = module;
    setLibrary(true);
  }
  @Override public void attach(Linker linker) {
    scannerBinding = (Binding<BluetoothDeviceScanner>) linker.requestBinding("com.welsatix.connection.BluetoothDeviceScanner", NetworkingModule.class, getClass().getClassLoader());
  }
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(scannerBinding);
  }
  @Override public DeviceScanner get() {
    // attach must have run first, since scannerBinding is null before then.
    DeviceScanner result = module.provideDeviceScanner(scannerBinding.get());
    return result;
  }
}
