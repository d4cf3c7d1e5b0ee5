/*
 * Dagger binding for KeFSMonitor that delegates to KeFSModule.provideKeFSMonitor. attach looks up
 * the RemoteKeFSMonitor binding, getDependencies reports it for linking, and get passes the remote
 * monitor into the module, which exposes it as the monitor interface.
 */
package com.welsatix.core.kefs;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class KeFSModule$$ModuleAdapter$ProvideKeFSMonitorProvidesAdapter extends ProvidesBinding<KeFSMonitor> implements Provider<KeFSMonitor> {
  private final KeFSModule module;
  private Binding<RemoteKeFSMonitor> monitorBinding;

  public KeFSModule$$ModuleAdapter$ProvideKeFSMonitorProvidesAdapter(KeFSModule module) {
    // true makes the binding a singleton, matching @Singleton on provideKeFSMonitor, so every
    // consumer shares one monitor.
    super("com.welsatix.core.kefs.KeFSMonitor", true, "com.welsatix.core.kefs.KeFSModule", "provideKeFSMonitor");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The key string must equal the key RemoteKeFSMonitor is bound under, or linking fails.
    monitorBinding = (Binding<RemoteKeFSMonitor>) linker.requestBinding("com.welsatix.core.kefs.RemoteKeFSMonitor", KeFSModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(monitorBinding);
  }

  @Override
  public KeFSMonitor get() {
    return module.provideKeFSMonitor(monitorBinding.get());
  }
}
