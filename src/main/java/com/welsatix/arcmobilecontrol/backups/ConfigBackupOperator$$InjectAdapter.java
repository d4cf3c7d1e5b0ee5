/*
 * Builds ConfigBackupOperator instances for the injection graph. attach asks the Linker for the
 * ConfigBackupStorage and WeldingMachineConfiguration bindings by fully qualified name,
 * getDependencies reports both, and get passes their current values to the constructor. attach has
 * to run before get, because both fields stay null until then and get would throw a
 * NullPointerException.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.weldingmachine.WeldingMachineConfiguration;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link ConfigBackupOperator}'s constructor.
 */
public final class ConfigBackupOperator$$InjectAdapter extends Binding<ConfigBackupOperator> implements Provider<ConfigBackupOperator> {
  private Binding<ConfigBackupStorage> storage;
  private Binding<WeldingMachineConfiguration> configuration;

  public ConfigBackupOperator$$InjectAdapter() {
    // The provide key is the class name and the members key carries a "members/" prefix. false
    // marks the binding as not a singleton, and get builds a new operator on every call.
    super("com.welsatix.arcmobilecontrol.backups.ConfigBackupOperator", "members/com.welsatix.arcmobilecontrol.backups.ConfigBackupOperator", false, ConfigBackupOperator.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the dependency's fully qualified type name. The unchecked cast matches the
    // requested name.
    storage = (Binding<ConfigBackupStorage>) linker.requestBinding("com.welsatix.arcmobilecontrol.backups.ConfigBackupStorage", ConfigBackupOperator.class, getClass().getClassLoader());
    configuration = (Binding<WeldingMachineConfiguration>) linker.requestBinding("com.welsatix.core.weldingmachine.WeldingMachineConfiguration", ConfigBackupOperator.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are constructor dependencies, so they go into getBindings and
    // injectMembersBindings stays untouched.
    getBindings.add(storage);
    getBindings.add(configuration);
  }

  @Override
  public ConfigBackupOperator get() {
    // The argument order must match the constructor's parameter order, which is storage first and
    // then configuration.
    return new ConfigBackupOperator(storage.get(), configuration.get());
  }


}
