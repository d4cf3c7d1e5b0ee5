package com.welsatix.core.panelsettings;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Inject adapter for com.welsatix.core.panelsettings.SystemConfigHolderFactory
 */
public final class SystemConfigHolderFactory$$InjectAdapter extends Binding<SystemConfigHolderFactory> implements Provider<SystemConfigHolderFactory> {
  private Binding<Executor> executor;
  private Binding<KeFSPanelSettingsLoader> loader;

  public SystemConfigHolderFactory$$InjectAdapter() {
    // IS_SINGLETON mirrors @Singleton on the class; get itself always constructs a new instance.
    super("com.welsatix.core.panelsettings.SystemConfigHolderFactory", "members/com.welsatix.core.panelsettings.SystemConfigHolderFactory", IS_SINGLETON, SystemConfigHolderFactory.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependencies (includes)/requirements (provides).
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // No module shown here provides the Executor, and the module is declared complete = false.
    executor = (Binding<Executor>) linker.requestBinding("java.util.concurrent.Executor", SystemConfigHolderFactory.class, getClass().getClassLoader());
    loader = (Binding<KeFSPanelSettingsLoader>) linker.requestBinding("com.welsatix.core.panelsettings.KeFSPanelSettingsLoader", SystemConfigHolderFactory.class, getClass().getClassLoader());
  }

  /**
   * Used internally to retrieve a list of the static dependencies (includes)/
   * statically known dependencies (provides) of each binding/provider
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(executor);
    getBindings.add(loader);
  }

  /**
   * Retrieves an instance from the {@link Linker} that this {@code Binding}
   * was attached to.
   */
  @Override
  public SystemConfigHolderFactory get() {
    // Requires attach to have run; both bindings are null before that.
    return new SystemConfigHolderFactory(executor.get(), loader.get());
  }

}
