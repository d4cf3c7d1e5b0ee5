/*
 * Binds the bus interfaces to concrete types. KeBusProtocol and KeBusDeviceIds map to their Impl
 * classes. KeBusMessageSource and KeBusMessageTransmitter both map to KeBusMessageRouter. An empty
 * contribution seeds the set of ResettableBySubsystem.
 */
package com.welsatix.core.kebus;

import dagger.Module;
import dagger.Provides;

import java.util.Collections;
import java.util.Set;

import javax.inject.Singleton;

/**
 * complete=false is required because KeBusMessageRouter and KeBusDeviceIdsImpl are bound outside
 * this module.
 */
@Module(
        injects = {
                KeBusMessageTransmitter.class
        },
        complete = false,
        library = true
)
public class KeBusModule {

    @Provides
    @Singleton
    KeBusProtocol provideKeBusProtocol(KeBusProtocolImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    KeBusDeviceIds provideKeBusDeviceIds(KeBusDeviceIdsImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    KeBusMessageSource provideKeBusMessageSource(KeBusMessageRouter router) {
        return router;
    }

    @Provides
    @Singleton
    KeBusMessageTransmitter provideKeBusMessageTransmitter(KeBusMessageRouter router) {
        return router;
    }

    // SET_VALUES with an empty set makes the set key resolvable even when no other module
    // contributes any elements.
    @Provides(type = Provides.Type.SET_VALUES)
    Set<ResettableBySubsystem> provideDefaultResettables() { return Collections.emptySet(); }

}
