/*
 * Asks a curve whether it holds a named value, and computes it at an x value under knob settings.
 */
package com.welsatix.core.curve;

import com.welsatix.core.parameter.ParameterNameCurveAccess;
import com.welsatix.core.parameter.ParameterNameKnob;

import java.util.Map;

public interface CurveAccess extends CurveLimitSource {

	boolean hasValue(ParameterNameCurveAccess id);
	Long calculateValue(
		ParameterNameCurveAccess id,
		Long x, 
		Map<ParameterNameKnob, Long> k);
	
}
