/*
 * Constructs LegacyBluetoothConnection for the dependency graph. attach resolves the bindings for
 * the bus connection, decoder and encoder, and get calls the injectable constructor with their
 * current values. Because the binding is flagged as a singleton, the linker keeps the first
 * instance, which matches the class's own annotation.
 */
package com.welsatix.connection.bluetooth_legacy;

import com.welsatix.core.can.BusConnection;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Creates instances of com.welsatix.connection.bluetooth_legacy.LegacyBluetoothConnection with their
 * constructor dependencies.
 */
public final class LegacyBluetoothConnection$$InjectAdapter extends Binding<LegacyBluetoothConnection>implements Provider<LegacyBluetoothConnection> {
  private Binding<BusConnection> busConnectionBinding;
  private Binding<BluetoothLinkDecoder> decoderBinding;
  private Binding<BluetoothLinkEncoder> encoderBinding;

  public LegacyBluetoothConnection$$InjectAdapter() {
    // The second key is used for members injection. The true flag makes the binding a singleton,
    // and the class argument names the requester in linker error reports.
    super("com.welsatix.connection.bluetooth_legacy.LegacyBluetoothConnection", "members/com.welsatix.connection.bluetooth_legacy.LegacyBluetoothConnection", true, LegacyBluetoothConnection.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key must equal a key contributed elsewhere, such as the module's BusConnection binding
    // in the core package.
    busConnectionBinding = (Binding<BusConnection>) linker.requestBinding("com.welsatix.core.can.BusConnection", LegacyBluetoothConnection.class, getClass().getClassLoader());
    decoderBinding = (Binding<BluetoothLinkDecoder>) linker.requestBinding("com.welsatix.connection.bluetooth_legacy.BluetoothLinkDecoder", LegacyBluetoothConnection.class, getClass().getClassLoader());
    encoderBinding = (Binding<BluetoothLinkEncoder>) linker.requestBinding("com.welsatix.connection.bluetooth_legacy.BluetoothLinkEncoder", LegacyBluetoothConnection.class, getClass().getClassLoader());
  }

  @Override
  public LegacyBluetoothConnection get() {
    // The arguments follow the constructor's parameter order: bus connection, decoder, encoder.
    LegacyBluetoothConnection result = new LegacyBluetoothConnection(busConnectionBinding.get(), decoderBinding.get(), encoderBinding.get());
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(busConnectionBinding);
    getBindings.add(decoderBinding);
    getBindings.add(encoderBinding);
  }
}
