/*
 * Keeps welding-machine configuration backups in a Files store as Gson JSON metadata plus raw
 * config-file blobs, and tells observers when backups are added or removed. Each create method
 * checks its arguments and builds a BackupData subclass. It writes every ConfigFile under Files/,
 * then writes the metadata as <id>.json in that kind's directory, and only then notifies
 * observers. The list and find methods read the JSON back, call reset() on it and give each
 * ConfigFile a ConfigFileDataProvider so its bytes can be read from Files/. The save methods
 * rewrite only the metadata; the delete methods remove both the blobs and the metadata, then
 * notify observers.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.google.gson.Gson;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.file.Files;
import com.welsatix.core.parameter.WeldingProcess;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.Family;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class JsonConfigBackupStorage implements ConfigBackupStorage {

    /**
     * Package-visible so that ConfigFileDataProvider logs through the same logger.
     */
    static final Logger logger = LoggerFactory.getLogger(JsonConfigBackupStorage.class);

    /**
     * Both reading and writing of JSON use UTF-8, so a stored file decodes the same way it was
     * encoded.
     */
    private static final Charset charset = Charset.forName("UTF-8");

    /**
     * Guarded by lock: addObserver and every notify method synchronize on it, so notifications run
     * one at a time and a registration waits until a running notification ends.
     */
    private final Set<Observer> observers = new HashSet<Observer>();
    private final Object lock = new Object();

    /**
     * Package-visible because ConfigFileDataProvider opens blob streams through it.
     */
    final Files files;
    /**
     * Joined to directory names by plain concatenation, so it must end with its own separator:
     * "/data/" gives "/data/ChannelBackups/", but "/data" would give "/dataChannelBackups/".
     */
    private final String basePath;

    public JsonConfigBackupStorage(Files files, String basePath) {
        this.files = files;
        this.basePath = basePath;

        // Every directory is created up front so later writes can open files in it; the results of
        // mkdirs2 are not checked.
        createDirectories();
    }

    @Override
    public void addObserver(Observer observer) {
        synchronized (lock) {
            observers.add(observer);
        }
    }

    @Override
    public void createMemoryChannelBackup(Date time,
                                          Family family,
                                          int subsystem,
                                          ChannelId channelId,
                                          WeldingProcess process,
                                          WeldingCurve curve,
                                          String description,
                                          MemoryChannelBackupParameters parameters,
                                          byte[] data) throws BackupException {

        // Any null argument throws BackupException here, before any file is written.
        validateBackupHeader(time, family, subsystem);

        checkNotNull(channelId, "channel id");
        checkNotNull(process, "process");
        checkNotNull(curve, "curve");
        checkNotNull(description, "name");
        checkNotNull(parameters, "parameters");
        checkNotNull(data, "data");

        MemoryChannelBackupData backup = new MemoryChannelBackupData(time, family, subsystem, channelId, process,
                                                                     curve, description, parameters, data);
        storeBackupFiles(backup, BackupDirectory.CHANNEL_DIRECTORY);
        logger.debug("Stored memory channel backup.");

        // Observers learn of the backup only after every file is written; a failed store throws
        // before this point.
        notifyMemoryChannelStored(backup);
    }

    @Override
    public void createSystemSettingsBackup(Date time, Family family, int subsystem, byte[] data) throws BackupException {
        validateBackupHeader(time, family, subsystem);

        checkNotNull(data, "data");

        SystemSettingsBackupData backup = new SystemSettingsBackupData(time, family, subsystem, data);
        storeBackupFiles(backup, BackupDirectory.SYSTEM_SETTINGS_DIRECTORY);
        logger.debug("Stored system settings backup.");

        notifySystemSettingsStored(backup);
    }

    @Override
    public void createWireFeederBackup(Date time, Family family, int subsystem, byte[] systemSettings,
                                       Map<ChannelId, byte[]> channelData) throws BackupException {
        validateBackupHeader(time, family, subsystem);

        checkNotNull(systemSettings, "system settings data");
        // The map may be empty, in which case the backup holds only the settings file.
        checkNotNull(channelData, "channel data");

        WireFeederBackupData backup = new WireFeederBackupData(time, family, subsystem, systemSettings, channelData);
        storeBackupFiles(backup, BackupDirectory.WIRE_FEEDER_DIRECTORY);
        logger.debug("Stored wire feeder backup.");

        notifyWireFeederStored(backup);
    }

    @Override
    public void saveMemoryChannelBackup(MemoryChannelBackup backup) throws BackupException {
        // Only the JSON metadata is overwritten, at the path derived from the backup id; the blob
        // contents stay as they are and no observer is told.
        updateBackupFiles(backup, BackupDirectory.CHANNEL_DIRECTORY);
        logger.debug("Updated memory channel backup.");
    }

    @Override
    public void saveSystemSettingsBackup(SystemSettingsBackup backup) throws BackupException {
        updateBackupFiles(backup, BackupDirectory.SYSTEM_SETTINGS_DIRECTORY);
        logger.debug("Updated system settings backup.");
    }

    @Override
    public void saveWireFeederBackup(WireFeederBackup backup) throws BackupException {
        updateBackupFiles(backup, BackupDirectory.WIRE_FEEDER_DIRECTORY);
        logger.debug("Updated wire feeder backup.");
    }

    @Override
    public void deleteMemoryChannelBackup(MemoryChannelBackup backup) {
        // File deletion failures are only logged, so this never fails on I/O and observers are
        // notified regardless.
        removeBackup(backup, BackupDirectory.CHANNEL_DIRECTORY);
        logger.debug("Removed memory channel backup.");
        notifyMemoryChannelRemoved(backup);
    }

    @Override
    public void deleteSystemSettingsBackup(SystemSettingsBackup backup) {
        removeBackup(backup, BackupDirectory.SYSTEM_SETTINGS_DIRECTORY);
        logger.debug("Removed system settings backup.");
        notifySystemSettingsRemoved(backup);
    }

    @Override
    public void deleteWireFeederBackup(WireFeederBackup backup) {
        removeBackup(backup, BackupDirectory.WIRE_FEEDER_DIRECTORY);
        logger.debug("Removed wire feeder backup.");
        notifyWireFeederRemoved(backup);
    }

    @Override
    public List<MemoryChannelBackup> listMemoryChannelBackups(Family family) {
        List<MemoryChannelBackupData> dataList = loadBackups(MemoryChannelBackupData.class,
                BackupDirectory.CHANNEL_DIRECTORY, family);
        // The view wraps a list that was just loaded and is held nowhere else, so callers cannot
        // change it.
        List<MemoryChannelBackup> backups = Collections.<MemoryChannelBackup>unmodifiableList(dataList);
        logger.debug("Loaded {} memory channel backups for {}.", backups.size(), family);
        return backups;
    }

    @Override
    public List<SystemSettingsBackup> listSystemSettingsBackups(Family family) {
        List<SystemSettingsBackupData> dataList = loadBackups(SystemSettingsBackupData.class,
                BackupDirectory.SYSTEM_SETTINGS_DIRECTORY, family);
        List<SystemSettingsBackup> backups = Collections.<SystemSettingsBackup>unmodifiableList(dataList);
        logger.debug("Loaded {} system settings backups for {}.", backups.size(), family);
        return backups;
    }

    @Override
    public List<WireFeederBackup> listWireFeederBackups(Family family) {
        List<WireFeederBackupData> dataList = loadBackups(WireFeederBackupData.class,
                BackupDirectory.WIRE_FEEDER_DIRECTORY, family);
        List<WireFeederBackup> backups = Collections.<WireFeederBackup>unmodifiableList(dataList);
        logger.debug("Loaded {} wire feeder backups for {}.", backups.size(), family);
        return backups;
    }

    @Override
    public MemoryChannelBackup findMemoryChannelBackup(String backupId) throws BackupException {
        return loadBackup(MemoryChannelBackupData.class, BackupDirectory.CHANNEL_DIRECTORY, backupId);
    }

    @Override
    public SystemSettingsBackup findSystemSettingsBackup(String backupId) throws BackupException {
        return loadBackup(SystemSettingsBackupData.class, BackupDirectory.SYSTEM_SETTINGS_DIRECTORY, backupId);
    }

    @Override
    public WireFeederBackup findWireFeederBackup(String backupId) throws BackupException {
        return loadBackup(WireFeederBackupData.class, BackupDirectory.WIRE_FEEDER_DIRECTORY, backupId);
    }

    /**
     * Reads <id>.json from the given directory; for example, id "abc" in CHANNEL_DIRECTORY
     * resolves to basePath + "ChannelBackups/abc.json". Any failure, such as a missing file, a
     * parse error, a missing blob or a curve that cannot be rebuilt, is wrapped in
     * BackupException. Unlike loadBackups, this method does no family check.
     */
    private <T extends BackupData> T loadBackup(Class<T> dataClass,
                                                BackupDirectory dir,
                                                String backupId) throws BackupException {
        checkNotNull(backupId, "id");
        String backupPath = jsonFilePath(backupId, dir);

        try {
            T data = readBackupData(dataClass, backupPath);
            prepareLoadedBackup(data);
            return data;

        } catch (Exception e) {
            throw new BackupException("Failed to load backup.", e);
        }
    }

    /**
     * Parses every file in the directory and keeps those whose family equals the argument; each
     * failure is logged at info level and skips only that file, so one corrupt file does not hide
     * the rest.
     */
    private <T extends BackupData> List<T> loadBackups(Class<T> dataClass, BackupDirectory dir, Family family) {

        List<T> backups = CollectionFactory.newArrayList();

        String path = directoryPath(dir);
        String[] fileNames = files.list2(path);
        for (String fileName : fileNames) {
            String filePath = path + fileName;
            try {
                T backup = readBackupData(dataClass, filePath);
                // Files of other families are parsed but neither prepared nor returned.
                if (family.equals(backup.getFamily())) {
                    prepareLoadedBackup(backup);
                    backups.add(backup);
                }
            } catch (Exception e) {
                logger.info("Failed to read config backup.", e);
            }
        }

        return backups;
    }

    /**
     * Gson leaves transient fields unset, so callers must run prepareLoadedBackup before use.
     * Closing the reader also closes the underlying stream, and a failure to close is only logged.
     */
    private <T extends BackupData> T readBackupData(Class<T> dataClass, String path)
            throws FileNotFoundException {

        InputStream is = files.openInputStream(path);
        InputStreamReader isr = new InputStreamReader(is, charset);
        try {
            Gson gson = new Gson();
            return gson.fromJson(isr, dataClass);
        } finally {
            try {
                isr.close();
            } catch (IOException e) {
                logger.warn("Failed to close backup file {}.", path, e);
            }
        }
    }

    /**
     * reset() first rebuilds the transient state, which may throw on bad stored data; only then
     * are the blob providers attached.
     */
    private <T extends BackupData> void prepareLoadedBackup(T backup) {
        backup.reset();
        attachConfigFileProviders(backup);
    }

    /**
     * The blobs are written before the metadata, so a JSON file appears only after all of its
     * blobs are written. On failure, every blob path and the metadata path are passed for
     * deletion, including ones not yet written, before the exception is rethrown.
     */
    private void storeBackupFiles(BackupData backup, BackupDirectory infoDir) throws BackupException {
        try {
            storeConfigFiles(backup);
            writeBackupMetadata(backup, infoDir);

        } catch (BackupException e) {
            logger.error("Failed to store backup, try to delete created files.");
            deleteBackupFiles(backup, infoDir);
            throw e;
        }
    }

    private void updateBackupFiles(Backup backup, BackupDirectory infoDir) throws BackupException {
        requireBackupData(backup);
        BackupData data = (BackupData) backup;

        try {
            writeBackupMetadata(data, infoDir);

        } catch (BackupException e) {
            logger.error("Failed to update backup.");
            throw e;
        }
    }

    private void removeBackup(Backup backup, BackupDirectory infoDir) {
        requireBackupData(backup);
        BackupData data = (BackupData) backup;

        deleteBackupFiles(data, infoDir);
    }

    /**
     * The casts in the update and remove paths need BackupData; any other Backup implementation
     * raises IllegalArgumentException.
     */
    private static void requireBackupData(Backup backup) {
        if (!(backup instanceof BackupData)) {
            throw new IllegalArgumentException("Invalid backup.");
        }
    }

    private void deleteBackupFiles(BackupData data, BackupDirectory infoDir) {
        deleteConfigFiles(data);
        deleteBackupMetadata(data, infoDir);
    }

    private void storeConfigFiles(BackupData data) throws BackupException {
        for (ConfigFile configFile : data.getConfigFiles()) {
            writeConfigFile(configFile);
        }
    }

    private void deleteConfigFiles(BackupData data) {
        for (ConfigFile configFile : data.getConfigFiles()) {
            deleteConfigFile(configFile);
        }
    }

    /**
     * The stream is closed even if the write throws; IOException, including failure to open,
     * becomes BackupException.
     */
    private void writeConfigFile(ConfigFile configFile) throws BackupException {
        String path = configFilePath(configFile);
        try {
            OutputStream os = files.openOutputStream(path);
            try {
                os.write(configFile.getContent());
            } finally {
                os.close();
            }

        } catch (IOException e) {
            throw new BackupException("Failed to store backup data.", e);
        }
    }

    private void deleteConfigFile(ConfigFile configFile) {
        deleteFile(configFilePath(configFile));
    }

    /**
     * Gson serializes the whole data object except transient fields, and the file is named by the
     * backup id, so saving again under the same id replaces the earlier JSON.
     */
    private void writeBackupMetadata(BackupData data, BackupDirectory infoDir) throws BackupException {
        String path = backupFilePath(data, infoDir);
        String json = new Gson().toJson(data);
        try {
            OutputStream os = files.openOutputStream(path);
            OutputStreamWriter osw = new OutputStreamWriter(os, charset);
            try {
                osw.write(json);
            } finally {
                osw.close();
            }

        } catch (IOException e) {
            throw new BackupException("Failed to store backup data.", e);
        }
    }

    private void deleteBackupMetadata(Backup data, BackupDirectory infoDir) {
        deleteFile(backupFilePath(data, infoDir));
    }

    /**
     * A false result from delete2 is only logged, so deletion never fails the caller.
     */
    private void deleteFile(String path) {
        if (!files.delete2(path)) {
            logger.error("Failed to delete backup file {}.", path);
        }
    }

    /**
     * A missing blob throws RuntimeException; loadBackup wraps it in BackupException, while
     * loadBackups logs it and skips the file.
     */
    private void attachConfigFileProviders(BackupData data) {
        for (ConfigFile configFile : data.getConfigFiles()) {
            String path = configFilePath(configFile);
            if (!files.exists2(path)) {
                throw new RuntimeException(String.format("Config file backup file missing: %s", path));
            }
            configFile.setLoader(new ConfigFileDataProvider(this, path));
        }
    }

    private void createDirectories() {
        for (BackupDirectory dir : BackupDirectory.values()) {
            files.mkdirs2(directoryPath(dir));
        }
    }

    /**
     * All backup kinds share FILE_DIRECTORY, and a blob path is basePath + "Files/" + the config
     * file id, with no extension.
     */
    private String configFilePath(ConfigFile configFile) {
        return joinDirectoryPath(BackupDirectory.FILE_DIRECTORY, configFile.getId());
    }

    private String backupFilePath(Backup backup, BackupDirectory dir) {
        return jsonFilePath(backup.getId(), dir);
    }

    private String jsonFilePath(String id, BackupDirectory dir) {
        return joinDirectoryPath(dir, id + ".json");
    }

    private String joinDirectoryPath(BackupDirectory dir, String filePath) {
        return directoryPath(dir) + filePath;
    }

    private String directoryPath(BackupDirectory dir) {
        return this.basePath + dir.getPath();
    }

    /**
     * Observer callbacks run on the caller's thread while lock is held.
     */
    private void notifyMemoryChannelStored(MemoryChannelBackup backup) {
        synchronized (lock) {
            for (Observer observer : observers) {
                observer.onMemoryChannelBackupAdded(backup);
            }
        }
    }

    private void notifySystemSettingsStored(SystemSettingsBackup backup) {
        synchronized (lock) {
            for (Observer observer : observers) {
                observer.onSystemSettingsBackupAdded(backup);
            }
        }
    }

    private void notifyWireFeederStored(WireFeederBackup backup) {
        synchronized (lock) {
            for (Observer observer : observers) {
                observer.onWireFeederBackupAdded(backup);
            }
        }
    }

    private void notifyMemoryChannelRemoved(MemoryChannelBackup backup) {
        synchronized (lock) {
            for (Observer observer : observers) {
                observer.onMemoryChannelBackupRemoved(backup);
            }
        }
    }

    private void notifySystemSettingsRemoved(SystemSettingsBackup backup) {
        synchronized (lock) {
            for (Observer observer : observers) {
                observer.onSystemSettingsBackupRemoved(backup);
            }
        }
    }

    private void notifyWireFeederRemoved(WireFeederBackup backup) {
        synchronized (lock) {
            for (Observer observer : observers) {
                observer.onWireFeederBackupRemoved(backup);
            }
        }
    }

    /**
     * Called first by every create method, so header errors are reported before any payload check.
     */
    private static void validateBackupHeader(Date time, Family family, int subsystem) throws BackupException {
        checkNotNull(time, "time");
        checkNotNull(family, "family");
        checkNotNull(subsystem, "subsystem");
    }

    /**
     * The label goes into the message, e.g. "channel id was null.", and the exception is checked,
     * so callers of the create methods must handle it.
     */
    private static void checkNotNull(Object object, String name) throws BackupException {
        if (object == null) {
            throw new BackupException(String.format("%s was null.", name));
        }
    }

}
