/*
 * Dagger binding for KeFSProtocol that delegates to KeFSModule.provideKeFSProtocol. attach looks
 * up the KeFSProtocolImpl binding, getDependencies reports it, and get returns the implementation
 * through the module method as the protocol interface.
 */
package com.welsatix.core.kefs;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class KeFSModule$$ModuleAdapter$ProvideKeFSProtocolProvidesAdapter extends ProvidesBinding<KeFSProtocol> implements Provider<KeFSProtocol> {
  private final KeFSModule module;
  private Binding<KeFSProtocolImpl> implBinding;

  public KeFSModule$$ModuleAdapter$ProvideKeFSProtocolProvidesAdapter(KeFSModule module) {
    // true makes this a singleton, so every queue and other user of KeFSProtocol gets the same
    // instance.
    super("com.welsatix.core.kefs.KeFSProtocol", true, "com.welsatix.core.kefs.KeFSModule", "provideKeFSProtocol");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The concrete implementation is resolved by its own class-name key.
    implBinding = (Binding<KeFSProtocolImpl>) linker.requestBinding("com.welsatix.core.kefs.KeFSProtocolImpl", KeFSModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(implBinding);
  }

  @Override
  public KeFSProtocol get() {
    return module.provideKeFSProtocol(implBinding.get());
  }
}
