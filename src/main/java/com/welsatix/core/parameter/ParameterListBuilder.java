/*
 * Builds a ParameterList from a value access and device info, and one overload also takes a
 * welding process type. Both overloads can fail with ParameterConversionException.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;

public interface ParameterListBuilder {
    ParameterList build(ParameterValueAccess valueAccess,
                        DatabaseDeviceInfo deviceFamily)
        throws ParameterConversionException;

    ParameterList build(ParameterValueAccess valueAccess,
                        DatabaseDeviceInfo deviceFamily,
                        WeldingProcess.Type process)
        throws ParameterConversionException;
}
