/*
 * Describes BackupOperationsModule to the Dagger 1 runtime: one injectable key, no static
 * injections or includes, and the module flags. It also registers the provides binding that
 * creates ConfigBackupOperations.
 */
package com.welsatix.arcmobilecontrol.backups;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

@SuppressWarnings("unchecked")
public final class BackupOperationsModule$$ModuleAdapter extends ModuleAdapter<BackupOperationsModule> {
  private static final String[] INJECTS = { "com.welsatix.arcmobilecontrol.backups.ConfigBackupOperations", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BackupOperationsModule$$ModuleAdapter() {
    // The booleans are overrides false, complete false and library true, mirroring the @Module
    // annotation.
    super(BackupOperationsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public BackupOperationsModule newModule() {
    return new BackupOperationsModule();
  }

  @Override
  public void getBindings(BindingsGroup map, BackupOperationsModule module) {
    map.contributeProvidesBinding("com.welsatix.arcmobilecontrol.backups.ConfigBackupOperations", new BackupOperationsModule$$ModuleAdapter$ProvideConfigBackupOperationsProvidesAdapter(module));
  }
}
