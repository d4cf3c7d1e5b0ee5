/*
 * Declares storage for three kinds of backup: memory channel, system settings and wire feeder. For
 * each kind it has find by id, list by family, save, create from raw data, and delete. Registered
 * observers have one added and one removed callback per kind. ConfigBackupOperator calls the
 * create methods with the current date and the device's subsystem code as deviceType.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.Family;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ConfigBackupStorage {

    /**
     * Registered through addObserver. There is a separate callback for each backup kind and each
     * direction, added or removed.
     */
    interface Observer {

        void onMemoryChannelBackupAdded(MemoryChannelBackup backup);

        void onSystemSettingsBackupAdded(SystemSettingsBackup backup);

        void onWireFeederBackupAdded(WireFeederBackup backup);

        void onMemoryChannelBackupRemoved(MemoryChannelBackup backup);

        void onSystemSettingsBackupRemoved(SystemSettingsBackup backup);

        void onWireFeederBackupRemoved(WireFeederBackup backup);
    }

    /**
     * Lookup uses the string id and can fail with BackupException.
     */
    MemoryChannelBackup findMemoryChannelBackup(String id) throws BackupException;

    /**
     * Results are filtered by family. Restores accept only backups whose family equals the
     * device's family.
     */
    List<MemoryChannelBackup> listMemoryChannelBackups(Family family);

    void saveMemoryChannelBackup(MemoryChannelBackup backup) throws BackupException;

    /**
     * params may hold null values where the channel had no active parameter for a field, and
     * backupData is the raw channel bytes.
     */
    void createMemoryChannelBackup(Date date, Family family, int deviceType, ChannelId channelId,
            WeldingProcess weldingProcess, WeldingCurve curve, String name, MemoryChannelBackupParameters params,
            byte[] backupData) throws BackupException;

    SystemSettingsBackup findSystemSettingsBackup(String id) throws BackupException;

    List<SystemSettingsBackup> listSystemSettingsBackups(Family family);

    void saveSystemSettingsBackup(SystemSettingsBackup backup) throws BackupException;

    void createSystemSettingsBackup(Date date, Family family, int deviceType, byte[] settingsData)
            throws BackupException;

    WireFeederBackup findWireFeederBackup(String id) throws BackupException;

    List<WireFeederBackup> listWireFeederBackups(Family family);

    void saveWireFeederBackup(WireFeederBackup backup) throws BackupException;

    /**
     * settingsData is the system settings bytes. channelData maps each channel id to its bytes, as
     * read from the machine configuration.
     */
    void createWireFeederBackup(Date date, Family family, int deviceType, byte[] settingsData, Map<ChannelId, byte[]> channelData) throws BackupException;

    /**
     * Unlike the other write methods, the delete methods declare no checked exception.
     */
    void deleteMemoryChannelBackup(MemoryChannelBackup backup);

    void deleteSystemSettingsBackup(SystemSettingsBackup backup);

    void deleteWireFeederBackup(WireFeederBackup backup);

    void addObserver(Observer observer);
}
