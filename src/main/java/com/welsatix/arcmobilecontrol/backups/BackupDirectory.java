/*
 * Lists the subdirectories, each ending in a slash, that the storage appends to its base path for
 * config blobs and for each backup kind.
 */
package com.welsatix.arcmobilecontrol.backups;

enum BackupDirectory {

    FILE_DIRECTORY("Files/"),
    CHANNEL_DIRECTORY("ChannelBackups/"),
    SYSTEM_SETTINGS_DIRECTORY("SystemSettingsBackups/"),
    WIRE_FEEDER_DIRECTORY("WireFeederBackups/");

    private final String path;

    private BackupDirectory(String path) {
        this.path = path;
    }

    final String getPath() {
        return path;
    }
}
