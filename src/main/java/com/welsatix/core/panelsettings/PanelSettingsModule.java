/*
 * Dagger module that exposes PanelSettingsFactoryImpl as the singleton PanelSettingsFactory and
 * declares SystemConfigHolderFactory and KeFSPanelSettingsLoader as injection roots.
 */
package com.welsatix.core.panelsettings;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(library = true, complete = false, injects = {
        SystemConfigHolderFactory.class, KeFSPanelSettingsLoader.class})
public class PanelSettingsModule
{
    @Provides
    @Singleton PanelSettingsFactory providePanelSettingsFactory(
            PanelSettingsFactoryImpl impl) {
        return impl;
    }
}
