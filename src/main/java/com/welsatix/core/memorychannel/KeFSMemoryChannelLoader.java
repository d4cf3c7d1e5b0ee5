/*
 * Reads, writes, deletes and resets the stored data of memory channels on the KeFS file system,
 * keyed by subsystem and channel id. Each public method maps the channel to its indexed KeFS file.
 * It then moves bytes between that file and either a MemoryChannelFactory or an existing
 * MemoryChannel. Every library failure is logged and rethrown as MemoryChannelOperationException
 * through fail. Channels built here get a KeFSSourceMonitor on their file, and the monitor is
 * destroyed again whenever building fails, so only a returned channel owns one.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSException;
import com.welsatix.core.kefs.KeFSFile;
import com.welsatix.core.kefs.KeFSFileDoesNotExistException;
import com.welsatix.core.kefs.KeFSFiles;
import com.welsatix.core.kefs.KeFSMonitor;
import com.welsatix.core.kefs.ProgressChangedListener;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameterset.KeFSSourceMonitor;
import com.welsatix.core.parameterset.SourceMonitor;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads, saves and resets memory channels with using KeFS file system.
 */
@Singleton
public class KeFSMemoryChannelLoader {

    private static final Logger logger = LoggerFactory.getLogger(KeFSMemoryChannelLoader.class);

    private final MemoryChannelFactory channelFactory;
    private final KeFS keFS;
    private final KeFSFiles files;
    private final KeFSMonitor monitor;

    @Inject
    public KeFSMemoryChannelLoader(KeFS keFS, KeFSFiles files, KeFSMonitor monitor,
            MemoryChannelFactory channelFactory) {
        this.keFS = keFS;
        this.files = files;
        this.monitor = monitor;
        this.channelFactory = channelFactory;
    }

    public MemoryChannel createChannel(DatabaseDeviceInfo machineInfo, ChannelId channelId,
            WeldingCurve weldingCurve) throws MemoryChannelOperationException {
        logger.info("Create memory channel to {} with id {}", machineInfo.getSubsystem(), channelId);
        // The local monitor shadows the KeFSMonitor field; it is a new per-channel monitor that
        // the returned channel takes over.
        SourceMonitor monitor = createMonitor(channelFile(machineInfo.getSubsystem(), channelId));
        MemoryChannel channel = null;
        try {
            // Only a default channel is built in memory; nothing is written to KeFS until
            // saveChannel is called.
            channel = channelFactory.create(machineInfo, channelId, monitor, weldingCurve);
            logger.info("Memory channel default created.");
        } catch (ParameterConversionException e) {
            fail("Failed to convert paremeter in memory channel file.", e);
        } catch (Exception e) {
            fail("Failed to create memory channel.", e);
        } finally {
            // The finally block also runs when fail throws, so a failed creation never leaves a
            // monitor behind.
            if (channel == null) {
                // Destroy monitor if creation failed
                monitor.destroy();
            }
        }
        return channel;
    }

    public boolean channelFileExists(DatabaseDeviceInfo machineInfo, ChannelId channelId)
            throws MemoryChannelOperationException {
        KeFSFile channelFile = channelFile(machineInfo.getSubsystem(), channelId);
        boolean fileExists = false;
        try {
            // A KeFS error is not read as absence: it throws, so false means only that KeFS
            // reported no such file.
            fileExists = keFS.exists(channelFile);
        } catch (KeFSException e) {
            fail("Failed to check if memory channel KeFS file exists.", e);
        }
        return fileExists;
    }

    public MemoryChannel loadChannel(DatabaseDeviceInfo machineInfo, ChannelId channelId)
            throws MemoryChannelOperationException {
        KeBusSubsystem subsystem = machineInfo.getSubsystem();
        logger.info("Load memory channel with KeFS from {} and {}", subsystem, channelId);

        KeFSFile channelFile = channelFile(subsystem, channelId);
        // The file is read before the monitor is made, so a missing or unreadable file throws
        // without creating a monitor that would need destroying. A missing file surfaces as
        // MemoryChannelDoesNotExistException.
        byte[] channelFileData = readFileData(channelFile);

        SourceMonitor monitor = createMonitor(channelFile);
        MemoryChannel channel = null;
        try {
            // ParameterConversionException and ParseException get their own messages; any other
            // exception falls through to the generic load failure.
            channel = channelFactory.parse(channelFileData, machineInfo, channelId, monitor);
            logger.info("Memory channel loaded.");
        } catch (ParameterConversionException e) {
            fail("Failed to convert paremeter in memory channel file.", e);
        } catch (ParseException e) {
            fail("Failed to parse memory channel data.", e);
        } catch (Exception e) {
            fail("Failed to load memory channel.", e);
        } finally {
            if (channel == null) {
                monitor.destroy(); // Destroy monitor if creation failed
            }
        }

        return channel;
    }

    public void saveChannel(DatabaseDeviceInfo machineInfo, ChannelId channelId,
            MemoryChannel channel) throws MemoryChannelOperationException {

        KeBusSubsystem subsystem = machineInfo.getSubsystem();
        logger.info("Save memory channel with KeFS to {} and {}", subsystem, channelId);
        // getData is called once, so the main file and the backup file receive identical bytes.
        byte[] channelData = channel.getData();
        KeFSFile channelFile = channelFile(subsystem, channelId);
        KeFSFile channelBackupFile = channelBackupFile(subsystem, channelId);
        try {
            keFS.write(channelFile, channelData);
            // The backup is written only after the main write succeeds. If this second write
            // fails, the main file already holds the new data and the method still throws.
            keFS.write(channelBackupFile, channelData); // backup channel file
            logger.info("Memory channel saved");
        } catch (KeFSException e) {
            fail("Failed to write memory channel file with KeFS.", e);
        }
    }

