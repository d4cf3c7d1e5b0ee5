/*
 * Dagger provides-binding for BluetoothDevicePersister. attach links the Files binding and
 * getDependencies reports it. get then calls NetworkingModule.provideDevicePersister with the
 * resolved Files, which builds a file-backed persister using the module's storage name.
 */
package com.welsatix.connection;

import com.welsatix.core.file.Files;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class NetworkingModule$$ModuleAdapter$ProvideDevicePersisterProvidesAdapter extends ProvidesBinding<BluetoothDevicePersister> implements Provider<BluetoothDevicePersister> {
  private final NetworkingModule module;
  private Binding<Files> filesBinding;

  public NetworkingModule$$ModuleAdapter$ProvideDevicePersisterProvidesAdapter(NetworkingModule module) {
    // Flagged as singleton to match @Singleton, so the graph builds one persister; setLibrary
    // keeps Dagger from reporting it as unused.
    super("com.welsatix.connection.BluetoothDevicePersister", true, "com.welsatix.connection.NetworkingModule", "provideDevicePersister");
    this.module = module;
    setLibrary(true);
  }
  @Override public void attach(Linker linker) {
    filesBinding = (Binding<Files>) linker.requestBinding("com.welsatix.core.file.Files", NetworkingModule.class, getClass().getClassLoader());
  }
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(filesBinding);
  }
  @Override public BluetoothDevicePersister get() {
    BluetoothDevicePersister result = module.provideDevicePersister(filesBinding.get());
    return result;
  }
}
