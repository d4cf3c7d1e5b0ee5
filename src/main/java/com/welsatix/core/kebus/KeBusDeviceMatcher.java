package com.welsatix.core.kebus;

/**
 * Interface that describes methods used to match {@link KeBusDeviceId device
 * IDs}.
 * 
 */
public interface KeBusDeviceMatcher {
	/**
	 * Returns true if deviceId is one this matcher accepts.
	 */
	public boolean matches(KeBusDeviceId deviceId);
}
