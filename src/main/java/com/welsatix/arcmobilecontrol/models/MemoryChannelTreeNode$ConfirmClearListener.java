/*
 * Receives the positive answer of the clear-channel confirmation dialog and asks the connection
 * activity to clear that channel.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.arcmobilecontrol.activities.ConnectionActivity;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.fragments.ConfirmationDialogFragment$ConfirmationDialogListener;

class MemoryChannelTreeNode$ConfirmClearListener
		implements ConfirmationDialogFragment$ConfirmationDialogListener<ConnectionActivity> {
	/**
	 * Holds only the channel number and name, not the tree node, so confirming needs nothing from
	 * the row that opened the dialog.
	 */
	private final int channelNumber;
	private final String channelName;

	public MemoryChannelTreeNode$ConfirmClearListener(final int channelNumber, final String channelName) {
		super();
		this.channelNumber = channelNumber;
		this.channelName = channelName;
	}

	@Override
	public void onConfirmed(
			final ConnectionActivity connectionActivity) {
		// The stored int is wrapped in a fresh ChannelId and passed together with the name.
		connectionActivity.clearChannel(new ChannelId(channelNumber), channelName);
	}
}
