/*
 * Supplies KeFSCacheControl to the Dagger 1 graph by delegating to
 * KeFSCacheModule.provideKeFSCacheControl. attach obtains the KeFSCacher binding from the linker
 * and getDependencies reports it. get then resolves a cacher and hands it to the module method, so
 * attach must come before get.
 */
package com.welsatix.core.kefs.cache;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class KeFSCacheModule$$ModuleAdapter$ProvideKeFSCacheControlProvidesAdapter extends ProvidesBinding<KeFSCacheControl> implements Provider<KeFSCacheControl> {
  private final KeFSCacheModule module;
  private Binding<KeFSCacher> cacherBinding;

  public KeFSCacheModule$$ModuleAdapter$ProvideKeFSCacheControlProvidesAdapter(KeFSCacheModule module) {
    super("com.welsatix.core.kefs.cache.KeFSCacheControl", true, "com.welsatix.core.kefs.cache.KeFSCacheModule", "provideKeFSCacheControl");
    this.module = module;
    // setLibrary(true) exempts the binding from the unused-binding check, matching the module's
    // library flag; the true argument above marks it singleton.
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
  public KeFSCacheControl get() {
    return module.provideKeFSCacheControl(cacherBinding.get());
  }
}
