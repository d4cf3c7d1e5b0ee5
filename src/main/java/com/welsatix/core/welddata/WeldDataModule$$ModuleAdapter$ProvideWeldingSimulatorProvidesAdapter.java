/*
 * Binds WeldingSimulator by passing the ParameterTableWeldingSimulator from the provider binding
 * to WeldDataModule.provideWeldingSimulator. It is registered as a plain provides binding, so it
 * is the single binding for that key.
 */
package com.welsatix.core.welddata;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a contribution to the object graph.
 */
public final class WeldDataModule$$ModuleAdapter$ProvideWeldingSimulatorProvidesAdapter extends ProvidesBinding<WeldingSimulator> implements Provider<WeldingSimulator> {
  private final WeldDataModule module;
  private Binding<ParameterTableWeldingSimulator> provider;

  public WeldDataModule$$ModuleAdapter$ProvideWeldingSimulatorProvidesAdapter(WeldDataModule module) {
    // true marks the binding as a singleton, matching @Singleton on the module method.
    super("com.welsatix.core.welddata.WeldingSimulator", true, "com.welsatix.core.welddata.WeldDataModule", "provideWeldingSimulator");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // attach must run before get, because provider is null until this lookup. getDependencies
    // reports this binding.
    provider = (Binding<ParameterTableWeldingSimulator>) linker.requestBinding("com.welsatix.core.welddata.ParameterTableWeldingSimulator", WeldDataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(provider);
  }

  @Override
  public WeldingSimulator get() {
    return module.provideWeldingSimulator(provider.get());
  }
}
