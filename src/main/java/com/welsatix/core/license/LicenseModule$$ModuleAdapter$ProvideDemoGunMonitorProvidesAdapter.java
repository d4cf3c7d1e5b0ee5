/*
 * Supplies DemoGunMonitor to Dagger by fetching the KeBusDemoGunMonitor binding in attach and
 * passing its instance to LicenseModule.provideDemoGunMonitor whenever get is called. attach has
 * to run first, because sourceBinding stays null until then.
 */
package com.welsatix.core.license;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class LicenseModule$$ModuleAdapter$ProvideDemoGunMonitorProvidesAdapter extends ProvidesBinding<DemoGunMonitor> implements Provider<DemoGunMonitor> {
  private final LicenseModule module;
  private Binding<KeBusDemoGunMonitor> sourceBinding;

  public LicenseModule$$ModuleAdapter$ProvideDemoGunMonitorProvidesAdapter(LicenseModule module) {
    // The true argument marks the binding as a singleton, matching @Singleton on
    // provideDemoGunMonitor.
    super("com.welsatix.core.license.DemoGunMonitor", true, "com.welsatix.core.license.LicenseModule", "provideDemoGunMonitor");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    sourceBinding = (Binding<KeBusDemoGunMonitor>) linker.requestBinding("com.welsatix.core.license.KeBusDemoGunMonitor", LicenseModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(sourceBinding);
  }

  @Override
  public DemoGunMonitor get() {
    return module.provideDemoGunMonitor(sourceBinding.get());
  }
}
