package com.welsatix.core.kebus;

/**
 * Enumeration of the numeric device descriptions for the KeBus devices for
 * 'general group'.
 * 
 */
public enum KeBusDeviceGeneral implements KeBusDevice {

	/**
	 * -1 is outside the listed device numbers. fromValue returns this for any value not listed,
	 * including -1.
	 */
	UNKNOWN(-1),
	ALL(0x00),
	POWERSOURCE(0x01),
	ROBOTINTERFACE(0x02),
	WGUI(0x03),
	DLI(0x04),
	MEMORYSTICK(0x05),
	WATERCOOLER(0x06),
	COMPACT(0x08),
	DATACOLLECTION1(0x09),
	ARCSENSOR(0x0A),
	DATACOLLECTION2(0x0B);

	/**
	 * Cached to avoid cloning values() on each lookup.
	 */
	final static KeBusDeviceGeneral[] devices = KeBusDeviceGeneral.values();

	private final int value;

	KeBusDeviceGeneral(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}

	/**
	 * Converts a device value to the corresponding {@link KeBusDeviceGeneral}.
	 * If the value is unknown, the return value is
	 * {@link KeBusDeviceGeneral#UNKNOWN}.
	 * 
	 * @param value
	 *            device value to map
	 * @return Matching device or {@link KeBusDeviceGeneral#UNKNOWN} if value is
	 *         unknown.
	 */
	public static KeBusDeviceGeneral fromValue(int value) {
		// Linear search in declaration order. 0x07 has no constant here and maps to UNKNOWN.
		for (KeBusDeviceGeneral device : devices) {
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
