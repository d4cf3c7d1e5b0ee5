/*
 * Backup kind that holds wire feeder system settings bytes, raw data for each channel and the
 * channel count.
 */
package com.welsatix.arcmobilecontrol.backups;

import com.welsatix.core.weldingmachine.ChannelId;

import java.util.Map;

public interface WireFeederBackup extends Backup {

    byte[] getSettingsData();

    Map<ChannelId, byte[]> getChannelData();

    int getChannelCount();
}
