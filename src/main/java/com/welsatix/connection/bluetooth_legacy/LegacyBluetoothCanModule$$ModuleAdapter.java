/*
 * Registers the module's four provider bindings with the dependency graph, and each adapter shares
 * the one module instance passed to getBindings. The module declares no entry points or included
 * modules. It is marked incomplete, so analysis allows dependencies that the module itself does
 * not bind. It is also marked a library, so bindings that nothing consumes are tolerated.
 */
package com.welsatix.connection.bluetooth_legacy;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and its bindings.
 */
public final class LegacyBluetoothCanModule$$ModuleAdapter extends ModuleAdapter<LegacyBluetoothCanModule> {
  /**
   * Empty, so this module names no injection roots for the graph to validate.
   */
  private static final String[] INJECTS = { };

  private static final Class<?>[] INCLUDES = {
  };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  public LegacyBluetoothCanModule$$ModuleAdapter() {
    super(LegacyBluetoothCanModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, false /* complete */, true /* library */);
  }

  /**
   * Builds the module instance the graph uses when the module is given by class rather than as an
   * object.
   */
  @Override
  public LegacyBluetoothCanModule newModule() {
    return new LegacyBluetoothCanModule();
  }

  @Override
  public void getBindings(BindingsGroup map, LegacyBluetoothCanModule module) {
    // Each key must equal the type name consumers request. BusConnection is keyed under
    // com.welsatix.core.can, not this package.
    map.contributeProvidesBinding("com.welsatix.connection.bluetooth_legacy.BluetoothLinkEncoder", new LegacyBluetoothCanModule$$ModuleAdapter$ProvideBluetoothLinkEncoderProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.connection.bluetooth_legacy.BluetoothLinkDecoder", new LegacyBluetoothCanModule$$ModuleAdapter$ProvideBluetoothLinkDecoderProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.can.BusConnection", new LegacyBluetoothCanModule$$ModuleAdapter$ProvideBusConnectionProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.connection.bluetooth_legacy.LegacyBluetoothProvider", new LegacyBluetoothCanModule$$ModuleAdapter$ProvideLegacyBluetoothProviderProvidesAdapter(module));
  }
}
