/*
 * The three selectable states, which UserOnOffParameter stores as three boolean flags.
 */
package com.welsatix.core.parameter;

public enum UserOnOffParameter$Value {
	USER,
	OFF,
	ON;
}
