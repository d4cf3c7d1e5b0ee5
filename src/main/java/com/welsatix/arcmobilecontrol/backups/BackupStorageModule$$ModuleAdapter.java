/*
 * Tells the Dagger 1 runtime which key BackupStorageModule injects, and registers its storage
 * binding for a given module instance.
 */
package com.welsatix.arcmobilecontrol.backups;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

@SuppressWarnings("unchecked")
public final class BackupStorageModule$$ModuleAdapter extends ModuleAdapter<BackupStorageModule> {
  private static final String[] INJECTS = { "com.welsatix.arcmobilecontrol.backups.ConfigBackupStorage", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  /**
   * There is no newModule override, since the module needs a storage path; callers must pass a
   * constructed instance.
   */
  public BackupStorageModule$$ModuleAdapter() {
    super(BackupStorageModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, BackupStorageModule module) {
    map.contributeProvidesBinding("com.welsatix.arcmobilecontrol.backups.ConfigBackupStorage", new BackupStorageModule$$ModuleAdapter$ProvideBackupStorageProvidesAdapter(module));
  }
}
