/*
 * Holds what every curve entry shares: a short id that lookups compare with a
 * ParameterNameCurveAccess id, and the power-source compatibility used to filter limits.
 */
package com.welsatix.core.curve;

import com.welsatix.core.weldingmachine.PowerSourceCompatibility;

class AbstractCurveParameter {

	private final short value;
	private final PowerSourceCompatibility compatibility;

	public AbstractCurveParameter(
			short value, PowerSourceCompatibility compatibility) {
		this.value = value;
		this.compatibility = compatibility;
	}
	
	public PowerSourceCompatibility getCompatibility() {
		return compatibility;
	}
	
	public short getValue() {
		return value;
	}
	
}
