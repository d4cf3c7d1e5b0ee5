package com.welsatix.core.parametertable;

import com.welsatix.core.kebus.KeBusSubsystem;

import java.util.List;

/**
 * Base interface for accessing the parameter table layer, providing access to
 * value access for each subsystem.
 */
public interface ParameterTableAccess {

    /**
     * Returns the parameter access for the general namespace.
     */
    public ParameterTableValueAccess getGeneralAccess();

    /**
     * Returns the parameter access for the given subsystem.
     */
    public ParameterTableValueAccess getAccess(KeBusSubsystem subsystem);

    /**
     * Returns the parameter access for all the subsystems (excluding general).
     */
    public List<ParameterTableValueAccess> getAllAccess();
}
