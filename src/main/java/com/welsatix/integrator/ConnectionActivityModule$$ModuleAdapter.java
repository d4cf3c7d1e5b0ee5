/*
 * Registers the module's single provides binding, keyed by the ConnectionCommander type name, with
 * Dagger's binding map.
 */
package com.welsatix.integrator;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Adapter that contributes the provides bindings of {@link ConnectionActivityModule}.
 */
public final class ConnectionActivityModule$$ModuleAdapter extends ModuleAdapter<ConnectionActivityModule>
{
    /**
     * These are the entry points the graph can inject: the commander key and the members of
     * ConnectionActivity_. The members/ prefix marks a members-injection key rather than a
     * provided type.
     */
    private static final String[] INJECTS = {
            "com.welsatix.integrator.ConnectionCommander",
            "members/com.welsatix.arcmobilecontrol.activities.ConnectionActivity_"};
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};

    public ConnectionActivityModule$$ModuleAdapter()
    {
        // The arguments mirror the module annotation: no overrides, complete false so unresolved
        // dependencies are allowed, and library true. There is no newModule override, and the
        // module needs a commander in its constructor, so an instance must be handed to the graph.
        super(ConnectionActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup map, ConnectionActivityModule module)
    {
        map.contributeProvidesBinding("com.welsatix.integrator.ConnectionCommander",
                new ConnectionActivityModule$$ModuleAdapter$ProvidesConnectionCommanderProvidesAdapter(module));
    }
}
