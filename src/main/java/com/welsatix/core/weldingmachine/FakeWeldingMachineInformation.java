/*
 * Gives constant answers as a WeldingMachineInformation: a PS_350A power source and a FASTMIG_X
 * family, the same for every process id. Because these values never change, observer registration
 * does nothing.
 */
package com.welsatix.core.weldingmachine;

import javax.inject.Inject;

class FakeWeldingMachineInformation implements WeldingMachineInformation {
	@Inject
	public FakeWeldingMachineInformation() {
	}

	@Override
	public PowerSourceType getPowerSourceType() {
		return PowerSourceType.PS_350A;
	}

	@Override
	public Family getFamily() {
		return Family.FASTMIG_X;
	}

	@Override
	public Family getFamilyFor(final long processId) {
		return getFamily();
	}

	@Override
	public void addPowerSourceObserver(final WeldingMachineInformation$PowerSourceObserver observer) {
	}

	@Override
	public void removePowerSourceObserver(final WeldingMachineInformation$PowerSourceObserver observer) {
	}
}
