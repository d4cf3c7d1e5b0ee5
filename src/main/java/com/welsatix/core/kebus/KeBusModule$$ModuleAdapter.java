/*
 * Describes KeBusModule to Dagger's graph and registers its bindings. The constructor passes the
 * entry points, static injections, includes and flags. newModule builds a default module instance.
 * getBindings contributes one provider adapter for each of the four interface keys, plus one
 * contribution to the resettable set.
 */
package com.welsatix.core.kebus;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.SetBinding;

/**
 * A manifest of {@code Provides} methods in {@link KeBusModule}.
 */
public final class KeBusModule$$ModuleAdapter extends ModuleAdapter<KeBusModule> {
  /**
   * KeBusMessageTransmitter is the only declared entry point for this module.
   */
  private static final String[] INJECTS = { "com.welsatix.core.kebus.KeBusMessageTransmitter", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public KeBusModule$$ModuleAdapter() {
    // complete=false lets this module depend on keys it does not bind itself, such as
    // KeBusMessageRouter and KeBusDeviceIdsImpl. library=true keeps bindings that go unused from
    // being reported as errors.
    super(KeBusModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public KeBusModule newModule() {
    return new KeBusModule();
  }

  @Override
  public void getBindings(BindingsGroup map, KeBusModule module) {
    // Each provider key is contributed exactly once here, and all four provider adapters share the
    // same module instance.
    map.contributeProvidesBinding("com.welsatix.core.kebus.KeBusProtocol", new KeBusModule$$ModuleAdapter$ProvideKeBusProtocolProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.kebus.KeBusDeviceIds", new KeBusModule$$ModuleAdapter$ProvideKeBusDeviceIdsProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.kebus.KeBusMessageSource", new KeBusModule$$ModuleAdapter$ProvideKeBusMessageSourceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.kebus.KeBusMessageTransmitter", new KeBusModule$$ModuleAdapter$ProvideKeBusMessageTransmitterProvidesAdapter(module));
    // SetBinding.add merges this contribution with any others under the same set key instead of
    // registering a single provider for it.
    SetBinding.add(map, "java.util.Set<com.welsatix.core.kebus.ResettableBySubsystem>", new KeBusModule$$ModuleAdapter$ProvideDefaultResettablesProvidesAdapter(module));
  }
}
