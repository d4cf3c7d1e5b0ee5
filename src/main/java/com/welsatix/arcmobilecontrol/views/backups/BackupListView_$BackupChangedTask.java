/*
 * Deferred onBackupChanged call that BackupListView_ posts to its main-thread handler when the
 * change arrives on another thread.
 */
package com.welsatix.arcmobilecontrol.views.backups;

import com.welsatix.arcmobilecontrol.backups.Backup;

class BackupListView_$BackupChangedTask implements Runnable {
  final BackupListView_ view;

  final Backup backup;

  BackupListView_$BackupChangedTask(final BackupListView_ view, final Backup backup) {
    this.view = view;
    this.backup = backup;
  }

  @Override
  public void run() {
    // Calls the view's override again; running on the main looper, its thread check passes and the
    // parent method runs.
    this.view.onBackupChanged(this.backup);
  }
}
