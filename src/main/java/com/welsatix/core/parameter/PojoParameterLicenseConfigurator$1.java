/*
 * Fixed table from parameter names to the license function each one needs, filled by an instance
 * initializer. Two different parameters both map to FUNCTION_MINILOG, so the table is many-to-one.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.license.LicenseFunction;

import java.util.HashMap;

final class PojoParameterLicenseConfigurator$1 extends HashMap<ParameterName, LicenseFunction>
{
    private static final long serialVersionUID = 1L;
    {
        put(ParameterNameMemoryChannel.WisePenetrationOn, LicenseFunction.FUNCTION_WISEPENETRATION);
        put(ParameterNameMemoryChannel.WiseFusionOn, LicenseFunction.FUNCTION_WISEFUSION);
        put(ParameterNameComposite.MATCH_FUNCTION, LicenseFunction.FUNCTION_MINILOG);
        put(ParameterNameMemoryChannel.MinilogLevel, LicenseFunction.FUNCTION_MINILOG);
    }
}
