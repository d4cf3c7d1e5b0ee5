package com.welsatix.core.parameter;

/**
 * GunTriggerMode is an enumeration that represents all modes of GunTriggerMode.
 *
 */
public enum GunTriggerMode {

	/**
	 * USER's value of -1 lies outside the MIN..MAX range.
	 */
	USER(-1),
	/**
	 * MIN and MAX are distinct constants that share values with T2 and MATCH_LOG. They bound the
	 * range written for USER and are not offered as options.
	 */
	T2(0), MIN(0),
	T4(1),
	MATCH_LOG(2), MAX(2);

	private final int value;

	private GunTriggerMode(int value) {
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	/**
	 * Returns longValue of GunTriggerMode.
	 *
	 * @return GunTriggerModes Long value.
	 */
	public Long getLongValue() {
		return (long) this.getValue();
	}
}
