/*
 * Declares the first layout of device information parameters: a Parameter_ulong32 version,
 * DeviceNumber and SubSystemNumber as Parameter_uchar8, and seven strings with fixed sizes.
 * DeviceInfoFile picks this container for version 1. It registers no family or device name, so
 * DeviceInfoStore reads those two through its optional path.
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

class DeviceInfoDataV1 extends ParameterContainerBase {
  @Override
  protected ParameterContainerConfiguration createConfiguration() {
    ParameterContainerConfigurationMap data = new ParameterContainerConfigurationMap();

    data.putHolder(ParameterNameVersion.Version, new Parameter_ulong32());
    data.putHolder(ParameterNameDeviceInfo.DeviceNumber,
        new Parameter_uchar8());
    data.putHolder(ParameterNameDeviceInfo.SubSystemNumber,
        new Parameter_uchar8());
    data.putHolder(ParameterNameDeviceInfo.TimeAndDate,
        new Parameter_string(6));
    // Version 1 gives the time and date size 6, the three software versions size 4, and item
    // number, programmer and serial number size 8.
    data.putHolder(ParameterNameDeviceInfo.BootSWVersion, new Parameter_string(4));
    data.putHolder(ParameterNameDeviceInfo.SystemSWVersion, new Parameter_string(4));
    data.putHolder(ParameterNameDeviceInfo.SWVersion, new Parameter_string(4));
    data.putHolder(ParameterNameDeviceInfo.SWItemNumber, new Parameter_string(8));
    data.putHolder(ParameterNameDeviceInfo.Programmer, new Parameter_string(8));
    data.putHolder(ParameterNameDeviceInfo.SerialNumber, new Parameter_string(8));

    data.freeze();
    return data;
  }

  @Override
  protected ParameterContainerConfiguration createSecondaryConfiguration(ParameterContainerConfiguration primaryConfiguration) {
    // Version 1 has no secondary configuration, so null is returned.
    return null;
  }
}
