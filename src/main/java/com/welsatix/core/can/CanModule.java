package com.welsatix.core.can;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds CanInterface and CanConnectionControl of a connection graph to one
 * {@link CanConnectionController}, so the connection set through the control is the one the
 * interface uses.
 */
@Module(
        complete = false,
        library = true
)
public class CanModule {

    @Provides
    @Singleton
    CanInterface provideCanInterface(CanConnectionController controller) {
        return controller;
    }

    @Provides
    @Singleton
    CanConnectionControl provideCanConnectionControl(CanConnectionController controller) {
        return controller;
    }
}
