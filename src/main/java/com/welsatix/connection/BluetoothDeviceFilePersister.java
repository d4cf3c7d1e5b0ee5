/*
 * Stores previously connected Bluetooth devices as JSON in one file, through the Files
 * abstraction. save wraps the list in BluetoothConnectibleDevices and writes it with Gson. load
 * reads the same wrapper back, marks each device unavailable and returns the list. I/O and parse
 * errors are logged, not thrown, so callers always get a list back from load.
 */
package com.welsatix.connection;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.welsatix.core.file.Files;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BluetoothDeviceFilePersister implements BluetoothDevicePersister {

  private static final Logger logger = LoggerFactory.getLogger(BluetoothDeviceFilePersister.class);

  private static final Charset charset = Charset.forName("UTF-8");

  private final Files files;

  private final String devicesFilePath;
  private final String directory;
  
  public BluetoothDeviceFilePersister(Files files, String directory) {
    this.files = files;

    this.directory = directory;
    // The directory is joined without a separator, so it must end with one; e.g. "devices/" gives
    // "devices/BluetoothDevices.json".
    this.devicesFilePath = directory + "BluetoothDevices.json";
  }

  @Override
  public List<BluetoothConnectibleDevice> load() {
    // Starts empty, so a missing, empty or unparsable file gives an empty list rather than null.
    List<BluetoothConnectibleDevice> devices = new ArrayList<BluetoothConnectibleDevice>();

    if (files.exists2(devicesFilePath)) {
      try {
        InputStream stream = files.openInputStream(devicesFilePath);
        InputStreamReader reader = new InputStreamReader(stream, charset);

        try {
          // Gson returns null for an empty file; the check below then keeps the empty list.
          BluetoothConnectibleDevices fileContent = new Gson().fromJson(reader, BluetoothConnectibleDevices.class);

          if (fileContent != null) {
            devices = fileContent.getDevices();
            
            /* All devices need to be marked unavailable explicitly because that isn't done while reloading the file */
            for (BluetoothConnectibleDevice device : devices) {
              device.markUnavailable();
            }
            
            logger.info("Loaded bluetooth devices.");
          }
        }
        
        finally {
          // In finally, so the file is released even when parsing throws.
          reader.close();
          stream.close();
        }
      }

      catch (IOException e) {
        logger.error("Failed to load bluetooth devices.", e);
      }

      catch (JsonParseException e) {
        logger.error("Failed to load bluetooth devices.", e);
      }
    }

    else {
      logger.info("No bluetooth devices file to load from.");
    }

    return devices;
  }

  @Override
  public void save(List<BluetoothConnectibleDevice> devices) {
    BluetoothConnectibleDevices fileContent = new BluetoothConnectibleDevices(devices);
    // Gson writes each device's non-transient fields: name, address and previouslyConnected.
    // Missed scans and signal strength are not stored.
    String json = new Gson().toJson(fileContent);

    try {
      // The directory is created before the file is opened for writing; an IOException from either
      // step is only logged.
      files.mkdirs2(directory);
      OutputStream stream = files.openOutputStream(devicesFilePath);
      OutputStreamWriter writer = new OutputStreamWriter(stream, charset);
  
      try {
        writer.write(json);
        logger.info("Saved bluetooth devices.");
      }
      
      finally {
        writer.close();
        stream.close();
      }
    }
    
    catch (IOException e) {
      logger.error("Failed to save bluetooth devices.", e);
    }
  }

  /**
   * JSON root object: a single devices field holding the list. load and save both use it, so they
   * share one layout.
   */
  static class BluetoothConnectibleDevices implements Serializable {
  
    private static final long serialVersionUID = 1L;
  
    private List<BluetoothConnectibleDevice> devices;
  
    @SuppressWarnings("unused")
    private BluetoothConnectibleDevices() {
      // Required for deserialisation
    }

    public BluetoothConnectibleDevices(List<BluetoothConnectibleDevice> devices) {
      this.devices = devices;
    }
    
    public List<BluetoothConnectibleDevice> getDevices() {
      return devices;
    }
  }
}
