/*
 * Picks the container for a wizard file by version: only version 1 is recognised, and any other
 * version yields null.
 */
package com.welsatix.core.curve;

import com.welsatix.core.parameter.value.ParameterContainer;
import com.welsatix.core.parameter.value.ParameterFileBase;

class CurveWizardFile extends ParameterFileBase {

	@Override
	protected ParameterContainer createContainer(int version) {
		switch (version) {
		case 1:
			return new CurveWizardDataV1();
		}
		return null;
	}
}
