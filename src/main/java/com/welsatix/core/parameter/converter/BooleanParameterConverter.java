/*
 * Turns Boolean values into BooleanParameter objects and back, using the ConversionParameters
 * given to setConversionParameters, which must be called before create or createDefault.
 */
package com.welsatix.core.parameter.converter;

import com.welsatix.core.parameter.BooleanParameter;
import com.welsatix.core.parameter.Parameter;
import com.welsatix.core.parameter.ParameterName;

public class BooleanParameterConverter implements ParameterConverter<BooleanParameter, Boolean> {

    private ConversionParameters parameters;

    @Override
    public Class<Boolean> getValueClass() {
        return Boolean.class;
    }

    @Override
    public void setConversionParameters(ConversionParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public BooleanParameter create(Boolean value, ConversionContext context) throws ParameterConversionException {
        // Parameters are checked before the value because the null-value message takes its name
        // from them.
        checkParameters();
        checkValue(value);
        return new BooleanParameter(parameters, value);
    }

    @Override
    public Boolean toValue(BooleanParameter parameter) {
        return parameter.getValue();
    }

    @Override
    public BooleanParameter createDefault(ConversionContext context) throws ParameterConversionException {
        checkParameters();
        // The default is false, and no value is needed, only the parameters.
        return new BooleanParameter(parameters, false);
    }

    @Override
    public boolean updateValue(BooleanParameter parameter, Boolean value, boolean forceUpdate) {
        parameter.setValue(value);
        // Reports whether the parameter kept the value after setting it. The value must be
        // non-null, because equals is called on it.
        return value.equals(parameter.getValue());
    }

    private void checkParameters() throws ParameterConversionException {
        if (parameters == null) {
            // UNKNOWN is used because without parameters there is no name to report.
            throw new ParameterConversionException(ParameterName.UNKNOWN, "Conversion parameters missing.");
        }
    }

    private void checkValue(Boolean value) throws ParameterConversionException {
        if (value == null) {
            throw new ParameterConversionException(parameters.getName(), "Boolean value is null.");
        }
    }
}
