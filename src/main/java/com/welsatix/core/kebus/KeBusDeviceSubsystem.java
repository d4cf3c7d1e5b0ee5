package com.welsatix.core.kebus;

/**
 * Enumeration of the numeric device descriptions for the KeBus devices
 * connected to subsystems other than {@link KeBusSubsystem#GENERAL}.
 * 
 */
public enum KeBusDeviceSubsystem implements KeBusDevice {

	/**
	 * -1 is outside the listed device numbers. fromValue returns this for any value not listed.
	 */
	UNKNOWN(-1),
	ALL(0x00),
	MIGUNIT(0x01),
	USERINTERFACE1(0x02),
	USERINTERFACE2(0x03),
	USERINTERFACE3(0x04),
	USERINTERFACE4(0x05),
	SUBFEEDER(0x06),
	SUBCOOLER(0x07),
	REMOTECONTROL(0x08),
	WELDINGCARRIAGE(0x09);

	/**
	 * Cached to avoid cloning values() on each lookup.
	 */
	final static KeBusDeviceSubsystem[] devices = KeBusDeviceSubsystem.values();

	private final int value;

	KeBusDeviceSubsystem(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	/**
	 * Converts a device value to the corresponding {@link KeBusDeviceSubsystem}
	 * . If the value is unknown, the return value is
	 * {@link KeBusDeviceSubsystem#UNKNOWN}.
	 * 
	 * @param value
	 *            device value to map
	 * @return Matching device or {@link KeBusDeviceSubsystem#UNKNOWN} if value
	 *         is unknown.
	 */
	public static KeBusDeviceSubsystem fromValue(int value) {
		// Linear search in declaration order. 0x0A has no constant here and maps to UNKNOWN.
		for (KeBusDeviceSubsystem device : devices) {
			if (device.matchesValue(value)) {
				return device;
			}
		}
		return UNKNOWN;
	}

	/**
	 * Returns true if {@code value} matches this device.
	 */
	public boolean matchesValue(int value) {
		return value == this.value;
	}
}
