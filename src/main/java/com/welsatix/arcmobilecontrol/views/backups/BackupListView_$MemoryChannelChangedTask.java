/*
 * Deferred onMemoryChannelChanged call that BackupListView_ posts to its main-thread handler when
 * the change arrives on another thread.
 */
package com.welsatix.arcmobilecontrol.views.backups;

import com.welsatix.arcmobilecontrol.backups.MemoryChannelBackup;

class BackupListView_$MemoryChannelChangedTask implements Runnable {
  final BackupListView_ view;

  final MemoryChannelBackup backup;

  BackupListView_$MemoryChannelChangedTask(final BackupListView_ view,
      final MemoryChannelBackup backup) {
    this.view = view;
    this.backup = backup;
  }

  @Override
  public void run() {
    // Calls the view's override again; on the main looper its thread check now passes, so the
    // parent method runs directly.
    this.view.onMemoryChannelChanged(this.backup);
  }
}
