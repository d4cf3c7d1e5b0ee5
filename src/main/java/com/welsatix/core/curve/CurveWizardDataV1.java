/*
 * Defines the layout of version 1 of the curve wizard parameter file: a Version field and the
 * CurveInfos array.
 */
package com.welsatix.core.curve;

import com.welsatix.core.parameter.ParameterNameCurveWizard;
import com.welsatix.core.parameter.ParameterNameVersion;
import com.welsatix.core.parameter.value.ParameterContainerBase;
import com.welsatix.core.parameter.value.ParameterContainerConfiguration;
import com.welsatix.core.parameter.value.ParameterContainerConfigurationMap;
import com.welsatix.core.parameter.value.Parameter_uchar8;

class CurveWizardDataV1 extends ParameterContainerBase {

	@Override
	protected ParameterContainerConfiguration createConfiguration() {
		ParameterContainerConfigurationMap configuration = new ParameterContainerConfigurationMap();
		configuration.putHolder(ParameterNameVersion.Version, new Parameter_uchar8());
		// CurveInfos is the entry that KeFSWeldingCurveProvider.loadCurveInfos reads back as
		// CurveInfo[].
		configuration.putHolder(ParameterNameCurveWizard.CurveInfos, new Parameter_CurveInfo_array(0));
		configuration.freeze();
		return configuration;
	}

	@Override
	protected ParameterContainerConfiguration createSecondaryConfiguration(ParameterContainerConfiguration primaryConfiguration) {
		// Returning null means this version has no secondary configuration.
		return null;
	}
}
