/*
 * Deferred onWireFeederChanged call that BackupListView_ posts to its main-thread handler when the
 * change arrives on another thread.
 */
package com.welsatix.arcmobilecontrol.views.backups;

import com.welsatix.arcmobilecontrol.backups.WireFeederBackup;

class BackupListView_$WireFeederChangedTask implements Runnable {
  final BackupListView_ view;

  final WireFeederBackup backup;

  BackupListView_$WireFeederChangedTask(final BackupListView_ view, final WireFeederBackup backup) {
    this.view = view;
    this.backup = backup;
  }

  @Override
  public void run() {
    // Calls the view's override again; on the main looper its thread check passes and the parent
    // method runs directly.
    this.view.onWireFeederChanged(this.backup);
  }
}
