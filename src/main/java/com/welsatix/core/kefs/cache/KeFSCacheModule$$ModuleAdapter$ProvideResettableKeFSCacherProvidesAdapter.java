/*
 * Provides the cacher as a ResettableBySubsystem element for KeFSCacheModule. The module adapter
 * adds it to a set binding instead of a unique key. attach requests the KeFSCacher binding,
 * getDependencies reports it, and get returns whatever provideResettableKeFSCacher makes of the
 * resolved cacher.
 */
package com.welsatix.core.kefs.cache;

import com.welsatix.core.kebus.ResettableBySubsystem;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class KeFSCacheModule$$ModuleAdapter$ProvideResettableKeFSCacherProvidesAdapter extends ProvidesBinding<ResettableBySubsystem> implements Provider<ResettableBySubsystem> {
  private final KeFSCacheModule module;
  private Binding<KeFSCacher> cacherBinding;

  public KeFSCacheModule$$ModuleAdapter$ProvideResettableKeFSCacherProvidesAdapter(KeFSCacheModule module) {
    // The key names the element type; the set key it joins is chosen by the module adapter through
    // SetBinding.add.
    super("com.welsatix.core.kebus.ResettableBySubsystem", true, "com.welsatix.core.kefs.cache.KeFSCacheModule", "provideResettableKeFSCacher");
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
  public ResettableBySubsystem get() {
    return module.provideResettableKeFSCacher(cacherBinding.get());
  }
}
