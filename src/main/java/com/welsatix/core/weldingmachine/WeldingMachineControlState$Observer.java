/*
 * Callback for a change to any control state flag of a subsystem.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.kebus.KeBusSubsystem;

public interface WeldingMachineControlState$Observer {
    void onControlStateChanged(KeBusSubsystem subsystem);
}
