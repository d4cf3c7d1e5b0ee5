/*
 * Lists the operating modes; toProcessType maps MIG and MMA to the process types of the same
 * names.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.parameter.WeldingProcess;

public enum Mode {
	NONE,
	MIG,
	MMA;

	public WeldingProcess.Type toProcessType() {
		final WeldingProcess.Type result;
		switch (this) {
			case MIG: result = WeldingProcess.Type.MIG; break;
			case MMA: result = WeldingProcess.Type.MMA; break;
			// NONE has no process type, so ChannelId.getProcessType throws here for a user whose
			// mode is NONE.
			default: throw new IllegalStateException("Unsupported mode.");
		}
		return result;
	}
}
