/*
 * Implements every CurveAccess and CurveLimitSource query by forwarding it unchanged to the object
 * a subclass returns from getDelegate, so a subclass only has to supply that object and can
 * override single queries when it needs different behaviour.
 */
package com.welsatix.core.curve;

import com.welsatix.core.parameter.ParameterName;
import com.welsatix.core.parameter.ParameterNameCurveAccess;
import com.welsatix.core.parameter.ParameterNameKnob;
import com.welsatix.core.weldingmachine.PowerSourceType;

import java.util.Map;

public abstract class AbstractCurveAccessWrapper implements CurveAccess {

	@Override
	public boolean hasValue(ParameterNameCurveAccess id) {
		return getDelegate().hasValue(id);
	}

	@Override
	public Long calculateValue(
		ParameterNameCurveAccess id,
		Long x,
		Map<ParameterNameKnob, Long> knobs) {
		return getDelegate().calculateValue(id, x, knobs);
	}

	@Override
	public boolean hasMinLimit(ParameterName id, PowerSourceType field) {
		return getDelegate().hasMinLimit(id, field);
	}

	@Override
	public boolean hasMaxLimit(ParameterName id, PowerSourceType field) {
		return getDelegate().hasMaxLimit(id, field);
	}

	@Override
	public Long getMinLimit(ParameterName id, PowerSourceType field) {
		return getDelegate().getMinLimit(id, field);
	}

	@Override
	public Long getMaxLimit(ParameterName id, PowerSourceType field) {
		return getDelegate().getMaxLimit(id, field);
	}

	/**
	 * Called afresh on every query, so a subclass may switch delegates between calls; a null
	 * result makes each forwarding method throw a NullPointerException.
	 */
	protected abstract CurveAccess getDelegate();

}
