/*
 * Contributes the LicenseProviderImpl instance, via
 * LicenseModule.provideResettableLicenseProvider, as one element of the injected
 * Set<ResettableBySubsystem>.
 */
package com.welsatix.core.license;

import com.welsatix.core.kebus.ResettableBySubsystem;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class LicenseModule$$ModuleAdapter$ProvideResettableLicenseProviderProvidesAdapter extends ProvidesBinding<ResettableBySubsystem> implements Provider<ResettableBySubsystem> {
  private final LicenseModule module;
  private Binding<LicenseProviderImpl> sourceBinding;

  public LicenseModule$$ModuleAdapter$ProvideResettableLicenseProviderProvidesAdapter(LicenseModule module) {
    // The key passed here is the element type; LicenseModule$$ModuleAdapter registers this adapter
    // under the set key with SetBinding.add.
    super("com.welsatix.core.kebus.ResettableBySubsystem", true, "com.welsatix.core.license.LicenseModule", "provideResettableLicenseProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // Requests the same LicenseProviderImpl key as the LicenseProvider adapter, so both bindings
    // draw on one implementation binding.
    sourceBinding = (Binding<LicenseProviderImpl>) linker.requestBinding("com.welsatix.core.license.LicenseProviderImpl", LicenseModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(sourceBinding);
  }

  @Override
  public ResettableBySubsystem get() {
    return module.provideResettableLicenseProvider(sourceBinding.get());
  }
}
