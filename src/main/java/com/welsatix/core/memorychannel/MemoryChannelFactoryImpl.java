/*
 * Creates memory channels and their default data from a fresh MemoryChannelFile per call. create
 * and createDefaultData fill the file with version 1 defaults for the channel number, the welding
 * curve and the machine's power source type. parse loads stored bytes into the file instead.
 * buildChannel then wraps the file, together with a ParameterList over its values, in a
 * RealMemoryChannel.
 */
package com.welsatix.core.memorychannel;

import com.welsatix.core.curve.WeldingCurve;
import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.ParameterList;
import com.welsatix.core.parameter.ParameterListBuilder;
import com.welsatix.core.parameter.ParameterNameMemoryChannel;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameterset.SourceMonitor;
import com.welsatix.core.weldingmachine.ChannelId;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;
import com.welsatix.core.weldingmachine.WeldingMachineInformation;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Memory channel factory implementation.
 */
class MemoryChannelFactoryImpl implements MemoryChannelFactory {

    private final ParameterListBuilder parameterListBuilder;
    private final Provider<MemoryChannelFile> memoryChannelFileProvider;
    private final WeldingMachineInformation machineInformation;

    @Inject
    public MemoryChannelFactoryImpl(ParameterListBuilder parameterListBuilder,
            Provider<MemoryChannelFile> memoryChannelFileProvider,
            WeldingMachineInformation machineInformation) {
        this.parameterListBuilder = parameterListBuilder;
        this.memoryChannelFileProvider = memoryChannelFileProvider;
        this.machineInformation = machineInformation;
    }

    @Override
    public MemoryChannel create(DatabaseDeviceInfo machineInfo, ChannelId channelId,
            SourceMonitor sourceMonitor, WeldingCurve weldingCurve)
            throws ParameterConversionException {
        // A new file from the provider on each call keeps channels from sharing parameter storage.
        MemoryChannelFile file = memoryChannelFileProvider.get();
        file.initialize(channelId.getId(), weldingCurve, machineInformation.getPowerSourceType());
        return buildChannel(file, machineInfo, channelId, sourceMonitor, true);
    }

    @Override
    public byte[] createDefaultData(DatabaseDeviceInfo machineInfo, ChannelId channelId,
            WeldingCurve weldingCurve) {
        MemoryChannelFile file = memoryChannelFileProvider.get();
        file.initialize(channelId.getId(), weldingCurve, machineInformation.getPowerSourceType());
        // Applies the same defaults as create but only serializes them; no parameter list or
        // channel is built.
        return file.toBytes();
    }

    @Override
    public MemoryChannel parse(byte[] data, DatabaseDeviceInfo machineInfo, ChannelId channelId,
            SourceMonitor sourceMonitor) throws ParseException, ParameterConversionException {
        MemoryChannelFile file = memoryChannelFileProvider.get();
        // Parsing fills the file first, and the channel number written next replaces the stored
        // one. For example, bytes saved for channel 3 and parsed for channel 7 report number 7.
        file.parse(data);

        // Override the channel number in parsed file (but after parsing)
        file.getValueAccess().setValue(ParameterNameMemoryChannel.MemoryChannelNumber,
                (long) channelId.getId());
        // Parsed channels start with usingDefaults false, while created ones start with true.
        return buildChannel(file, machineInfo, channelId, sourceMonitor, false);
    }

    private MemoryChannel buildChannel(MemoryChannelFile file, DatabaseDeviceInfo machineInfo,
            ChannelId channelId, SourceMonitor sourceMonitor, boolean usingDefaults)
            throws ParameterConversionException {
        // The parameter list reads and writes through the file's value access, and its contents
        // depend on the machine info and the channel's process type.
        ParameterList parameters = parameterListBuilder.build(file.getValueAccess(), machineInfo,
                channelId.getProcessType());
        return new RealMemoryChannel(machineInfo, channelId, file, parameters,
                sourceMonitor, usingDefaults);
    }
}
