/*
 * Answers whether a curve sets a min or max limit for a parameter on a given power-source type,
 * and returns that limit.
 */
package com.welsatix.core.curve;

import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.weldingmachine.PowerSourceType;

public interface CurveLimitSource {
    boolean hasMinLimit(ParameterName parameter, PowerSourceType field);
    boolean hasMaxLimit(ParameterName parameter, PowerSourceType field);
    Long getMinLimit(ParameterName parameter, PowerSourceType field);
    Long getMaxLimit(ParameterName parameter, PowerSourceType field);
}
