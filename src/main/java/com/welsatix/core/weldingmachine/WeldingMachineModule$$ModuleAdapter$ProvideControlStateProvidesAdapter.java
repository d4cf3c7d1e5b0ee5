/*
 * Supplies WeldingMachineControlState by resolving the ParameterTableSelector binding in attach
 * and passing its instance to the module's createControlState in get. The binding is
 * singleton-scoped, so under the linker get runs once per graph. Because the module returns the
 * selector unchanged, this type resolves to the same kind of object as ChannelSelection and
 * ProcessSelection.
 */
package com.welsatix.core.weldingmachine;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<WeldingMachineControlState>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Dagger Module methods</li>
 * <li>Scoping</li>
 * </ul>
 */
public final class WeldingMachineModule$$ModuleAdapter$ProvideControlStateProvidesAdapter extends ProvidesBinding<WeldingMachineControlState> implements Provider<WeldingMachineControlState> {
  private final WeldingMachineModule module;
  private Binding<ParameterTableSelector> selectorBinding;

  public WeldingMachineModule$$ModuleAdapter$ProvideControlStateProvidesAdapter(WeldingMachineModule module) {
    super("com.welsatix.core.weldingmachine.WeldingMachineControlState", true, "com.welsatix.core.weldingmachine.WeldingMachineModule", "provideControlState");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The unchecked cast relies on the requested key string naming the same type as the field's
    // type argument.
    selectorBinding = (Binding<ParameterTableSelector>) linker.requestBinding("com.welsatix.core.weldingmachine.ParameterTableSelector", WeldingMachineModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reporting the selector here lets graph validation find an unresolvable
    // ParameterTableSelector before any get call.
    getBindings.add(selectorBinding);
  }

  @Override
  public WeldingMachineControlState get() {
    return module.createControlState(selectorBinding.get());
  }
}
