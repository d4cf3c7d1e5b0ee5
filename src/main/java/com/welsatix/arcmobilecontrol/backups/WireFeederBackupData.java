/*
 * Stores a wire feeder backup as one ConfigFile for the system settings and one for each channel,
 * keyed by the integer channel number rather than by ChannelId. getChannelData rebuilds the
 * ChannelId keys on its first call and caches the map. getConfigFiles lists every file, so the
 * storage writes, loads and deletes them together.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.Family;

import java.util.Date;
import java.util.List;
import java.util.Map;

class WireFeederBackupData extends BackupData implements WireFeederBackup {

    private ConfigFile systemSettingsFile;
    private Map<Integer, ConfigFile> channelFiles;
    private int channelCount;

    private transient Map<ChannelId, byte[]> cachedChannelData;

    private WireFeederBackupData() {
    }

    public WireFeederBackupData(Date time, Family family, int subsystem, byte[] systemSettings,
                                Map<ChannelId, byte[]> channelData) {

        super(time, family, null, subsystem);
        this.systemSettingsFile = new ConfigFile(systemSettings);

        this.channelFiles = CollectionFactory.newHashMap();
        // Channels whose getId() values are equal collapse into one entry, the later one in
        // iteration order winning, so channelCount counts distinct numbers rather than the entries
        // passed in.
        for (ChannelId channelId : channelData.keySet()) {
            this.channelFiles.put(channelId.getId(), new ConfigFile(channelData.get(channelId)));
        }
        this.channelCount = channelFiles.size();
    }

    @Override
    public byte[] getSettingsData() {
        return systemSettingsFile.getContent();
    }

    @Override
    public Map<ChannelId, byte[]> getChannelData() {
        // The map is built once from channelFiles and then returned as it is, so every caller
        // shares it and can change it.
        if (cachedChannelData == null) {
            cachedChannelData = CollectionFactory.newHashMap();
            for (Integer channelNumber : channelFiles.keySet()) {
                ChannelId id = new ChannelId(channelNumber);
                byte[] content = channelFiles.get(channelNumber).getContent();

                cachedChannelData.put(id, content);
            }
        }
        return cachedChannelData;
    }

    @Override
    public int getChannelCount() {
        return channelCount;
    }

    @Override
    public void reset() {
    }

    @Override
    public List<ConfigFile> getConfigFiles() {
        // Builds a new list on each call: the settings file first, then the channel files in
        // HashMap order.
        List<ConfigFile> files = CollectionFactory.newArrayList();
        files.add(systemSettingsFile);
        files.addAll(channelFiles.values());

        return files;
    }
}
