package com.welsatix.core.deviceinfo;

import com.welsatix.core.kebus.KeBusDeviceId;

/**
 * Source of device information for one bus device.
 */
public interface DeviceInfoProvider {
  /**
   * Get device information for device.
   *
   * @param id Device ID
   * @return Device information
   * @throws DeviceInfoException
   */
  DeviceInfo getDeviceInfo(KeBusDeviceId id)
      throws DeviceInfoException;
}
