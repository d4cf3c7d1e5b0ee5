/*
 * Reads a device's information file through KeFS and turns it into a DeviceInfo. getDeviceInfo
 * locates the file for the device id, reads its bytes, parses them with DeviceInfoFile, and wraps
 * the parsed values in a DeviceInfoStore.
 */
package com.welsatix.core.deviceinfo;

import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSFile;
import com.welsatix.core.kefs.KeFSFiles;
import com.welsatix.core.kefs.ProgressChangedListener;

import javax.inject.Inject;

public class KeFSDeviceInfoProvider implements DeviceInfoProvider {
  private final KeFS keFS;
  private final KeFSFiles keFSFiles;

  @Inject
  KeFSDeviceInfoProvider(KeFS keFS, KeFSFiles keFSFiles) {
    this.keFS = keFS;
    this.keFSFiles = keFSFiles;
  }

  @Override
  public DeviceInfo getDeviceInfo(KeBusDeviceId deviceId)
      throws DeviceInfoException {
    try {
      KeFSFile deviceFile = keFSFiles.getDeviceFile(deviceId);
      byte[] deviceFileData = keFS.read(deviceFile, (ProgressChangedListener) null);

      DeviceInfoFile deviceInfoFile = new DeviceInfoFile();
      deviceInfoFile.parse(deviceFileData);

      return new DeviceInfoStore(deviceInfoFile.getValueAccess());
    } catch (Exception ex) {
      throw new DeviceInfoException(String.format("Device info query failed for %s", deviceId), ex);
    }
  }
}
