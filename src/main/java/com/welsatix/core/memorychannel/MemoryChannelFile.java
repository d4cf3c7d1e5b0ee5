/*
 * Parameter file for one memory channel that supports only format version 1. It can be filled with
 * defaults for a channel number, a welding curve and a power source type.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.parameter.value.ParameterContainer;
import com.welsatix.core.parameter.value.ParameterFileBase;
import com.welsatix.core.weldingmachine.PowerSourceType;

import javax.inject.Inject;

/**
 * Memory channel file containing all parameter data for exactly one channel.
 */
public class MemoryChannelFile extends ParameterFileBase {

    @Inject
    public MemoryChannelFile() {}

    @Override
    protected ParameterContainer createContainer(int version) {
        // Only version 1 maps to a container; any other version yields null.
        if (version == 1) {
            return new MemoryChannelDataV1();
        }
        return null;
    }

    public void initialize(int channelNumber, WeldingCurve weldingCurve,
            PowerSourceType powerSourceType) {
        final int newFileVersion = 1;
        // The version is selected before any defaults are written through the value access.
        selectVersion(newFileVersion);
        MemoryChannelDefaults.applyDefaults(getValueAccess(), channelNumber, weldingCurve, powerSourceType);
    }
}
