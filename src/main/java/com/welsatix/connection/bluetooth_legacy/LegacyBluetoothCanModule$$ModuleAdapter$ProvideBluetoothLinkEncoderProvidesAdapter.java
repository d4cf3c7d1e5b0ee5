/*
 * Supplies BluetoothLinkEncoder to the dependency graph. At link time it resolves the
 * BluetoothLinkEncoderCRC binding, and on each request it hands that instance to the module's
 * provider method.
 */
package com.welsatix.connection.bluetooth_legacy;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the BluetoothLinkEncoder provided by LegacyBluetoothCanModule.
 */
public final class LegacyBluetoothCanModule$$ModuleAdapter$ProvideBluetoothLinkEncoderProvidesAdapter extends ProvidesBinding<BluetoothLinkEncoder>implements Provider<BluetoothLinkEncoder> {
  private final LegacyBluetoothCanModule module;
  /**
   * Stays null until attach runs; calling get before linking would fail on it.
   */
  private Binding<BluetoothLinkEncoderCRC> crcBinding;

  public LegacyBluetoothCanModule$$ModuleAdapter$ProvideBluetoothLinkEncoderProvidesAdapter(LegacyBluetoothCanModule module) {
    // Unscoped: the false flag means no instance is cached, so each request calls the module
    // again.
    super("com.welsatix.connection.bluetooth_legacy.BluetoothLinkEncoder", false, "com.welsatix.connection.bluetooth_legacy.LegacyBluetoothCanModule", "provideBluetoothLinkEncoder");
    this.module = module;
    // Library status keeps graph analysis from reporting this binding when nothing injects it.
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    crcBinding = (Binding<BluetoothLinkEncoderCRC>) linker.requestBinding("com.welsatix.connection.bluetooth_legacy.BluetoothLinkEncoderCRC", LegacyBluetoothCanModule.class, getClass().getClassLoader());
  }

  @Override
  public BluetoothLinkEncoder get() {
    return module.provideBluetoothLinkEncoder(crcBinding.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(crcBinding);
  }
}
