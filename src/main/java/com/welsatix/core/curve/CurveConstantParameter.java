/*
 * A curve entry that carries one fixed short number, which CurveAccessor reads both as a constant
 * value and as an adjustment limit for a power source.
 */
package com.welsatix.core.curve;

import com.welsatix.core.weldingmachine.PowerSourceCompatibility;

class CurveConstantParameter extends AbstractCurveParameter {

	private final short limit;

	public static CurveConstantParameter create(
			short value,
			short limit,
			PowerSourceCompatibility compatibility) {
		// The factory and the private constructor take their arguments in different orders.
		return new CurveConstantParameter(compatibility, value, limit);
	}
	
	private CurveConstantParameter(
			PowerSourceCompatibility compatibility, 
			short value, 
			short limit) {
		super(value, compatibility);
		this.limit = limit;
	}

	public short getLimit() {
		return limit;
	}
	
}
