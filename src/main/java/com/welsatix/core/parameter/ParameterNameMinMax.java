/*
 * Groups memory-channel parameter names into triples: one constant holds the name carrying a
 * current value plus the names carrying its lower and upper limits. Code in this package reads one
 * slot through a getter or all three at once through asList.
 */
package com.welsatix.core.parameter;

import java.util.Arrays;
import java.util.List;

/**
 * Values for actual parameter values + their min and max values
 */
public enum ParameterNameMinMax implements ParameterName {
    /**
     * A new constant needs a value, _min and _max name to already exist in
     * ParameterNameMemoryChannel.
     */
    UserWireFeedSpeed(ParameterNameMemoryChannel.UserWireFeedSpeed, ParameterNameMemoryChannel.UserWireFeedSpeed_min, ParameterNameMemoryChannel.UserWireFeedSpeed_max),
    UserCurrent(ParameterNameMemoryChannel.UserCurrent, ParameterNameMemoryChannel.UserCurrent_min, ParameterNameMemoryChannel.UserCurrent_max),
    UserVoltage(ParameterNameMemoryChannel.UserVoltage, ParameterNameMemoryChannel.UserVoltage_min, ParameterNameMemoryChannel.UserVoltage_max),
    FineTuning(ParameterNameMemoryChannel.FineTuning, ParameterNameMemoryChannel.FineTuning_min, ParameterNameMemoryChannel.FineTuning_max),
    BaseCurrentPercent(ParameterNameMemoryChannel.BaseCurrentPercent, ParameterNameMemoryChannel.BaseCurrentPercent_min, ParameterNameMemoryChannel.BaseCurrentPercent_max),
    FormingPulsePercent(ParameterNameMemoryChannel.FormingPulsePercent, ParameterNameMemoryChannel.FormingPulsePercent_min, ParameterNameMemoryChannel.FormingPulsePercent_max),;

    /**
     * Typed as the ParameterName interface rather than the memory-channel enum, so these fields
     * expose only what that interface offers.
     */
    private final ParameterName valueParameterName;
    private final ParameterName minParameterName;
    private final ParameterName maxParameterName;


    ParameterNameMinMax(ParameterName valueParameterName, ParameterName minParameterName, ParameterName maxParameterName) {
        this.valueParameterName = valueParameterName;
        this.minParameterName = minParameterName;
        this.maxParameterName = maxParameterName;
    }

    /**
     * Getters are package-private, so only code in com.welsatix.core.parameter can use them.
     */
    ParameterName getValueParameterName() {
        return valueParameterName;
    }

    ParameterName getMinParameterName() {
        return minParameterName;
    }

    ParameterName getMaxParameterName() {
        return maxParameterName;
    }

    /**
     * Order is always value, min, max; Arrays.asList returns a fixed-size list over a new array,
     * so add or remove throws and set leaves these fields untouched.
     */
    List<ParameterName> asList() {
        return Arrays.asList(valueParameterName, minParameterName, maxParameterName);
    }
}
