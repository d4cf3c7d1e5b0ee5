/*
 * Binds LegacyBluetoothProvider to LegacyBluetoothConnection. attach looks up the connection
 * binding, and get passes the resolved connection to the module, which returns it unchanged as the
 * provider interface.
 */
package com.welsatix.connection.bluetooth_legacy;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the LegacyBluetoothProvider provided by LegacyBluetoothCanModule.
 */
public final class LegacyBluetoothCanModule$$ModuleAdapter$ProvideLegacyBluetoothProviderProvidesAdapter extends ProvidesBinding<LegacyBluetoothProvider>implements Provider<LegacyBluetoothProvider> {
  private final LegacyBluetoothCanModule module;
  private Binding<LegacyBluetoothConnection> connectionBinding;

  public LegacyBluetoothCanModule$$ModuleAdapter$ProvideLegacyBluetoothProviderProvidesAdapter(LegacyBluetoothCanModule module) {
    // Singleton scope means every request for the provider yields the same connection object, so
    // its reader thread and its observers are shared.
    super("com.welsatix.connection.bluetooth_legacy.LegacyBluetoothProvider", true, "com.welsatix.connection.bluetooth_legacy.LegacyBluetoothCanModule", "provideLegacyBluetoothProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    connectionBinding = (Binding<LegacyBluetoothConnection>) linker.requestBinding("com.welsatix.connection.bluetooth_legacy.LegacyBluetoothConnection", LegacyBluetoothCanModule.class, getClass().getClassLoader());
  }

  @Override
  public LegacyBluetoothProvider get() {
    return module.provideLegacyBluetoothProvider(connectionBinding.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reporting this dependency lets graph validation reach the connection's own constructor
    // dependencies.
    getBindings.add(connectionBinding);
  }
}
