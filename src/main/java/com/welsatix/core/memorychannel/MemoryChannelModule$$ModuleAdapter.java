/*
 * Describes MemoryChannelModule to Dagger: its injectable entry points, its constructor flags and
 * one provides binding. That binding's adapter wraps the module instance passed to getBindings.
 */
package com.welsatix.core.memorychannel;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for MemoryChannelModule.
 */
public final class MemoryChannelModule$$ModuleAdapter extends ModuleAdapter<MemoryChannelModule> {
  /**
   * Members-injection keys, marked by the members/ prefix, for the two classes listed in the
   * module's injects.
   */
  private static final String[] INJECTS = { "members/com.welsatix.core.memorychannel.MemoryChannelHolderFactory", "members/com.welsatix.core.memorychannel.KeFSMemoryChannelLoader",  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MemoryChannelModule$$ModuleAdapter() {
    // The flags mirror the annotation: overrides is false, complete is false and library is true.
    super(MemoryChannelModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public MemoryChannelModule newModule() {
    return new MemoryChannelModule();
  }

  @Override
  public void getBindings(BindingsGroup map, MemoryChannelModule module) {
    map.contributeProvidesBinding("com.welsatix.core.memorychannel.MemoryChannelFactory", new MemoryChannelModule$$ModuleAdapter$ProvideMemoryChannelFactoryProvidesAdapter(module));
  }
}
