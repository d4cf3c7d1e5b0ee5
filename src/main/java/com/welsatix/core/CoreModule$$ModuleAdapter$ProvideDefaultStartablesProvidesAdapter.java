package com.welsatix.core;

import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for the key "java.util.Set<com.welsatix.core.Startable>"
 * which calls the {@link com.welsatix.core.CoreModule}-method "provideDefaultStartables"
 * and returns its result.
 */
public final class CoreModule$$ModuleAdapter$ProvideDefaultStartablesProvidesAdapter
    extends ProvidesBinding<Set<Startable>>
    implements Provider<Set<Startable>> {
  private final CoreModule module;

  public CoreModule$$ModuleAdapter$ProvideDefaultStartablesProvidesAdapter(CoreModule module) {
    // Not a singleton: every get() asks the module again; library mode allows this binding to stay
    // unused.
    super("java.util.Set<com.welsatix.core.Startable>", false, "com.welsatix.core.CoreModule", "provideDefaultStartables");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Set<Startable> get() {
    return module.provideDefaultStartables();
  }
}
