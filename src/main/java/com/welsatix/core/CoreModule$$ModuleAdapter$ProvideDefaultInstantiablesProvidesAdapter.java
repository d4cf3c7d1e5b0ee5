package com.welsatix.core;

import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for the key "java.util.Set<com.welsatix.core.Instantiable>"
 * which calls the {@link com.welsatix.core.CoreModule}-method "provideDefaultInstantiables"
 * and returns its result.
 */
public final class CoreModule$$ModuleAdapter$ProvideDefaultInstantiablesProvidesAdapter
    extends ProvidesBinding<Set<Instantiable>>
    implements Provider<Set<Instantiable>> {
  private final CoreModule module;

  public CoreModule$$ModuleAdapter$ProvideDefaultInstantiablesProvidesAdapter(CoreModule module) {
    // false means not singleton, so each get() calls the module method again; setLibrary(true)
    // lets the binding go unused without error.
    super("java.util.Set<com.welsatix.core.Instantiable>", false, "com.welsatix.core.CoreModule", "provideDefaultInstantiables");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Set<Instantiable> get() {
    return module.provideDefaultInstantiables();
  }
}
