/*
 * Binds the license interfaces to their implementations: each provider method returns its argument
 * unchanged, so the interface key resolves to the injected implementation. The two Type.SET
 * methods add LicenseProviderImpl to the ResettableBySubsystem set and KeBusDemoGunMonitor to the
 * Stoppable set.
 */
package com.welsatix.core.license;

import com.welsatix.core.Stoppable;
import com.welsatix.core.kebus.ResettableBySubsystem;

import dagger.Module;
import dagger.Provides;
import dagger.Provides.Type;

import javax.inject.Singleton;

/**
 * Dagger injection for license classes.
 */
@Module(
        complete = false,
        library = true)
public class   LicenseModule  {

    @Provides @Singleton
    LicenseProvider provideLicenseProvider(LicenseProviderImpl impl) {
        return impl;
    }

    @Provides(type = Type.SET) @Singleton
    ResettableBySubsystem provideResettableLicenseProvider(LicenseProviderImpl impl) {
        return impl;
    }

    @Provides @Singleton
    DemoGunMonitor provideDemoGunMonitor(KeBusDemoGunMonitor kebus) {
        return kebus;
    }

    @Provides(type = Type.SET) @Singleton
    Stoppable provideStoppableDemoGunMonitor(KeBusDemoGunMonitor kebus) {
        return kebus;
    }

    @Provides @Singleton
    LicenseCollections provideLicenseCollections(LicenseCollectionsImpl impl)  {
        return impl;
    }

}
