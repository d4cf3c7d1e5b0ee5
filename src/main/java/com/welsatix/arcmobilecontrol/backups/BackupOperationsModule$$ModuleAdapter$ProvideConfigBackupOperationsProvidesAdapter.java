/*
 * Dagger 1 binding for the ConfigBackupOperations key. attach asks the linker for the
 * ConfigBackupOperator binding, getDependencies reports it, and get passes that binding's instance
 * to the module's provide method. attach must run before get, because operatorBinding is null
 * until then.
 */
package com.welsatix.arcmobilecontrol.backups;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link javax.inject.Provider} for {@link BackupOperationsModule#provideConfigBackupOperations(ConfigBackupOperator)}.
 */
public final class BackupOperationsModule$$ModuleAdapter$ProvideConfigBackupOperationsProvidesAdapter
    extends ProvidesBinding<ConfigBackupOperations> implements Provider<ConfigBackupOperations> {
  private final BackupOperationsModule module;
  private Binding<ConfigBackupOperator> operatorBinding;

  public BackupOperationsModule$$ModuleAdapter$ProvideConfigBackupOperationsProvidesAdapter(
      BackupOperationsModule module) {
    // Arguments: the provided key, singleton true as @Singleton requires, then the module class
    // and method name; setLibrary matches library = true on the module.
    super("com.welsatix.arcmobilecontrol.backups.ConfigBackupOperations", true, "com.welsatix.arcmobilecontrol.backups.BackupOperationsModule", "provideConfigBackupOperations");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public void attach(Linker linker) {
    operatorBinding = (Binding<ConfigBackupOperator>) linker.requestBinding("com.welsatix.arcmobilecontrol.backups.ConfigBackupOperator", BackupOperationsModule.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    getBindings.add(operatorBinding);
  }

  @Override
  public ConfigBackupOperations get() {
    return module.provideConfigBackupOperations(operatorBinding.get());
  }
}
