/*
 * Contract for saving and loading the system configuration through a SystemConfigHolder, saving
 * memory channels, and restoring system-settings, wire-feeder and memory-channel backups into
 * their holders; every operation reports failure with a checked BackupException.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.memorychannel.MemoryChannelHolder;
import com.welsatix.core.panelsettings.SystemConfigHolder;

public interface ConfigBackupOperations {

    void saveSystemConfig(SystemConfigHolder systemHolder) throws BackupException;

    void loadSystemConfig(SystemConfigHolder systemHolder) throws BackupException;

    void saveMemoryChannel(MemoryChannelHolder channelHolder) throws BackupException;

    void restoreSystemSettings(SystemSettingsBackup backup, SystemConfigHolder systemHolder)
                            throws BackupException;

    void restoreWireFeeder(WireFeederBackup backup, SystemConfigHolder configHolder)
                        throws BackupException;

    void restoreMemoryChannel(MemoryChannelBackup backup, MemoryChannelHolder channelHolder)
                            throws BackupException;
}
