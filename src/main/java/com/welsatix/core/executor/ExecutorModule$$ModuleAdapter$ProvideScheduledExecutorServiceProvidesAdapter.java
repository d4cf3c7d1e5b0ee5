/*
 * Dagger binding that hands out ExecutorModule's ScheduledExecutorService by calling the module's
 * provider method each time get is asked.
 */
package com.welsatix.core.executor;

import dagger.internal.ProvidesBinding;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * A {@code Binding<ScheduledExecutorService>} which knows how to construct instances through
 * invoking its {@code @Provides} method {@link ExecutorModule#provideScheduledExecutorService}.
 */
public final class ExecutorModule$$ModuleAdapter$ProvideScheduledExecutorServiceProvidesAdapter extends ProvidesBinding<ScheduledExecutorService> implements Provider<ScheduledExecutorService> {
  private final ExecutorModule module;

  public ExecutorModule$$ModuleAdapter$ProvideScheduledExecutorServiceProvidesAdapter(ExecutorModule module) {
    // Registers under the type's name as a singleton binding and names the module class and
    // provider method it delegates to.
    super("java.util.concurrent.ScheduledExecutorService", true, "com.welsatix.core.executor.ExecutorModule", "provideScheduledExecutorService");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public ScheduledExecutorService get() {
    // There are no dependencies to attach, so get forwards straight to the module, which returns
    // its one pool.
    return module.provideScheduledExecutorService();
  }
}
