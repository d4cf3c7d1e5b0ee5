package com.welsatix.core.parameter;

/**
 * WELDING_CURVE is looked up as an ActiveCurveParameter by the curve access context.
 */
public enum ParameterNameComposite implements ParameterName {
    /** Welding curve */
    WELDING_CURVE,
    /** Water cooling */
    WATER_COOLING,
    /** Control mode */
    CONTROL_MODE,
    /** Match function */
    MATCH_FUNCTION,
    /** WISE function */
    WISE_FUNCTION
}
