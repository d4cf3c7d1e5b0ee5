/*
 * Dagger module that exposes the ConnectionManager as the ConnectionMaster and provides
 * NfcEventRouter, with both scoped as singletons.
 */
package com.welsatix.integrator;

import com.welsatix.arcmobilecontrol.activities.MainActivity_;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the injection for {@link MainActivity_}.
 */
@dagger.Module(
        injects = {
                ConnectionMaster.class,
                NfcEventRouter.class,
                MainActivity_.class,
        },
        library = true,
        complete = false
)
public class MainActivityModule
{
    // Binding the interface to the manager means everything that injects ConnectionMaster gets
    // that one manager, and asCommander on it returns the same object.
    @Provides
    @Singleton
    ConnectionMaster providesConnectionController(ConnectionManager manager)
    {
        return manager;
    }

    @Provides
    @Singleton
    NfcEventRouter providesNfcEventRouter(NfcEventRouter nfcEventRouter)
    {
        return nfcEventRouter;
    }
}
