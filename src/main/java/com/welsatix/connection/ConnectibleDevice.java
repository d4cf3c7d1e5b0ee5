/*
 * Serializable description of a device to connect to; its getType value picks the connection kind
 * in CanConnectionFactoryImpl.
 */
package com.welsatix.connection;

import java.io.Serializable;

public interface ConnectibleDevice extends Serializable {
    
	String getName();
    String getAddress();
    
    int getType();
    ConnectibleDevice$Status getStatus();
    ConnectibleDevice$SignalStrength getSignalStrength();
    
    boolean isConnectable();
    void update();
   
}
