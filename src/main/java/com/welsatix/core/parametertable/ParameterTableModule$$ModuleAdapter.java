/*
 * Describes ParameterTableModule to the Dagger 1 runtime: ParameterTableAccess is its entry point,
 * and it has no static injections and no includes. getBindings registers the module's two provider
 * adapters, both wrapping the same module instance.
 */
package com.welsatix.core.parametertable;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.SetBinding;

public final class ParameterTableModule$$ModuleAdapter extends ModuleAdapter<ParameterTableModule> {
    private static final String[] INJECTS = { "com.welsatix.core.parametertable.ParameterTableAccess", };

    private static final Class<?>[] STATIC_INJECTIONS = { };

    private static final Class<?>[] INCLUDES = { };

    public ParameterTableModule$$ModuleAdapter() {
        // The trailing arguments false, INCLUDES, false, true are overrides, includes, complete
        // and library, which match complete = false and library = true on the annotation.
        super(com.welsatix.core.parametertable.ParameterTableModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public ParameterTableModule newModule() {
        return new ParameterTableModule();
    }

    @Override
    public void getBindings(BindingsGroup map, ParameterTableModule module) {
        map.contributeProvidesBinding("com.welsatix.core.parametertable.ParameterTableAccess", new ParameterTableModule$$ModuleAdapter$ProvideParameterTableProvidesAdapter(module));
        // SetBinding.add merges this element into the Set<ResettableBySubsystem> key, so other
        // modules can add their own elements under the same key.
        SetBinding.add(map, "java.util.Set<com.welsatix.core.kebus.ResettableBySubsystem>", new ParameterTableModule$$ModuleAdapter$ProvideResettableParameterTableProvidesAdapter(module));
    }
}
