/*
 * Dagger binding that builds DeviceMonitors. attach looks up the executor and finder bindings by
 * key, getDependencies reports them so the graph can link them, and get constructs DeviceMonitors
 * from their current values, so attach has to run before get.
 */
package com.welsatix.core.systembus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class DeviceMonitors$$InjectAdapter extends Binding<DeviceMonitors> implements Provider<DeviceMonitors> {
  private Binding<ScheduledExecutorService> executorBinding;
  private Binding<DeviceFinder> deviceFinderBinding;

  public DeviceMonitors$$InjectAdapter() {
    // The true flag marks this binding as a singleton, matching @Singleton on DeviceMonitors, so
    // one instance is shared.
    super("com.welsatix.core.systembus.DeviceMonitors", "members/com.welsatix.core.systembus.DeviceMonitors", true, DeviceMonitors.class);
  }

  @Override
  public void attach(Linker linker) {
    executorBinding = (Binding<ScheduledExecutorService>) linker.requestBinding("java.util.concurrent.ScheduledExecutorService", DeviceMonitors.class, getClass().getClassLoader());
    deviceFinderBinding = (Binding<DeviceFinder>) linker.requestBinding("com.welsatix.core.systembus.DeviceFinder", DeviceMonitors.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(executorBinding);
    getBindings.add(deviceFinderBinding);
  }

  @Override
  public DeviceMonitors get() {
    return new DeviceMonitors(executorBinding.get(), deviceFinderBinding.get());
  }
}
