package com.welsatix.core.parameter;

/**
Enumeration of OptionStyles.
@see Parameter#getOptionStyle()
*/
public enum Parameter$OptionStyle {
	AUTOMATIC,
	/** Show options as buttons */
	BUTTONS,
	/** Show options as dropdown menu */
	DROPDOWN
}
