/*
 * Describes TimeModule to Dagger and contributes its single provider, keyed by RelativeTimeSource,
 * to the bindings group.
 */
package com.welsatix.core.time;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A dagger-generated module adapter.
 *
 */
public final class TimeModule$$ModuleAdapter extends ModuleAdapter<TimeModule> {
    private static final String[] INJECTS = {};
    private static final Class<?>[] STATIC_INJECTIONS = {};
    private static final Class<?>[] INCLUDES = {};

    public TimeModule$$ModuleAdapter() {
        // The flags match the module annotation: not overriding, complete = false, library = true.
        // The empty arrays mean no injects, static injections or includes.
        super(TimeModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public TimeModule newModule() {
        return new TimeModule();
    }

    @Override
    public void getBindings(BindingsGroup map, TimeModule module) {
        addProvidesBindings(map, module);
    }

    public void addProvidesBindings(BindingsGroup map, TimeModule module) {
        // Each getBindings call creates one new provides adapter that holds the given module
        // instance.
        map.contributeProvidesBinding("com.welsatix.core.time.RelativeTimeSource",
                new TimeModule$$ModuleAdapter$ProvideRelativeTimeSourceProvidesAdapter(module));
    }
}
