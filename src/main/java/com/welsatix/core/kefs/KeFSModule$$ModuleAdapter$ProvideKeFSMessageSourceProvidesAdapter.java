/*
 * Dagger binding for KeFSMessageSource that delegates to KeFSModule.provideKeFSMessageSource.
 * attach looks up the binding for the concrete KeFSMessageQueue, getDependencies reports it, and
 * get hands the queue instance to the module, which returns it under the interface type.
 */
package com.welsatix.core.kefs;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class KeFSModule$$ModuleAdapter$ProvideKeFSMessageSourceProvidesAdapter extends ProvidesBinding<KeFSMessageSource> implements Provider<KeFSMessageSource> {
  private final KeFSModule module;
  private Binding<KeFSMessageQueue> queueBinding;

  public KeFSModule$$ModuleAdapter$ProvideKeFSMessageSourceProvidesAdapter(KeFSModule module) {
    // false means this is not a singleton. Each get calls the module method again, and because the
    // queue binding is not a singleton either, each call can yield a fresh queue.
    super("com.welsatix.core.kefs.KeFSMessageSource", false, "com.welsatix.core.kefs.KeFSModule", "provideKeFSMessageSource");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The concrete queue is requested by its class name, which is the key its own inject binding
    // is stored under.
    queueBinding = (Binding<KeFSMessageQueue>) linker.requestBinding("com.welsatix.core.kefs.KeFSMessageQueue", KeFSModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(queueBinding);
  }

  @Override
  public KeFSMessageSource get() {
    return module.provideKeFSMessageSource(queueBinding.get());
  }
}
