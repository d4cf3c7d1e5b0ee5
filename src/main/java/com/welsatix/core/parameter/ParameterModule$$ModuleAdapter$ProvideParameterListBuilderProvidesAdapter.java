package com.welsatix.core.parameter;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<ParameterListBuilder>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Response to requests for bindings to the type
 * {@link com.welsatix.core.parameter.ParameterModule#provideParameterListBuilder(com.welsatix.core.parameter.ParameterListBuilderImpl)}
 * <li>Inclusion in the complete list of bindings
 * <li>Ability to list direct dependencies
 * </ul>
 */
public final class ParameterModule$$ModuleAdapter$ProvideParameterListBuilderProvidesAdapter extends ProvidesBinding<ParameterListBuilder>
    implements Provider<ParameterListBuilder> {
  private final ParameterModule module;
  private Binding<ParameterListBuilderImpl> implementationBinding;

  public ParameterModule$$ModuleAdapter$ProvideParameterListBuilderProvidesAdapter(ParameterModule module) {
    // The key, the singleton flag, the module and the method name passed here must stay in step
    // with ParameterModule.provideParameterListBuilder.
    super("com.welsatix.core.parameter.ParameterListBuilder", true, "com.welsatix.core.parameter.ParameterModule", "provideParameterListBuilder");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // Requested by fully qualified name at link time, so it must match the
    // ParameterListBuilderImpl class name exactly.
    implementationBinding = (Binding<ParameterListBuilderImpl>) linker.requestBinding("com.welsatix.core.parameter.ParameterListBuilderImpl", ParameterModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(implementationBinding);
  }

  @Override
  public ParameterListBuilder get() {
    // The module method returns the implementation unchanged. The singleton flag from the
    // constructor keeps a single instance.
    return module.provideParameterListBuilder(implementationBinding.get());
  }
}
