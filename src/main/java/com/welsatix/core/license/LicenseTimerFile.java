/*
 * Maps a stored data version to its container: version 1 yields a new LicenseTimerDataV1, every
 * other version yields null.
 */
package com.welsatix.core.license;

import com.welsatix.core.parameter.value.ParameterContainer;
import com.welsatix.core.parameter.value.ParameterFileBase;

class LicenseTimerFile extends ParameterFileBase
{
	@Override
	protected ParameterContainer createContainer(int dataVersion)
	{
		return dataVersion == 1 ? new LicenseTimerDataV1() : null;
	}
}
