/*
 * Dagger binding for KeFSFiles that delegates to KeFSModule.provideKeFSFiles. attach looks up the
 * KeFSFileFactory binding, getDependencies reports it for linking, and get passes the factory's
 * instance into the module method.
 */
package com.welsatix.core.kefs;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class KeFSModule$$ModuleAdapter$ProvideKeFSFilesProvidesAdapter extends ProvidesBinding<KeFSFiles> implements Provider<KeFSFiles> {
  private final KeFSModule module;
  private Binding<KeFSFileFactory> fileFactoryBinding;

  public KeFSModule$$ModuleAdapter$ProvideKeFSFilesProvidesAdapter(KeFSModule module) {
    // true marks this binding as a singleton, matching @Singleton on the module method. The last
    // two strings name the module and the method that supplies the value.
    super("com.welsatix.core.kefs.KeFSFiles", true, "com.welsatix.core.kefs.KeFSModule", "provideKeFSFiles");
    this.module = module;
    // Library bindings are not reported as unused when the graph is validated.
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    fileFactoryBinding = (Binding<KeFSFileFactory>) linker.requestBinding("com.welsatix.core.kefs.KeFSFileFactory", KeFSModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(fileFactoryBinding);
  }

  @Override
  public KeFSFiles get() {
    return module.provideKeFSFiles(fileFactoryBinding.get());
  }
}
