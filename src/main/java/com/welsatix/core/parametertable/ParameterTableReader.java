package com.welsatix.core.parametertable;

import com.welsatix.core.kebus.KeBusCommand;
import com.welsatix.core.kebus.KeBusMessage;
import com.welsatix.core.kebus.KeBusMessageSink;
import com.welsatix.core.kebus.KeBusSubsystem;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Maintenance of the parameter table data through the KeBus messages. Incoming parameter table messages are passed
 * to the handler of their subsystem.
 */
class ParameterTableReader  implements KeBusMessageSink {

    private static final Logger LOG = LoggerFactory.getLogger(ParameterTableReader.class);

    private final ParameterTableSubsystem generalSubsystem;
    private final Map<KeBusSubsystem, ParameterTableSubsystem> subsystemHandlers;
    /**
     * Set ids 0 to 7 belong to the general part of the table, whatever subsystem sent them.
     */
    private final int generalIdLimit = 8;

    /**
     * Creates a reader with separate handlers for incoming GENERAL and subsystem related parameter table data.
     *
     * @param generalSubsystem       to handle general (subsystem independent) parameter table data
     * @param subsystemHandlers to handle subsystem specific parameter table data
     */
    public ParameterTableReader(ParameterTableSubsystem generalSubsystem,
                                Map<KeBusSubsystem, ParameterTableSubsystem> subsystemHandlers) {
        this.generalSubsystem = generalSubsystem;
        this.subsystemHandlers = subsystemHandlers;
    }

    @Override
    public void onMessage(KeBusMessage message) {
        if (isParameterCommand(message)) {
            // The message flags carry the parameter set id.
            int parameterTableId = message.getFlags();
            ParameterTableSetData newData = new ParameterTableSetData(parameterTableId, message.getPayload());
            // For example, flags 3 goes to the general handler, while flags 12 from a subsystem
            // sender goes to that subsystem's handler.
            if (parameterTableId < generalIdLimit) {
                generalSubsystem.accept(KeBusSubsystem.GENERAL, newData);
            }
            else {
                KeBusSubsystem subsystem = message.getSender().getSubsystem();
                if (this.subsystemHandlers.containsKey(subsystem)) {
                    this.subsystemHandlers.get(subsystem).accept(subsystem, newData);
                }
                else if (!subsystem.equals(KeBusSubsystem.GENERAL)) {
                    throw new IllegalArgumentException("Handler for subsystem " + subsystem +
                            " parameter table data does not exist");
                }
                else {
                    // A general sender cannot update subsystem sets, so an id of 8 or above from
                    // it is dropped.
                    LOG.warn("Update to the subsystem part of the parameter table received from a sub0/general sender"
                        + ", ignoring.");
                }
            }
        }
    }

    private boolean isParameterCommand(KeBusMessage message) {
        KeBusCommand command = message.getCommand();
        // Only these two commands carry parameter table data; every other message is ignored.
        return command == KeBusCommand.PARAMETER_FASTDATA || command == KeBusCommand.PARAMETER_INTERVALDATA;
    }

}
