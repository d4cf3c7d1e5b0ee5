/*
 * Supplies LicenseCollections to Dagger. attach resolves the LicenseCollectionsImpl binding,
 * getDependencies reports it so the graph can check it, and get passes its instance through
 * LicenseModule.provideLicenseCollections.
 */
package com.welsatix.core.license;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class LicenseModule$$ModuleAdapter$ProvideLicenseCollectionsProvidesAdapter extends ProvidesBinding<LicenseCollections> implements Provider<LicenseCollections> {
  private final LicenseModule module;
  private Binding<LicenseCollectionsImpl> sourceBinding;

  public LicenseModule$$ModuleAdapter$ProvideLicenseCollectionsProvidesAdapter(LicenseModule module) {
    super("com.welsatix.core.license.LicenseCollections", true, "com.welsatix.core.license.LicenseModule", "provideLicenseCollections");
    this.module = module;
    // setLibrary(true) keeps the graph from reporting this binding as unused when nothing injects
    // LicenseCollections, in line with library = true on LicenseModule.
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    sourceBinding = (Binding<LicenseCollectionsImpl>) linker.requestBinding("com.welsatix.core.license.LicenseCollectionsImpl", LicenseModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(sourceBinding);
  }

  @Override
  public LicenseCollections get() {
    return module.provideLicenseCollections(sourceBinding.get());
  }
}
