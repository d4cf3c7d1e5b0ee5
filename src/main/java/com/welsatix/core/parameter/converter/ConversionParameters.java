/*
 * Parameter information plus the decimal scale that numeric conversion applies to raw values.
 */
package com.welsatix.core.parameter.converter;

import com.welsatix.core.parameter.ParameterInformation;

public interface ConversionParameters extends ParameterInformation {

    public int getScale();
}
