package com.welsatix.core.panelsettings;

import com.welsatix.core.Destroyable;
import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.core.parameterset.ParameterSet;

/**
 * This interface defines the system settings of a machine.
 */

public interface SystemConfig extends Destroyable, ParameterSet {
    /**
     * The only typed accessor; other values go through the ParameterSet API.
     */
    NumericParameter getFineTuningCalibrationPoint();
}
