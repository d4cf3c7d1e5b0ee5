/*
 * Represents one Bluetooth adapter the app can connect to; its name, address and
 * previouslyConnected flag are persisted, while availability and signal strength live only in
 * memory. A scanner updates it each discovery round: recordMissedScan counts rounds without a
 * sighting, resetMissedScans clears that count, and getStatus turns the count into AVAILABLE or
 * NOT_AVAILABLE. Both Java deserialization and the JSON loader call markUnavailable, so a restored
 * device stays NOT_AVAILABLE until a scan finds it again.
 */
package com.welsatix.connection;

import com.welsatix.core.Assert;

import java.io.IOException;
import java.io.ObjectInputStream;

class BluetoothConnectibleDevice implements ConnectibleDevice {
  
  private static final String LEGACY_DEVICE_NAME = "FastMIG-BTLINK";
  
  /**
   * Missed rounds at which a device counts as unavailable; 0 to 2 misses are still AVAILABLE.
   */
  private static final int SCAN_ROUNDS_NOT_AVAILABLE = 3;
  
  private static final long serialVersionUID = 1L;
  
  private String bluetoothName;
  private String address;
  
  private boolean previouslyConnected;
  
  private transient int missedScans;
  private transient ConnectibleDevice$SignalStrength signalStrength = ConnectibleDevice$SignalStrength.NONE;
  
  private transient DeviceScanner scanner;
  
  /**
   * No-argument constructor, which Gson uses when reading the devices file.
   */
  private BluetoothConnectibleDevice() {
  }

  public BluetoothConnectibleDevice(String bluetoothName, String address) {
    this.bluetoothName = bluetoothName;
    this.address = address;
  }

  /* All bluetooth devices are unavailable after loaded from file */
  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
    ois.defaultReadObject();
    markUnavailable();
  }

  public void setScanner(DeviceScanner scanner) {
    this.scanner = scanner;
  }
  
  @Override
  public String getName() {
    // Returns the address, not bluetoothName, so toString and logs show the address too.
    return address;
  }

  @Override
  public String getAddress() {
    return address;
  }

  /* Type 2 for the legacy adapter, 1 for other bluetooth devices */
  @Override
  public int getType() {
    return LEGACY_DEVICE_NAME.equals(bluetoothName) ? 2 : 1;
  }

  @Override
  public ConnectibleDevice$Status getStatus() {
    return missedScans < SCAN_ROUNDS_NOT_AVAILABLE ? ConnectibleDevice$Status.AVAILABLE : ConnectibleDevice$Status.NOT_AVAILABLE;
  }

  @Override
  public ConnectibleDevice$SignalStrength getSignalStrength() {
    return signalStrength;
  }
  
  public void setSignalStrength(ConnectibleDevice$SignalStrength signalStrength) {
    this.signalStrength = signalStrength;
  }
  
  @Override
  public boolean isConnectable() {
    // Only previously connected devices count as connectable, and the scanner saves only these.
    return previouslyConnected;
  }

  @Override
  public void update() {
    // Needs the scanner set by putDevice. scanner.removeDevice clears previouslyConnected and
    // drops the device if it is unavailable.
    Assert.assertNotNull(scanner, "Cannot forget bluetooth device which is not connected to scanner.");
    scanner.removeDevice(this);
  }
  
  public void setPreviouslyConnected(boolean previouslyConnected) {
    this.previouslyConnected = previouslyConnected;
  }
  
  public void recordMissedScan() {
    ++missedScans;
    
    // Example: counts 1, 2 and 3 give an unchanged signal, then WEAK, then NONE; from 3 on the
    // status is NOT_AVAILABLE.
    if (getStatus() == ConnectibleDevice$Status.NOT_AVAILABLE) {
      setSignalStrength(ConnectibleDevice$SignalStrength.NONE);
    }
    
    else if (missedScans > 1) {
      setSignalStrength(ConnectibleDevice$SignalStrength.WEAK);
    }
  }
  
  public void resetMissedScans() {
    missedScans = 0;
  }
  
  public void markUnavailable() {
    // Setting the count straight to the threshold makes getStatus return NOT_AVAILABLE at once.
    missedScans = SCAN_ROUNDS_NOT_AVAILABLE;
    signalStrength = ConnectibleDevice$SignalStrength.NONE;
  }
  
  @Override
  public String toString() {
    return getName();
  }
}
