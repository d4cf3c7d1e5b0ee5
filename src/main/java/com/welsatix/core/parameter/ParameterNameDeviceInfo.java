/*
 * Enum constants name the device identification fields; it carries no data or behavior beyond what
 * the ParameterName interface requires.
 */
package com.welsatix.core.parameter;

public enum ParameterNameDeviceInfo implements ParameterName {
    DeviceNumber,
    SubSystemNumber,
    Spare1,
    Spare2,
    TimeAndDate,
    BootSWVersion,
    SystemSWVersion,
    SWVersion,
    SWItemNumber,
    Programmer,
    SerialNumber,
    FamilyName,
    DeviceName;
}
