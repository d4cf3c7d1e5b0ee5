/*
 * Pairs the names of the parameters that give another parameter its lower and upper bound, as
 * ParameterLimitStorage reads them when that parameter is stored.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Assert;

/**
 * Holds parameter's max / min name
 */
public class ParameterLimitHolder implements ParameterLimits {
    private final ParameterName minName;
    private final ParameterName maxName;

    ParameterLimitHolder(final ParameterName minName, final ParameterName maxName) {
        // One-sided limits are allowed, and the missing side then reads as null.
        Assert.assertTrue(minName != null || maxName != null, "Parameter limit has to have min or max parameter");

        this.minName = minName;
        this.maxName = maxName;
    }

    @Override
    public ParameterName getMin() {
        return minName;
    }

    @Override
    public ParameterName getMax() {
        return maxName;
    }
}
