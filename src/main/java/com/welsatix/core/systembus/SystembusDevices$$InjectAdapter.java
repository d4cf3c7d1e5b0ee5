/*
 * Dagger binding that builds SystembusDevices from the KeBusMessageSource and KeBusDeviceIds
 * bindings. attach requests both by key, getDependencies reports them so the graph can link them,
 * and get calls the constructor with their current values, so attach must run before get.
 */
package com.welsatix.core.systembus;

import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessageSource;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SystembusDevices$$InjectAdapter extends Binding<SystembusDevices> implements Provider<SystembusDevices> {
  private Binding<KeBusMessageSource> sourceBinding;
  private Binding<KeBusDeviceIds> idsBinding;

  public SystembusDevices$$InjectAdapter() {
    // Not a singleton: each get runs the constructor again, and that constructor registers the new
    // instance as a sink with the source.
    super("com.welsatix.core.systembus.SystembusDevices", "members/com.welsatix.core.systembus.SystembusDevices", false, SystembusDevices.class);
  }

  @Override
  public void attach(Linker linker) {
    sourceBinding = (Binding<KeBusMessageSource>) linker.requestBinding("com.welsatix.core.kebus.KeBusMessageSource", SystembusDevices.class, getClass().getClassLoader());
    idsBinding = (Binding<KeBusDeviceIds>) linker.requestBinding("com.welsatix.core.kebus.KeBusDeviceIds", SystembusDevices.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(sourceBinding);
    getBindings.add(idsBinding);
  }

  @Override
  public SystembusDevices get() {
    return new SystembusDevices(sourceBinding.get(), idsBinding.get());
  }
}
