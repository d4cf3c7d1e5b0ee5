/*
 * Dagger binding for NfcEventRouter that takes a binding for the NfcEventRouter key from the
 * linker and passes its value to the module's provider method, which returns it unchanged. attach
 * must run before get, and getDependencies reports routerBinding so the graph links it.
 */
package com.welsatix.integrator;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivityModule$$ModuleAdapter$ProvidesNfcEventRouterProvidesAdapter
        extends ProvidesBinding<NfcEventRouter> implements Provider<NfcEventRouter>
{
    private final MainActivityModule module;
    private Binding<NfcEventRouter> routerBinding;

    public MainActivityModule$$ModuleAdapter$ProvidesNfcEventRouterProvidesAdapter(MainActivityModule module)
    {
        // true marks the binding as singleton, matching @Singleton on providesNfcEventRouter.
        super("com.welsatix.integrator.NfcEventRouter", true, "com.welsatix.integrator.MainActivityModule", "providesNfcEventRouter");
        this.module = module;
        setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker)
    {
        routerBinding = (Binding<NfcEventRouter>)linker.requestBinding("com.welsatix.integrator.NfcEventRouter",
                MainActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        getBindings.add(routerBinding);
    }

    @Override
    public NfcEventRouter get()
    {
        // Each call goes through routerBinding.get, and the module returns the router it receives.
        return module.providesNfcEventRouter(routerBinding.get());
    }
}
