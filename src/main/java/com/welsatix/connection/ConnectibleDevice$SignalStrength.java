/*
 * Signal level a ConnectibleDevice reports, from none through weak to good.
 */
package com.welsatix.connection;

public enum ConnectibleDevice$SignalStrength { NONE, WEAK, GOOD }
