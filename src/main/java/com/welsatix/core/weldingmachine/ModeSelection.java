/*
 * Declares a per-subsystem getter and setter for the current Mode, plus a flag telling whether
 * selection is enabled.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.kebus.KeBusSubsystem;

public interface ModeSelection {
	Mode getMode(KeBusSubsystem subsystem);
	boolean isSelectionEnabled();
	void setMode(KeBusSubsystem subsystem, Mode mode);
}
