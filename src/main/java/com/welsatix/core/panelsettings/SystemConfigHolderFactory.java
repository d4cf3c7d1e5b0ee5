/*
 * Singleton that keeps the shared executor and loader and hands them to a new
 * KeFSSystemConfigHolder for each device.
 */
package com.welsatix.core.panelsettings;

import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SystemConfigHolderFactory
{
    private final Executor executor;
    private final KeFSPanelSettingsLoader loader;

    @Inject
    public SystemConfigHolderFactory(Executor executor, KeFSPanelSettingsLoader loader) {
        this.executor = executor;
        this.loader = loader;
    }

    public SystemConfigHolder createHolder(DatabaseDeviceInfo deviceInfo) {
        // Each call makes a separate holder, so calling twice for one device gives two holders
        // with separate state.
        return new KeFSSystemConfigHolder(executor, loader, deviceInfo);
    }
}
