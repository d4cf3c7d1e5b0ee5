/*
 * Holds the two visibility states, HIDDEN and VISIBLE, that visibility sources report.
 */
package com.welsatix.core.parameter;

public enum ParameterVisibility {
	HIDDEN,
	VISIBLE
}
