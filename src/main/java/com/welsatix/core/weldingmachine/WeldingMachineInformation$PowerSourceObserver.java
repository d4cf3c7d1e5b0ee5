/*
 * Callback that receives the new Family when the power source changes.
 */
package com.welsatix.core.weldingmachine;

public interface WeldingMachineInformation$PowerSourceObserver {
    void onPowerSourceChanged(Family family);
}
