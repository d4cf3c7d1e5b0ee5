/*
 * Binds ProcessSelection to the ParameterTableSelector binding. The binding is fetched in attach
 * and passed through the module's createProcessSelector in get. It shares that dependency with the
 * ChannelSelection and WeldingMachineControlState adapters, so all three ask the linker for the
 * same key.
 */
package com.welsatix.core.weldingmachine;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ProcessSelection>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Dagger Module methods</li>
 * <li>Scoping</li>
 * </ul>
 */
public final class WeldingMachineModule$$ModuleAdapter$ProvideProcessSelectorProvidesAdapter extends ProvidesBinding<ProcessSelection> implements Provider<ProcessSelection> {
  private final WeldingMachineModule module;
  private Binding<ParameterTableSelector> selectorBinding;

  public WeldingMachineModule$$ModuleAdapter$ProvideProcessSelectorProvidesAdapter(WeldingMachineModule module) {
    // Singleton scoping here caches the ProcessSelection result separately from the other two
    // selector-backed keys.
    super("com.welsatix.core.weldingmachine.ProcessSelection", true, "com.welsatix.core.weldingmachine.WeldingMachineModule", "provideProcessSelector");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    selectorBinding = (Binding<ParameterTableSelector>) linker.requestBinding("com.welsatix.core.weldingmachine.ParameterTableSelector", WeldingMachineModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listing the selector ensures a graph lacking ParameterTableSelector fails during validation
    // rather than at first use.
    getBindings.add(selectorBinding);
  }

  @Override
  public ProcessSelection get() {
    return module.createProcessSelector(selectorBinding.get());
  }
}
