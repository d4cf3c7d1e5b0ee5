/*
 * Dagger binding that builds SystembusDeviceFinder. attach looks up the DeviceAccess binding by
 * key, getDependencies reports it so the graph can link it, and get passes its current value to
 * the constructor, so attach must run before get.
 */
package com.welsatix.core.systembus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SystembusDeviceFinder$$InjectAdapter extends Binding<SystembusDeviceFinder> implements Provider<SystembusDeviceFinder> {
  private Binding<DeviceAccess> deviceAccessBinding;

  public SystembusDeviceFinder$$InjectAdapter() {
    // False marks this binding as not a singleton, so each get builds a new finder.
    super("com.welsatix.core.systembus.SystembusDeviceFinder", "members/com.welsatix.core.systembus.SystembusDeviceFinder", false, SystembusDeviceFinder.class);
  }

  @Override
  public void attach(Linker linker) {
    deviceAccessBinding = (Binding<DeviceAccess>) linker.requestBinding("com.welsatix.core.systembus.DeviceAccess", SystembusDeviceFinder.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(deviceAccessBinding);
  }

  @Override
  public SystembusDeviceFinder get() {
    return new SystembusDeviceFinder(deviceAccessBinding.get());
  }
}
