/*
 * Dagger binding that builds a CanConnectionFactoryImpl through its injectable constructor. attach
 * asks the linker for the LegacyBluetoothProvider binding, getDependencies reports it, and get
 * passes its value to the constructor. Each call to get returns a new, unscoped instance.
 */
package com.welsatix.connection;

import com.welsatix.connection.bluetooth_legacy.LegacyBluetoothProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CanConnectionFactoryImpl$$InjectAdapter extends Binding<CanConnectionFactoryImpl> implements Provider<CanConnectionFactoryImpl> {
  private Binding<LegacyBluetoothProvider> legacyProviderBinding;

  public CanConnectionFactoryImpl$$InjectAdapter() {
    super("com.welsatix.connection.CanConnectionFactoryImpl", "members/com.welsatix.connection.CanConnectionFactoryImpl", false, CanConnectionFactoryImpl.class);
  }
  @Override public void attach(Linker linker) {
    legacyProviderBinding = (Binding<LegacyBluetoothProvider>) linker.requestBinding("com.welsatix.connection.bluetooth_legacy.LegacyBluetoothProvider", CanConnectionFactoryImpl.class, getClass().getClassLoader());
  }
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(legacyProviderBinding);
  }
  /**
   * attach must have run before get, since legacyProviderBinding stays null until the linker fills
   * it in.
   */
  @Override public CanConnectionFactoryImpl get() {
    CanConnectionFactoryImpl result = new CanConnectionFactoryImpl(legacyProviderBinding.get());
    return result;
  }
}
