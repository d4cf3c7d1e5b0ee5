/*
 * Dagger binding for ConnectionMaster that gets a ConnectionManager from the graph and passes it
 * to the module's provider method. attach must run before get, because attach is where the linker
 * supplies managerBinding. getDependencies reports that binding so the graph links it first.
 */
package com.welsatix.integrator;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvidesConnectionControllerProvidesAdapter
        extends ProvidesBinding<ConnectionMaster> implements Provider<ConnectionMaster>
{
    private final MainActivityModule module;
    private Binding<ConnectionManager> managerBinding;

    public MainActivityModule$$ModuleAdapter$ProvidesConnectionControllerProvidesAdapter(MainActivityModule module)
    {
        // true marks the binding as singleton, matching @Singleton on the module method, so the
        // graph keeps the first result and the same manager serves as the master everywhere.
        super("com.welsatix.integrator.ConnectionMaster", true, "com.welsatix.integrator.MainActivityModule", "providesConnectionController");
        this.module = module;
        setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker)
    {
        // The binding is requested by the ConnectionManager key, which the manager's own inject
        // adapter answers with a new instance.
        managerBinding = (Binding<ConnectionManager>)linker.requestBinding("com.welsatix.integrator.ConnectionManager", MainActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        getBindings.add(managerBinding);
    }

    @Override
    public ConnectionMaster get()
    {
        return module.providesConnectionController(managerBinding.get());
    }
}
