/*
 * Parameter names for user lower and upper limits, paired per quantity.
 */
package com.welsatix.core.parameter;

public enum ParameterNameCurveLimit implements ParameterName {
    UserWireFeedSpeed_min,
    UserWireFeedSpeed_max,
    UserCurrent_min,
    UserCurrent_max,
    UserVoltage_min,
    UserVoltage_max
}
