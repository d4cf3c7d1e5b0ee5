/*
 * Maps a layout version number to its parameter container: 1, 2 and 3 select DeviceInfoDataV1, V2
 * and V3, and any other version yields null.
 */
package com.welsatix.core.deviceinfo;

import com.welsatix.core.parameter.value.ParameterContainer;
import com.welsatix.core.parameter.value.ParameterContainerBase;
import com.welsatix.core.parameter.value.ParameterFileBase;

public class DeviceInfoFile extends ParameterFileBase {
  @Override
  protected ParameterContainer createContainer(int version) {
    ParameterContainerBase container = null;
    if (version == 1)
      container = new DeviceInfoDataV1();
    else if (version == 2)
      container = new DeviceInfoDataV2();
    else if (version == 3)
      container = new DeviceInfoDataV3();

    return container;
  }
}
