/*
 * Supplies limit storage for each value class; the type argument ties the returned limit
 * parameters to that class, such as BigDecimal for numeric parameters.
 */
package com.welsatix.core.parameter.converter;

import com.welsatix.core.parameter.AbstractLimitParameter;
import com.welsatix.core.parameter.ParameterLimitStorage;

public interface ConversionContext {

    public <T extends Comparable<T>>  ParameterLimitStorage<AbstractLimitParameter<T>> getLimitStorage(Class<T> valueClass);
}
