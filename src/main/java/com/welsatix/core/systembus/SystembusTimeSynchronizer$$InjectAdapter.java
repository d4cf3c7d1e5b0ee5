/*
 * Builds SystembusTimeSynchronizer instances through constructor injection. attach resolves the
 * TimeAccess binding, getDependencies reports it for validation, and get passes a TimeAccess into
 * the constructor.
 */
package com.welsatix.core.systembus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {link @javax.inject.Provider} implementation that properly creates
 * instances of type {@link com.welsatix.core.systembus.SystembusTimeSynchronizer}
 * for injection.
 */
public final class SystembusTimeSynchronizer$$InjectAdapter extends Binding<com.welsatix.core.systembus.SystembusTimeSynchronizer> implements Provider<com.welsatix.core.systembus.SystembusTimeSynchronizer> {
  /**
   * Set by attach; get depends on it being linked.
   */
  private Binding<com.welsatix.core.systembus.TimeAccess> timeAccessBinding;

  public SystembusTimeSynchronizer$$InjectAdapter() {
    // Unscoped, so each get creates a new synchronizer unless a scoped provider wraps it.
    super("com.welsatix.core.systembus.SystembusTimeSynchronizer", "members/com.welsatix.core.systembus.SystembusTimeSynchronizer", false, com.welsatix.core.systembus.SystembusTimeSynchronizer.class);
  }

  @Override
  public void attach(Linker linker) {
    // Resolves the interface key, which SystembusModule binds to its singleton SystembusTime
    // provider, so every synchronizer shares one time source.
    timeAccessBinding = (Binding<com.welsatix.core.systembus.TimeAccess>) linker.requestBinding("com.welsatix.core.systembus.TimeAccess", SystembusTimeSynchronizer.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reported so the graph fails at validation if TimeAccess is unbound.
    getBindings.add(timeAccessBinding);
  }

  @Override
  public com.welsatix.core.systembus.SystembusTimeSynchronizer get() {
    // The package-private constructor is reachable because this adapter is in the same package.
    com.welsatix.core.systembus.SystembusTimeSynchronizer result = new SystembusTimeSynchronizer(timeAccessBinding.get());
    return result;
  }
}
