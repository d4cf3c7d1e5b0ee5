/*
 * Publishes BluetoothBusConnection under the core BusConnection key, so consumers that ask for the
 * shared interface receive the Bluetooth implementation through the module's provider method.
 */
package com.welsatix.connection.bluetooth_legacy;

import com.welsatix.core.can.BusConnection;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the BusConnection provided by LegacyBluetoothCanModule.
 */
public final class LegacyBluetoothCanModule$$ModuleAdapter$ProvideBusConnectionProvidesAdapter extends ProvidesBinding<BusConnection>implements Provider<BusConnection> {
  private final LegacyBluetoothCanModule module;
  private Binding<BluetoothBusConnection> connectionBinding;

  public LegacyBluetoothCanModule$$ModuleAdapter$ProvideBusConnectionProvidesAdapter(LegacyBluetoothCanModule module) {
    // The true argument makes this a singleton: the linker keeps the first result, so every
    // consumer of BusConnection shares one instance.
    super("com.welsatix.core.can.BusConnection", true, "com.welsatix.connection.bluetooth_legacy.LegacyBluetoothCanModule", "provideBusConnection");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The key must spell the concrete class name exactly, and the linker resolves it at attach
    // time, before any get.
    connectionBinding = (Binding<BluetoothBusConnection>) linker.requestBinding("com.welsatix.connection.bluetooth_legacy.BluetoothBusConnection", LegacyBluetoothCanModule.class, getClass().getClassLoader());
  }

  @Override
  public BusConnection get() {
    return module.provideBusConnection(connectionBinding.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(connectionBinding);
  }
}
