/*
 * Supplies RelativeTimeSource to the Dagger graph by passing a NanoTimeRelativeTimeSource,
 * resolved from the graph, to TimeModule.provideRelativeTimeSource. attach must run before get,
 * because get reads the binding that attach stores.
 */
package com.welsatix.core.time;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A dagger-generated provides binding.
 *
 */
public final class TimeModule$$ModuleAdapter$ProvideRelativeTimeSourceProvidesAdapter extends ProvidesBinding
        implements
            Provider {
    private final TimeModule module;
    private Binding<NanoTimeRelativeTimeSource> sourceBinding;

    public TimeModule$$ModuleAdapter$ProvideRelativeTimeSourceProvidesAdapter(TimeModule module) {
        // true marks the binding singleton, matching @Singleton on the provider method.
        super("com.welsatix.core.time.RelativeTimeSource", true,
                "com.welsatix.core.time.TimeModule", "provideRelativeTimeSource");
        this.module = module;
        // Library, like TimeModule, so an unused binding is not reported.
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        sourceBinding = (Binding<NanoTimeRelativeTimeSource>) linker.requestBinding(
                "com.welsatix.core.time.NanoTimeRelativeTimeSource", TimeModule.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set getBindings, Set injectMembersBindings) {
        // Reports the one dependency so that graph validation can check it.
        getBindings.add(sourceBinding);
    }

    @Override
    public RelativeTimeSource get() {
        return module.provideRelativeTimeSource(sourceBinding.get());
    }
}
