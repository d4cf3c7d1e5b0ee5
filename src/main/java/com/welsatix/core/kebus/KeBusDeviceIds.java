package com.welsatix.core.kebus;

/**
 * Helper methods for KeBus Device IDs.
 */
public interface KeBusDeviceIds {

	/**
	 * Return KeBus device ID for WGUI.
	 */
	public KeBusDeviceId getWguiId();

	/**
	 * Return device ID for 'all devices' of a specific subsystem.
	 * 
	 * @param subsystem
	 *            the subsystem
	 */
	public KeBusDeviceId getAllIdFor(KeBusSubsystem subsystem);

	/**
	 * Return KeBus device ID for 'all devices' of 'general' group.
	 */
	public KeBusDeviceId getAllId();

}
