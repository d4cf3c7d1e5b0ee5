package com.welsatix.core.deviceinfo;

/**
 * Identity strings of a device; implementations may return empty strings when unknown.
 */
public interface DeviceInfo {
  /**
   * Device family name
   *
   * @return Device family name
   */
  String getFamilyName();

  /**
   * Device name
   *
   * @return Device name
   */
  String getDeviceName();
}
