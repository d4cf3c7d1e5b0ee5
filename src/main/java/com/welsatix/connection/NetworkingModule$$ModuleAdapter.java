/*
 * Registers NetworkingModule with Dagger, listing DeviceScanner and BluetoothDevicePersister as
 * injectable keys and contributing one provides-binding for each.
 */
package com.welsatix.connection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class NetworkingModule$$ModuleAdapter extends ModuleAdapter<NetworkingModule> {
  private static final String[] INJECTS = { 
    "com.welsatix.connection.DeviceScanner", 
    "com.welsatix.connection.BluetoothDevicePersister", 
  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };
  public NetworkingModule$$ModuleAdapter() {
    super(NetworkingModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }
  /**
   * No newModule is defined here because NetworkingModule has no no-argument constructor; a module
   * instance built with its storage name has to be supplied to the graph.
   */
  @Override public void getBindings(BindingsGroup map, NetworkingModule module) {
    map.contributeProvidesBinding("com.welsatix.connection.DeviceScanner", new NetworkingModule$$ModuleAdapter$ProvideDeviceScannerProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.connection.BluetoothDevicePersister", new NetworkingModule$$ModuleAdapter$ProvideDevicePersisterProvidesAdapter(module));
  }
}
