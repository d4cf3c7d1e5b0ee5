/*
 * Supplies TimeSynchronizer by resolving SystembusTimeSynchronizer and passing it through the
 * module's provideTimeSynchronizer. attach runs first during linking, getDependencies exposes the
 * single dependency, and get builds the result.
 */
package com.welsatix.core.systembus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {link @javax.inject.Provider} implementation that properly creates
 * instances of type {@link com.welsatix.core.systembus.TimeSynchronizer}
 * for injection.
 */
public final class SystembusModule$$ModuleAdapter$ProvideTimeSynchronizerProvidesAdapter extends ProvidesBinding<com.welsatix.core.systembus.TimeSynchronizer> implements Provider<com.welsatix.core.systembus.TimeSynchronizer> {
  private final SystembusModule module;
  /**
   * Assigned only in attach and read by get and getDependencies.
   */
  private Binding<com.welsatix.core.systembus.SystembusTimeSynchronizer> synchronizerBinding;

  public SystembusModule$$ModuleAdapter$ProvideTimeSynchronizerProvidesAdapter(SystembusModule module) {
    // The key string must match the one the module adapter uses when it registers this binding.
    super("com.welsatix.core.systembus.TimeSynchronizer", true, "com.welsatix.core.systembus.SystembusModule", "provideTimeSynchronizer");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // Resolving this key links the synchronizer's own adapter, which in turn needs TimeAccess.
    synchronizerBinding = (Binding<com.welsatix.core.systembus.SystembusTimeSynchronizer>) linker.requestBinding("com.welsatix.core.systembus.SystembusTimeSynchronizer", SystembusModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only constructor-style dependencies are reported; no members injection is needed.
    getBindings.add(synchronizerBinding);
  }

  @Override
  public com.welsatix.core.systembus.TimeSynchronizer get() {
    // Each call asks the dependency binding for an instance and returns what the module gives
    // back.
    return module.provideTimeSynchronizer(synchronizerBinding.get());
  }
}
