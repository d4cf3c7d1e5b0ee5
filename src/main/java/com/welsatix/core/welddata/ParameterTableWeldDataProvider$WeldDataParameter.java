package com.welsatix.core.welddata;

import com.welsatix.core.parameter.NumericParameter;
import com.welsatix.core.parameter.converter.ParameterConversionException;

/**
 * Weld data smoothing.
 * 
 * 
 */
class ParameterTableWeldDataProvider$WeldDataParameter {
    private final NumericParameter parameter;
    private final NumericParameter lastParameter;

    private SmoothedMovingAverage smoothedAverage = new SmoothedMovingAverage(8, 0);
    private SimpleMovingAverage lastAverage = new SimpleMovingAverage(4, 0);
    private long currentValue;

    /**
     * Create weld data parameter.
     * 
     * @param parameter
     *            The parameter to smoothly update.
     * @param lastParameter
     *            The parameter to update with smoothed values only when weld is stopped.
     */
    public ParameterTableWeldDataProvider$WeldDataParameter(NumericParameter parameter, NumericParameter lastParameter) {
        this.parameter = parameter;
        this.lastParameter = lastParameter;
        // Both averages start from 0 before the first tick.
        reset();
    }

    /**
     * Set the raw parameter value in parameter table.
     * 
     * @param rawValue
     *            The raw parameter value.
     */
    public void setValue(long rawValue) {
        // Only changed values are written. currentValue starts at 0, so a raw 0 is not written
        // until another value came first. currentValue changes before the write, so a value that
        // failed conversion is not retried until it differs.
        try {
            if (rawValue != currentValue) {
                currentValue = rawValue;
                parameter.setMinimumRaw(rawValue);
            }
        }
        catch (ParameterConversionException e) {
            ParameterTableWeldDataProvider.log.warn("Failed to update weld data parameter value.", e);
        }
    }

    /**
     * Reset moving averages.
     */
    public void reset() {
        smoothedAverage.reset(0);
        lastAverage.fill(0);
    }

    /**
     * Accumulate current value to smoothed moving average.
     */
    public void accumulate() {
        // Called on every sampling tick, so the smoothed average follows currentValue in 20 ms
        // steps.
        smoothedAverage.update(currentValue);
    }

    /**
     * Add the current smoothed average to the last values average.
     */
    public void sample() {
        // Called every 200 ms while sampling.
        lastAverage.add(smoothedAverage.getAverage());
    }

    /**
     * Write last raw value from simple moving average to parameter.
     */
    public void writeLast() {
        try {
            lastParameter.setMinimumRaw(lastAverage.getAverage());
        }
        catch (ParameterConversionException e) {
            ParameterTableWeldDataProvider.log.warn("Failed to update last weld data parameter value.", e);
        }
    }
}
