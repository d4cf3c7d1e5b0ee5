/*
 * Lets the Dagger object graph create NanoTimeRelativeTimeSource. get delegates to newInstance,
 * which builds a new instance on each call because the class needs no dependencies.
 */
package com.welsatix.core.time;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A Dagger binding for the {@link NanoTimeRelativeTimeSource}.
 *
 */
public final class NanoTimeRelativeTimeSource$$InjectAdapter extends Binding implements Provider {

    public NanoTimeRelativeTimeSource$$InjectAdapter() {
        // false marks this binding as not singleton; the single shared instance comes from
        // TimeModule's singleton provider.
        super("com.welsatix.core.time.NanoTimeRelativeTimeSource",
                "members/com.welsatix.core.time.NanoTimeRelativeTimeSource", false,
                NanoTimeRelativeTimeSource.class);
    }

    public NanoTimeRelativeTimeSource newInstance() {
        return new NanoTimeRelativeTimeSource();
    }

    @Override
    public Object get() {
        return newInstance();
    }

}
