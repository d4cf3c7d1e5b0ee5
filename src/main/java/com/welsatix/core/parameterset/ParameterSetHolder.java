/*
 * Lazily loaded, destroyable holder of a parameter set that exposes its raw data and its loaded,
 * modified, changed and cleared states.
 */
package com.welsatix.core.parameterset;

import com.welsatix.core.Destroyable;
import com.welsatix.core.LazyLoadHolder;

public interface ParameterSetHolder<T extends ParameterSet> extends Destroyable, LazyLoadHolder<T> {

    void setData(byte[] data);

    boolean isLoaded();

    boolean isModified();

    boolean hasChanges();

    boolean isCleared();

    byte[] getData();
}
