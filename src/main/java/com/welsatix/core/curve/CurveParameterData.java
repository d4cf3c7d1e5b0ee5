/*
 * Holds a curve's constant parameters and XY parameters as two read-only lists.
 */
package com.welsatix.core.curve;

import java.util.Collections;
import java.util.List;

class CurveParameterData {

	private final List<CurveConstantParameter> constantParameters;
	private final List<CurveXYParameter> xyParameters;
	
	public CurveParameterData() {
		// The no-argument form uses two empty lists, so neither getter returns null.
		this(Collections.<CurveConstantParameter> emptyList(), Collections.<CurveXYParameter> emptyList());
	}

	public CurveParameterData(final List<CurveConstantParameter> constantParameters, final List<CurveXYParameter> xyParameters) {

		// unmodifiableList wraps rather than copies, so later changes to the caller's lists still
		// show through; a null list throws here.
		this.constantParameters = Collections.unmodifiableList(constantParameters);
		this.xyParameters = Collections.unmodifiableList(xyParameters);
	}

	public List<CurveConstantParameter> getConstantParameters() {
		return constantParameters;
	}

	public List<CurveXYParameter> getXYParameters() {
		return xyParameters;
	}
}
