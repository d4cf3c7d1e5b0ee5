/*
 * Maps integer family codes to product families, with UNKNOWN as the fallback.
 */
package com.welsatix.core.parameter;

public enum ProductFamily {

	UNKNOWN(0),
	FASTMIGPULSE(1),
	PERFECTMIG(2),
	CHINAMIG(3),
	INDIAMIG(4);

	static final ProductFamily[] families = ProductFamily.values();

	private final int value;

	ProductFamily(int value) {
		this.value = value;
	}

	/**
	 * Scans the cached values in order: fromValue(3) gives CHINAMIG, and any unmatched code, such
	 * as 9, gives UNKNOWN.
	 */
	public static ProductFamily fromValue(int val) {
		for (ProductFamily family : families) {
			if (family.matches(val)) {
				return family;
			}
		}
		return UNKNOWN;
	}

	public boolean matches(int value) {
		return value == this.value;
	}

	public int getValue() {
		return value;
	}
}
