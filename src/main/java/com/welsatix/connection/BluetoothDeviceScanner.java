/*
 * Discovers Bluetooth adapters whose names start with a whitelisted prefix and keeps them in an
 * ordered map keyed by address. The constructor loads saved devices and registers two receivers.
 * Each ACTION_FOUND sighting goes through onDeviceFound. Each ACTION_DISCOVERY_FINISHED records a
 * missed round for every device and restarts discovery while discovering is set, so scanning
 * repeats until stopScan. addDevice and removeDevice set or clear a device's previously-connected
 * flag, and changes to that flag or to the order save the list of connectable devices. devicesLock
 * guards the map, and observersLock guards the observer set.
 */
package com.welsatix.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.welsatix.core.CollectionFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BluetoothDeviceScanner implements DeviceScanner {

  static final Logger logger = LoggerFactory.getLogger(BluetoothDeviceScanner.class);
  
  /**
   * A device is tracked only if its name starts with one of these prefixes; matching is
   * case-sensitive.
   */
  private static final List<String> whitelistedNamePrefixes = Arrays.asList(new String[] { 
    "TEST_BTADAPTER",   
    "FastMIG-BTLINK",
    "BT_ADAPTER"
  });
  
  private final Context context;
  private final BluetoothDevicePersister persister;
  
  final BluetoothAdapter adapter;

  /**
   * The discovery-finished receiver restarts discovery while this is true. isScanning reports this
   * flag, not the adapter's own state.
   */
  boolean discovering;
  /**
   * Set after the first enable request. While Bluetooth stays off, later startScan calls give up
   * instead of asking again.
   */
  private boolean enableRequested;

  /**
   * Insertion order is the listing and save order; moveToFront places the device passed to
   * addDevice first.
   */
  final Map<String, BluetoothConnectibleDevice> devicesByAddress = new LinkedHashMap<>();
  final Object devicesLock = new Object();
  
  private final Set<DeviceScanner$Observer> observers = new HashSet<DeviceScanner$Observer>();
  private final Object observersLock = new Object();

  @Inject
  public BluetoothDeviceScanner(Context context, BluetoothDevicePersister persister) {
    this.context = context;
    this.persister = persister;

    this.adapter = BluetoothAdapter.getDefaultAdapter();
    
    loadPersistedDevices();
    registerReceivers();
  }

  @Override
  public boolean isScanning() {
    return discovering;
  }

  @Override
  public void startScan() {
    // Example: adapter off and never requested: the user is asked to enable it and no scan starts.
    // Called again while still off: an error is logged. startScan must be called again once
    // Bluetooth is on.
    if (adapter == null || (!adapter.isEnabled() && enableRequested)) {
      logger.error("Bluetooth is not available. Scan is not started.");
      return;
    }
    
    if (!adapter.isEnabled()) {
      enableRequested = true;
      
      Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
      // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity Context.
      enableBtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(enableBtIntent);
      
      logger.info("Requested to enable bluetooth.");
    }
    
    else {
      logger.info("Starting bluetooth discovery.");
      
      discovering = true;
      adapter.startDiscovery();
    }
  }

  @Override
  public void stopScan() {
    if (adapter != null) {
      logger.info("Stopping bluetooth discovery.");
      
      discovering = false;
      adapter.cancelDiscovery();
    }
  }

  @Override
  public List<ConnectibleDevice> getDevices() {
    synchronized (devicesLock) {
      // Returns a copy, so callers can iterate without holding devicesLock.
      return new ArrayList<ConnectibleDevice>(devicesByAddress.values());
    }
  }
  
  @Override
  public void addDevice(ConnectibleDevice device) {
    // Both steps do nothing for an address not in the map.
    moveToFront(device);
    updatePreviouslyConnected(device, true);
  }
  
  @Override
  public void removeDevice(ConnectibleDevice device) {
    logger.info("Forget previously connected device {}", device);
    
    updatePreviouslyConnected(device, false);
    notifyObservers();
  }

  @Override
  public void addObserver(DeviceScanner$Observer observer) {
    synchronized (observersLock) {
      observers.add(observer);
    }
  }

  @Override
  public void removeObserver(DeviceScanner$Observer observer) {
    synchronized (observersLock) {
      observers.remove(observer);
    }
  }

  private void updatePreviouslyConnected(ConnectibleDevice device, boolean previouslyConnected) {
    boolean persist = false;

    synchronized (devicesLock) {
      BluetoothConnectibleDevice btDevice = devicesByAddress.get(device.getAddress());

      // Only a real change of the flag causes a save.
      if (btDevice != null && btDevice.isConnectable() != previouslyConnected) {
        btDevice.setPreviouslyConnected(previouslyConnected);
        persist = true;
        
        if (!previouslyConnected && btDevice.getStatus() == ConnectibleDevice$Status.NOT_AVAILABLE) {
          // btDevice is typed BluetoothConnectibleDevice, so this calls the private overload,
          // which only drops the map entry. An available device that is forgotten stays listed,
          // but not as connectable.
          removeDevice(btDevice);
        }
      }
    }

    if (persist) {
      // saveDevices is called after devicesLock is released; it takes the lock itself only while
      // copying the connectable devices.
      saveDevices();
    }
  }
  
  private void moveToFront(ConnectibleDevice device) {
    synchronized (devicesLock) {
      BluetoothConnectibleDevice btDevice = devicesByAddress.get(device.getAddress());

      if (btDevice != null) {
        // The map is not empty here, since it holds btDevice.
        String firstAddress = devicesByAddress.values().iterator().next().getAddress();

        if (!device.getAddress().equals(firstAddress)) {
          // LinkedHashMap order can't be changed in place. The device is put first, and putAll
          // re-inserts the rest without moving existing keys. Example: A, B, C with C moved gives
          // C, A, B.
          Map<String, BluetoothConnectibleDevice> previousDevices = new LinkedHashMap<>(devicesByAddress);

          devicesByAddress.clear();

          devicesByAddress.put(btDevice.getAddress(), btDevice);
          devicesByAddress.putAll(previousDevices);

          // Runs with devicesLock held; the lock is reentrant, so saveDevices taking it again does
          // not block.
          saveDevices();
        }
      }
    }
  }

  private void loadPersistedDevices() {
    for (BluetoothConnectibleDevice device : persister.load()) {
      // putDevice attaches this scanner, which the device's update needs to forget it later.
      putDevice(device);
      
      logger.info("Loaded previously connected bluetooth device '{}'.", device);
    }
  }

  private void saveDevices() {
    List<BluetoothConnectibleDevice> devices = CollectionFactory.newArrayList();

    synchronized (devicesLock) {
      for (BluetoothConnectibleDevice device : devicesByAddress.values()) {
        if (device.isConnectable()) {
          devices.add(device);
        }
      }
    }

    persister.save(devices);
  }

  private void registerReceivers() {
    if (adapter != null) {
      context.registerReceiver(new BroadcastReceiver() {
          
          @Override
          public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // When the intent carries no RSSI, the default Short.MAX_VALUE counts as a good
            // signal.
            short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MAX_VALUE);
    
            if (device != null) {
              logger.debug("Device '{}' rssi {}.", device.getName(), Integer.valueOf(rssi));
              
              if (isWhitelisted(device)) {
                onDeviceFound(device.getName(), device.getAddress(), rssi);
              }
              
              else {
                logger.debug("Ignoring bluetooth device '{}' because it is not white-listed.", device.getName());
              }
            }
          }
          
      }, new IntentFilter(BluetoothDevice.ACTION_FOUND));
      
      context.registerReceiver(new BroadcastReceiver() {
  
          @Override
          public void onReceive(Context context, Intent intent) {
            synchronized (devicesLock) {
              // Every device is charged a miss, including those found this round. A device seen
              // every round is reset to 0 on sighting and goes back to 1 here, so it stays
              // AVAILABLE with its signal unchanged. After three rounds without a sighting it
              // becomes NOT_AVAILABLE.
              for (Iterator<BluetoothConnectibleDevice> iterator = devicesByAddress.values().iterator(); iterator.hasNext();) {
                BluetoothConnectibleDevice device = iterator.next();
                device.recordMissedScan();
              }
            }
            
            notifyObservers();
            
            // A discovery run ends on its own, so it is restarted here; stopScan clears
            // discovering to end the cycle.
            if (discovering) {
              logger.info("Reactivating bluetooth discovery.");
              
              adapter.startDiscovery();
            }
          }
          
      }, new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
    }
  }

  private static boolean isWhitelisted(BluetoothDevice device) {
    final String name = device.getName();
    
    // Devices without a name are never tracked.
    if (name != null) {
      for (String prefix : whitelistedNamePrefixes) {
        if (name.startsWith(prefix)) {
          return true;
        }
      }
    }
    
    return false;
  }

  final void onDeviceFound(String name, String address, int rssi) {
    boolean newDevice = false;
    BluetoothConnectibleDevice device = null;

    synchronized (devicesLock) {
      if (devicesByAddress.containsKey(address)) {
        device = devicesByAddress.get(address);
      }

      else {
        device = new BluetoothConnectibleDevice(name, address);
        newDevice = true;
      }
      
      updateSignalStrength(device, rssi);
    }

    if (newDevice) {
      logger.info("Discovered a new bluetooth device '{}'", device);
      putDevice(device);
    }
    
    else {
      synchronized (devicesLock) {
        // Only known devices get their miss count cleared; a new device starts at 0.
        device.resetMissedScans();
      }
    }

    notifyObservers();
  }

  private static void updateSignalStrength(BluetoothConnectibleDevice device, int rssi) {
    // Example: rssi -65 and -70 give GOOD, -71 gives WEAK.
    device.setSignalStrength(rssi >= -70 ? ConnectibleDevice$SignalStrength.GOOD : ConnectibleDevice$SignalStrength.WEAK);
  }
  
  final void notifyObservers() {
    // onDevicesChanged must not add or remove observers, since the set is being iterated under
    // observersLock.
    synchronized (observersLock) {
      for (DeviceScanner$Observer observer : observers) {
        observer.onDevicesChanged();
      }
    }
  }

  private void putDevice(BluetoothConnectibleDevice device) {
    synchronized (devicesLock) {
      device.setScanner(this);
      devicesByAddress.put(device.getAddress(), device);
    }
  }

  private void removeDevice(BluetoothConnectibleDevice device) {
    synchronized (devicesLock) {
      // Drops only the map entry; it neither saves nor notifies.
      devicesByAddress.remove(device.getAddress());
    }
  }
}
