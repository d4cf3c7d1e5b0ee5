/*
 * Names the seven weld data values for the parameter table, as a ParameterName enum.
 */
package com.welsatix.core.welddata;

import com.welsatix.core.parameter.ParameterName;

/**
 * Parameter names for parameter table.
 * 
 */
public enum ParameterNameWeldData implements ParameterName {
    CURRENT,
    VOLTAGE,    
    ARC_VOLTAGE,
    WIRE_FEED_SPEED,
    WIRE_FEEDER_MOTOR_CURRENT,
    POWER,
    ARC_POWER
    ;
}
