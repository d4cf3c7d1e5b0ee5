package com.welsatix.connection;

import com.welsatix.core.can.CanConnection;

/**
 * Builds the CAN connection for a chosen ConnectibleDevice, so callers need not know the
 * transport.
 */
public interface CanConnectionFactory {
  /**
   * Creates a connection object for the given device.
   */
  public CanConnection create(ConnectibleDevice connectible);
}
