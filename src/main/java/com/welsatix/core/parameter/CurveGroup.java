/*
 * Maps integer codes to curve groups with a linear search over a cached values() array. Unlisted
 * codes fall back to UNKNOWN; for example 10 gives UNKNOWN and 15 gives t.
 */
package com.welsatix.core.parameter;

/**
 * Curve group indicates groups of curves.
 *
 */
public enum CurveGroup {
	UNKNOWN(0),
	A(1),
	C(2),
	F(3),
	M(4),
	R(5),
	S(6),
	H(7),
	L(8),
	U(9),
	t(15);

	final static CurveGroup[] groups = CurveGroup.values();

	public static CurveGroup fromValue(int value) {
		for (CurveGroup group : groups) {
			if (group.matchesValue(value)) {
				return group;
			}
		}
		return CurveGroup.UNKNOWN;
	}

	private final int value;

	private CurveGroup(int value) {
		this.value = value;
	}

	public boolean matchesValue(int value) {
		return value == this.value;
	}
}
