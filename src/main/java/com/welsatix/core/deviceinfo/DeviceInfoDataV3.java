/*
 * Declares the third layout of device information parameters, which DeviceInfoFile uses for
 * version 3. It repeats the version 2 entries with the same holder types and sizes and then
 * appends a family name and a device name, each a string of size 32. These two are the values
 * DeviceInfoStore exposes through the DeviceInfo getters, and version 3 is the only layout here
 * that registers them.
 */
package com.welsatix.core.deviceinfo;

import com.welsatix.core.parameter.ParameterNameDeviceInfo;
import com.welsatix.core.parameter.ParameterNameVersion;
import com.welsatix.core.parameter.value.ParameterContainerBase;
import com.welsatix.core.parameter.value.ParameterContainerConfiguration;
import com.welsatix.core.parameter.value.ParameterContainerConfigurationMap;
import com.welsatix.core.parameter.value.Parameter_string;
import com.welsatix.core.parameter.value.Parameter_uchar8;
import com.welsatix.core.parameter.value.Parameter_ulong32;

class DeviceInfoDataV3 extends ParameterContainerBase {
  @Override
  protected ParameterContainerConfiguration createConfiguration() {
    ParameterContainerConfigurationMap data = new ParameterContainerConfigurationMap();

    data.putHolder(ParameterNameVersion.Version, new Parameter_ulong32());
    data.putHolder(ParameterNameDeviceInfo.DeviceNumber,
        new Parameter_uchar8());
    data.putHolder(ParameterNameDeviceInfo.SubSystemNumber,
        new Parameter_uchar8());
    data.putHolder(ParameterNameDeviceInfo.Spare1,
        new Parameter_uchar8());
    data.putHolder(ParameterNameDeviceInfo.Spare2,
        new Parameter_uchar8());
    data.putHolder(ParameterNameDeviceInfo.TimeAndDate,
        new Parameter_string(20));
    data.putHolder(ParameterNameDeviceInfo.BootSWVersion, new Parameter_string(12));
    data.putHolder(ParameterNameDeviceInfo.SystemSWVersion, new Parameter_string(12));
    data.putHolder(ParameterNameDeviceInfo.SWVersion, new Parameter_string(12));
    data.putHolder(ParameterNameDeviceInfo.SWItemNumber, new Parameter_string(12));
    data.putHolder(ParameterNameDeviceInfo.Programmer, new Parameter_string(12));
    data.putHolder(ParameterNameDeviceInfo.SerialNumber, new Parameter_string(12));
    // The two names are appended after the serial number, so the entries shared with version 2
    // keep their places in the registration order.
    data.putHolder(ParameterNameDeviceInfo.FamilyName, new Parameter_string(32));
    data.putHolder(ParameterNameDeviceInfo.DeviceName, new Parameter_string(32));

    data.freeze();
    return data;
  }

  @Override
  protected ParameterContainerConfiguration createSecondaryConfiguration(ParameterContainerConfiguration primaryConfiguration) {
    // Version 3 also has no secondary configuration.
    return null;
  }
}
