/*
 * Panel settings parameter set that passes its device, file, parameter list and source monitor to
 * AbstractParameterSet and adds one typed getter for the fine tuning calibration point.
 */
package com.welsatix.core.panelsettings;

import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.core.parameter.ParameterList;
import com.welsatix.core.parameter.ParameterNamePanelSettings;
import com.welsatix.core.parameterset.AbstractParameterSet;
import com.welsatix.core.parameterset.SourceMonitor;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;

class RealSystemConfig extends AbstractParameterSet implements SystemConfig
{
    public RealSystemConfig(
            DatabaseDeviceInfo deviceInfo,
            PanelSettingsFile data,
            ParameterList parameters,
            SourceMonitor sourceMonitor)
    {
        super(deviceInfo, data, parameters, sourceMonitor);
    }

    @Override
    public NumericParameter getFineTuningCalibrationPoint()
    {
        // Looks the parameter up by name in the list the factory built and requests it typed as
        // NumericParameter.
        return getParameterList().getParameter(
                ParameterNamePanelSettings.FineTuningCalibrationPoint,
                NumericParameter.class);
    }
}
