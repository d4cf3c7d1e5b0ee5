/*
 * Builds LocaleProviderImpl for the dependency graph through its @Inject constructor. attach looks
 * up the PreferencesProvider binding, and getDependencies reports it for linking. get resolves it
 * and passes it to the constructor, so attach must run before get.
 */
package com.welsatix.internationalization;

import com.welsatix.preferences.PreferencesProvider;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<LocaleProviderImpl>} implementation that creates
 * {@code LocaleProviderImpl} through its injected constructor.
 */
public final class LocaleProviderImpl$$InjectAdapter extends Binding<LocaleProviderImpl> implements Provider<LocaleProviderImpl> {
  private Binding<PreferencesProvider> preferencesBinding;

  public LocaleProviderImpl$$InjectAdapter() {
    // Not marked singleton, so each get builds a new instance. LocaleProvider stays single only
    // through the module's @Singleton binding.
    super("com.welsatix.internationalization.LocaleProviderImpl", "members/com.welsatix.internationalization.LocaleProviderImpl", false, LocaleProviderImpl.class);
  }

  @Override 
  public void attach(Linker linker) {
    preferencesBinding = (Binding<PreferencesProvider>) linker.requestBinding("com.welsatix.preferences.PreferencesProvider", LocaleProviderImpl.class, getClass().getClassLoader());
  }

  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(preferencesBinding);
  }

  @Override 
  public LocaleProviderImpl get() {
    return new LocaleProviderImpl(preferencesBinding.get());
  }
}
