/*
 * Defines the edit action in a memory channel row's swipe menu; unlike copy and clear,
 * updateButtons never disables it.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.arcmobilecontrol.views.SwipeMenuWrapper;
import com.welsatix.arcmobilecontrol.views.SwipeMenuWrapper.ButtonDefinition.ActionCallback;

class MemoryChannelTreeNode$EditButton implements SwipeMenuWrapper.ButtonDefinition {
	final MemoryChannelTreeNode node;

	MemoryChannelTreeNode$EditButton(final MemoryChannelTreeNode memoryChannelTreeNode) {
		super();
		node = memoryChannelTreeNode;
	}

	@Override
	public int getBackgroundResId() {
		return 2130837640;
	}

	@Override
	public int getTextResId() {
		return 2131296446;
	}

	@Override
	public void performAction(
			final SwipeMenuWrapper.ButtonDefinition.ActionCallback actionCallback) {
		// The menu is reset before the header view is refreshed; no dialog or executor work is
		// involved.
		actionCallback.reset();
		this.node.requireView().refreshHeaderView();
	}
}
