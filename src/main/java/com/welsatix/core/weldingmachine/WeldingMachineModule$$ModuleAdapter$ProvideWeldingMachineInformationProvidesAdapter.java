/*
 * Provides WeldingMachineInformation from two candidate bindings. attach resolves both the real
 * provider and FakeWeldingMachineInformation, getDependencies reports both, and get obtains an
 * instance of each before the module picks one. Because both are declared dependencies, a graph
 * must be able to build FakeWeldingMachineInformation even when it is never returned.
 */
package com.welsatix.core.weldingmachine;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<WeldingMachineInformation>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Dagger Module methods</li>
 * <li>Scoping</li>
 * </ul>
 */
public final class WeldingMachineModule$$ModuleAdapter$ProvideWeldingMachineInformationProvidesAdapter extends ProvidesBinding<WeldingMachineInformation> implements Provider<WeldingMachineInformation> {
  private final WeldingMachineModule module;
  private Binding<WeldingMachineInformationProvider> providerBinding;
  /**
   * This field is filled in attach like the provider field, and its get result is always obtained
   * during this adapter's get.
   */
  private Binding<FakeWeldingMachineInformation> fakeBinding;

  public WeldingMachineModule$$ModuleAdapter$ProvideWeldingMachineInformationProvidesAdapter(WeldingMachineModule module) {
    super("com.welsatix.core.weldingmachine.WeldingMachineInformation", true, "com.welsatix.core.weldingmachine.WeldingMachineModule", "provideWeldingMachineInformation");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    providerBinding = (Binding<WeldingMachineInformationProvider>) linker.requestBinding("com.welsatix.core.weldingmachine.WeldingMachineInformationProvider", WeldingMachineModule.class, getClass().getClassLoader());
    fakeBinding = (Binding<FakeWeldingMachineInformation>) linker.requestBinding("com.welsatix.core.weldingmachine.FakeWeldingMachineInformation", WeldingMachineModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(providerBinding);
    getBindings.add(fakeBinding);
  }

  @Override
  public WeldingMachineInformation get() {
    // Both arguments are evaluated before the call, so each candidate's get runs even though
    // createMachineInformation returns only one of them.
    return module.createMachineInformation(providerBinding.get(), fakeBinding.get());
  }
}
