/*
 * Dagger binding that supplies KeFSFileFactory objects; every get call builds a new instance
 * through the no-argument constructor.
 */
package com.welsatix.core.kefs;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class KeFSFileFactory$$InjectAdapter extends Binding<com.welsatix.core.kefs.KeFSFileFactory>
        implements Provider<com.welsatix.core.kefs.KeFSFileFactory> {
    public KeFSFileFactory$$InjectAdapter() {
        // false marks the binding as non-singleton, so each lookup builds a fresh factory.
        super("com.welsatix.core.kefs.KeFSFileFactory", "members/com.welsatix.core.kefs.KeFSFileFactory", false, com.welsatix.core.kefs.KeFSFileFactory.class);
    }

    @Override
    public com.welsatix.core.kefs.KeFSFileFactory get() {
        return newInstance();
    }

    public com.welsatix.core.kefs.KeFSFileFactory newInstance() {
        return new com.welsatix.core.kefs.KeFSFileFactory();
    }
}
