/*
 * Contributes the two provides bindings of MainActivityModule, for ConnectionMaster and
 * NfcEventRouter, to Dagger's binding map, and can create the module itself.
 */
package com.welsatix.integrator;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * Adapter that contributes the provides bindings of {@link MainActivityModule}.
 */
public final class MainActivityModule$$ModuleAdapter extends ModuleAdapter<MainActivityModule>
{
    /**
     * These are the entry points: the ConnectionMaster key, plus members injection for
     * NfcEventRouter and MainActivity_, which the members/ prefix marks.
     */
    private static final String[] INJECTS = {
            "com.welsatix.integrator.ConnectionMaster",
            "members/com.welsatix.integrator.NfcEventRouter",
            "members/com.welsatix.arcmobilecontrol.activities.MainActivity_"};
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};

    public MainActivityModule$$ModuleAdapter()
    {
        // The flags mirror the module annotation: no overrides, complete false and library true.
        super(MainActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public void getBindings(BindingsGroup map, MainActivityModule module)
    {
        // Both bindings receive the same module instance, so both provider methods run on one
        // object.
        map.contributeProvidesBinding(
                "com.welsatix.integrator.ConnectionMaster",
                new MainActivityModule$$ModuleAdapter$ProvidesConnectionControllerProvidesAdapter(module)
        );
        map.contributeProvidesBinding(
                "com.welsatix.integrator.NfcEventRouter",
                new MainActivityModule$$ModuleAdapter$ProvidesNfcEventRouterProvidesAdapter(module)
        );
    }

    @Override
    public MainActivityModule newModule()
    {
        // This works because the module has a no-argument constructor and keeps no state.
        return new MainActivityModule();
    }
}
