package com.welsatix.core.parameter;

import com.welsatix.core.Increment;

/**
 * Fixed limits that a parameter has.
 *
 * @param <T> Type of the limits
 */
public interface AbsoluteLimits<T> {

    T getMinValue();

    T getMaxValue();

    T getDefaultValue();

    /**
     * Step used to find the next allowed value after a given one.
     */
    Increment<T> getIncrement();

}
