/*
 * Forwards a change of any watched boolean control parameter to the selector that created it, and
 * the selector then tells its control state observers. The parameter name and the new value are
 * only logged, so observers learn just the subsystem.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parametertable.ParameterTableValueAccess;

class ParameterTableSelector$ControlStateMonitor implements ParameterTableValueAccess.ChangeMonitor<Boolean> {
    final ParameterTableSelector selector;

    ParameterTableSelector$ControlStateMonitor(ParameterTableSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onValueChanged(KeBusSubsystem subsystem, ParameterName name, Boolean value) {
        ParameterTableSelector.log.debug("{} changed on {} to {}.", new Object[]{name, subsystem, value});

        this.selector.notifyControlStateChanged(subsystem);
    }
}
