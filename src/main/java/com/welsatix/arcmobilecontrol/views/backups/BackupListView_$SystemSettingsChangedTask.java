/*
 * Deferred onSystemSettingsChanged call that BackupListView_ posts to its main-thread handler when
 * the change arrives on another thread.
 */
package com.welsatix.arcmobilecontrol.views.backups;

import com.welsatix.arcmobilecontrol.backups.SystemSettingsBackup;

class BackupListView_$SystemSettingsChangedTask implements Runnable {
  final BackupListView_ view;

  final SystemSettingsBackup backup;

  BackupListView_$SystemSettingsChangedTask(final BackupListView_ view,
      final SystemSettingsBackup backup) {
    this.view = view;
    this.backup = backup;
  }

  @Override
  public void run() {
    // Calls the view's override again; on the main looper its thread check now passes, so the
    // parent method runs directly.
    this.view.onSystemSettingsChanged(this.backup);
  }
}
