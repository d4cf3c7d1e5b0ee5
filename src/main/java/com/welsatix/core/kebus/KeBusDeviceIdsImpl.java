/*
 * Hands out fixed device IDs for the general group's WGUI and its "all devices" address, and
 * builds "all devices" IDs for any subsystem.
 */
package com.welsatix.core.kebus;

import javax.inject.Inject;

/**
 * Implementation of the {@link KeBusDeviceIds} interface.
 */
public class KeBusDeviceIdsImpl implements KeBusDeviceIds {

	private static final KeBusDeviceId wguiId = new KeBusDeviceId(KeBusSubsystem.GENERAL, KeBusDeviceGeneral.WGUI);
	private static final KeBusDeviceId allId = new KeBusDeviceId(KeBusSubsystem.GENERAL, KeBusDeviceGeneral.ALL);

	@Inject
	public KeBusDeviceIdsImpl() {
	}

	@Override
	public KeBusDeviceId getWguiId() {
		return wguiId;
	}

	@Override
	public KeBusDeviceId getAllId() {
		return allId;
	}

	@Override
	public KeBusDeviceId getAllIdFor(KeBusSubsystem subsystem) {
		// KeBusDeviceId.equals compares devices by identity, so GENERAL must use
		// KeBusDeviceGeneral.ALL and other subsystems KeBusDeviceSubsystem.ALL, the same choice
		// the int constructor makes.
		if (subsystem == KeBusSubsystem.GENERAL) {
			return new KeBusDeviceId(subsystem, KeBusDeviceGeneral.ALL);
		} else {
			return new KeBusDeviceId(subsystem, KeBusDeviceSubsystem.ALL);
		}
	}

}
