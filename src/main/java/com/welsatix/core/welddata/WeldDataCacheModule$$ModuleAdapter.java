/*
 * Describes WeldDataCacheModule to Dagger. WeldDataProvider is its only entry point, it has no
 * static injections or included modules, and it contributes exactly one provides binding.
 */
package com.welsatix.core.welddata;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of types included in the transitive closure of {@link WeldDataCacheModule}.
 */
public final class WeldDataCacheModule$$ModuleAdapter extends ModuleAdapter<WeldDataCacheModule> {

  private static final String[] INJECTS = { "com.welsatix.core.welddata.WeldDataProvider", };

  private static final Class<?>[] STATIC_INJECTIONS = {

  };

  private static final Class<?>[] INCLUDES = {

  };

  public WeldDataCacheModule$$ModuleAdapter() {
    // The flags in order are not overriding, not complete and library, mirroring the @Module
    // attributes.
    super(
        WeldDataCacheModule.class,
        INJECTS,
        STATIC_INJECTIONS,
        false,
        INCLUDES,
        false,
        true);
  }

  @Override
  public void getBindings(BindingsGroup map, WeldDataCacheModule module) {
    // Passes the module instance so the binding's get can call its provides method.
    map.contributeProvidesBinding("com.welsatix.core.welddata.WeldDataProvider", new WeldDataCacheModule$$ModuleAdapter$ProvideWeldDataProviderProvidesAdapter(module));
  }

  @Override
  public WeldDataCacheModule newModule() {
    return new WeldDataCacheModule();
  }
}
