/*
 * Contributes KeBusDemoGunMonitor, via LicenseModule.provideStoppableDemoGunMonitor, as one
 * element of the injected Set<Stoppable>. attach must resolve the source binding before get is
 * called.
 */
package com.welsatix.core.license;

import com.welsatix.core.Stoppable;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class LicenseModule$$ModuleAdapter$ProvideStoppableDemoGunMonitorProvidesAdapter extends ProvidesBinding<Stoppable> implements Provider<Stoppable> {
  private final LicenseModule module;
  private Binding<KeBusDemoGunMonitor> sourceBinding;

  public LicenseModule$$ModuleAdapter$ProvideStoppableDemoGunMonitorProvidesAdapter(LicenseModule module) {
    // The key is the element type Stoppable, while the set key is supplied by SetBinding.add in
    // LicenseModule$$ModuleAdapter.
    super("com.welsatix.core.Stoppable", true, "com.welsatix.core.license.LicenseModule", "provideStoppableDemoGunMonitor");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // Shares the KeBusDemoGunMonitor key with the DemoGunMonitor adapter.
    sourceBinding = (Binding<KeBusDemoGunMonitor>) linker.requestBinding("com.welsatix.core.license.KeBusDemoGunMonitor", LicenseModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(sourceBinding);
  }

  @Override
  public Stoppable get() {
    return module.provideStoppableDemoGunMonitor(sourceBinding.get());
  }
}
