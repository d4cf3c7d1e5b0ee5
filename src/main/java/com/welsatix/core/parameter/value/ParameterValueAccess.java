/*
 * Named get and set of parameter values; getValue takes the expected class to give a typed result.
 */
package com.welsatix.core.parameter.value;

import com.welsatix.core.parameter.ParameterName;

public interface ParameterValueAccess {
    public <T> void setValue(ParameterName name, T value);

    public <T> T getValue(ParameterName name, Class<T> clazz);
}
