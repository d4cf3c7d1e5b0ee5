/*
 * Runs the copy started by the subsystem copy button. It loads the system configuration from the
 * backup operations into the node's holder and collapses the menu. It then reports the end of the
 * copy, showing an alert if loading failed.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.arcmobilecontrol.Delays;
import com.welsatix.arcmobilecontrol.backups.BackupException;
import com.welsatix.arcmobilecontrol.views.SwipeMenuWrapper;

class SubsystemSelectionTreeNode$CopyButton$CopyTask implements Runnable {
	final SubsystemSelectionTreeNode$CopyButton outer;
	final SwipeMenuWrapper.ButtonDefinition.ActionCallback callback;

	SubsystemSelectionTreeNode$CopyButton$CopyTask(final SubsystemSelectionTreeNode$CopyButton outer,
			final SwipeMenuWrapper.ButtonDefinition.ActionCallback callback) {
		super();
		this.outer = outer;
		this.callback = callback;
	}

	@Override
	public void run() {
		boolean success = false;

		try {
			// A BackupException here skips collapse and pause, leaving success false.
			this.outer.node.backupOperations.loadSystemConfig(this.outer.node.systemConfigHolder);
			this.callback.collapse();
			Delays.pause();
			success = true;
		} catch (BackupException e) {
			SubsystemSelectionTreeNode.logger.warn("Failed to copy wire feeder settings.", e);
		}
		// Reset and onCopyFinished follow both outcomes, matching the start reported by the
		// button; the alert comes after them only on failure.
		this.callback.reset();
		this.outer.node.operations.onCopyFinished();
		if (!success) {
			this.outer.node.alerts.showAlert(this.outer.node.fragmentHost, 2131296429,
					2131296409);
		}

	}
}