    public void deleteChannel(DatabaseDeviceInfo machineInfo, ChannelId channelId)
            throws MemoryChannelOperationException {

        KeBusSubsystem subsystem = machineInfo.getSubsystem();
        logger.info("Delete {} with KeFS from {}.", channelId, subsystem);
        KeFSFile channelFile = channelFile(subsystem, channelId);
        try {
            // Deleting a missing channel is not an error. Only the indexed file is removed; the
            // backup written by saveChannel is left in place.
            if (keFS.exists(channelFile)) {
                keFS.delete(channelFile);
            } else {
                logger.debug("{} does not exist, no need to delete.", channelId);
            }
        } catch (KeFSException e) {
            fail("Failed to delete memory channel.", e);
        }
    }

    public void reloadChannel(DatabaseDeviceInfo machineInfo, ChannelId channelId,
            MemoryChannel channel, WeldingCurve weldingCurve)
            throws MemoryChannelOperationException {

        KeBusSubsystem subsystem = machineInfo.getSubsystem();
        logger.info("Reload memory channel with KeFS from {} and {}", subsystem, channelId);

        byte[] channelFileData = null;
        // An absent file means defaults. For a channel never saved, fileExists is false, default
        // bytes are built from the curve, and applyData gets usingDefaults true; a saved file
        // gives usingDefaults false. If the file disappears between this check and the read,
        // readFileData throws MemoryChannelDoesNotExistException.
        boolean fileExists = channelFileExists(machineInfo, channelId);
        if (fileExists) {
            logger.debug("Channel file exists, update channel with data from channel file.");
            KeFSFile channelFile = channelFile(subsystem, channelId);
            channelFileData = readFileData(channelFile);
        } else {
            logger.debug("Channel file does not exist, update channel with default channel data.");
            channelFileData = defaultChannelData(machineInfo, channelId, weldingCurve);
        }
        applyData(channel, !fileExists, channelFileData);
        logger.info("Memory channel reloaded.");
    }

    /**
     * Resets memory channel to default values.
     */
    public void resetChannel(DatabaseDeviceInfo machineInfo, ChannelId channelId,
            MemoryChannel channel, WeldingCurve weldingCurve)
            throws MemoryChannelOperationException {
        // Only the in-memory channel changes; the stored file keeps its contents until the channel
        // is saved or deleted.
        applyData(channel, true, defaultChannelData(machineInfo, channelId, weldingCurve));
    }

    private byte[] defaultChannelData(DatabaseDeviceInfo machineInfo, ChannelId channelId,
            WeldingCurve weldingCurve) {
        return channelFactory.createDefaultData(machineInfo, channelId, weldingCurve);
    }

    private byte[] readFileData(KeFSFile channelFile) throws MemoryChannelOperationException {
        byte[] channelFileData;
        try {
            // Casting null fixes which read overload is called, and no progress is reported.
            channelFileData = keFS.read(channelFile, (ProgressChangedListener) null);
        } catch (KeFSFileDoesNotExistException e) {
            logger.warn("Memory channel does not exist.", e);
            throw new MemoryChannelDoesNotExistException("Memory channel does not exist.", e);
        } catch (KeFSException e) {
            fail("Failed to read memory channel file with KeFS.", e);
            // fail always throws, but the compiler cannot see that, so the variable needs an
            // assignment on this path to compile.
            channelFileData = null;
        }
        return channelFileData;
    }

    public void applyData(MemoryChannel channel, boolean usingDefaults, byte[] data)
            throws MemoryChannelOperationException {
        try {
            // Data is loaded before the flag is set, so a parse or conversion failure leaves the
            // usingDefaults flag unchanged.
            channel.loadData(data);
            channel.setUsingDefaults(usingDefaults);
        } catch (ParseException e) {
            fail("Failed to parse memory channel data.", e);
        } catch (ParameterConversionException e) {
            fail("Failed to convert parameter in memory channel file.", e);
        }
    }

    private SourceMonitor createMonitor(KeFSFile file) {
        // Here monitor is the injected KeFSMonitor field. Each call builds a new KeFSSourceMonitor
        // that the caller must destroy.
        return new KeFSSourceMonitor(monitor, file);
    }

    private KeFSFile channelFile(KeBusSubsystem subsystem, ChannelId channelId) {
        // The main file and the backup file are both addressed by the numeric channel id, through
        // getIndexedFile and getExtendedIndexedFile respectively.
        return files.getIndexedFile(subsystem, channelId.getId());
    }

    private KeFSFile channelBackupFile(KeBusSubsystem subsystem, ChannelId channelId) {
        return files.getExtendedIndexedFile(subsystem, channelId.getId());
    }

    /**
     * Never returns normally. The placeholders that callers assign after it exist only for
     * definite assignment and their return statements.
     */
    private void fail(String errorText, Exception cause) throws MemoryChannelOperationException {
        logger.warn(errorText, cause);
        throw new MemoryChannelOperationException(errorText, cause);
    }
}
