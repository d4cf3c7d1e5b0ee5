/*
 * Supplies the KeFS interface through KeFSCacheModule.provideKeFS, using the KeFSCacher binding
 * obtained in attach and reported by getDependencies.
 */
package com.welsatix.core.kefs.cache;

import com.welsatix.core.kefs.KeFS;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class KeFSCacheModule$$ModuleAdapter$ProvideKeFSProvidesAdapter extends ProvidesBinding<KeFS> implements Provider<KeFS> {
  private final KeFSCacheModule module;
  private Binding<KeFSCacher> cacherBinding;

  public KeFSCacheModule$$ModuleAdapter$ProvideKeFSProvidesAdapter(KeFSCacheModule module) {
    super("com.welsatix.core.kefs.KeFS", true, "com.welsatix.core.kefs.cache.KeFSCacheModule", "provideKeFS");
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
  public KeFS get() {
    // When the module was built with clearOnCreate set to true, this call also runs loadCache on
    // the cacher before it is returned.
    return module.provideKeFS(cacherBinding.get());
  }
}
