/*
 * Tells Dagger what ExecutorModule offers: three entry-point keys for the shared pool, and the
 * module itself as a Stoppable set contribution. The graph calls getBindings with an
 * ExecutorModule instance, and each adapter keeps that instance to serve get.
 */
package com.welsatix.core.executor;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.SetBinding;

/**
 * A manifest of {@code Binding}s provided by {@link ExecutorModule}.
 */
public final class ExecutorModule$$ModuleAdapter extends ModuleAdapter<ExecutorModule> {
  private static final String[] INJECTS = { "java.util.concurrent.ScheduledExecutorService", "java.util.concurrent.ExecutorService", "java.util.concurrent.Executor", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ExecutorModule$$ModuleAdapter() {
    // The boolean flags match the module annotation: not overriding, not complete, and library.
    super(ExecutorModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ExecutorModule module) {
    map.contributeProvidesBinding("java.util.concurrent.ScheduledExecutorService", new ExecutorModule$$ModuleAdapter$ProvideScheduledExecutorServiceProvidesAdapter(module));
    map.contributeProvidesBinding("java.util.concurrent.ExecutorService", new ExecutorModule$$ModuleAdapter$ProvideExecutorServiceProvidesAdapter(module));
    map.contributeProvidesBinding("java.util.concurrent.Executor", new ExecutorModule$$ModuleAdapter$ProvideExecutorProvidesAdapter(module));
    // Goes into the Set<Stoppable> multibinding rather than under its own key, so other modules
    // can add their Stoppables to the same set.
    SetBinding.add(map, "java.util.Set<com.welsatix.core.Stoppable>", new ExecutorModule$$ModuleAdapter$ProvideStoppableProvidesAdapter(module));
  }
}
