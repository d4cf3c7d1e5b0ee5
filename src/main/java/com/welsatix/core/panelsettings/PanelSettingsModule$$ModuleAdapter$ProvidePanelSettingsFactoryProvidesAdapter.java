package com.welsatix.core.panelsettings;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code ProvidesBinding} which implements {@link Provider} so it
 * can be used to satisfy
 * {@link dagger.Lazy} and {@link Provider} dependencies.
 */
public final class PanelSettingsModule$$ModuleAdapter$ProvidePanelSettingsFactoryProvidesAdapter extends ProvidesBinding<PanelSettingsFactory> implements Provider<PanelSettingsFactory> {
  private final PanelSettingsModule module;
  private Binding<PanelSettingsFactoryImpl> impl;

  public PanelSettingsModule$$ModuleAdapter$ProvidePanelSettingsFactoryProvidesAdapter(PanelSettingsModule module) {
    // true marks this binding as singleton, matching @Singleton on the provides method.
    super("com.welsatix.core.panelsettings.PanelSettingsFactory", true, "com.welsatix.core.panelsettings.PanelSettingsModule", "providePanelSettingsFactory");
    this.module = module;
    // Matches library = true on the module, so the binding is not reported when unused.
    setLibrary(true);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependencies (includes)/requirements (provides).
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    impl = (Binding<PanelSettingsFactoryImpl>) linker.requestBinding("com.welsatix.core.panelsettings.PanelSettingsFactoryImpl", PanelSettingsModule.class, getClass().getClassLoader());
  }

  /**
   * Used internally to retrieve a list of the static dependencies (includes)/
   * statically known dependencies (provides) of each binding/provider
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(impl);
  }

  /**
   * Retrieves an instance from the {@link Linker} that this {@code Binding}
   * was attached to.
   */
  @Override
  public PanelSettingsFactory get() {
    // Goes through the module method so any logic placed there still applies.
    return module.providePanelSettingsFactory(impl.get());
  }

}
