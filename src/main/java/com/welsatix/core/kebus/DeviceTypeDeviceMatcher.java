package com.welsatix.core.kebus;

/**
 * Implementation of {@link KeBusDeviceMatcher} that matches
 * {@link KeBusDeviceId device IDs} based on their
 * {@link KeBusDeviceId#getDevice() device part}. This matcher only checks
 * that the device matches in the device ID.
 */
public class DeviceTypeDeviceMatcher implements KeBusDeviceMatcher {

	/**
	 * Compared with equals, so a constant from one device enum never matches a constant from the
	 * other, even when both carry the same number. Must not be null, since matches calls equals on
	 * it.
	 */
	private final KeBusDevice device;

	public DeviceTypeDeviceMatcher(KeBusDevice device) {
		this.device = device;
	}

	/**
	 * Returns true if the device ID's device matches the one this matcher
	 * was configured to match.
	 */
	@Override
	public boolean matches(KeBusDeviceId deviceId) {
		// The subsystem part of the ID is ignored.
		return device.equals(deviceId.getDevice());
	}
}
