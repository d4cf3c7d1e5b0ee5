/*
 * Publishes a DeviceInfoMonitor under the DatabaseDeviceMonitor key. attach resolves the
 * DeviceInfoMonitor binding, and get passes its value through the module's
 * createDatabaseDeviceMonitor. DeviceInfoMonitor is also listed for members injection in the
 * module adapter, so the same class is reachable both directly and through this interface.
 */
package com.welsatix.core.weldingmachine;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<DatabaseDeviceMonitor>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Dagger Module methods</li>
 * <li>Scoping</li>
 * </ul>
 */
public final class WeldingMachineModule$$ModuleAdapter$ProvideDatabaseDeviceMonitorProvidesAdapter extends ProvidesBinding<DatabaseDeviceMonitor> implements Provider<DatabaseDeviceMonitor> {
  private final WeldingMachineModule module;
  private Binding<DeviceInfoMonitor> monitorBinding;

  public WeldingMachineModule$$ModuleAdapter$ProvideDatabaseDeviceMonitorProvidesAdapter(WeldingMachineModule module) {
    // The singleton flag is true, so repeated lookups of DatabaseDeviceMonitor in one graph yield
    // one instance.
    super("com.welsatix.core.weldingmachine.DatabaseDeviceMonitor", true, "com.welsatix.core.weldingmachine.WeldingMachineModule", "provideDatabaseDeviceMonitor");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    monitorBinding = (Binding<DeviceInfoMonitor>) linker.requestBinding("com.welsatix.core.weldingmachine.DeviceInfoMonitor", WeldingMachineModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(monitorBinding);
  }

  @Override
  public DatabaseDeviceMonitor get() {
    // Whether this returns the same object as a direct DeviceInfoMonitor lookup depends on how
    // that binding is scoped.
    return module.createDatabaseDeviceMonitor(monitorBinding.get());
  }
}
