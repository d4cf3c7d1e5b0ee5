/*
 * Defines the copy action of a memory channel row's swipe menu: it reports a copy as started,
 * expands the menu and hands the save to a task run through the node's executor.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.arcmobilecontrol.views.SwipeMenuWrapper;
import com.welsatix.arcmobilecontrol.views.SwipeMenuWrapper.ButtonDefinition.ActionCallback;

class MemoryChannelTreeNode$CopyButton implements SwipeMenuWrapper.ButtonDefinition {
	final MemoryChannelTreeNode node;

	MemoryChannelTreeNode$CopyButton(final MemoryChannelTreeNode memoryChannelTreeNode) {
		super();
		node = memoryChannelTreeNode;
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
	public void performAction(
			final SwipeMenuWrapper.ButtonDefinition.ActionCallback actionCallback) {
		// The start is reported before anything else, so the task's onCopyFinished follows a start
		// that was already reported.
		this.node.operations.onCopyStarted();
		actionCallback.expand();
		this.node.executor.execute(new MemoryChannelTreeNode$CopyButton$CopyTask(this, actionCallback));
	}
}
