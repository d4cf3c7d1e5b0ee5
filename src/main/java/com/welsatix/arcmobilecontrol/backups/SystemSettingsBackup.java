/*
 * Backup kind that exposes the raw system settings bytes.
 */
package com.welsatix.arcmobilecontrol.backups;

public interface SystemSettingsBackup extends Backup {

    byte[] getSettingsData();
}
