/*
 * Runnable that, each time it runs, calls updateButtons on the node held by the observer it was
 * built with.
 */
package com.welsatix.arcmobilecontrol.models;

class MemoryChannelTreeNode$ParameterSetObserver$UpdateButtonsTask implements Runnable {
	final MemoryChannelTreeNode$ParameterSetObserver outer;

	MemoryChannelTreeNode$ParameterSetObserver$UpdateButtonsTask(final MemoryChannelTreeNode$ParameterSetObserver observer) {
		super();
		outer = observer;
	}

	@Override
	public void run() {
		outer.node.updateButtons();
	}
}
