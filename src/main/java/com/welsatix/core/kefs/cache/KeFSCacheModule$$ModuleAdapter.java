/*
 * Registers every KeFSCacheModule binding with the Dagger 1 graph. INJECTS lists the module's
 * entry points. The constructor flags mirror @Module(complete = false, library = true), so
 * dependencies such as KeFSCacher and Files may come from other modules and unused bindings are
 * tolerated. getBindings creates one adapter per provider method, and all of them share the module
 * instance passed in.
 */
package com.welsatix.core.kefs.cache;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.SetBinding;

public final class KeFSCacheModule$$ModuleAdapter extends ModuleAdapter<KeFSCacheModule> {
  private static final String[] INJECTS = { "com.welsatix.core.kefs.KeFS", "com.welsatix.core.kefs.cache.KeFSCacheControl", "com.welsatix.core.kefs.cache.KeFSCached", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public KeFSCacheModule$$ModuleAdapter() {
    super(KeFSCacheModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public KeFSCacheModule newModule() {
    return new KeFSCacheModule();
  }

  @Override
  public void getBindings(BindingsGroup map, KeFSCacheModule module) {
    map.contributeProvidesBinding("com.welsatix.core.kefs.KeFS", new KeFSCacheModule$$ModuleAdapter$ProvideKeFSProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.kefs.cache.KeFSCacheControl", new KeFSCacheModule$$ModuleAdapter$ProvideKeFSCacheControlProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.kefs.cache.KeFSCached", new KeFSCacheModule$$ModuleAdapter$ProvideKeFSCachedProvidesAdapter(module));
    // Stoppable and ResettableBySubsystem go into set bindings rather than unique keys, so other
    // modules can add to the same sets without clashing.
    SetBinding.add(map, "java.util.Set<com.welsatix.core.Stoppable>", new KeFSCacheModule$$ModuleAdapter$ProvideStoppableKeFSCacherProvidesAdapter(module));
    SetBinding.add(map, "java.util.Set<com.welsatix.core.kebus.ResettableBySubsystem>", new KeFSCacheModule$$ModuleAdapter$ProvideResettableKeFSCacherProvidesAdapter(module));
    map.contributeProvidesBinding("com.welsatix.core.kefs.cache.KeFSCachePersister", new KeFSCacheModule$$ModuleAdapter$ProvideKeFSCachePersisterProvidesAdapter(module));
  }
}
