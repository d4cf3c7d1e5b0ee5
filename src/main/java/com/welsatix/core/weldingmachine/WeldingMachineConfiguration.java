/*
 * Resets, clears, reads and writes the stored channel data of the device described by a
 * DatabaseDeviceInfo. Channel contents are raw bytes keyed by ChannelId, and failures surface as
 * WeldingMachineException.
 */
package com.welsatix.core.weldingmachine;

import java.util.Map;

public interface WeldingMachineConfiguration {
    void reset(DatabaseDeviceInfo info) throws WeldingMachineException;

    void writeChannelData(DatabaseDeviceInfo info, Map<ChannelId, byte[]> channelIdToData) throws WeldingMachineException;

    void clearChannels(DatabaseDeviceInfo info) throws WeldingMachineException;

    Map<ChannelId, byte[]> readChannelData(DatabaseDeviceInfo info) throws WeldingMachineException;
}
