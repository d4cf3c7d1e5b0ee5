/*
 * Delete-confirmation handler for one memory channel backup: confirmDelete removes it from the
 * shared backup storage and then shows a toast, and createContent builds a locked
 * MemoryChannelBackupView of the same backup for the dialog.
 */
package com.welsatix.arcmobilecontrol.views.backups;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welsatix.arcmobilecontrol.backups.MemoryChannelBackup;

class MemoryChannelBackupView$ConfirmDeleteListener implements
    AbstractBackupView.DialogListener {
  /**
   * Fixed when the listener is made, so a later setModel on the originating view does not change
   * what gets deleted.
   */
  private final MemoryChannelBackup backup;

  public MemoryChannelBackupView$ConfirmDeleteListener(final MemoryChannelBackup backup) {
    this.backup = backup;
  }

  @Override
  public void confirmDelete(final Activity activity) {
    AbstractBackupView.getConfigBackupStorage().deleteMemoryChannelBackup(this.backup);
    AbstractBackupView.showToast();
  }

  @Override
  public View createContent(final Context context, final ViewGroup parent) {
    final MemoryChannelBackupView backupView = MemoryChannelBackupView_.build(context);
    // Locked before the model is set, the same order the other delete listeners use.
    backupView.lock();
    backupView.setModel(this.backup);
    return backupView;
  }
}
