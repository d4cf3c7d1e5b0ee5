/*
 * Builds memory channels and their default file bytes: create makes a default channel, parse
 * rebuilds one from stored bytes, and createDefaultData returns default bytes without building a
 * channel.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameterset.SourceMonitor;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;

/**
 * Factory for memory channels.
 */
public interface MemoryChannelFactory {

    MemoryChannel create(DatabaseDeviceInfo machineInfo, ChannelId channelId,
            SourceMonitor sourceMonitor, WeldingCurve curve) throws ParameterConversionException;

    /**
     * Both checked exceptions report bad stored data, which KeFSMemoryChannelLoader wraps into
     * MemoryChannelOperationException.
     */
    MemoryChannel parse(byte[] data, DatabaseDeviceInfo machineInfo, ChannelId channelId,
            SourceMonitor sourceMonitor) throws ParseException, ParameterConversionException;

    byte[] createDefaultData(DatabaseDeviceInfo machineInfo, ChannelId channelId,
            WeldingCurve curve);
}
