/*
 * Builds the app's directory strings. Logs go under a fixed folder on external storage, while
 * KeFS, Bluetooth device and backup data sit under the app's private files directory. Each path
 * built by the sub-path helpers ends with a separator, so callers can append names directly.
 */
package com.welsatix.arcmobilecontrol;

import android.content.Context;
import android.os.Environment;

import java.io.File;

class Paths {
    private final String filesDir;

    public Paths(Context context) {
        // The files directory is read once here, while the external root is looked up again on
        // every call.
        filesDir = context.getFilesDir().getPath();
    }

    public String getLogsPath() {
        return externalSubPath("logs");
    }

    public String getKeFSPath() {
        return privateSubPath("KeFS");
    }

    public String getBluetoothDevicesPath() {
        return privateSubPath("BluetoothDevices");
    }

    public String getConfigBackupsPath() {
        return privateSubPath("ConfigBackups");
    }

    public String getFilesRootPath() {
        return filesRoot();
    }

    public String getDataPath() {
        // An asset folder name relative to the APK assets, not a filesystem path, used as the
        // source for the asset copy.
        return "data";
    }

    private String privateSubPath(String subPath) {
        return filesRoot() + subPath + separator();
    }

    private String externalSubPath(String subPath) {
        return externalRoot() + subPath + separator();
    }

    private String filesRoot() {
        return filesDir + separator();
    }

    private String externalRoot() {
        return Environment.getExternalStorageDirectory().getPath() + separator() + "Welsatix" + separator();
    }

    private String separator() {
        return File.separator;
    }
}
