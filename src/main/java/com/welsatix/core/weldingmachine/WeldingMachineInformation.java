/*
 * Reports the machine's Family, the family for a given dose number and step, and the power source
 * type, with observers for power source changes.
 */
package com.welsatix.core.weldingmachine;

public interface WeldingMachineInformation {

    Family getFamily();

    Family getFamilyFor(long doseNumberAndStep);

    PowerSourceType getPowerSourceType();

    void addPowerSourceObserver(WeldingMachineInformation$PowerSourceObserver observer);

    void removePowerSourceObserver(WeldingMachineInformation$PowerSourceObserver observer);
}
