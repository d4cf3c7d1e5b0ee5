/*
 * Serves ParameterReadOnlyStateConfigurator to Dagger by passing a
 * PojoParameterReadOnlyStateConfigurator to the module's
 * provideParameterReadOnlyStateConfigurator. The lifecycle is fixed: the constructor records the
 * key and module method, attach resolves the implementation binding through the linker,
 * getDependencies exposes it, and get builds the value. implementationBinding is null before
 * attach, so get and getDependencies rely on that order.
 */
package com.welsatix.core.parameter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<ParameterReadOnlyStateConfigurator>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Response to requests for bindings to the type
 * {@link com.welsatix.core.parameter.ParameterModule#provideParameterReadOnlyStateConfigurator(com.welsatix.core.parameter.PojoParameterReadOnlyStateConfigurator)}
 * <li>Inclusion in the complete list of bindings
 * <li>Ability to list direct dependencies
 * </ul>
 */
public final class ParameterModule$$ModuleAdapter$ProvideParameterReadOnlyStateConfiguratorProvidesAdapter extends ProvidesBinding<ParameterReadOnlyStateConfigurator>
    implements Provider<ParameterReadOnlyStateConfigurator> {
  private final ParameterModule module;
  private Binding<PojoParameterReadOnlyStateConfigurator> implementationBinding;

  public ParameterModule$$ModuleAdapter$ProvideParameterReadOnlyStateConfiguratorProvidesAdapter(ParameterModule module) {
    // The binding is singleton, and being a library binding, it is not reported if nothing injects
    // it.
    super("com.welsatix.core.parameter.ParameterReadOnlyStateConfigurator", true, "com.welsatix.core.parameter.ParameterModule", "provideParameterReadOnlyStateConfigurator");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    implementationBinding = (Binding<PojoParameterReadOnlyStateConfigurator>) linker.requestBinding("com.welsatix.core.parameter.PojoParameterReadOnlyStateConfigurator", ParameterModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(implementationBinding);
  }

  @Override
  public ParameterReadOnlyStateConfigurator get() {
    // Delegates instance creation to the implementation binding, then lets the module method
    // return it as the interface type.
    return module.provideParameterReadOnlyStateConfigurator(implementationBinding.get());
  }
}
