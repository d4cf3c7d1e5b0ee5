/*
 * Holds the system-settings, memory-channel and wire-feeder backups of one machine family. Each
 * add or remove builds a new unmodifiable list and swaps it into a volatile field. A caller
 * iterating a list it got earlier therefore keeps a stable snapshot, while later changes go to a
 * fresh list.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.arcmobilecontrol.backups.Backup;
import com.welsatix.arcmobilecontrol.backups.MemoryChannelBackup;
import com.welsatix.arcmobilecontrol.backups.SystemSettingsBackup;
import com.welsatix.arcmobilecontrol.backups.WireFeederBackup;
import com.welsatix.core.weldingmachine.Family;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BackupGroup {
   private final Family family;
   private volatile List<SystemSettingsBackup> systemSettingsBackups;
   private volatile List<MemoryChannelBackup> memoryChannelBackups;
   private volatile List<WireFeederBackup> wireFeederBackups;

   /**
    * The lists are stored as passed, without copying, and each field gets an unmodifiable copy
    * only on its first add or remove. All three must be non-null, because hasBackups and the
    * helpers read them directly.
    */
   public BackupGroup(final Family family, final List<SystemSettingsBackup> systemSettingsBackups, final List<MemoryChannelBackup> memoryChannelBackups, final List<WireFeederBackup> wireFeederBackups) {
      super();
      this.family = family;
      this.systemSettingsBackups = systemSettingsBackups;
      this.memoryChannelBackups = memoryChannelBackups;
      this.wireFeederBackups = wireFeederBackups;
   }

   public Family getFamily() {
      return family;
   }

   public List<SystemSettingsBackup> getSystemSettingsBackups() {
      return systemSettingsBackups;
   }

   public List<MemoryChannelBackup> getMemoryChannelBackups() {
      return memoryChannelBackups;
   }

   public List<WireFeederBackup> getWireFeederBackups() {
      return wireFeederBackups;
   }

   /**
    * True if at least one of the three lists is non-empty. For example, one wire-feeder backup and
    * two empty lists gives true.
    */
   public boolean hasBackups() {
      return !systemSettingsBackups.isEmpty()
             || !memoryChannelBackups.isEmpty()
             || !wireFeederBackups.isEmpty();
   }

   public void addSystemSettingsBackup(final SystemSettingsBackup backup) {
      systemSettingsBackups = withBackup(systemSettingsBackups, backup);
   }

   public void addMemoryChannelBackup(final MemoryChannelBackup backup) {
      memoryChannelBackups = withBackup(memoryChannelBackups, backup);
   }

   public void addWireFeederBackup(final WireFeederBackup backup) {
      wireFeederBackups = withBackup(wireFeederBackups, backup);
   }

   public void removeSystemSettingsBackup(final SystemSettingsBackup backup) {
      systemSettingsBackups = withoutBackup(systemSettingsBackups, backup);
   }

   public void removeMemoryChannelBackup(final MemoryChannelBackup backup) {
      memoryChannelBackups = withoutBackup(memoryChannelBackups, backup);
   }

   public void removeWireFeederBackup(final WireFeederBackup backup) {
      wireFeederBackups = withoutBackup(wireFeederBackups, backup);
   }

   /**
    * Copies, then appends, so the list passed in is never modified. A backup already present is
    * appended again, since nothing checks for duplicates.
    */
   private <T extends Backup> List<T> withBackup(List<T> list, final T backup) {
      list = new ArrayList<T>(list);
      list.add(backup);
      return Collections.unmodifiableList(list);
   }

   /**
    * Keeps every entry whose id differs from the backup's id, so all entries with that id go, and
    * an id not present yields an equal copy. Example: ids [a, b, a] without a gives [b]. Each
    * stored backup's id must be non-null, because equals is called on it.
    */
   private <T extends Backup> List<T> withoutBackup(final List<T> list, final T backup) {
      final List<T> newList = new ArrayList<T>();
      for (final T oldBackup : list) {
         if (!oldBackup.getId().equals(backup.getId())) {
            newList.add(oldBackup);
         }
      }
      return Collections.unmodifiableList(newList);
   }
}
