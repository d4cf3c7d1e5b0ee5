/*
 * Supplies WeldDataProvider to the Dagger graph by passing the object from the WeldDataCache
 * binding to WeldDataCacheModule.provideWeldDataProvider. attach fills the cache field, so it must
 * run before get. getDependencies reports that binding so the graph can link and check it.
 */
package com.welsatix.core.welddata;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a contribution to the object graph.
 */
public final class WeldDataCacheModule$$ModuleAdapter$ProvideWeldDataProviderProvidesAdapter extends ProvidesBinding<WeldDataProvider> implements Provider<WeldDataProvider> {
  private final WeldDataCacheModule module;
  private Binding<WeldDataCache> cache;

  public WeldDataCacheModule$$ModuleAdapter$ProvideWeldDataProviderProvidesAdapter(WeldDataCacheModule module) {
    // The key is WeldDataProvider, and true marks the binding as a singleton, matching @Singleton
    // on the module method.
    super("com.welsatix.core.welddata.WeldDataProvider", true, "com.welsatix.core.welddata.WeldDataCacheModule", "provideWeldDataProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Until this runs, cache is null and get would fail.
    cache = (Binding<WeldDataCache>) linker.requestBinding("com.welsatix.core.welddata.WeldDataCache", WeldDataCacheModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(cache);
  }

  @Override
  public WeldDataProvider get() {
    return module.provideWeldDataProvider(cache.get());
  }
}
