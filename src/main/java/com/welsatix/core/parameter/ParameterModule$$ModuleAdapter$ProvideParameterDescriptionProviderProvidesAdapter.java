/*
 * Serves ParameterDescriptionProvider to the Dagger graph by calling the module's
 * provideParameterDescriptionProvider with a PojoParameterDescriptionProvider. The linker must
 * call attach first: it resolves the implementation binding by its key string, and getDependencies
 * and get both use that field, which stays null until then. Each get asks the implementation
 * binding for an instance and passes it through the module method.
 */
package com.welsatix.core.parameter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<ParameterDescriptionProvider>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Response to requests for bindings to the type
 * {@link com.welsatix.core.parameter.ParameterModule#provideParameterDescriptionProvider(com.welsatix.core.parameter.PojoParameterDescriptionProvider)}
 * <li>Inclusion in the complete list of bindings
 * <li>Ability to list direct dependencies
 * </ul>
 */
public final class ParameterModule$$ModuleAdapter$ProvideParameterDescriptionProviderProvidesAdapter extends ProvidesBinding<ParameterDescriptionProvider>
    implements Provider<ParameterDescriptionProvider> {
  private final ParameterModule module;
  private Binding<PojoParameterDescriptionProvider> implementationBinding;

  public ParameterModule$$ModuleAdapter$ProvideParameterDescriptionProviderProvidesAdapter(ParameterModule module) {
    // Passes the provided key, a singleton flag of true, and the module class and method names;
    // setLibrary(true) lets this binding go unused without an error.
    super("com.welsatix.core.parameter.ParameterDescriptionProvider", true, "com.welsatix.core.parameter.ParameterModule", "provideParameterDescriptionProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    implementationBinding = (Binding<PojoParameterDescriptionProvider>) linker.requestBinding("com.welsatix.core.parameter.PojoParameterDescriptionProvider", ParameterModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(implementationBinding);
  }

  @Override
  public ParameterDescriptionProvider get() {
    // Because the binding is marked singleton, the graph can reuse the first result instead of
    // calling the module each time.
    return module.provideParameterDescriptionProvider(implementationBinding.get());
  }
}
