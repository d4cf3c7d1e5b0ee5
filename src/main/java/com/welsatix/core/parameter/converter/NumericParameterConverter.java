/*
 * Converts raw Long values to BasicNumericParameter objects and back. A value equal to an option
 * key becomes that option; any other value is scaled into a BigDecimal with the configured scale,
 * and limit storage is taken from the ConversionContext. Conversion parameters must be set first.
 * findOption checks both the parameters and the value, so create and updateValue fail with
 * ParameterConversionException when the parameters are missing or the value is null.
 */
package com.welsatix.core.parameter.converter;

import com.welsatix.core.parameter.AbstractLimitParameter;
import com.welsatix.core.parameter.BasicNumericParameter;
import com.welsatix.core.parameter.Option;
import com.welsatix.core.parameter.Parameter;
import com.welsatix.core.parameter.ParameterLimitStorage;
import com.welsatix.core.parameter.ParameterName;

import java.math.BigDecimal;
import java.util.Iterator;

public class NumericParameterConverter implements ParameterConverter<BasicNumericParameter, Long> {

    private ConversionParameters parameters;

    @Override
    public Class<Long> getValueClass() {
        return Long.class;
    }

    @Override
    public void setConversionParameters(ConversionParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public BasicNumericParameter create(Long value, ConversionContext context) throws ParameterConversionException {
        Option option = findOption(value);
        if (option != null) {
            return new BasicNumericParameter(parameters, getLimits(context), option);
        } else {
            return new BasicNumericParameter(parameters, getLimits(context), toDecimal(value));
        }
    }

    @Override
    public Long toValue(BasicNumericParameter parameter) {
        if (parameter.isLicensed()) {
            // A licensed parameter reports its current decimal unscaled, reversing toDecimal:
            // 12.34 with scale 2 gives 1234. Otherwise the selected option's key is returned.
            return Long.valueOf(parameter.getCurrentValue().unscaledValue().longValue());
        } else {
            return parameter.getSelectedOption().getKeyAs(Long.class);
        }
    }

    @Override
    public BasicNumericParameter createDefault(ConversionContext context) throws ParameterConversionException {
        checkParameters();
        return new BasicNumericParameter(parameters, getLimits(context));
    }

    @Override
    public boolean updateValue(BasicNumericParameter parameter, Long value, boolean forceUpdate)
            throws ParameterConversionException {
        boolean updated;
        Option option = findOption(value);
        if (option != null) {
            parameter.setSelectedOption(option);
            updated = option.equals(parameter.getSelectedOption());
        } else {
            BigDecimal decimalValue = toDecimal(value);
            // A value that matches no option is stored as a custom choice; the option is only
            // switched when the parameter is available.
            if (parameter.isAvailable()) {
                parameter.setSelectedOption(Option.getCustomOption());
            }
            parameter.setValue(decimalValue, forceUpdate);
            // BigDecimal.equals also compares scale, so 12.34 and 12.340 count as different. The
            // result is false if the parameter rejected or altered the value.
            updated = decimalValue.equals(parameter.getCurrentValue());
        }
        return updated;
    }

    private BigDecimal toDecimal(Long value) {
        int decimals = parameters.getScale();
        // valueOf(unscaled, scale) places the decimal point: 1234 with scale 2 yields 12.34, and
        // with scale 0 yields 1234.
        return BigDecimal.valueOf(value, decimals);
    }

    private Option findOption(Long value) throws ParameterConversionException {
        checkParameters();
        checkValue(value);

        // The first option whose key equals the value wins; null means that no option matches.
        Iterator<Option> iterator = parameters.getOptions().iterator();
        while (iterator.hasNext()) {
            Option option = iterator.next();
            if (option.getKeyAs(Long.class).equals(value)) {
                return option;
            }
        }

        return null;
    }

    private void checkValue(Long value) throws ParameterConversionException {
        if (value == null) {
            throw new ParameterConversionException(parameters.getName(), "Long value is null.");
        }
    }

    private void checkParameters() throws ParameterConversionException {
        if (parameters == null) {
            throw new ParameterConversionException(ParameterName.UNKNOWN, "Conversion parameters missing.");
        }
    }

    private ParameterLimitStorage<AbstractLimitParameter<BigDecimal>> getLimits(ConversionContext context) {
        // Numeric limits are always looked up by BigDecimal, the type that toDecimal produces.
        return context.getLimitStorage(BigDecimal.class);
    }
}
