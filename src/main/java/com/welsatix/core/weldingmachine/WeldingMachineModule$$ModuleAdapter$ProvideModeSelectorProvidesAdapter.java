/*
 * Serves ModeSelection from the ModeSelector binding. Unlike the other selection types, it uses
 * ModeSelector instead of ParameterTableSelector. attach resolves ModeSelector, getDependencies
 * reports it for validation, and get returns the module's createModeSelector result, which is the
 * ModeSelector instance itself.
 */
package com.welsatix.core.weldingmachine;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ModeSelection>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Dagger Module methods</li>
 * <li>Scoping</li>
 * </ul>
 */
public final class WeldingMachineModule$$ModuleAdapter$ProvideModeSelectorProvidesAdapter extends ProvidesBinding<ModeSelection> implements Provider<ModeSelection> {
  private final WeldingMachineModule module;
  private Binding<ModeSelector> selectorBinding;

  public WeldingMachineModule$$ModuleAdapter$ProvideModeSelectorProvidesAdapter(WeldingMachineModule module) {
    // The true flag scopes the ModeSelection result to one instance per graph.
    super("com.welsatix.core.weldingmachine.ModeSelection", true, "com.welsatix.core.weldingmachine.WeldingMachineModule", "provideModeSelector");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The key string matches the field type, so the unchecked cast holds.
    selectorBinding = (Binding<ModeSelector>) linker.requestBinding("com.welsatix.core.weldingmachine.ModeSelector", WeldingMachineModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(selectorBinding);
  }

  @Override
  public ModeSelection get() {
    return module.createModeSelector(selectorBinding.get());
  }
}
