/*
 * Relays a parameter group container change to a tree node by calling notifyClicked, so a change
 * acts like a click on that node.
 */
package com.welsatix.arcmobilecontrol.models;

class MemoryChannelTreeNode$ContainerObserver implements ParameterGroupContainer$Observer {
	private final TreeNode node;

	public MemoryChannelTreeNode$ContainerObserver(final TreeNode treeNode) {
		super();
		node = treeNode;
	}

	@Override
	public void onChanged() {
		node.notifyClicked();
	}
}
