package com.welsatix.core.executor;

import dagger.internal.ProvidesBinding;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * A {@code Binding<ExecutorService>} which knows how to construct instances through
 * invoking its {@code @Provides} method {@link ExecutorModule#provideExecutorService}.
 */
public final class ExecutorModule$$ModuleAdapter$ProvideExecutorServiceProvidesAdapter extends ProvidesBinding<ExecutorService> implements Provider<ExecutorService> {
  private final ExecutorModule module;

  /**
   * Each get returns the module's single pool, typed as ExecutorService.
   */
  public ExecutorModule$$ModuleAdapter$ProvideExecutorServiceProvidesAdapter(ExecutorModule module) {
    // true marks the binding as a singleton, matching @Singleton on the provider.
    super("java.util.concurrent.ExecutorService", true, "com.welsatix.core.executor.ExecutorModule", "provideExecutorService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public ExecutorService get() {
    return module.provideExecutorService();
  }
}
