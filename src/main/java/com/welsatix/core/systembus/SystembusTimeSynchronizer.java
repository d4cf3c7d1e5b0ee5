/*
 * Holds the TimeAccess it is given; the module exposes it as the TimeSynchronizer implementation.
 */
package com.welsatix.core.systembus;

import javax.inject.Inject;

class SystembusTimeSynchronizer implements TimeSynchronizer {
	private final TimeAccess timeAccess;

	@Inject
	SystembusTimeSynchronizer(TimeAccess timeAccess) {
		this.timeAccess = timeAccess;
	}
}
