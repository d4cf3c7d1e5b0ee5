/*
 * Keeps the list of backup groups and tells observers about changes. Groups are rebuilt on the
 * injected executor whenever configure sees a new family. ConfigBackupStorage events are applied
 * to the matching group as they arrive and forwarded to observers. The groups field holds an
 * unmodifiable list that is swapped whole, and the lock guards the observers. configure also
 * stores the BackupRestore that getRestore hands out.
 */
package com.welsatix.arcmobilecontrol.models;

import com.welsatix.arcmobilecontrol.backups.Backup;
import com.welsatix.arcmobilecontrol.backups.ConfigBackupStorage;
import com.welsatix.arcmobilecontrol.backups.MemoryChannelBackup;
import com.welsatix.arcmobilecontrol.backups.SystemSettingsBackup;
import com.welsatix.arcmobilecontrol.backups.WireFeederBackup;
import com.welsatix.core.weldingmachine.Family;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BackupList {
   private final Set<Observer> observers = new HashSet<Observer>();
   private final Object lock = new Object();
   private final ConfigBackupStorage storage;
   private final Executor executor;
   /**
    * Empty until the first refresh has run on the executor, so getGroups may return an empty list
    * right after construction.
    */
   volatile List<BackupGroup> groups = Collections.emptyList();
   private Family family = Family.UNKNOWN;
   /**
    * Lets the first configure call count as a family change even when its family equals the
    * initial UNKNOWN.
    */
   private boolean familyConfigured = false;
   private BackupRestore restore;

   private final ConfigBackupStorage.Observer storageObserver = new ConfigBackupStorage.Observer() {
      @Override
      public void onMemoryChannelBackupAdded(final MemoryChannelBackup backup) {
         BackupList.this.onMemoryChannelBackupAdded(backup);
      }

      @Override
      public void onSystemSettingsBackupAdded(final SystemSettingsBackup backup) {
         BackupList.this.onSystemSettingsBackupAdded(backup);
      }

      @Override
      public void onWireFeederBackupAdded(final WireFeederBackup backup) {
         BackupList.this.onWireFeederBackupAdded(backup);
      }

      @Override
      public void onMemoryChannelBackupRemoved(final MemoryChannelBackup backup) {
         BackupList.this.onMemoryChannelBackupRemoved(backup);
      }

      @Override
      public void onSystemSettingsBackupRemoved(final SystemSettingsBackup backup) {
         BackupList.this.onSystemSettingsBackupRemoved(backup);
      }

      @Override
      public void onWireFeederBackupRemoved(final WireFeederBackup backup) {
         BackupList.this.onWireFeederBackupRemoved(backup);
      }
   };

   @Inject
   public BackupList(final ConfigBackupStorage storage, final Executor executor) {
      super();
      this.storage = storage;
      this.executor = executor;
      // The storage observer is registered before the first refresh. Events that arrive before
      // that refresh runs find no group and are only forwarded to observers.
      storage.addObserver(storageObserver);
      // With null, the first group list holds only the FASTMIG_X and FASTMIG_PULSE groups.
      refreshGroups(null);
   }

   public void addObserver(final Observer observer) {
      synchronized (lock) {
         observers.add(observer);
      }
   }

   public void removeObserver(final Observer observer) {
      synchronized (lock) {
         observers.remove(observer);
      }
   }

   public BackupRestore getRestore() {
      return restore;
   }

   public void configure(final Family currentFamily, final BackupRestore restore) {
      // Example: a first call with FASTMIG_X sets familyChanged to true. A second call with
      // FASTMIG_X and a different restore only notifies, and the same family with the same restore
      // does nothing.
      final boolean familyChanged = !familyConfigured || currentFamily != family;
      final boolean restoreChanged = restore != this.restore;
      this.restore = restore;
      family = currentFamily;
      familyConfigured = true;
      // On a family change, observers are notified from the executor once the groups are rebuilt,
      // so a restore change in the same call needs no separate notice.
      if (familyChanged) {
         refreshGroups(currentFamily);
      } else if (restoreChanged) {
         notifyObserversChanged();
      }
   }

   public Family getFamily() {
      return family;
   }

   /**
    * Unless the family is already UNKNOWN, this triggers a refresh whose groups are UNKNOWN,
    * FASTMIG_X and FASTMIG_PULSE. getRestore returns null afterwards.
    */
   public void reset() {
      configure(Family.UNKNOWN, null);
   }

   private void refreshGroups(final Family currentFamily) {
      executor.execute(new Runnable() {
         @Override
         public void run() {
            // The current family comes first, then FASTMIG_X and FASTMIG_PULSE unless one of them
            // is the current family. Example: FASTMIG_PULSE gives [FASTMIG_PULSE, FASTMIG_X], and
            // UNKNOWN gives [UNKNOWN, FASTMIG_X, FASTMIG_PULSE].
            final List<BackupGroup> newGroups = new ArrayList<BackupGroup>();
            if (currentFamily != null) newGroups.add(getOrCreateGroup(currentFamily));
            if (currentFamily != Family.FASTMIG_X) newGroups.add(getOrCreateGroup(Family.FASTMIG_X));
            if (currentFamily != Family.FASTMIG_PULSE) newGroups.add(getOrCreateGroup(Family.FASTMIG_PULSE));
            // One volatile write replaces the whole list, so readers see either the old groups or
            // the new ones, never a partly built list.
            groups = Collections.unmodifiableList(newGroups);
            notifyObserversChanged();
         }
      });
   }

   private BackupGroup getOrCreateGroup(final Family family) {
      // Reusing a group from the current list keeps the changes already applied through storage
      // events, instead of reloading that family from storage.
      BackupGroup group = findGroup(family);
      if (group == null) {
         group = new BackupGroup(family,
               storage.listSystemSettingsBackups(family),
               storage.listMemoryChannelBackups(family),
               storage.listWireFeederBackups(family));
      }
      return group;
   }

   public List<BackupGroup> getGroups() {
      return groups;
   }

   private void onSystemSettingsBackupAdded(final SystemSettingsBackup backup) {
      // The group is looked up by the backup's family. A backup whose family has no group is not
      // stored, but observers still hear of it.
      final BackupGroup group = findGroup(backup.getFamily());
      if (group != null) group.addSystemSettingsBackup(backup);
      notifyBackupAdded(backup);
   }

   private void onMemoryChannelBackupAdded(final MemoryChannelBackup backup) {
      final BackupGroup group = findGroup(backup.getFamily());
      if (group != null) group.addMemoryChannelBackup(backup);
      notifyBackupAdded(backup);
   }

   private void onWireFeederBackupAdded(final WireFeederBackup backup) {
      final BackupGroup group = findGroup(backup.getFamily());
      if (group != null) group.addWireFeederBackup(backup);
      notifyBackupAdded(backup);
   }

   private void onSystemSettingsBackupRemoved(final SystemSettingsBackup backup) {
      final BackupGroup group = findGroup(backup.getFamily());
      if (group != null) group.removeSystemSettingsBackup(backup);
      // Removals reach observers through onBackupChanged, because there is no separate removal
      // callback.
      notifyBackupChanged(backup);
   }

   private void onMemoryChannelBackupRemoved(final MemoryChannelBackup backup) {
      final BackupGroup group = findGroup(backup.getFamily());
      if (group != null) group.removeMemoryChannelBackup(backup);
      notifyBackupChanged(backup);
   }

   private void onWireFeederBackupRemoved(final WireFeederBackup backup) {
      final BackupGroup group = findGroup(backup.getFamily());
      if (group != null) group.removeWireFeederBackup(backup);
      notifyBackupChanged(backup);
   }

   private BackupGroup findGroup(final Family family) {
      // Families are compared with ==. Returns the first group that matches, or null when none
      // does.
      for (final BackupGroup group : groups) {
         if (group.getFamily() == family) return group;
      }
      return null;
   }

   /**
    * Runs on whichever thread calls it, which is either the caller of configure or the executor
    * thread after a refresh.
    */
   final void notifyObserversChanged() {
      synchronized (lock) {
         for (final Observer observer : observers) {
            observer.onChanged();
         }
      }
   }

   private void notifyBackupAdded(final SystemSettingsBackup backup) {
      synchronized (lock) {
         for (final Observer observer : observers) {
            observer.onBackupAdded(backup);
         }
      }
   }

   private void notifyBackupAdded(final MemoryChannelBackup backup) {
      synchronized (lock) {
         for (final Observer observer : observers) {
            observer.onBackupAdded(backup);
         }
      }
   }

   private void notifyBackupAdded(final WireFeederBackup backup) {
      synchronized (lock) {
         for (final Observer observer : observers) {
            observer.onBackupAdded(backup);
         }
      }
   }

   private void notifyBackupChanged(final Backup backup) {
      synchronized (lock) {
         for (final Observer observer : observers) {
            observer.onBackupChanged(backup);
         }
      }
   }

   /**
    * Each kind of added backup has its own onBackupAdded overload, chosen at compile time by the
    * static type of the backup passed.
    */
   public interface Observer {
      void onChanged();
      void onBackupChanged(final Backup backup);
      void onBackupAdded(final SystemSettingsBackup backup);
      void onBackupAdded(final MemoryChannelBackup backup);
      void onBackupAdded(final WireFeederBackup backup);
   }
}
