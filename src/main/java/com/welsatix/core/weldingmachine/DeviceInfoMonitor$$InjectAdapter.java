/*
 * Dagger binding for DeviceInfoMonitor. attach resolves the DeviceMonitors and DeviceInfoProvider
 * bindings, getDependencies exposes them to the graph, and get builds the monitor from them.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.deviceinfo.DeviceInfoProvider;
import com.welsatix.core.systembus.DeviceMonitors;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DeviceInfoMonitor$$InjectAdapter extends Binding<DeviceInfoMonitor> implements Provider<DeviceInfoMonitor> {
  private Binding<DeviceMonitors> deviceMonitorsBinding;
  private Binding<DeviceInfoProvider> deviceInfoProviderBinding;

  public DeviceInfoMonitor$$InjectAdapter() {
    // The singleton flag of true matches the @Singleton on DeviceInfoMonitor.
    super("com.welsatix.core.weldingmachine.DeviceInfoMonitor", "members/com.welsatix.core.weldingmachine.DeviceInfoMonitor", true, DeviceInfoMonitor.class);
  }

  @Override
  public void attach(Linker linker) {
    deviceMonitorsBinding = (Binding<DeviceMonitors>) linker.requestBinding("com.welsatix.core.systembus.DeviceMonitors", DeviceInfoMonitor.class, getClass().getClassLoader());
    deviceInfoProviderBinding = (Binding<DeviceInfoProvider>) linker.requestBinding("com.welsatix.core.deviceinfo.DeviceInfoProvider", DeviceInfoMonitor.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(deviceMonitorsBinding);
    getBindings.add(deviceInfoProviderBinding);
  }

  @Override
  public DeviceInfoMonitor get() {
    // Only constructs the monitor; watching for devices begins only once start() is called.
    DeviceInfoMonitor result = new DeviceInfoMonitor(deviceMonitorsBinding.get(), deviceInfoProviderBinding.get());
    return result;
  }
}
