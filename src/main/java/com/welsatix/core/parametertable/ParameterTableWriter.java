/*
 * Sends one parameter set to a subsystem as a single PARAMETER_FASTDATA message over KeBus. It can
 * act as the data sink that ParameterTableSubsystem.commitData calls before storing new data, so a
 * failed send keeps the local copy unchanged.
 */
package com.welsatix.core.parametertable;

import com.welsatix.core.kebus.KeBusCommand;
import com.welsatix.core.kebus.KeBusDeviceIds;
import com.welsatix.core.kebus.KeBusMessage;
import com.welsatix.core.kebus.KeBusMessageTransmitter;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.kebus.KeBusMessageTransmitter$SendFailedException;

/**
 * Writes parameter table data over KeBus.
 */
class ParameterTableWriter implements ParameterTableDataSink {

    private final KeBusMessageTransmitter transmitter;
    private final KeBusDeviceIds deviceIds;

    /**
     * @param transmitter to send the messages with
     * @param deviceIds all device IDs
     */
    ParameterTableWriter(KeBusMessageTransmitter transmitter, KeBusDeviceIds deviceIds) {
        this.transmitter = transmitter;
        this.deviceIds = deviceIds;
    }

    @Override
    public void accept(KeBusSubsystem subsystem, ParameterTableSetData parameterSetData)
            throws ParameterTableException {

        // The message goes to the all-devices id of the subsystem, and the set id travels in the
        // flags byte, which ParameterTableReader reads back as the table id. The byte cast keeps
        // only the low eight bits, so set 300 would be sent as 44.
        KeBusMessage fastDataRequest = new KeBusMessage(KeBusCommand.PARAMETER_FASTDATA, deviceIds.getWguiId(),
                deviceIds.getAllIdFor(subsystem), (byte) parameterSetData.getSetId(), parameterSetData.getData());

        try {
            transmitter.send(fastDataRequest);
        }
        catch (KeBusMessageTransmitter$SendFailedException sfe) {
            // Wrapping the send failure in ParameterTableException lets the retry and queue paths
            // in ParameterTableSubsystem treat it as a failed write that can be retried.
            throw new ParameterTableException("Failed to send FASTDATA message.", sfe);
        }

    }

}
