/*
 * Supplies ChannelSelection to the object graph. During attach it asks the linker for the
 * ParameterTableSelector binding, and each get passes that instance to the module's
 * createChannelSelector. attach must therefore run before get or getDependencies, because the
 * field stays null until then.
 */
package com.welsatix.core.weldingmachine;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ChannelSelection>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Dagger Module methods</li>
 * <li>Scoping</li>
 * </ul>
 */
public final class WeldingMachineModule$$ModuleAdapter$ProvideChannelSelectorProvidesAdapter extends ProvidesBinding<ChannelSelection> implements Provider<ChannelSelection> {
  private final WeldingMachineModule module;
  private Binding<ParameterTableSelector> selectorBinding;

  public WeldingMachineModule$$ModuleAdapter$ProvideChannelSelectorProvidesAdapter(WeldingMachineModule module) {
    // The first string is the key this binding serves, and true marks it singleton, so the linker
    // caches the first result for each graph. The last two strings name the module class and the
    // providing method.
    super("com.welsatix.core.weldingmachine.ChannelSelection", true, "com.welsatix.core.weldingmachine.WeldingMachineModule", "provideChannelSelector");
    this.module = module;
    // As a library binding, it raises no error during full-graph validation when nothing in the
    // graph consumes it.
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    selectorBinding = (Binding<ParameterTableSelector>) linker.requestBinding("com.welsatix.core.weldingmachine.ParameterTableSelector", WeldingMachineModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(selectorBinding);
  }

  @Override
  public ChannelSelection get() {
    // The module returns its argument unchanged, so the result is the ParameterTableSelector
    // instance itself.
    return module.createChannelSelector(selectorBinding.get());
  }
}
