/*
 * Dagger binding that answers requests for ConnectionCommander by calling
 * providesConnectionCommander on the module instance it was built with, so it returns the
 * commander given to that module's constructor.
 */
package com.welsatix.integrator;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ConnectionActivityModule$$ModuleAdapter$ProvidesConnectionCommanderProvidesAdapter
        extends ProvidesBinding<ConnectionCommander> implements Provider<ConnectionCommander>
{
    private final ConnectionActivityModule module;

    public ConnectionActivityModule$$ModuleAdapter$ProvidesConnectionCommanderProvidesAdapter(ConnectionActivityModule module)
    {
        // The key is the provided type's name. false marks the binding as not singleton, so each
        // get call reaches the module.
        super("com.welsatix.integrator.ConnectionCommander", false, "com.welsatix.integrator.ConnectionActivityModule", "providesConnectionCommander");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public ConnectionCommander get()
    {
        return module.providesConnectionCommander();
    }
}
