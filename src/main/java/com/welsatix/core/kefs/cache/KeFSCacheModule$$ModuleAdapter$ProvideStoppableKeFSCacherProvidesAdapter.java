/*
 * Provides the cacher as a Stoppable element for KeFSCacheModule, which the module adapter places
 * in the Stoppable set binding. attach requests the KeFSCacher binding, getDependencies reports
 * it, and get resolves the cacher and passes it to provideStoppableKeFSCacher.
 */
package com.welsatix.core.kefs.cache;

import com.welsatix.core.Stoppable;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class KeFSCacheModule$$ModuleAdapter$ProvideStoppableKeFSCacherProvidesAdapter extends ProvidesBinding<Stoppable> implements Provider<Stoppable> {
  private final KeFSCacheModule module;
  private Binding<KeFSCacher> cacherBinding;

  public KeFSCacheModule$$ModuleAdapter$ProvideStoppableKeFSCacherProvidesAdapter(KeFSCacheModule module) {
    super("com.welsatix.core.Stoppable", true, "com.welsatix.core.kefs.cache.KeFSCacheModule", "provideStoppableKeFSCacher");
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
  public Stoppable get() {
    // Called once per graph for this singleton binding; the result becomes one entry of the shared
    // Stoppable set.
    return module.provideStoppableKeFSCacher(cacherBinding.get());
  }
}
