/*
 * Turns a KeFS curve file into parameter values and reports failures as CurveException.
 */
package com.welsatix.core.curve;

import com.welsatix.core.kefs.KeFSCurveFile;
import com.welsatix.core.parameter.value.ParameterValueAccess;

interface CurveParameterAccess {

	ParameterValueAccess loadParameterAccess(final KeFSCurveFile curveFile) throws CurveException;
}
