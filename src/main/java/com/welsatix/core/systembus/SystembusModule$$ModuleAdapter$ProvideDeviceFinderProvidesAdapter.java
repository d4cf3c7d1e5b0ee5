/*
 * Supplies the object graph's DeviceFinder by passing a SystembusDeviceFinder through the module's
 * provideDeviceFinder method. The linker calls attach first to resolve that dependency,
 * getDependencies reports it for graph validation, and get then builds each result from it.
 */
package com.welsatix.core.systembus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {link @javax.inject.Provider} implementation that properly creates
 * instances of type {@link com.welsatix.core.systembus.DeviceFinder}
 * for injection.
 */
public final class SystembusModule$$ModuleAdapter$ProvideDeviceFinderProvidesAdapter extends ProvidesBinding<com.welsatix.core.systembus.DeviceFinder> implements Provider<com.welsatix.core.systembus.DeviceFinder> {
  private final SystembusModule module;
  /**
   * Null until attach runs, so get must not be called before linking.
   */
  private Binding<com.welsatix.core.systembus.SystembusDeviceFinder> finderBinding;

  public SystembusModule$$ModuleAdapter$ProvideDeviceFinderProvidesAdapter(SystembusModule module) {
    // The true argument marks the binding as a singleton, matching @Singleton on
    // provideDeviceFinder.
    super("com.welsatix.core.systembus.DeviceFinder", true, "com.welsatix.core.systembus.SystembusModule", "provideDeviceFinder");
    this.module = module;
    // Marks it as a library binding, so it is exempt from the unused-binding check.
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    finderBinding = (Binding<com.welsatix.core.systembus.SystembusDeviceFinder>) linker.requestBinding("com.welsatix.core.systembus.SystembusDeviceFinder", SystembusModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(finderBinding);
  }

  @Override
  public com.welsatix.core.systembus.DeviceFinder get() {
    return module.provideDeviceFinder(finderBinding.get());
  }
}
