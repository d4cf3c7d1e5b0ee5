/*
 * Holds a numeric limit taken from the active curve. On construction and on every curve change, it
 * reads the curve's minimum limit for this parameter name and power source, or its maximum limit
 * if no minimum exists. It then writes that value through the information's converter. When the
 * curve has no access object or neither limit, the default value from the absolute limits is used
 * instead. The limit is computed before the observer is registered, so the parameter holds a
 * curve-based value from the start.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Assert;
import com.welsatix.core.curve.CurveAccess;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameter.converter.ParameterConverter;
import com.welsatix.core.weldingmachine.PowerSourceType;

import java.math.BigDecimal;

/**
 * Adjusting parameter limit read from the curve.
 *
 */
public class CurveLimitParameter
		extends BasicNumericParameter
		implements Parameter$Observer {

	private final ActiveCurveParameter curveParameter;
	private final PowerSourceType powerSourceType;

	protected CurveLimitParameter(ParameterInformation information, ActiveCurveParameter curveParameter, ParameterLimitStorage<AbstractLimitParameter<BigDecimal>> limitStorage, PowerSourceType powerSourceType) {
		// createLimit runs before super and supplies the initial value, so missing information or
		// a missing default fails here.
		super(information, limitStorage, createLimit(information));

		this.curveParameter = curveParameter;
		this.powerSourceType = powerSourceType;

		// Initialise the limit from the current curve
		updateLimit();

		// Observe the curve parameter to update the limit when the curve changes
		curveParameter.addObserver((Parameter$Observer) this);
	}

	@Override
	public void onChanged() {
		updateLimit();
	}

	/**
	 * Called from the constructor and on every curve change, so the value always reflects the
	 * current curve or the default.
	 */
	private void updateLimit() {
		Long value = readCurveLimit();
		if (value != null) {
			try {
				// Set value only if curve data exists
				getLimitConverter().updateValue(this, value, false);
			} catch (ParameterConversionException e) {
				// A failed conversion is treated as impossible rather than handled.
				Assert.unreachable("Adjustment limit setting should always succeed");
			}
		} else {
			// Set default value if no data exists
			setValue(getLimits().getDefaultValue());
		}
	}

	private ParameterConverter<Parameter, Long> getLimitConverter() {
		return information.getConverter();
	}

	private PowerSourceType getPowerSourceType() {
		return powerSourceType;
	}

	private Long readCurveLimit() {
		Long limit = null;
		// A null access object means the curve has no limit data, and the default value is used.
		CurveAccess access = curveParameter.getCurve().getAccess();
		if (access != null) {
			// A minimum limit wins over a maximum one; the maximum is read only when no minimum
			// exists.
			if (access.hasMinLimit(getName(), getPowerSourceType())) {
				limit = access.getMinLimit(getName(), getPowerSourceType());
			} else if (access.hasMaxLimit(getName(), getPowerSourceType())) {
				limit = access.getMaxLimit(getName(), getPowerSourceType());
			}
		}
		return limit;
	}

	private static BigDecimal createLimit(ParameterInformation information) {
		// Default value read from absolute limits
		requireValue("parameter information", information, information);
		requireValue("numeric limits", information.getAbsoluteLimits(), information);
		requireValue("default value", information.getAbsoluteLimits().getDefaultValue(), information);
		return (BigDecimal) information.getAbsoluteLimits().getDefaultValue();
	}
}
