/*
 * Turns a memory channel number change reported by a parameter table into a ChannelId. It hands
 * that ChannelId to the selector, which notifies its channel observers for that subsystem.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parametertable.ParameterTableValueAccess;

class ParameterTableSelector$MemoryChannelNumberMonitor implements ParameterTableValueAccess.ChangeMonitor<Long> {
    final ParameterTableSelector selector;

    ParameterTableSelector$MemoryChannelNumberMonitor(ParameterTableSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onValueChanged(KeBusSubsystem subsystem, ParameterName name, Long value) {
        // The long value is narrowed with intValue, so only its low 32 bits reach the ChannelId.
        ChannelId id = new ChannelId(value.intValue());
        ParameterTableSelector.log.debug("Channel changed on {} to {}.", subsystem, id);

        this.selector.notifyChannelChanged(subsystem, id);
    }
}
