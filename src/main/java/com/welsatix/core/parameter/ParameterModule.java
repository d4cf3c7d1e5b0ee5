/*
 * Binds six parameter interfaces to their implementations. Each provider method returns its
 * argument unchanged, so a request for ParameterVisibilityConfigurator, for example, yields the
 * PojoParameterVisibilityConfigurator instance.
 */
package com.welsatix.core.parameter;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false lets the implementation types be supplied outside this module, and library =
 * true keeps unused bindings from being reported.
 */
@dagger.Module(complete = false, library = true)
public class ParameterModule {

    @Provides
    @Singleton
    ParameterDescriptionProvider provideParameterDescriptionProvider(
            PojoParameterDescriptionProvider implementation) {
        return implementation;
    }

    @Provides
    @Singleton
    ParameterListConfigurationProvider provideParameterListConfigurationProvider(
            PojoParameterListConfigurationProvider implementation) {
        return implementation;
    }

    @Provides
    @Singleton
    ParameterVisibilityConfigurator provideParameterVisibilityConfigurator(
            PojoParameterVisibilityConfigurator implementation) {
        return implementation;
    }

    @Provides
    @Singleton
    ParameterLicenseConfigurator provideParameterLicenseConfigurator(
            PojoParameterLicenseConfigurator implementation) {
        return implementation;
    }

    @Provides
    @Singleton
    ParameterReadOnlyStateConfigurator provideParameterReadOnlyStateConfigurator(
            PojoParameterReadOnlyStateConfigurator implementation) {
        return implementation;
    }

    @Provides
    @Singleton
    ParameterListBuilder provideParameterListBuilder(ParameterListBuilderImpl implementation) {
        return implementation;
    }
}
