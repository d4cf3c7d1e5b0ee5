package com.welsatix.core.kebus;

import java.io.Serializable;

/**
 * Common interface for all device types in {@link KeBusDeviceId}.
 * 
 */
public interface KeBusDevice extends Serializable {
	/**
	 * Numeric device part of a device ID. The shown enums use -1 for their UNKNOWN constant.
	 */
	int getValue();
}
