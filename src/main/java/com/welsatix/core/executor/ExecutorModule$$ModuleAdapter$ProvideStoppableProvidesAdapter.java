package com.welsatix.core.executor;

import com.welsatix.core.Stoppable;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A {@code Binding<Stoppable>} which knows how to construct instances through
 * invoking its {@code @Provides} method {@link ExecutorModule#provideStoppable}.
 */
public final class ExecutorModule$$ModuleAdapter$ProvideStoppableProvidesAdapter extends ProvidesBinding<Stoppable> implements Provider<Stoppable> {
  private final ExecutorModule module;

  /**
   * Returns the module itself, so stopping it reaches the executor.
   */
  public ExecutorModule$$ModuleAdapter$ProvideStoppableProvidesAdapter(ExecutorModule module) {
    // true marks the binding as a singleton, matching @Singleton on the provider.
    super("com.welsatix.core.Stoppable", true, "com.welsatix.core.executor.ExecutorModule", "provideStoppable");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Stoppable get() {
    return module.provideStoppable();
  }
}
