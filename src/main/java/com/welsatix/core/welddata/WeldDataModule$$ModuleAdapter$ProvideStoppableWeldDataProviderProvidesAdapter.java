/*
 * Contributes ParameterTableWeldDataProvider as a Stoppable by passing the object from the
 * provider binding to WeldDataModule.provideStoppableWeldDataProvider.
 * WeldDataModule$$ModuleAdapter adds this binding to the Set<Stoppable> multibinding, so it
 * becomes one element of that set.
 */
package com.welsatix.core.welddata;

import com.welsatix.core.Stoppable;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing a contribution to the object graph.
 */
public final class WeldDataModule$$ModuleAdapter$ProvideStoppableWeldDataProviderProvidesAdapter extends ProvidesBinding<Stoppable> implements Provider<Stoppable> {
  private final WeldDataModule module;
  private Binding<ParameterTableWeldDataProvider> provider;

  public WeldDataModule$$ModuleAdapter$ProvideStoppableWeldDataProviderProvidesAdapter(WeldDataModule module) {
    // true marks the binding as a singleton, matching @Singleton on the module method.
    super("com.welsatix.core.Stoppable", true, "com.welsatix.core.welddata.WeldDataModule", "provideStoppableWeldDataProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // attach must run before get, because provider stays null until then. getDependencies reports
    // this same binding.
    provider = (Binding<ParameterTableWeldDataProvider>) linker.requestBinding("com.welsatix.core.welddata.ParameterTableWeldDataProvider", WeldDataModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(provider);
  }

  @Override
  public Stoppable get() {
    return module.provideStoppableWeldDataProvider(provider.get());
  }
}
