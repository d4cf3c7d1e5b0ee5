/*
 * Lets Dagger build a BluetoothDeviceScanner through its constructor. attach must run first: it
 * looks up the bindings for Context and BluetoothDevicePersister by their type-name keys.
 * getDependencies reports both as needed, and get passes their values to the constructor, creating
 * a new scanner on each call.
 */
package com.welsatix.connection;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BluetoothDeviceScanner$$InjectAdapter extends Binding<BluetoothDeviceScanner> implements Provider<BluetoothDeviceScanner> {
  private Binding<Context> contextBinding;
  private Binding<BluetoothDevicePersister> persisterBinding;

  public BluetoothDeviceScanner$$InjectAdapter() {
    super("com.welsatix.connection.BluetoothDeviceScanner", "members/com.welsatix.connection.BluetoothDeviceScanner", false, BluetoothDeviceScanner.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", BluetoothDeviceScanner.class, getClass().getClassLoader());
    persisterBinding = (Binding<BluetoothDevicePersister>) linker.requestBinding("com.welsatix.connection.BluetoothDevicePersister", BluetoothDeviceScanner.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(contextBinding);
    getBindings.add(persisterBinding);
  }

  @Override
  public BluetoothDeviceScanner get() {
    return new BluetoothDeviceScanner(contextBinding.get(), persisterBinding.get());
  }

}
