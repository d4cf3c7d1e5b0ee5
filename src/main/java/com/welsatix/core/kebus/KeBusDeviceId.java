package com.welsatix.core.kebus;

import java.io.Serializable;

/**
 * A KeBus device ID shared by KeBus messages to determine sender and receiver.
 * Such ID consists of two integers: first one is the subsystem's ID (if any)
 * and second is the device's ID.
 * 
 */
public class KeBusDeviceId implements Serializable {

	private static final long serialVersionUID = 1L;

	private final KeBusSubsystem subsystem;
	private final KeBusDevice device;

	/**
	 * The subsystem decides which device enum decodes the number. For example, device 0x01 means
	 * POWERSOURCE in GENERAL but MIGUNIT in any other subsystem.
	 */
	public KeBusDeviceId(int subsystem, int device) {
		this.subsystem = KeBusSubsystem.fromValue(subsystem);
		if (this.subsystem == KeBusSubsystem.GENERAL) {
			this.device = KeBusDeviceGeneral.fromValue(device);
		} else {
			this.device = KeBusDeviceSubsystem.fromValue(device);
		}
	}

	public KeBusDeviceId(KeBusSubsystem subsystem, KeBusDevice device) {
		this.subsystem = subsystem;
		this.device = device;
	}

	public KeBusSubsystem getSubsystem() {
		return this.subsystem;
	}

	public KeBusDevice getDevice() {
		return this.device;
	}

	@Override
	public String toString() {
		return String.format("(Subsystem=%s Device=%s)", this.subsystem, this.device);
	}

	@Override
	public boolean equals(Object object) {
		boolean result = false;
		if (object == this) {
			result = true;
		} else if (object instanceof KeBusDeviceId) {
			KeBusDeviceId d = (KeBusDeviceId) object;
			// Identity comparison is enough because both parts are enum constants.
			result = (d.device == this.device && d.subsystem == this.subsystem);
		}
		return result;
	}

	@Override
	public int hashCode() {
		// For device 3, this gives 31 * (527 + 3) + subsystem value = 16430 + subsystem value. It
		// is consistent with equals because equal enums have equal values.
		return 31 * (31 * 17 + device.getValue()) + subsystem.getValue();
	}
}
