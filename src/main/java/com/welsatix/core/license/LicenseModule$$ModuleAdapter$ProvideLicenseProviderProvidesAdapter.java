/*
 * Supplies LicenseProvider to Dagger by resolving the LicenseProviderImpl binding in attach and
 * handing its instance to LicenseModule.provideLicenseProvider on get.
 */
package com.welsatix.core.license;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class LicenseModule$$ModuleAdapter$ProvideLicenseProviderProvidesAdapter extends ProvidesBinding<LicenseProvider> implements Provider<LicenseProvider> {
  private final LicenseModule module;
  private Binding<LicenseProviderImpl> sourceBinding;

  public LicenseModule$$ModuleAdapter$ProvideLicenseProviderProvidesAdapter(LicenseModule module) {
    super("com.welsatix.core.license.LicenseProvider", true, "com.welsatix.core.license.LicenseModule", "provideLicenseProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    sourceBinding = (Binding<LicenseProviderImpl>) linker.requestBinding("com.welsatix.core.license.LicenseProviderImpl", LicenseModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the source binding is a dependency; nothing is injected into members of the result, so
    // injectMembersBindings is left untouched.
    getBindings.add(sourceBinding);
  }

  @Override
  public LicenseProvider get() {
    // sourceBinding is only set in attach, so calling get before attach dereferences null.
    return module.provideLicenseProvider(sourceBinding.get());
  }
}
