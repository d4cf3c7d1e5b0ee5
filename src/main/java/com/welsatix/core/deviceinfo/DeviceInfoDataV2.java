/*
 * Declares the second layout of device information parameters, which DeviceInfoFile chooses for
 * version 2. Compared with version 1, it inserts two spare Parameter_uchar8 entries after the
 * sub-system number and widens every string: the time and date to size 20 and the other six
 * strings to 12. Like version 1, it registers no family or device name, so DeviceInfoStore reads
 * those through its optional path.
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

class DeviceInfoDataV2 extends ParameterContainerBase {
  @Override
  protected ParameterContainerConfiguration createConfiguration() {
    ParameterContainerConfigurationMap data = new ParameterContainerConfigurationMap();

    data.putHolder(ParameterNameVersion.Version, new Parameter_ulong32());
    data.putHolder(ParameterNameDeviceInfo.DeviceNumber,
        new Parameter_uchar8());
    data.putHolder(ParameterNameDeviceInfo.SubSystemNumber,
        new Parameter_uchar8());
    // DeviceInfoStore reads neither spare entry.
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

    // Freezing happens after the last holder, so all twelve entries are part of the returned
    // configuration.
    data.freeze();
    return data;
  }

  @Override
  protected ParameterContainerConfiguration createSecondaryConfiguration(ParameterContainerConfiguration primaryConfiguration) {
    // No secondary configuration exists for version 2.
    return null;
  }
}
