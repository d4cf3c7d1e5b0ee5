/*
 * Serves ParameterLicenseConfigurator to Dagger by calling the module's
 * provideParameterLicenseConfigurator with a PojoParameterLicenseConfigurator taken from the
 * graph. attach has to run before getDependencies or get, because it fills implementationBinding
 * by asking the linker for the implementation's key. get then obtains the implementation from that
 * binding and returns it through the module method.
 */
package com.welsatix.core.parameter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<ParameterLicenseConfigurator>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Response to requests for bindings to the type
 * {@link com.welsatix.core.parameter.ParameterModule#provideParameterLicenseConfigurator(com.welsatix.core.parameter.PojoParameterLicenseConfigurator)}
 * <li>Inclusion in the complete list of bindings
 * <li>Ability to list direct dependencies
 * </ul>
 */
public final class ParameterModule$$ModuleAdapter$ProvideParameterLicenseConfiguratorProvidesAdapter extends ProvidesBinding<ParameterLicenseConfigurator>
    implements Provider<ParameterLicenseConfigurator> {
  private final ParameterModule module;
  private Binding<PojoParameterLicenseConfigurator> implementationBinding;

  public ParameterModule$$ModuleAdapter$ProvideParameterLicenseConfiguratorProvidesAdapter(ParameterModule module) {
    // The true flag marks the binding singleton, and setLibrary(true) means an unused binding is
    // not reported.
    super("com.welsatix.core.parameter.ParameterLicenseConfigurator", true, "com.welsatix.core.parameter.ParameterModule", "provideParameterLicenseConfigurator");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    implementationBinding = (Binding<PojoParameterLicenseConfigurator>) linker.requestBinding("com.welsatix.core.parameter.PojoParameterLicenseConfigurator", ParameterModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Reporting the implementation binding as a dependency lets the graph link it before get is
    // called.
    getBindings.add(implementationBinding);
  }

  @Override
  public ParameterLicenseConfigurator get() {
    return module.provideParameterLicenseConfigurator(implementationBinding.get());
  }
}
