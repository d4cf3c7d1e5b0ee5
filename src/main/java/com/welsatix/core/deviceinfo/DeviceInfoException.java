/*
 * Checked failure of a device information query, carrying the underlying cause.
 */
package com.welsatix.core.deviceinfo;

public class DeviceInfoException extends Exception {
  private static final long serialVersionUID = 1L;

  public DeviceInfoException(String message, Throwable cause) {
    super(message, cause);
  }
}
