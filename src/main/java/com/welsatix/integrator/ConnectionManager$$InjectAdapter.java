/*
 * Dagger binding for ConnectionManager that creates a new instance on every get call through the
 * @Inject constructor, which starts the manager enabled.
 */
package com.welsatix.integrator;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * Binding that creates {@link ConnectionManager} instances.
 */
public final class ConnectionManager$$InjectAdapter extends Binding<ConnectionManager> implements Provider<ConnectionManager>
{

    public ConnectionManager$$InjectAdapter()
    {
        // The second key is the members-injection key. false means not singleton, so any
        // single-instance scope comes from the providing module.
        super("com.welsatix.integrator.ConnectionManager", "members/com.welsatix.integrator.ConnectionManager", false, ConnectionManager.class);
    }

    @Override
    public ConnectionManager get()
    {
        return new ConnectionManager();
    }
}
