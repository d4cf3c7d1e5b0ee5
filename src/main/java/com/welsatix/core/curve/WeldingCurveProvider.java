package com.welsatix.core.curve;

import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.weldingmachine.Family;

/**
 * Supplies curve collections per bus subsystem and machine family. Failures are reported as
 * CurveException.
 */
public interface WeldingCurveProvider {

    /**
     * Gets the welding curve collection for the given subsystem and machine family.
     * @param subsystem kebus subsystem
     * @param family machine family
     * @return welding curve collection
     */
    public WeldingCurveCollection getCurveCollection(KeBusSubsystem subsystem, Family family) throws CurveException;

}
