package com.welsatix.arcmobilecontrol.views.backups;

// Runs on the main looper, so the view's own method goes straight to its parent implementation
class BackupListView_$RebuildGroupsTask implements Runnable {
  /**
   * Held strongly until the posted task runs, keeping the view reachable.
   */
  final BackupListView_ view;

  BackupListView_$RebuildGroupsTask(final BackupListView_ view) {
    this.view = view;
  }

  @Override
  public void run() {
    this.view.rebuildGroups();
  }
}
