package com.welsatix.core.can;

import com.welsatix.core.Stoppable;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds CanInterface and CanConnectionControl of a connection graph to one
 * {@link CanConnectionController}, so the connection set through the control is the one the
 * interface uses. The controller joins the graph's Stoppable set, so stopping the graph closes it.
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

    @Provides(type = Provides.Type.SET)
    @Singleton
    Stoppable provideStoppable(CanConnectionController controller) {
        return controller;
    }
}
