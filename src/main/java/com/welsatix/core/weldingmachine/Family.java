/*
 * Maps a family's display name to a constant, and fromName falls back to UNKNOWN when no named
 * constant matches.
 */
package com.welsatix.core.weldingmachine;

import java.io.Serializable;

public enum Family implements Serializable {
	FASTMIG_PULSE("FastMig Pulse"),
	FASTMIG_X("FastMig X"),
	UNKNOWN(null);

	private final String name;

	Family(final String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public static Family fromName(final String name) {
		Family family = UNKNOWN;
		for (final Family availableFamily : Family.values()) {
			// UNKNOWN has a null name and is skipped. Matching is exact and case-sensitive, and a
			// null argument throws NullPointerException at the first comparison.
			if (availableFamily.getName() != null && name.equals(availableFamily.getName())) {
				family = availableFamily;
				break;
			}
		}

		return family;
	}
}
