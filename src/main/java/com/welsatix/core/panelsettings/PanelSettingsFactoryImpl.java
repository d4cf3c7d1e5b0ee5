/*
 * Builds SystemConfig objects from a PanelSettingsFile taken from the provider on each call. The
 * file is either reset to defaults or parsed from the given bytes. A parameter list is then built
 * over the file's value access for the device. createDefaultBytes uses the same default reset but
 * returns the file's bytes instead of a config.
 */
package com.welsatix.core.panelsettings;

import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.ParameterList;
import com.welsatix.core.parameter.ParameterListBuilder;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameterset.SourceMonitor;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;

import javax.inject.Inject;
import javax.inject.Provider;

class PanelSettingsFactoryImpl implements PanelSettingsFactory
{
    private final ParameterListBuilder listBuilder;
    /**
     * A provider rather than one file instance, because the bound adapter constructs a new
     * PanelSettingsFile on each get, so no two calls share file state.
     */
    private final Provider<PanelSettingsFile> fileProvider;

    @Inject
    public PanelSettingsFactoryImpl(ParameterListBuilder listBuilder, Provider<PanelSettingsFile> fileProvider)
    {
        this.listBuilder = listBuilder;
        this.fileProvider = fileProvider;
    }

    @Override
    public SystemConfig create(DatabaseDeviceInfo deviceInfo, SourceMonitor sourceMonitor)
            throws ParameterConversionException
    {
        PanelSettingsFile file = fileProvider.get();
        file.resetToDefaults();
        return buildConfig(file, deviceInfo, sourceMonitor);
    }

    @Override
    public byte[] createDefaultBytes()
    {
        PanelSettingsFile file = fileProvider.get();
        file.resetToDefaults();
        return file.toBytes();
    }

    @Override
    public SystemConfig createFromBytes(
            byte[] panelSettingsFile, DatabaseDeviceInfo deviceInfo, SourceMonitor sourceMonitor
    ) throws ParseException, ParameterConversionException
    {
        PanelSettingsFile data = fileProvider.get();
        // A ParseException thrown here propagates before any parameter list or config is built.
        data.parse(panelSettingsFile);
        return buildConfig(data, deviceInfo, sourceMonitor);
    }

    private SystemConfig buildConfig(
            PanelSettingsFile data, DatabaseDeviceInfo deviceInfo, SourceMonitor sourceMonitor
    ) throws ParameterConversionException
    {
        // The list is built on this file's value access, and the same file object is handed to the
        // config alongside it.
        ParameterList parameters = listBuilder.build(data.getValueAccess(), deviceInfo);
        return new RealSystemConfig(deviceInfo, data, parameters, sourceMonitor);
    }
}
