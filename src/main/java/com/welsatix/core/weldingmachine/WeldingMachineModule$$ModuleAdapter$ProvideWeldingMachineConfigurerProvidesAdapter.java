/*
 * Exposes a WeldingMachineConfigurer as WeldingMachineConfiguration. attach requests the
 * configurer binding from the linker, getDependencies reports it, and get returns the module's
 * createMachineConfigurer result. The provider method's name differs from both the key and the
 * module method, and the strings passed to super keep that mapping.
 */
package com.welsatix.core.weldingmachine;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<WeldingMachineConfiguration>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Dagger Module methods</li>
 * <li>Scoping</li>
 * </ul>
 */
public final class WeldingMachineModule$$ModuleAdapter$ProvideWeldingMachineConfigurerProvidesAdapter extends ProvidesBinding<WeldingMachineConfiguration> implements Provider<WeldingMachineConfiguration> {
  private final WeldingMachineModule module;
  private Binding<WeldingMachineConfigurer> configurerBinding;

  public WeldingMachineModule$$ModuleAdapter$ProvideWeldingMachineConfigurerProvidesAdapter(WeldingMachineModule module) {
    // The last two strings identify the providing module and method for this binding's
    // description.
    super("com.welsatix.core.weldingmachine.WeldingMachineConfiguration", true, "com.welsatix.core.weldingmachine.WeldingMachineModule", "provideWeldingMachineConfigurer");
    this.module = module;
    // Library status means an unused WeldingMachineConfiguration binding does not fail strict
    // graph validation.
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    configurerBinding = (Binding<WeldingMachineConfigurer>) linker.requestBinding("com.welsatix.core.weldingmachine.WeldingMachineConfigurer", WeldingMachineModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(configurerBinding);
  }

  @Override
  public WeldingMachineConfiguration get() {
    // The configurer is passed through unchanged, cast to its configuration interface.
    return module.createMachineConfigurer(configurerBinding.get());
  }
}
