/*
 * Contributes the parameter table to the set of ResettableBySubsystem objects. Its one dependency
 * is the ParameterTableAccess binding, and get hands that object to
 * provideResettableParameterTable, which returns the same instance cast to the set's element type.
 */
package com.welsatix.core.parametertable;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that links the dependencies of
 * {@link ParameterTableModule#provideResettableParameterTable(ParameterTableAccess)} and provides its result.
 */
public final class ParameterTableModule$$ModuleAdapter$ProvideResettableParameterTableProvidesAdapter
    extends ProvidesBinding<com.welsatix.core.kebus.ResettableBySubsystem>
    implements Provider<com.welsatix.core.kebus.ResettableBySubsystem> {
    private final ParameterTableModule module;
    /**
     * This stays null until attach runs; requesting the existing ParameterTableAccess key makes
     * the set element share the singleton table instead of building a second one.
     */
    private Binding<com.welsatix.core.parametertable.ParameterTableAccess> accessBinding;

    public ParameterTableModule$$ModuleAdapter$ProvideResettableParameterTableProvidesAdapter(ParameterTableModule module) {
        // The key is the element type and the true flag marks the binding as a singleton;
        // getBindings adds this adapter to the Set<ResettableBySubsystem> binding rather than
        // registering it under its own key.
        super("com.welsatix.core.kebus.ResettableBySubsystem", true, "com.welsatix.core.parametertable.ParameterTableModule", "provideResettableParameterTable");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
        accessBinding =
            (Binding<com.welsatix.core.parametertable.ParameterTableAccess>) linker.requestBinding("com.welsatix.core.parametertable.ParameterTableAccess", ParameterTableModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(accessBinding);
    }

    @Override
    public com.welsatix.core.kebus.ResettableBySubsystem get() {
        return module.provideResettableParameterTable(accessBinding.get());
    }

}
