package com.welsatix.core.panelsettings;

import com.welsatix.core.exceptions.ParseException;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameterset.SourceMonitor;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;

/**
 * Builds SystemConfig instances either from defaults or from a stored file image;
 * createDefaultBytes gives the default image without building parameters.
 */
public interface PanelSettingsFactory {

    /**
     * Creates a SystemConfig containing default panel settings
     * @param deviceInfo information on the device to be connected using the parameter
     * @param sourceMonitor object to listen for value changes
     */
    SystemConfig create(DatabaseDeviceInfo deviceInfo, SourceMonitor sourceMonitor)
            throws ParameterConversionException;

    /**
     * Creates default panel settings, in a binary form that is ready to be written to disk
     */
    byte[] createDefaultBytes();

    /**
     * Parses the panelSettingsFile, and creates ParameterSet for that information.
     */
    SystemConfig createFromBytes(
            byte[] panelSettingsFile,
            DatabaseDeviceInfo deviceInfo,
            SourceMonitor sourceMonitor
            ) throws ParseException, ParameterConversionException;

}
