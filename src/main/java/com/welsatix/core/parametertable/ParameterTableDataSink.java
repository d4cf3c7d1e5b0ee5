package com.welsatix.core.parametertable;

import com.welsatix.core.kebus.KeBusSubsystem;

/****
 * Sink interface for the parameter set data of a subsystem.
 */
interface ParameterTableDataSink {

    /**
     * ParameterTable gives every subsystem table the same writer as its sink.
     */
    public void accept(KeBusSubsystem subsystem, ParameterTableSetData setData) throws ParameterTableException;
}
