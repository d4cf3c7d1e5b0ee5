package com.welsatix.core.executor;

import dagger.internal.ProvidesBinding;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * A {@code Binding<Executor>} which knows how to construct instances through
 * invoking its {@code @Provides} method {@link ExecutorModule#provideExecutor}.
 */
public final class ExecutorModule$$ModuleAdapter$ProvideExecutorProvidesAdapter extends ProvidesBinding<Executor> implements Provider<Executor> {
  private final ExecutorModule module;

  /**
   * Each get returns the module's single pool, typed as Executor.
   */
  public ExecutorModule$$ModuleAdapter$ProvideExecutorProvidesAdapter(ExecutorModule module) {
    // true marks the binding as a singleton, matching @Singleton on the provider.
    super("java.util.concurrent.Executor", true, "com.welsatix.core.executor.ExecutorModule", "provideExecutor");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Executor get() {
    return module.provideExecutor();
  }
}
