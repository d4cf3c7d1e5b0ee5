/*
 * Derives a penetration current in amperes from the mean current and a percentage. The value is
 * computed, not read from access, and it is never saved. The constructor checks the two source
 * parameters by name, computes an initial value, and then observes both sources so that any change
 * recomputes the value. The arithmetic uses integers: for example, mean 150 and percent 20 give
 * 150 * 120 / 100 = 180.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Assert;
import com.welsatix.core.parameter.converter.NumericParameterConverter;
import com.welsatix.core.parameter.value.ParameterValueAccess;

import java.math.BigDecimal;

/**
 * A computed parameter.
 * <p>
 * The penetration current is calculated from the mean current and
 * {@link ParameterNameMemoryChannel#WisePenetrationCurrentPercent}:
 * <p>
 * mean current * (100 + percent) / 100 = penetration current
 */
class WisePenetrationCurrentParameter extends BasicNumericParameter {

    /**
     * The value ranges from 0 to 999 A and defaults to 0.
     */
    public static final ParameterDescription description =
                new ParameterDescription$Builder(ParameterNameCalculated.WISE_PENETRATION_CURRENT, new NumericParameterConverter())
                    .setUnit("A")
                    .setMin(Long.valueOf(0L))
                    .setMax(Long.valueOf(999L))
                    .setDefaultValue(Long.valueOf(0L))
                    .build();

    private final NumericParameter percentParameter;
    private final NumericParameter meanCurrentParameter;

    public WisePenetrationCurrentParameter(ParameterLimitStorage<AbstractLimitParameter<BigDecimal>> limitStorage,
                                           NumericParameter percentParameter, NumericParameter meanCurrentParameter) {
        super(description, limitStorage);
        this.percentParameter = percentParameter;
        this.meanCurrentParameter = meanCurrentParameter;

        // The names are compared by reference (==), not with equals.
        Assert.assertTrue(percentParameter.getName() == ParameterNameMemoryChannel.WisePenetrationCurrentPercent, "Wrong parameter.");
        Assert.assertTrue(meanCurrentParameter.getName() == ParameterNameCurveAccess.INFO_MEAN_CURRENT, "Wrong parameter.");

        updateCurrent();

        // Each source gets its own observer instance, and each observer recomputes the value from
        // both sources.
        percentParameter.addObserver(new ParameterObserver());
        meanCurrentParameter.addObserver(new ParameterObserver());
    }

    @Override
    protected boolean readValue(ParameterValueAccess access) {
        // This value is computed from the other parameters.
        return true;
    }

    @Override
    protected boolean shouldSave() {
        // This is a computed value.
        return false;
    }

    final void updateCurrent() {
        // Both values are truncated to int, and division by 100 truncates toward zero. For
        // example, mean 101 and percent 5 give 10605 / 100 = 106, and mean 101 and percent -10
        // give 9090 / 100 = 90.
        int penetrationCurrent = (int)(meanCurrentParameter.getMinimum().intValue() * (percentParameter.getMinimum().intValue() + 100) / 100);
        setValue(BigDecimal.valueOf(penetrationCurrent));
    }

    private class ParameterObserver implements Parameter$Observer {

        @Override
        public void onChanged() {
            updateCurrent();
        }
    }
}
