/*
 * Supplies TimeAccess by resolving SystembusTime and passing it through the module's
 * provideSystembusTime. attach links the dependency, getDependencies exposes it for validation,
 * and get creates the value.
 */
package com.welsatix.core.systembus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {link @javax.inject.Provider} implementation that properly creates
 * instances of type {@link com.welsatix.core.systembus.TimeAccess}
 * for injection.
 */
public final class SystembusModule$$ModuleAdapter$ProvideSystembusTimeProvidesAdapter extends ProvidesBinding<com.welsatix.core.systembus.TimeAccess> implements Provider<com.welsatix.core.systembus.TimeAccess> {
  private final SystembusModule module;
  /**
   * Filled by attach; stays null before linking.
   */
  private Binding<com.welsatix.core.systembus.SystembusTime> timeBinding;

  public SystembusModule$$ModuleAdapter$ProvideSystembusTimeProvidesAdapter(SystembusModule module) {
    // The true argument makes this a singleton, so all TimeAccess users share one SystembusTime.
    super("com.welsatix.core.systembus.TimeAccess", true, "com.welsatix.core.systembus.SystembusModule", "provideSystembusTime");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // SystembusModule.class is recorded as the requester, so a missing binding is reported against
    // the module.
    timeBinding = (Binding<com.welsatix.core.systembus.SystembusTime>) linker.requestBinding("com.welsatix.core.systembus.SystembusTime", SystembusModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(timeBinding);
  }

  @Override
  public com.welsatix.core.systembus.TimeAccess get() {
    // Relies on attach having run, or timeBinding is still null.
    return module.provideSystembusTime(timeBinding.get());
  }
}
