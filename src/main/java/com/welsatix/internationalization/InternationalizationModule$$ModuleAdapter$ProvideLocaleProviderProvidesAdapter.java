/*
 * Supplies LocaleProvider to the dependency graph by delegating to the module's
 * provideLocaleProvider. attach must run before get, because it looks up the LocaleProviderImpl
 * binding that get later resolves and hands to the module. getDependencies reports that binding so
 * the graph links it first.
 */
package com.welsatix.internationalization;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<LocaleProvider>} implementation backed by
 * {@link InternationalizationModule#provideLocaleProvider}.
 */
public final class InternationalizationModule$$ModuleAdapter$ProvideLocaleProviderProvidesAdapter extends ProvidesBinding<LocaleProvider> implements Provider<LocaleProvider> {
  private final InternationalizationModule module;
  private Binding<LocaleProviderImpl> localeProviderImplBinding;

  public InternationalizationModule$$ModuleAdapter$ProvideLocaleProviderProvidesAdapter(InternationalizationModule module) {
    // The true flag registers this as a singleton binding, matching @Singleton on the module
    // method, and setLibrary keeps it from being reported as unused.
    super("com.welsatix.internationalization.LocaleProvider", true, "com.welsatix.internationalization.InternationalizationModule", "provideLocaleProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override 
  public void attach(Linker linker) {
    localeProviderImplBinding = (Binding<LocaleProviderImpl>) linker.requestBinding("com.welsatix.internationalization.LocaleProviderImpl", InternationalizationModule.class, getClass().getClassLoader());
  }

  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(localeProviderImplBinding);
  }

  @Override 
  public LocaleProvider get() {
    return module.provideLocaleProvider(localeProviderImplBinding.get());
  }
}
