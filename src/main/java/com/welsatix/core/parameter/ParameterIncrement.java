/*
 * Describes a two-level step for a comparable value: inputs below a threshold map to a low value
 * and low increment, and inputs at or above it map to a high value and high increment. The
 * Increment methods expose these through Object-typed accessors that delegate to the typed methods
 * with unchecked casts. The single-value constructor sets no threshold, so every lookup returns
 * the low value and low increment, and isEnabled reports false.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Increment;

@SuppressWarnings("unchecked")
public class ParameterIncrement<T extends Comparable<T>> implements Increment {
    private final T lowValue;
    private final T highValue;
    private final T threshold;

    /**
     * True only when built by the five-argument constructor; it selects the threshold comparison
     * in getNext and indexOf.
     */
    private final boolean hasThreshold;
    private final int lowIncrement;
    private final int highIncrement;

    @Override
    public Object getMinimum() {
        return getLowValue();
    }

    @Override
    public Object getCurrent() {
        return getThreshold();
    }

    @Override
    public Object getMaximum() {
        return getHighValue();
    }

    @Override
    public Object getNext(Object value) {
        return getNext((T) value);
    }

    @Override
    public int indexOf(Object value) {
        return indexOf((T) value);
    }

    public ParameterIncrement(final T lowValue, final int increment) {
        this.lowValue = lowValue;
        this.highValue = lowValue;
        // A null threshold is never compared, because hasThreshold is false here.
        this.threshold = null;
        this.hasThreshold = false;

        this.lowIncrement = increment;
        this.highIncrement = increment;
    }

    public ParameterIncrement(final T lowValue, final T highValue, final T threshold, final int lowIncrement, final int highIncrement) {
        this.lowValue = lowValue;
        this.highValue = highValue;
        this.threshold = threshold;
        this.hasThreshold = true;

        this.lowIncrement = lowIncrement;
        this.highIncrement = highIncrement;
    }

    /**
     * With low 1, high 10 and threshold 5, getNext(7) and getNext(5) return 10 because equality
     * counts as high, and getNext(3) returns 1.
     */
    public T getNext(final T value) {
        if (hasThreshold) {
            return value.compareTo(threshold) >= 0 ? highValue : lowValue;
        }
        return lowValue;
    }

    public T getLowValue() {
        return lowValue;
    }

    public T getHighValue() {
        return highValue;
    }

    public T getThreshold() {
        return threshold;
    }

    @Override
    public int getSize() {
        return lowIncrement;
    }

    @Override
    public int getStep() {
        return highIncrement;
    }

    /**
     * Splits the input the same way as getNext but returns the increment, so with threshold 5 the
     * value 5 gets highIncrement.
     */
    public int indexOf(final T value) {
        if (hasThreshold) {
            return value.compareTo(threshold) < 0 ? lowIncrement : highIncrement;
        }
        return lowIncrement;
    }

    @Override
    public boolean isEnabled() {
        return hasThreshold;
    }

    /**
     * Compares the values, the threshold and the flag only; the two increments take no part,
     * matching hashCode.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ParameterIncrement that = (ParameterIncrement) o;

        if (hasThreshold != that.hasThreshold) return false;
        if (highValue != null ? !highValue.equals(that.highValue) : that.highValue != null) return false;
        if (threshold != null ? !threshold.equals(that.threshold) : that.threshold != null) return false;
        if (lowValue != null ? !lowValue.equals(that.lowValue) : that.lowValue != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = lowValue != null ? lowValue.hashCode() : 0;
        result = 31 * result + (highValue != null ? highValue.hashCode() : 0);
        result = 31 * result + (threshold != null ? threshold.hashCode() : 0);
        result = 31 * result + (hasThreshold ? 1 : 0);
        return result;
    }
}
