/*
 * Describes SystembusModule to the object graph: which entry-point keys it serves, how to create
 * the module, and which provider binding answers each key. getBindings registers one provider
 * adapter per @Provides method, each sharing the same module instance.
 */
package com.welsatix.core.systembus;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link com.welsatix.core.systembus.SystembusModule}.
 */
public final class SystembusModule$$ModuleAdapter extends ModuleAdapter<com.welsatix.core.systembus.SystembusModule> {
  /**
   * The members/ prefix requests field injection of DeviceMonitors rather than a constructed
   * instance.
   */
  private static final String[] INJECTS = { "com.welsatix.core.systembus.TimeSynchronizer", "com.welsatix.core.systembus.DeviceFinder", "members/com.welsatix.core.systembus.DeviceMonitors", };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
  };

  public SystembusModule$$ModuleAdapter() {
    // With complete set to false, bindings the module does not supply itself, such as the KeBus
    // types SystembusTime needs, may come from other modules.
    super(com.welsatix.core.systembus.SystembusModule.class, INJECTS, STATIC_INJECTIONS, false /* overrides */, INCLUDES, false /* complete */, true /* library */);
  }

  @Override
  public SystembusModule newModule() {
    // Uses the no-argument constructor, so a module created this way never selects fake devices.
    return new SystembusModule();
  }

  @Override
  public void getBindings(BindingsGroup map, SystembusModule module) {
    // Each key must equal the key the adapter passes to its super constructor; four providers are
    // registered, one per provider method.
    map.contributeProvidesBinding("com.welsatix.core.systembus.TimeAccess", new SystembusModule$$ModuleAdapter$ProvideSystembusTimeProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.systembus.DeviceAccess", new SystembusModule$$ModuleAdapter$ProvideSystembusDevicesProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.systembus.TimeSynchronizer", new SystembusModule$$ModuleAdapter$ProvideTimeSynchronizerProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.systembus.DeviceFinder", new SystembusModule$$ModuleAdapter$ProvideDeviceFinderProvidesAdapter(module));
  }
}
