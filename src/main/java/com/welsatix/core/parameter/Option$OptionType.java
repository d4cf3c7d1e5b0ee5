package com.welsatix.core.parameter;

/** Type of an option */
public enum Option$OptionType {
	/** Static predefined value */
	NORMAL,
	/** User generic value */
	USER,
	/** User defined curve */
	CURVE,
	/** Value for custom value set */
	CUSTOM_VALUE;
}
