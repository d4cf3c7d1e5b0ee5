package com.welsatix.core.panelsettings;

import com.welsatix.core.parameter.ParameterListBuilder;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Inject adapter for com.welsatix.core.panelsettings.PanelSettingsFactoryImpl
 */
public final class PanelSettingsFactoryImpl$$InjectAdapter extends Binding<PanelSettingsFactoryImpl> implements Provider<PanelSettingsFactoryImpl> {
  /**
   * Both fields are null until attach runs; get must not be called before the linker has attached
   * this binding.
   */
  private Binding<ParameterListBuilder> listBuilder;
  private Binding<Provider<PanelSettingsFile>> fileProvider;

  public PanelSettingsFactoryImpl$$InjectAdapter() {
    // NOT_SINGLETON: each get builds a new factory. The shared instance comes from the module's
    // singleton provides method.
    super("com.welsatix.core.panelsettings.PanelSettingsFactoryImpl", "members/com.welsatix.core.panelsettings.PanelSettingsFactoryImpl", NOT_SINGLETON, PanelSettingsFactoryImpl.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependencies (includes)/requirements (provides).
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    listBuilder = (Binding<ParameterListBuilder>) linker.requestBinding("com.welsatix.core.parameter.ParameterListBuilder", PanelSettingsFactoryImpl.class, getClass().getClassLoader());
    // Requests the provider binding rather than a file, so the factory can obtain a new file for
    // every call.
    fileProvider = (Binding<Provider<PanelSettingsFile>>) linker.requestBinding("javax.inject.Provider<com.welsatix.core.panelsettings.PanelSettingsFile>", PanelSettingsFactoryImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally to retrieve a list of the static dependencies (includes)/
   * statically known dependencies (provides) of each binding/provider
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are constructor dependencies; the factory has no injected fields.
    getBindings.add(listBuilder);
    getBindings.add(fileProvider);
  }

  /**
   * Retrieves an instance from the {@link Linker} that this {@code Binding}
   * was attached to.
   */
  @Override
  public PanelSettingsFactoryImpl get() {
    return new PanelSettingsFactoryImpl(listBuilder.get(), fileProvider.get());
  }

}
