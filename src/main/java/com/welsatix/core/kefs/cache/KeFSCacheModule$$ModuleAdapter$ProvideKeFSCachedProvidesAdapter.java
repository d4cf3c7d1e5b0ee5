/*
 * Supplies KeFSCached, the cache API with invalidate and remove, by delegating to
 * KeFSCacheModule.provideKeFSCached. attach requests the KeFSCacher binding and getDependencies
 * reports it. get resolves the cacher and passes it to the module, so attach must run before get.
 */
package com.welsatix.core.kefs.cache;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class KeFSCacheModule$$ModuleAdapter$ProvideKeFSCachedProvidesAdapter extends ProvidesBinding<KeFSCached> implements Provider<KeFSCached> {
  private final KeFSCacheModule module;
  private Binding<KeFSCacher> cacherBinding;

  public KeFSCacheModule$$ModuleAdapter$ProvideKeFSCachedProvidesAdapter(KeFSCacheModule module) {
    // The key is the KeFSCached type name; true makes the binding singleton, and setLibrary(true)
    // below lets it go unused without an error.
    super("com.welsatix.core.kefs.cache.KeFSCached", true, "com.welsatix.core.kefs.cache.KeFSCacheModule", "provideKeFSCached");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    cacherBinding = (Binding<KeFSCacher>) linker.requestBinding("com.welsatix.core.kefs.cache.KeFSCacher", KeFSCacheModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(cacherBinding);
  }

  @Override
  public KeFSCached get() {
    return module.provideKeFSCached(cacherBinding.get());
  }
}
