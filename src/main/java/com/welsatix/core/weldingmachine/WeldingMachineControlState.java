/*
 * Gives read access to a subsystem's control mode and to whether each of three remote pots is
 * connected, with observers for changes.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.ControlMode;

public interface WeldingMachineControlState {
    ControlMode getControlMode(KeBusSubsystem subsystem);

    boolean isRemotePot1Connected(KeBusSubsystem subsystem);

    boolean isRemotePot2Connected(KeBusSubsystem subsystem);

    boolean isRemotePot3Connected(KeBusSubsystem subsystem);

    void addObserver(WeldingMachineControlState$Observer observer);

    void removeObserver(WeldingMachineControlState$Observer observer);
}
