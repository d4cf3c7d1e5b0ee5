/*
 * Supplies BluetoothLinkDecoder to the dependency graph. attach looks up the
 * BluetoothLinkDecoderCRC binding, and each get passes that binding's current instance to the
 * module's provider method.
 */
package com.welsatix.connection.bluetooth_legacy;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for the BluetoothLinkDecoder provided by LegacyBluetoothCanModule.
 */
public final class LegacyBluetoothCanModule$$ModuleAdapter$ProvideBluetoothLinkDecoderProvidesAdapter extends ProvidesBinding<BluetoothLinkDecoder>implements Provider<BluetoothLinkDecoder> {
  private final LegacyBluetoothCanModule module;
  /**
   * Null until the linker calls attach, so get must not run before linking finishes.
   */
  private Binding<BluetoothLinkDecoderCRC> crcBinding;

  public LegacyBluetoothCanModule$$ModuleAdapter$ProvideBluetoothLinkDecoderProvidesAdapter(LegacyBluetoothCanModule module) {
    // The false argument leaves this binding unscoped, so every get calls the module again instead
    // of reusing one result.
    super("com.welsatix.connection.bluetooth_legacy.BluetoothLinkDecoder", false, "com.welsatix.connection.bluetooth_legacy.LegacyBluetoothCanModule", "provideBluetoothLinkDecoder");
    this.module = module;
    // As a library binding it is not reported when no injection point consumes it.
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    crcBinding = (Binding<BluetoothLinkDecoderCRC>) linker.requestBinding("com.welsatix.connection.bluetooth_legacy.BluetoothLinkDecoderCRC", LegacyBluetoothCanModule.class, getClass().getClassLoader());
  }

  @Override
  public BluetoothLinkDecoder get() {
    return module.provideBluetoothLinkDecoder(crcBinding.get());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Declaring the CRC binding lets graph validation follow and check this dependency.
    getBindings.add(crcBinding);
  }
}
