/*
 * Restores one backup of a given kind: system settings, a memory channel or a wire feeder.
 * BackupList keeps the implementation passed to configure and returns it from getRestore.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.arcmobilecontrol.backups.MemoryChannelBackup;
import com.welsatix.arcmobilecontrol.backups.SystemSettingsBackup;
import com.welsatix.arcmobilecontrol.backups.WireFeederBackup;

public interface BackupRestore {
   void restoreSystemSettings(final SystemSettingsBackup backup);
   void restoreMemoryChannel(final MemoryChannelBackup backup);
   void restoreWireFeeder(final WireFeederBackup backup);
}
