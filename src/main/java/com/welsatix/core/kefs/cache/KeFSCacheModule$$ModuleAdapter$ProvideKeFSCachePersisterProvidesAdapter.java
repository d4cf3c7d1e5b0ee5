/*
 * Supplies KeFSCachePersister to the Dagger 1 graph through
 * KeFSCacheModule.provideKeFSCachePersister. Only a Files binding is needed: attach requests it
 * and getDependencies reports it. get passes the resolved Files to the module, which adds the file
 * name prefix it was built with.
 */
package com.welsatix.core.kefs.cache;

import com.welsatix.core.file.Files;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class KeFSCacheModule$$ModuleAdapter$ProvideKeFSCachePersisterProvidesAdapter extends ProvidesBinding<KeFSCachePersister> implements Provider<KeFSCachePersister> {
  private final KeFSCacheModule module;
  private Binding<Files> filesBinding;

  public KeFSCacheModule$$ModuleAdapter$ProvideKeFSCachePersisterProvidesAdapter(KeFSCacheModule module) {
    super("com.welsatix.core.kefs.cache.KeFSCachePersister", true, "com.welsatix.core.kefs.cache.KeFSCacheModule", "provideKeFSCachePersister");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    filesBinding = (Binding<Files>) linker.requestBinding("com.welsatix.core.file.Files", KeFSCacheModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(filesBinding);
  }

  @Override
  public KeFSCachePersister get() {
    // Each call goes through the module method, but because the binding is declared singleton, the
    // graph keeps the first result.
    return module.provideKeFSCachePersister(filesBinding.get());
  }
}
