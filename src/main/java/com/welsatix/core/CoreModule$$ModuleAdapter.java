/*
 * Dagger manifest for CoreModule: it names ApplicationControl members injection as the entry
 * point, creates the module instance, and registers each of the three providers as one
 * contribution to a set binding, so other modules can add to the same sets.
 */
package com.welsatix.core;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.SetBinding;

/**
 * A manifest of {@code @Provides} methods for CoreModule.
 */
public final class CoreModule$$ModuleAdapter extends ModuleAdapter<CoreModule> {
  private static final String[] entry_points = { "members/com.welsatix.core.ApplicationControl", };
  private static final Class<?>[] seed_injects = { };
  private static final Class<?>[] includes = { };

  public CoreModule$$ModuleAdapter() {
    super(CoreModule.class, entry_points, seed_injects, false,includes, false, true);
  }

  @Override
  public CoreModule newModule() {
    return new CoreModule();
  }

  @Override
  public void getBindings(BindingsGroup map, CoreModule module) {
    // SetBinding.add merges contributions under a key rather than replacing them, so these keys
    // must match what ApplicationControl's adapter requests.
    SetBinding.add(map, "java.util.Set<com.welsatix.core.Instantiable>", new CoreModule$$ModuleAdapter$ProvideDefaultInstantiablesProvidesAdapter(module));
    SetBinding.add(map, "java.util.Set<com.welsatix.core.Startable>", new CoreModule$$ModuleAdapter$ProvideDefaultStartablesProvidesAdapter(module));
    SetBinding.add(map, "java.util.Set<com.welsatix.core.Stoppable>", new CoreModule$$ModuleAdapter$ProvideDefaultStoppablesProvidesAdapter(module));
  }
}
