/*
 * Sets the welding process of a given subsystem; ParameterTableSelector is one implementation.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.WeldingProcess;

public interface ProcessSelection {
    void setWeldingProcess(KeBusSubsystem subsystem, WeldingProcess process);
}
