/*
 * Attaches license state to parameters. configure walks every parameter in a list, and for each
 * one whose name appears in the fixed license table it sets a new ParameterLicenseStateProvider.
 * That provider is built on the subsystem's license collection and the function from the table.
 * Parameters not in the table are left untouched.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.license.LicenseFunction;
import com.welsatix.core.license.LicenseProvider;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

class PojoParameterLicenseConfigurator implements ParameterLicenseConfigurator {

    private static final Map<ParameterName, LicenseFunction> licenseFunctions;

    static {
        Map<ParameterName, LicenseFunction> map = new PojoParameterLicenseConfigurator$1();

        // Wrapped as unmodifiable so the shared static table cannot be changed after the class
        // loads.
        licenseFunctions = Collections.unmodifiableMap(map);
    }

    private final LicenseProvider licenseProvider;

    @Inject
    public PojoParameterLicenseConfigurator(LicenseProvider licenseProvider) {
        this.licenseProvider = licenseProvider;
    }

    @Override
    public void configure(ParameterListType type, ParameterList parameterList, KeBusSubsystem subsystem) {
        for(Parameter parameter : parameterList.getParameters()) {
            bindLicenseState(subsystem, parameter, parameter.getName());
        }
    }

    private void bindLicenseState(KeBusSubsystem subsystem, Parameter parameter, ParameterName parameterName) {
        LicenseFunction licenseFunction = licenseFunctions.get(parameterName);
        if(licenseFunction != null) {
            // Each call creates a provider that registers itself with the collection right away,
            // and it stays registered until its destroy is called.
            parameter.setLicenseSource(new PojoParameterLicenseConfigurator$ParameterLicenseStateProvider(licenseProvider.getCollection(subsystem), licenseFunction));
        }
    }

}
