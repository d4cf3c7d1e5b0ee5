/*
 * Supplies TranslationProvider to the dependency graph by calling the module's
 * provideTranslationProvider. It has no dependencies, so it needs no attach step.
 */
package com.welsatix.internationalization;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<TranslationProvider>} implementation backed by
 * {@link InternationalizationModule#provideTranslationProvider}.
 */
public final class InternationalizationModule$$ModuleAdapter$ProvideTranslationProviderProvidesAdapter extends ProvidesBinding<TranslationProvider> implements Provider<TranslationProvider> {
  private final InternationalizationModule module;

  public InternationalizationModule$$ModuleAdapter$ProvideTranslationProviderProvidesAdapter(InternationalizationModule module) {
    // Registered as a singleton library binding under the same key the module adapter contributes
    // it under.
    super("com.welsatix.internationalization.TranslationProvider", true, "com.welsatix.internationalization.InternationalizationModule", "provideTranslationProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override 
  public TranslationProvider get() {
    return module.provideTranslationProvider();
  }
}
