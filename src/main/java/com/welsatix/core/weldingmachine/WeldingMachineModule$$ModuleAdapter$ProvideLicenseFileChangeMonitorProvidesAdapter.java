/*
 * Provides LicenseFileChangeMonitor by delegating to whatever the
 * ParameterTableLicenseFileChangeMonitor binding yields. The linker calls attach to resolve that
 * binding, uses getDependencies to verify it exists, and calls get to obtain the value through the
 * module's createLicenseFileChangeMonitor. The field set in attach is the only state, and it is
 * read by both later methods.
 */
package com.welsatix.core.weldingmachine;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<LicenseFileChangeMonitor>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Dagger Module methods</li>
 * <li>Scoping</li>
 * </ul>
 */
public final class WeldingMachineModule$$ModuleAdapter$ProvideLicenseFileChangeMonitorProvidesAdapter extends ProvidesBinding<LicenseFileChangeMonitor> implements Provider<LicenseFileChangeMonitor> {
  private final WeldingMachineModule module;
  private Binding<ParameterTableLicenseFileChangeMonitor> monitorBinding;

  public WeldingMachineModule$$ModuleAdapter$ProvideLicenseFileChangeMonitorProvidesAdapter(WeldingMachineModule module) {
    super("com.welsatix.core.weldingmachine.LicenseFileChangeMonitor", true, "com.welsatix.core.weldingmachine.WeldingMachineModule", "provideLicenseFileChangeMonitor");
    this.module = module;
    // Library marking keeps full-graph validation quiet when no injection point asks for
    // LicenseFileChangeMonitor.
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    monitorBinding = (Binding<ParameterTableLicenseFileChangeMonitor>) linker.requestBinding("com.welsatix.core.weldingmachine.ParameterTableLicenseFileChangeMonitor", WeldingMachineModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(monitorBinding);
  }

  @Override
  public LicenseFileChangeMonitor get() {
    // With singleton scoping, this call runs once per graph, and later requests receive the cached
    // monitor.
    return module.createLicenseFileChangeMonitor(monitorBinding.get());
  }
}
