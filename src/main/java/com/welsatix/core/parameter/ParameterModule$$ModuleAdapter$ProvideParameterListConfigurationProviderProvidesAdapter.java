/*
 * Serves ParameterListConfigurationProvider to Dagger by calling the module's
 * provideParameterListConfigurationProvider with a PojoParameterListConfigurationProvider. The
 * linker calls attach to resolve the implementation binding by its fully qualified key, and the
 * binding is then listed as this adapter's only dependency. get must come after attach, since it
 * reads that binding to build the argument it passes to the module method.
 */
package com.welsatix.core.parameter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<ParameterListConfigurationProvider>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Response to requests for bindings to the type
 * {@link com.welsatix.core.parameter.ParameterModule#provideParameterListConfigurationProvider(com.welsatix.core.parameter.PojoParameterListConfigurationProvider)}
 * <li>Inclusion in the complete list of bindings
 * <li>Ability to list direct dependencies
 * </ul>
 */
public final class ParameterModule$$ModuleAdapter$ProvideParameterListConfigurationProviderProvidesAdapter extends ProvidesBinding<ParameterListConfigurationProvider>
    implements Provider<ParameterListConfigurationProvider> {
  private final ParameterModule module;
  private Binding<PojoParameterListConfigurationProvider> implementationBinding;

  public ParameterModule$$ModuleAdapter$ProvideParameterListConfigurationProviderProvidesAdapter(ParameterModule module) {
    // The key string must match the one ParameterModule$$ModuleAdapter uses when it registers this
    // adapter; true marks the binding as singleton.
    super("com.welsatix.core.parameter.ParameterListConfigurationProvider", true, "com.welsatix.core.parameter.ParameterModule", "provideParameterListConfigurationProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // The cast is unchecked; the linker returns whatever binding is registered under the
    // PojoParameterListConfigurationProvider key.
    implementationBinding = (Binding<PojoParameterListConfigurationProvider>) linker.requestBinding("com.welsatix.core.parameter.PojoParameterListConfigurationProvider", ParameterModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(implementationBinding);
  }

  @Override
  public ParameterListConfigurationProvider get() {
    return module.provideParameterListConfigurationProvider(implementationBinding.get());
  }
}
