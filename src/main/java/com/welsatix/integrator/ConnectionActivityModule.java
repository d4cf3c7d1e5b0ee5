package com.welsatix.integrator;

import com.welsatix.arcmobilecontrol.activities.ConnectionActivity_;

import dagger.Provides;

/**
 * Dagger module for the {@link ConnectionActivity_}'s.
 */
@dagger.Module(
        injects = {
                ConnectionCommander.class,
                ConnectionActivity_.class},
        library = true,
        complete = false)
public class ConnectionActivityModule {
    // The same instance is returned for every request; the module never creates commanders.
    private final ConnectionCommander commander;

    public ConnectionActivityModule(ConnectionCommander commander) {
        this.commander = commander;
    }

    /**
     * Provide the commander to target ConnectionMaster.
     *
     * @return The commander which enables commanding ConnectionMaster.
     */
    @Provides
    ConnectionCommander providesConnectionCommander() {
        return commander;
    }
}
