/*
 * Holds one comparable minimum, maximum and default value plus an increment as fixed limits,
 * checking their order once at construction. The Object-typed getters satisfy the raw
 * AbsoluteLimits interface by delegating to the typed getters, so callers using either view see
 * the same values.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Assert;
import com.welsatix.core.Increment;

/**
 * Limit holder that has hard limits.
 *
 * @param <T> Type of the comparable limits
 */
public class AbsoluteLimitHolder<T extends Comparable<T>> implements AbsoluteLimits {

    private final T maximum;
    private final T minimum;
    private final T defaultValue;
    private final Increment<T> increment;

    @Override
    public Object getDefaultValue() {
        return getDefault();
    }

    @Override
    public Object getMaxValue() {
        return getMaximum();
    }

    @Override
    public Object getMinValue() {
        return getMinimum();
    }

    public AbsoluteLimitHolder(final T minimum, final T maximum, final T defaultValue,
                               final Increment<T> increment) {

        // A null bound skips its own check; otherwise min <= max and min <= default <= max must
        // hold. For example, min 0, max 10 and default 12 fail the third assertion.
        Assert.assertTrue(minimum == null || minimum.compareTo(maximum) <= 0, "Absolute min has to be <= max");
        Assert.assertTrue(maximum == null || maximum.compareTo(minimum) >= 0, "Absolute max has to be >= min");
        Assert.assertTrue(defaultValue == null || (defaultValue.compareTo(minimum) >= 0 && defaultValue.compareTo(maximum) <= 0),
                "Default has to be min <= default <= max");

        this.maximum = maximum;
        this.minimum = minimum;
        this.defaultValue = defaultValue;
        this.increment = increment;

    }

    public T getMinimum() {
        return minimum;
    }

    public T getMaximum() {
        return maximum;
    }

    public T getDefault() {
        return defaultValue;
    }

    @Override
    public Increment<T> getIncrement() {
        return increment;
    }

}
