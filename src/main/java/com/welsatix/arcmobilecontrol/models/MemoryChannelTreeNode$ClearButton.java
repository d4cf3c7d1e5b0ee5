/*
 * Defines the clear action in a memory channel row's swipe menu. Pressing it opens a confirmation
 * dialog that names the channel. The clearing itself is left to a listener that acts only when the
 * user confirms.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.arcmobilecontrol.views.SwipeMenuWrapper;
import com.welsatix.arcmobilecontrol.views.SwipeMenuWrapper.ButtonDefinition.ActionCallback;
import com.welsatix.fragments.ConfirmationDialogFragment$Builder;

class MemoryChannelTreeNode$ClearButton implements SwipeMenuWrapper.ButtonDefinition {
	final MemoryChannelTreeNode node;

	MemoryChannelTreeNode$ClearButton(final MemoryChannelTreeNode memoryChannelTreeNode) {
		super();
		node = memoryChannelTreeNode;
	}

	@Override
	public int getBackgroundResId() {
		return 2130837643;
	}

	@Override
	public int getTextResId() {
		return 2131296427;
	}

	@Override
	public void performAction(
			final SwipeMenuWrapper.ButtonDefinition.ActionCallback actionCallback) {
		// The title and number are read when the button is pressed and copied into the listener,
		// so the dialog and the clear refer to the channel as it was at that moment.
		String channelName = this.node.getChannelTitle();
		int channelNumber = this.node.getModel().getChannelId().getId();
		String title = InflatingTreeNode.getString(2131296397, new Object[0]);
		String body = InflatingTreeNode.getString(2131296396, channelName);
		(new ConfirmationDialogFragment$Builder(title, body,
				new MemoryChannelTreeNode$ConfirmClearListener(channelNumber, channelName)))
				.setConfirmTextId(2131296398).setConfirmColorId(2131034224).show(node.fragmentHost,
						"Clear channel.");
		// The menu is reset as soon as the dialog is shown, without waiting for the answer;
		// confirmation is handled by the listener alone.
		actionCallback.reset();
	}
}
