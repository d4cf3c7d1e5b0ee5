/*
 * Supplies DeviceAccess by resolving both the real SystembusDevices and FakeDevices and letting
 * the module's provideSystembusDevices pick one. attach resolves both dependency bindings,
 * getDependencies reports both, and get passes one instance of each to the module.
 */
package com.welsatix.core.systembus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {link @javax.inject.Provider} implementation that properly creates
 * instances of type {@link com.welsatix.core.systembus.DeviceAccess}
 * for injection.
 */
public final class SystembusModule$$ModuleAdapter$ProvideSystembusDevicesProvidesAdapter extends ProvidesBinding<com.welsatix.core.systembus.DeviceAccess> implements Provider<com.welsatix.core.systembus.DeviceAccess> {
  private final SystembusModule module;
  private Binding<com.welsatix.core.systembus.SystembusDevices> devicesBinding;
  /**
   * Resolved even when the module returns real devices, because the module method declares both
   * parameters.
   */
  private Binding<com.welsatix.core.systembus.FakeDevices> fakeDevicesBinding;

  public SystembusModule$$ModuleAdapter$ProvideSystembusDevicesProvidesAdapter(SystembusModule module) {
    super("com.welsatix.core.systembus.DeviceAccess", true, "com.welsatix.core.systembus.SystembusModule", "provideSystembusDevices");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    devicesBinding = (Binding<com.welsatix.core.systembus.SystembusDevices>) linker.requestBinding("com.welsatix.core.systembus.SystembusDevices", SystembusModule.class, getClass().getClassLoader());
    // Both keys must be bindable for linking to succeed, whatever the module's fake-devices flag
    // says.
    fakeDevicesBinding = (Binding<com.welsatix.core.systembus.FakeDevices>) linker.requestBinding("com.welsatix.core.systembus.FakeDevices", SystembusModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(devicesBinding);
    // Reporting both lets graph validation detect a missing binding for either type before any get
    // call.
    getBindings.add(fakeDevicesBinding);
  }

  @Override
  public com.welsatix.core.systembus.DeviceAccess get() {
    // Both instances are obtained on every call, even though only one is returned.
    return module.provideSystembusDevices(devicesBinding.get(), fakeDevicesBinding.get());
  }
}
