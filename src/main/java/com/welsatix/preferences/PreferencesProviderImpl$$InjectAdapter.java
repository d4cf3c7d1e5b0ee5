package com.welsatix.preferences;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that creates {@link PreferencesProviderImpl} instances through its injectable constructor.
 */
public final class PreferencesProviderImpl$$InjectAdapter extends Binding<PreferencesProviderImpl> implements Provider<PreferencesProviderImpl> {
  /**
   * Set in attach(); get() fails if called before linking.
   */
  private Binding<Context> contextBinding;

  public PreferencesProviderImpl$$InjectAdapter() {
      // The false flag makes the binding non-singleton, so every get() builds a new instance.
      super("com.welsatix.preferences.PreferencesProviderImpl", "members/com.welsatix.preferences.PreferencesProviderImpl", false, PreferencesProviderImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Resolves the Context dependency by its key; this has to happen before get() is used.
    contextBinding = (Binding<Context>)linker.requestBinding("android.content.Context", PreferencesProviderImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect the immediate dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
    bindings.add(contextBinding);
  }

  @Override
  public PreferencesProviderImpl get() {
    // A new instance per call, each holding its own default preferences handle.
    PreferencesProviderImpl result = new PreferencesProviderImpl(contextBinding.get());
    return result;
  }
}
