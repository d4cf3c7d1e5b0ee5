/*
 * Watches the channel's parameter set but reacts only to resets, deferring that work through the
 * view's post; plain changes are ignored.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.core.parameterset.ParameterSet;

class MemoryChannelTreeNode$ParameterSetObserver implements ParameterSet.Observer {
	final MemoryChannelTreeNode node;

	MemoryChannelTreeNode$ParameterSetObserver(final MemoryChannelTreeNode memoryChannelTreeNode) {
		super();
		node = memoryChannelTreeNode;
	}

	@Override
	public void onChanged() {
	}

	@Override
	public void onReset() {
		node.requireView().post(new MemoryChannelTreeNode$ParameterSetObserver$UpdateButtonsTask(this));
	}
}
