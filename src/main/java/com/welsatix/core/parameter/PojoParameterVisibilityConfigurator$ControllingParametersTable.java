/*
 * Maps each dependent parameter to the on/off parameter that controls it. The configurator gives
 * every key an off filter, which hides the key while its controller is inactive or set to OFF.
 */
package com.welsatix.core.parameter;

import java.util.HashMap;

final class PojoParameterVisibilityConfigurator$ControllingParametersTable extends HashMap<ParameterName, ParameterName> {

	private static final long serialVersionUID = 1L;

	{
		put(ParameterNameMemoryChannel.HotStartLevel, ParameterNameMemoryChannel.HotStartOn);
		put(ParameterNameMemoryChannel.HotStart2TTime, ParameterNameMemoryChannel.HotStartOn);

		// For example, CraterFillTime, CraterFillStepLevel and the other crater-fill settings
		// disappear whenever CraterFillOn reads OFF.
		put(ParameterNameMemoryChannel.CraterFillStepLevel, ParameterNameMemoryChannel.CraterFillOn);
		put(ParameterNameMemoryChannel.CraterFillEndLevel, ParameterNameMemoryChannel.CraterFillOn);
		put(ParameterNameMemoryChannel.CraterFillTime, ParameterNameMemoryChannel.CraterFillOn);
		put(ParameterNameMemoryChannel.CraterFill4TTimerOn, ParameterNameMemoryChannel.CraterFillOn);

		put(ParameterNameMemoryChannel.WisePenetrationCurrentPercent, ParameterNameMemoryChannel.WisePenetrationOn);

		put(ParameterNameWrapper.UserADSCPercent, ParameterNameMemoryChannel.WiseFusionOn);
	}
}
