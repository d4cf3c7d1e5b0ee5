/*
 * Registers KeFSModule with the object graph. newModule supplies a default module instance, and
 * getBindings contributes one provider binding per @Provides method, keyed by the fully qualified
 * type name.
 */
package com.welsatix.core.kefs;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Adapter that creates {@link KeFSModule} and contributes its provider bindings.
 */

public final class KeFSModule$$ModuleAdapter extends ModuleAdapter<KeFSModule> {
  /**
   * These are the entry-point types the graph can hand out from this module.
   */
  private static final String[] INJECTS = { "com.welsatix.core.kefs.KeFSDirect", "com.welsatix.core.kefs.KeFSFiles", "com.welsatix.core.kefs.KeFSMonitor", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public KeFSModule$$ModuleAdapter() {
    // The flags are overrides false, complete false and library true, matching the @Module
    // annotation's settings.
    super(KeFSModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public KeFSModule newModule() {
    // The no-argument constructor leaves useFake false, so the remote implementation is chosen
    // whenever the graph builds the module itself.
    return new KeFSModule();
  }

  @Override
  public void getBindings(BindingsGroup map, KeFSModule module) {
    // These keys must match the strings other bindings pass to requestBinding. For example, the
    // queue's binding requests "com.welsatix.core.kefs.KeFSProtocol", which this line satisfies.
    map.contributeProvidesBinding("com.welsatix.core.kefs.KeFSProtocol", new KeFSModule$$ModuleAdapter$ProvideKeFSProtocolProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.kefs.KeFSMessageSource", new KeFSModule$$ModuleAdapter$ProvideKeFSMessageSourceProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.kefs.KeFSDirect", new KeFSModule$$ModuleAdapter$ProvideKeFSProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.kefs.KeFSFiles", new KeFSModule$$ModuleAdapter$ProvideKeFSFilesProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.kefs.KeFSMonitor", new KeFSModule$$ModuleAdapter$ProvideKeFSMonitorProvidesAdapter(module));
  }
}
