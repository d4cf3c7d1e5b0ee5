/*
 * Whether a ConnectibleDevice is available, as returned by its getStatus.
 */
package com.welsatix.connection;

public enum ConnectibleDevice$Status { AVAILABLE, NOT_AVAILABLE }
