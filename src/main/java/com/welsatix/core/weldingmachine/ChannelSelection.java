/*
 * Declares a per-KeBus-subsystem channel choice, read and set through ChannelId, with observers
 * that receive the subsystem and the new ChannelId.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.kebus.KeBusSubsystem;

public interface ChannelSelection {
	interface Observer {
		void onChannelChanged(KeBusSubsystem subsystem, ChannelId channelId);
	}

	ChannelId getChannelId(KeBusSubsystem subsystem);
	void setChannelId(KeBusSubsystem subsystem, ChannelId channelId);
	void addObserver(Observer observer);
}
