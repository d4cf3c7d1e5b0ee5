package com.welsatix.core.parameter;

/**
 * Names the parameters that bound this one. Either one may be null.
 */
public interface ParameterLimits {

    /**
     * Returns name of parameter defining lowest possible value
     */
    ParameterName getMin();

    /**
     * Returns name of parameter defining highest possible value
     */
    ParameterName getMax();

}
