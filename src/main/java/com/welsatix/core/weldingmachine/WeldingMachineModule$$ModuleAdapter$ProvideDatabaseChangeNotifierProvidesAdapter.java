/*
 * Exposes a ParameterTableDatabaseChangeNotifier under the DatabaseChangeNotifier key. attach
 * fetches the notifier binding from the linker, getDependencies reports it for validation, and get
 * hands its instance to the module's createDatabaseChangeNotifier. attach has to come first, since
 * both other methods read the field it sets.
 */
package com.welsatix.core.weldingmachine;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<DatabaseChangeNotifier>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Dagger Module methods</li>
 * <li>Scoping</li>
 * </ul>
 */
public final class WeldingMachineModule$$ModuleAdapter$ProvideDatabaseChangeNotifierProvidesAdapter extends ProvidesBinding<DatabaseChangeNotifier> implements Provider<DatabaseChangeNotifier> {
  private final WeldingMachineModule module;
  private Binding<ParameterTableDatabaseChangeNotifier> notifierBinding;

  public WeldingMachineModule$$ModuleAdapter$ProvideDatabaseChangeNotifierProvidesAdapter(WeldingMachineModule module) {
    // Passing true makes the linker wrap this binding so that the first get result is reused for
    // the whole graph.
    super("com.welsatix.core.weldingmachine.DatabaseChangeNotifier", true, "com.welsatix.core.weldingmachine.WeldingMachineModule", "provideDatabaseChangeNotifier");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    // requestBinding may return a binding that is not yet linked; the linker finishes it before
    // get is reached.
    notifierBinding = (Binding<ParameterTableDatabaseChangeNotifier>) linker.requestBinding("com.welsatix.core.weldingmachine.ParameterTableDatabaseChangeNotifier", WeldingMachineModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(notifierBinding);
  }

  @Override
  public DatabaseChangeNotifier get() {
    // The notifier instance is returned as is, typed as the DatabaseChangeNotifier interface.
    return module.createDatabaseChangeNotifier(notifierBinding.get());
  }
}
