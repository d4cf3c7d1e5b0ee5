/*
 * Moves a subsystem's panel settings between KeFS storage and SystemConfig objects. Methods given
 * a subsystem find its storage with KeFSFiles.getSubsystemInfoFile, read or write it with KeFS
 * where needed, and build configs through PanelSettingsFactory. A config built here is given a
 * KeFSSourceMonitor on that file; if building fails, the monitor is destroyed here instead. KeFS,
 * parse and conversion exceptions are logged at warn level and rethrown as PanelSettingsException
 * with the same message.
 */
package com.welsatix.core.panelsettings;

import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSException;
import com.welsatix.core.kefs.KeFSFile;
import com.welsatix.core.kefs.KeFSFiles;
import com.welsatix.core.kefs.KeFSMonitor;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameterset.KeFSSourceMonitor;
import com.welsatix.core.parameterset.SourceMonitor;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class KeFSPanelSettingsLoader {
    private static final Logger logger = LoggerFactory.getLogger(KeFSPanelSettingsLoader.class);
    private final KeFS keFS;
    private final KeFSFiles keFSFiles;
    private final KeFSMonitor keFSMonitor;
    private final PanelSettingsFactory panelSettingsFactory;

    @Inject public KeFSPanelSettingsLoader(KeFS keFS,
                                           KeFSFiles keFSFiles,
                                           KeFSMonitor keFSMonitor,
                                           PanelSettingsFactory panelSettingsFactory) {
        this.keFS = keFS;
        this.keFSFiles = keFSFiles;
        this.keFSMonitor = keFSMonitor;
        this.panelSettingsFactory = panelSettingsFactory;
    }

    /**
     * Builds a config from defaults, writes its data to the subsystem's file, and then destroys
     * the config. The stored file is reset, but no config the caller holds changes. If creation
     * fails, nothing is written.
     */
    public void resetToDefault(DatabaseDeviceInfo deviceInfo) throws PanelSettingsException {
        KeBusSubsystem subsystem = deviceInfo.getSubsystem();
        logger.info("Resetting subsystem {} panel settings to default", subsystem);
        SystemConfig defaultSystemConfig = createPanelSettings(deviceInfo);
        try {
            savePanelSettings(subsystem, defaultSystemConfig);
        } finally {
            // The default config is only needed for saving, so it and its monitor are not kept.
            defaultSystemConfig.destroy();
        }
    }

    /**
     * Unlike loadPanelSettings, this passes no file data to the factory, although the monitor
     * still watches the subsystem's file.
     */
    public SystemConfig createPanelSettings(DatabaseDeviceInfo deviceInfo) throws PanelSettingsException {
        SystemConfig systemConfig = null;
        KeBusSubsystem subsystem = deviceInfo.getSubsystem();
        logger.info("Create panel settings to subsystem {}", subsystem);
        KeFSFile panelSettingsFile = this.keFSFiles.getSubsystemInfoFile(subsystem);
        SourceMonitor sourceMonitor = createSourceMonitor(panelSettingsFile);
        try {
            systemConfig = this.panelSettingsFactory.create(deviceInfo, sourceMonitor);
            logger.info("Panel settings created.");
        } catch (ParameterConversionException e) {
            logAndThrow("Failed to convert parameter in panel settings file.", e);
        } finally {
            // The monitor is only kept by a successfully created config
            if (systemConfig == null) {
                sourceMonitor.destroy();
            }
        }
        // Reached only with a created config, because logAndThrow always throws.
        return systemConfig;
    }

    public SystemConfig loadPanelSettings(DatabaseDeviceInfo deviceInfo) throws PanelSettingsException {
        SystemConfig systemConfig = null;
        KeBusSubsystem subsystem = deviceInfo.getSubsystem();
        logger.info("Load panel settings with KeFS from subsystem {}", subsystem);
        KeFSFile panelSettingsFile = this.keFSFiles.getSubsystemInfoFile(subsystem);
        // The file is read before the monitor is created, so a read failure leaves no monitor to
        // clean up.
        byte[] data = readFile(panelSettingsFile);
        SourceMonitor sourceMonitor = createSourceMonitor(panelSettingsFile);
        try {
            systemConfig = this.panelSettingsFactory.createFromBytes(data, deviceInfo, sourceMonitor);
            logger.info("Panel settings loaded.");
        } catch (ParameterConversionException e) {
            logAndThrow("Failed to convert parameter in panel settings file.", e);
        } catch (ParseException e) {
            logAndThrow("Failed to parse panel settings data.", e);
        } finally {
            // Parse and conversion failures, and any other exception from the factory, arrive here
            // with systemConfig still null, so the monitor is released.
            if (systemConfig == null) {
                sourceMonitor.destroy();
            }
        }
        return systemConfig;
    }

    public void savePanelSettings(KeBusSubsystem subsystem, SystemConfig systemConfig) throws PanelSettingsException {
        logger.info("Save panel settings with KeFS to subsystem {}", subsystem);
        // Data is taken from the config before anything is written; the config stays with the
        // caller and is not destroyed.
        byte[] saveData = systemConfig.getData();
        KeFSFile panelSettingsFile = this.keFSFiles.getSubsystemInfoFile(subsystem);
        try {
            this.keFS.write(panelSettingsFile, saveData);
            logger.info("Panel settings saved.");
        } catch (KeFSException e) {
            logAndThrow("Failed to write panel settings file with KeFS.", e);
        }
    }

    /**
     * Refills an existing config from the file's current contents; no new config or monitor is
     * made.
     */
    public void reloadPanelSettings(KeBusSubsystem subsystem, SystemConfig systemConfig) throws PanelSettingsException {
        logger.info("Reload panel settings with KeFS from subsystem {}", subsystem);
        KeFSFile panelSettingsFile = this.keFSFiles.getSubsystemInfoFile(subsystem);
        applyPanelSettingsData(systemConfig, readFile(panelSettingsFile));
        logger.info("Panel settings reloaded.");
    }

    /**
     * Loads the factory's default bytes into the given config in memory only; unlike
     * resetToDefault, nothing is written to KeFS.
     */
    public void applyDefaults(SystemConfig systemConfig) throws PanelSettingsException {
        applyPanelSettingsData(systemConfig, this.panelSettingsFactory.createDefaultBytes());
    }

    /**
     * Uses the same messages as the create and load paths, so the logs read the same whichever
     * path failed.
     */
    public void applyPanelSettingsData(SystemConfig systemConfig, byte[] data) throws PanelSettingsException {
        try {
            systemConfig.loadData(data);
        } catch (ParseException e) {
            logAndThrow("Failed to parse panel settings data.", e);
        } catch (ParameterConversionException e) {
            logAndThrow("Failed to convert parameter in panel settings file.", e);
        }
    }

    /**
     * Returns what KeFS reads for the file; on a KeFS error logAndThrow throws, so the initial
     * null is never handed back.
     */
    private byte[] readFile(KeFSFile panelSettingsFile) throws PanelSettingsException {
        byte[] data = null;
        try {
            data = this.keFS.read(panelSettingsFile, null);
        } catch (KeFSException e) {
            logAndThrow("Failed to read panel settings file with KeFS.", e);
        }
        return data;
    }

    private SourceMonitor createSourceMonitor(KeFSFile panelSettingsFile) {
        return new KeFSSourceMonitor(this.keFSMonitor, panelSettingsFile);
    }

    /**
     * Logs the message with its cause at warn level, then always throws, so a call to it ends the
     * caller's catch block.
     */
    private void logAndThrow(String logText, Exception e) throws PanelSettingsException {
        logger.warn(logText, e);
        throw new PanelSettingsException(logText, e);
    }
}
