/*
 * Holds the fields of a parsed device information file and serves the family and device names
 * through DeviceInfo. The constructor copies every value out of the ParameterValueAccess once, so
 * the getters never touch the parsed data again. The two names go through readOptionalString
 * because only the version 3 layout registers them.
 */
package com.welsatix.core.deviceinfo;

import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parameter.ParameterNameDeviceInfo;
import com.welsatix.core.parameter.value.ParameterValueAccess;

public class DeviceInfoStore implements DeviceInfo {
  private final byte deviceNumber;
  private final byte subSystemNumber;
  private final String timeAndDate;
  private final String bootSWVersion;
  private final String systemSWVersion;
  private final String swVersion;
  private final String swItemNumber;
  private final String programmer;
  private final String serialNumber;
  private final String familyName;
  private final String deviceName;

  DeviceInfoStore(ParameterValueAccess values) {
    // Numeric entries are fetched as Long and narrowed to byte, keeping the low 8 bits, so a
    // device number of 200 is stored as -56.
    deviceNumber = (byte) values.getValue(
        ParameterNameDeviceInfo.DeviceNumber, Long.class).longValue();
    subSystemNumber = (byte) values.getValue(
        ParameterNameDeviceInfo.SubSystemNumber, Long.class).longValue();
    timeAndDate = values.getValue(
        ParameterNameDeviceInfo.TimeAndDate, String.class);
    bootSWVersion = values.getValue(
        ParameterNameDeviceInfo.BootSWVersion, String.class);
    systemSWVersion = values.getValue(
        ParameterNameDeviceInfo.SystemSWVersion, String.class);
    swVersion = values.getValue(
        ParameterNameDeviceInfo.SWVersion, String.class);
    swItemNumber = values.getValue(
        ParameterNameDeviceInfo.SWItemNumber, String.class);
    programmer = values.getValue(
        ParameterNameDeviceInfo.Programmer, String.class);
    serialNumber = values.getValue(
        ParameterNameDeviceInfo.SerialNumber, String.class);

    familyName = readOptionalString(values, ParameterNameDeviceInfo.FamilyName);
    deviceName = readOptionalString(values, ParameterNameDeviceInfo.DeviceName);
  }

  private String readOptionalString(ParameterValueAccess values, ParameterName parameterName) {
    // Any exception from getValue is swallowed, and the empty string stays as the result.
    String result = "";

    try {
      result = values.getValue(parameterName, String.class);
    } catch (Exception ignored) {
    }

    return result;
  }

  @Override
  public String getFamilyName() {
    // Trimming drops leading and trailing whitespace, so a padded value such as "AB12  " comes
    // back as "AB12".
    return familyName.trim();
  }

  @Override
  public String getDeviceName() {
    return deviceName.trim();
  }
}
