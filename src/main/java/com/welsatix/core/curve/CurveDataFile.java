/*
 * Chooses the container layout for a curve data file by version: version 1 gets CurveDataV1, and
 * any other version gets null.
 */
package com.welsatix.core.curve;

import com.welsatix.core.parameter.value.ParameterContainer;
import com.welsatix.core.parameter.value.ParameterFileBase;

class CurveDataFile extends ParameterFileBase {

	@Override
	protected ParameterContainer createContainer(int version) {
		ParameterContainer c = null;
		if(version == 1) {
			c = new CurveDataV1();
		}
		return c;
	}

}
