/*
 * Numeric parameter over BigDecimal values. Limit and step handling come from
 * AbstractLimitParameter, and the absolute limits come from the parameter information. The limit
 * accessors of the numeric interface are mapped onto the inherited min, max and current value, or
 * left as no-ops returning null.
 */
package com.welsatix.core.parameter;

import java.math.BigDecimal;

/**
 * A general purpose numeric parameter implementation that supports the parameter interface's
 * methods for all kinds of numeric parameters. Most or all methods specific to any
 * particular type of a parameter do nothing.
 */
public class BasicNumericParameter extends AbstractLimitParameter<BigDecimal> implements NumericParameter {

    public BasicNumericParameter(ParameterInformation info,
            ParameterLimitStorage<AbstractLimitParameter<BigDecimal>> limits, BigDecimal value) {
        super(info, limits, value);
    }

    public BasicNumericParameter(ParameterInformation info,
            ParameterLimitStorage<AbstractLimitParameter<BigDecimal>> limits, Long value) {
        // valueOf converts the Long exactly; for example, 25 becomes 25 with scale 0.
        super(info, limits, BigDecimal.valueOf(value));
    }

    public BasicNumericParameter(ParameterInformation info,
 ParameterLimitStorage<AbstractLimitParameter<BigDecimal>> limits,
        Option selectedOption) {
        super(info, limits, selectedOption);
    }

    public BasicNumericParameter(ParameterInformation info,
            ParameterLimitStorage<AbstractLimitParameter<BigDecimal>> limits) {
        // With no value given, the default of the information's absolute limits is used; the cast
        // needs that default to be a BigDecimal.
        this(info, limits, (BigDecimal) info.getAbsoluteLimits().getDefaultValue());
    }

    @Override
    public BigDecimal getMaximum() {
        return super.getMin();
    }

    @Override
    public BigDecimal getMinimum() {
        return super.getCurrentValue();
    }

    @Override
    public void setMinimum(BigDecimal minimum) {
        super.setValue(minimum);
    }

    @Override
    public BigDecimal getMaximumMinimum() {
        // Do nothing.
        return null;
    }

    @Override
    public void setMaximum(BigDecimal first) {
        // Do nothing.
    }

    @Override
    public BigDecimal getThirdMinimum() {
        // Do nothing.
        return null;
    }

    @Override
    public BigDecimal getThirdMaximum() {
        return super.getMax();
    }

    @Override
    public void setThirdLimit(BigDecimal thirdLimit) {
        // Do nothing.
    }

    @Override
    public void accept(ParameterVisitor visitor) {
        visitor.visitNumeric(this);
    }

    @Override
    protected boolean isValidStep(BigDecimal rest, BigDecimal decimalStep) {
        return rest.remainder(decimalStep).compareTo(BigDecimal.ZERO) == 0;
    }

    @Override
    protected AbsoluteLimits<BigDecimal> getLimits() {
        return super.information.getAbsoluteLimits();
    }
}
