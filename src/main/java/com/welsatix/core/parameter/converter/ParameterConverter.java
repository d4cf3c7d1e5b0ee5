/*
 * Two-way conversion between a parameter object and its plain value. The implementations expect
 * setConversionParameters before create or createDefault, and updateValue returns whether the
 * parameter holds the new value afterwards.
 */
package com.welsatix.core.parameter.converter;

import com.welsatix.core.parameter.Parameter;

public interface ParameterConverter<TParameter extends Parameter, TValue> {

    public void setConversionParameters(ConversionParameters parameters);

    public Class<TValue> getValueClass();

    public TParameter create(TValue value, ConversionContext context) throws ParameterConversionException;

    public TValue toValue(TParameter parameter);

    public TParameter createDefault(ConversionContext context) throws ParameterConversionException;

    public boolean updateValue(TParameter parameter, TValue value, boolean forceUpdate) throws ParameterConversionException;
}
