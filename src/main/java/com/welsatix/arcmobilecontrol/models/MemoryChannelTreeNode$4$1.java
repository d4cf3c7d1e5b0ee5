package com.welsatix.arcmobilecontrol.models;

class MemoryChannelTreeNode$4$1 implements Runnable {
	final MemoryChannelTreeNode$4 outer;

	MemoryChannelTreeNode$4$1(final MemoryChannelTreeNode$4 memoryChannelTreeNode$4) {
		super();
		outer = memoryChannelTreeNode$4;
	}

	@Override
	public void run() {
		// updateButtons checks inflation itself, so a node destroyed before this runs is left
		// alone.
		outer.node.updateButtons();
	}
}
