package com.welsatix.core;

import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} for the key "java.util.Set<com.welsatix.core.Stoppable>"
 * which calls the {@link com.welsatix.core.CoreModule}-method "provideDefaultStoppables"
 * and returns its result.
 */
public final class CoreModule$$ModuleAdapter$ProvideDefaultStoppablesProvidesAdapter
    extends ProvidesBinding<Set<Stoppable>>
    implements Provider<Set<Stoppable>> {
  private final CoreModule module;

  public CoreModule$$ModuleAdapter$ProvideDefaultStoppablesProvidesAdapter(CoreModule module) {
    // Not a singleton, so each get() repeats the module call; library mode tolerates nobody
    // injecting it.
    super("java.util.Set<com.welsatix.core.Stoppable>", false, "com.welsatix.core.CoreModule", "provideDefaultStoppables");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Set<Stoppable> get() {
    return module.provideDefaultStoppables();
  }
}
