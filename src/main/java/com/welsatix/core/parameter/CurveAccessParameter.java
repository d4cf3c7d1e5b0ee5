/*
 * Read-only numeric parameter that mirrors one value from a CurveAccessContext, named by a
 * ParameterNameCurveAccess. refresh2 runs during construction and on every context change. It
 * converts the context value into this parameter, or falls back to the default for missing,
 * rejected or unconvertible values, and passes the outcome to the visibility filter. Reading
 * stored values does nothing and shouldSave returns false, so the context is the only source of
 * the value.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Assert;
import com.welsatix.core.curve.CurveAccessContext;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameter.converter.ParameterConverter;
import com.welsatix.core.parameter.value.ParameterValueAccess;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A read-only parameter wrapping a value read from a CurveAccessContext. It is
 * hidden while its value cannot be read and it is never saved.
 */
class CurveAccessParameter extends BasicNumericParameter {

    private static final Logger LOG = LoggerFactory.getLogger(CurveAccessParameter.class);

    /**
     * A visibility condition driven only by the last result passed to visibilityFor.
     */
    class VisibilityFilter extends AbstractVisibilityFilter {

        private boolean visible;

        protected VisibilityFilter() {
            super(ParameterVisibility.VISIBLE, false);
        }

        public void visibilityFor(boolean visible) {
            this.visible = visible;
            // The flag is set before update, so the filter re-evaluates with the new value.
            super.update();
        }

        @Override
        protected boolean isConditionMet() {
            return visible;
        }
    }

    private final ParameterNameCurveAccess curveAccessName;
    private final CurveAccessContext curveAccessContext;
    /**
     * A field initializer creates this before the constructor body hands it to
     * setVisibilitySource.
     */
    private final VisibilityFilter visibilityFilter = new VisibilityFilter();

    public CurveAccessParameter(ParameterInformation info,
            CurveAccessContext values) {
        // The limit storage starts empty; limits come from the information through getLimits.
        super(info, new ParameterLimitStorage<AbstractLimitParameter<BigDecimal>>());

        this.curveAccessContext = values;

        try {
            // Any other name type fails construction with IllegalArgumentException.
            curveAccessName = (ParameterNameCurveAccess) info.getName();
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("Parameter name must be of type ParameterNameCurveAccess.");
        }

        // Hide this parameter whenever its value can't be read
        setVisibilitySource(visibilityFilter);

        // Watch for changes to keep updated
        refresh2();
        // The observer is registered after the first refresh, so each later context change
        // triggers another refresh2.
        values.addObserver(new CurveAccessContext.Observer() {

            @Override
            public void onChanged() {
                refresh2();
            }

        });
    }

    @Override
    protected boolean readValue(ParameterValueAccess values) {
        // Do nothing.
        return true;
    }

    @Override
    protected boolean shouldSave() {
        return false;
    }

    /**
     * Reloads the value from the curve access context and makes the parameter
     * visible only if a valid value was set.
     */
    final void refresh2() {
        // Each path that cannot set a value resets to the default and clears this flag, so the
        // parameter is shown only after a successful conversion.
        boolean valid = true;

        if (curveAccessContext.hasValue(curveAccessName)) {
            final Long value = curveAccessContext.getValue(curveAccessName);

            if (isValidValue(value)) {
                try {
                    final ParameterConverter converter = information.getConverter();
                    Assert.assertNotNull(converter, "Null converter for parameter " + getLabel());
                    // The converter writes the raw Long from the context into this parameter.
                    converter.updateValue(this, value, true);
                } catch (ParameterConversionException e) {
                    LOG.info("Failed to set value.", e);
                    resetValue();
                    valid = false;
                }

            } else {
                resetValue();
                valid = false;
            }

        } else {
            resetValue();
            valid = false;
        }

        visibilityFilter.visibilityFor(valid);
    }

    private boolean isValidValue(Long value) {
        // && binds tighter than ||, so zero is rejected only for the plate-thickness and
        // mean-current names. A 0 for INFO_MEAN_CURRENT is invalid, while a 0 for any other name
        // passes.
        return curveAccessName != ParameterNameCurveAccess.INFO_PLATE_THICKNESS_FPB
                && curveAccessName != ParameterNameCurveAccess.INFO_MEAN_CURRENT
                || value != 0L;
    }

    private void resetValue() {
        // Falls back to the default of the information's absolute limits.
        setValue(getLimits().getDefaultValue());
    }
}
