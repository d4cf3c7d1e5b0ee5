/*
 * Dagger binding that supplies FakeKeFS objects; each get call builds a fresh instance through the
 * no-argument constructor.
 */
package com.welsatix.core.kefs;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class FakeKeFS$$InjectAdapter extends Binding<com.welsatix.core.kefs.FakeKeFS>
        implements Provider<com.welsatix.core.kefs.FakeKeFS> {
    public FakeKeFS$$InjectAdapter() {
        // The provide key and members key name FakeKeFS, and false marks the binding as
        // non-singleton.
        super("com.welsatix.core.kefs.FakeKeFS", "members/com.welsatix.core.kefs.FakeKeFS", false, com.welsatix.core.kefs.FakeKeFS.class);
    }

    @Override
    public com.welsatix.core.kefs.FakeKeFS get() {
        return newInstance();
    }

    public com.welsatix.core.kefs.FakeKeFS newInstance() {
        return new com.welsatix.core.kefs.FakeKeFS();
    }
}
