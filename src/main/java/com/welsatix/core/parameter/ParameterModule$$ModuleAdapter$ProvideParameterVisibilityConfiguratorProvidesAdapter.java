/*
 * Serves ParameterVisibilityConfigurator to Dagger by calling the module's
 * provideParameterVisibilityConfigurator with a PojoParameterVisibilityConfigurator from the
 * graph. attach fetches the implementation binding from the linker by key and must run first,
 * because getDependencies adds that binding and get reads an instance from it. The result passes
 * through the module method unchanged.
 */
package com.welsatix.core.parameter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<ParameterVisibilityConfigurator>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Response to requests for bindings to the type
 * {@link com.welsatix.core.parameter.ParameterModule#provideParameterVisibilityConfigurator(com.welsatix.core.parameter.PojoParameterVisibilityConfigurator)}
 * <li>Inclusion in the complete list of bindings
 * <li>Ability to list direct dependencies
 * </ul>
 */
public final class ParameterModule$$ModuleAdapter$ProvideParameterVisibilityConfiguratorProvidesAdapter extends ProvidesBinding<ParameterVisibilityConfigurator>
    implements Provider<ParameterVisibilityConfigurator> {
  private final ParameterModule module;
  private Binding<PojoParameterVisibilityConfigurator> implementationBinding;

  public ParameterModule$$ModuleAdapter$ProvideParameterVisibilityConfiguratorProvidesAdapter(ParameterModule module) {
    // The arguments name the provided key, a singleton flag, and the module class and method used
    // for this binding.
    super("com.welsatix.core.parameter.ParameterVisibilityConfigurator", true, "com.welsatix.core.parameter.ParameterModule", "provideParameterVisibilityConfigurator");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The lookup uses ParameterModule and this class's loader, so the linker can resolve the
    // implementation key.
    implementationBinding = (Binding<PojoParameterVisibilityConfigurator>) linker.requestBinding("com.welsatix.core.parameter.PojoParameterVisibilityConfigurator", ParameterModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(implementationBinding);
  }

  @Override
  public ParameterVisibilityConfigurator get() {
    return module.provideParameterVisibilityConfigurator(implementationBinding.get());
  }
}
