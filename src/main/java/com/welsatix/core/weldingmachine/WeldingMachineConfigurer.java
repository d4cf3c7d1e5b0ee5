/*
 * Manages the stored channel files of one device through KeFS, where KeFSFiles maps each channel
 * number from 0 to 219 to an indexed file. Each operation first lists the device's files once and
 * then reads or deletes only files in that listing. Clearing deletes both indexed and extended
 * files, sets the process to PULSEMIG, selects channel 0 of USER_0 and notifies the change
 * notifier. reset restores the panel defaults first and then clears. Writing replaces the whole
 * set, so channels missing from the map are deleted.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.kefs.KeFS;
import com.welsatix.core.kefs.KeFSException;
import com.welsatix.core.kefs.KeFSFile;
import com.welsatix.core.kefs.KeFSFiles;
import com.welsatix.core.kefs.ProgressChangedListener;
import com.welsatix.core.panelsettings.KeFSPanelSettingsLoader;
import com.welsatix.core.parameter.WeldingProcess;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WeldingMachineConfigurer implements WeldingMachineConfiguration {

    private static final Logger log = LoggerFactory.getLogger(WeldingMachineConfigurer.class);

    private final KeFS kefs;
    private final KeFSFiles kefsFiles;
    private final ChannelSelection channelSelection;
    private final ProcessSelection processSelection;
    private final DatabaseChangeNotifier changeNotifier;
    private final KeFSPanelSettingsLoader panelSettingsLoader;

    @Inject
    WeldingMachineConfigurer(
            KeFS kefs,
            KeFSFiles kefsFiles,
            ChannelSelection channelSelection,
            ProcessSelection processSelection,
            DatabaseChangeNotifier changeNotifier,
            KeFSPanelSettingsLoader panelSettingsLoader) {
        this.kefs = kefs;
        this.kefsFiles = kefsFiles;
        this.channelSelection = channelSelection;
        this.processSelection = processSelection;
        this.changeNotifier = changeNotifier;
        this.panelSettingsLoader = panelSettingsLoader;
    }

    @Override
    public void reset(DatabaseDeviceInfo info) throws WeldingMachineException {
        // Null info is rejected before the try, so this message is not wrapped.
        if (null == info) {
            throw new WeldingMachineException("Cannot reset subsystem without device info.");
        }
        try {
            KeBusSubsystem subsystem = info.getSubsystem();
            panelSettingsLoader.resetToDefault(info);
            clearChannels(info);
            log.debug("Subsystem {} reset to factory defaults.", subsystem);
        } catch (Exception e) {
            throw new WeldingMachineException("Factory reset of subsystem " + info + " failed", e);
        }
    }

    @Override
    public void clearChannels(DatabaseDeviceInfo info) throws WeldingMachineException {
        if (null == info) {
            throw new WeldingMachineException("Cannot clear channels without device info.");
        }
        try {
            KeBusSubsystem subsystem = info.getSubsystem();
            clearChannelFiles(info);

            // These run after file deletion. When the ChannelSelection is ParameterTableSelector,
            // setChannelId skips the channel change, with only a log, while remote selection is on
            // or weld data is valid.
            processSelection.setWeldingProcess(subsystem, WeldingProcess.PULSEMIG);
            channelSelection.setChannelId(subsystem, new ChannelId(User.USER_0, 0));

            // Runs only after the deletions and both selection calls, so listeners are told once
            // those steps have finished.
            changeNotifier.notifyDatabaseChange(subsystem);

            log.debug("Cleared channels from subsystem {} ", subsystem);
        } catch (Exception e) {
            throw new WeldingMachineException("Clearing channels of subsystem " + info + " failed", e);
        }
    }

    @Override
    public Map<ChannelId, byte[]> readChannelData(DatabaseDeviceInfo info) throws WeldingMachineException {
        if (null == info) {
            throw new WeldingMachineException("Cannot get channel data without device info.");
        }
        KeBusSubsystem subsystem = info.getSubsystem();
        Map<ChannelId, byte[]> ret = CollectionFactory.newHashMap();

        try {
            List<KeFSFile> channelFiles = getChannelFiles(info);
            // Channels 0 to 219 inclusive are tried without ChannelId.isValidId, unlike
            // writeChannelData, so every listed indexed file in that range is returned. Extended
            // files are not read. A KeFSException from any read aborts the whole call.
            for (int channelId = 0; channelId <= 219; ++channelId) {
                KeFSFile file = kefsFiles.getIndexedFile(subsystem, channelId);
                if (channelFiles.contains(file)) {
                    byte[] channelData = kefs.read(file, (ProgressChangedListener) null);
                    ret.put(new ChannelId(channelId), channelData);
                }
            }
        } catch (KeFSException e) {
            throw new WeldingMachineException("Failed to read channel data.", e);
        }
        return ret;
    }

    @Override
    public void writeChannelData(DatabaseDeviceInfo info, Map<ChannelId, byte[]> data) throws WeldingMachineException {
        if (null == info) {
            throw new WeldingMachineException("Cannot set channel data without device info.");
        }
        KeBusSubsystem subsystem = info.getSubsystem();
        // Failures on single channels are counted instead of stopping the loop, so every valid
        // channel is attempted. A single exception then reports the count; for example, three
        // failed writes give "Failed to set data to 3 channels.".
        int errorCount = 0;
        try {
            List<KeFSFile> channelFiles = getChannelFiles(info);
            for (int channelId = 0; channelId <= 219; ++channelId) {
                try {
                    // Invalid ids are skipped entirely: neither written nor deleted.
                    if (ChannelId.isValidId(channelId)) {
                        writeChannel(data, subsystem, channelFiles, channelId);
                    }
                } catch (KeFSException e) {
                    log.warn(String.format("Failed to set data to channel %d.", channelId), e);
                    ++errorCount;
                }
            }
            if (errorCount > 0) {
                throw new WeldingMachineException(String.format("Failed to set data to %d channels.", errorCount));
            }
        } catch (KeFSException e) {
            throw new WeldingMachineException("Failed to write channel data.", e);
        }
        log.debug("Channel data set to {}.", subsystem);
    }

    private void writeChannel(Map<ChannelId, byte[]> data,
                              KeBusSubsystem subsystem,
                              List<KeFSFile> channelFiles,
                              int channelId) throws KeFSException {
        ChannelId id = new ChannelId(channelId);
        KeFSFile file = kefsFiles.getIndexedFile(subsystem, channelId);
        // The lookup relies on ChannelId equality: a key must equal new ChannelId(channelId) for
        // its data to be written, otherwise the file is deleted.
        if (data.containsKey(id)) {
            // Written without checking the listing, unlike the delete branch.
            kefs.write(file, data.get(id));
        } else {
            deleteIfPresent(channelFiles, file);
        }
    }

    /**
     * Unlike readChannelData, this also removes the extended indexed file for each number.
     */
    private void clearChannelFiles(DatabaseDeviceInfo info) throws KeFSException {
        KeBusSubsystem subsystem = info.getSubsystem();
        List<KeFSFile> channelFiles = getChannelFiles(info);
        for (int i = 0; i <= 219; ++i) {
            deleteIfPresent(channelFiles, kefsFiles.getIndexedFile(subsystem, i));
            deleteIfPresent(channelFiles, kefsFiles.getExtendedIndexedFile(subsystem, i));
        }
    }

    private List<KeFSFile> getChannelFiles(DatabaseDeviceInfo info) throws KeFSException {
        // The listing is taken once per operation, and contains checks against it rely on KeFSFile
        // equality.
        return Arrays.asList(kefs.listFiles(info.getDeviceId()));
    }

    private void deleteIfPresent(List<KeFSFile> channelFiles, KeFSFile file) throws KeFSException {
        if (channelFiles.contains(file)) {
            kefs.delete(file);
        }
    }
}
