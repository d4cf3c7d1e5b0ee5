/*
 * Package-private contract for configuring a parameter list of a given type against a
 * KeBusSubsystem.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.kebus.KeBusSubsystem;

interface ParameterLicenseConfigurator {
    void configure(final ParameterListType type,
                   final ParameterList parameterList,
                   final KeBusSubsystem gui);
}
