/*
 * Dagger binding for KeFSDirect that delegates to KeFSModule.provideKeFS. attach looks up bindings
 * for both RemoteKeFS and FakeKeFS, and getDependencies reports both for linking. get builds both
 * instances before the module picks one, so both are constructed on every call.
 */
package com.welsatix.core.kefs;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class KeFSModule$$ModuleAdapter$ProvideKeFSProvidesAdapter extends ProvidesBinding<KeFSDirect> implements Provider<KeFSDirect> {
  private final KeFSModule module;
  private Binding<RemoteKeFS> remoteBinding;
  private Binding<FakeKeFS> fakeBinding;

  public KeFSModule$$ModuleAdapter$ProvideKeFSProvidesAdapter(KeFSModule module) {
    // false means this is not a singleton. Each get runs provideKeFS again, which also calls stop
    // on whichever implementation is not chosen.
    super("com.welsatix.core.kefs.KeFSDirect", false, "com.welsatix.core.kefs.KeFSModule", "provideKeFS");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    remoteBinding = (Binding<RemoteKeFS>) linker.requestBinding("com.welsatix.core.kefs.RemoteKeFS", KeFSModule.class, getClass().getClassLoader());
    // Both bindings are needed even though only one is returned, because the choice is made inside
    // the module.
    fakeBinding = (Binding<FakeKeFS>) linker.requestBinding("com.welsatix.core.kefs.FakeKeFS", KeFSModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(remoteBinding);
    getBindings.add(fakeBinding);
  }

  @Override
  public KeFSDirect get() {
    return module.provideKeFS(remoteBinding.get(), fakeBinding.get());
  }
}
