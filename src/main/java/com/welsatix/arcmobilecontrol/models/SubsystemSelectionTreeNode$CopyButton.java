/*
 * Defines the single copy action of a subsystem selection row's swipe menu: it reports a copy as
 * started, expands the menu and runs the load task through the node's executor.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.arcmobilecontrol.views.SwipeMenuWrapper;
import com.welsatix.arcmobilecontrol.views.SwipeMenuWrapper.ButtonDefinition.ActionCallback;

class SubsystemSelectionTreeNode$CopyButton implements SwipeMenuWrapper.ButtonDefinition {
	final SubsystemSelectionTreeNode node;

	SubsystemSelectionTreeNode$CopyButton(final SubsystemSelectionTreeNode subsystemSelectionTreeNode) {
		super();
		node = subsystemSelectionTreeNode;
	}

	@Override
	public int getBackgroundResId() {
		return 2130837633;
	}

	@Override
	public int getTextResId() {
		return 2131296408;
	}

	@Override
	public void performAction(final SwipeMenuWrapper.ButtonDefinition.ActionCallback actionCallback) {
		node.operations.onCopyStarted();
		// Expanding happens before the task is handed to the executor, so the task's collapse and
		// reset come after it.
		actionCallback.expand();
		node.executor.execute(new SubsystemSelectionTreeNode$CopyButton$CopyTask(this, actionCallback));
	}
}
