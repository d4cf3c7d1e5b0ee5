/*
 * Parameter container whose primary and secondary configurations are fixed at construction instead
 * of being built by the base class.
 */
package com.welsatix.core.parametertable;

import com.welsatix.core.parameter.value.ParameterContainerBase;
import com.welsatix.core.parameter.value.ParameterContainerConfiguration;

/**
 * Parameter container comprised of a primary and a secondary parameter container configuration.
 */
class ParameterSetContainer extends ParameterContainerBase {

    private final ParameterContainerConfiguration configuration;
    private final ParameterContainerConfiguration fallbackConfiguration;

    ParameterSetContainer(
            ParameterContainerConfiguration configuration,
            ParameterContainerConfiguration fallbackConfiguration) {
        this.configuration = configuration;
        this.fallbackConfiguration = fallbackConfiguration;
    }

    @Override
    protected ParameterContainerConfiguration createConfiguration() {
        return configuration;
    }

    @Override
    protected ParameterContainerConfiguration createSecondaryConfiguration(
            ParameterContainerConfiguration configuration) {
        // The passed configuration is ignored and the constructor's fallback is returned. That
        // fallback is null when the set has no secondary configuration in
        // ParameterTableConfiguration.
        return fallbackConfiguration;
    }
}
