/*
 * Lists, per welding process, the parameters shown only while that process is selected. After
 * inversion, a parameter that appears here is tied to exactly the processes that list it.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.CollectionFactory;

import java.util.HashMap;
import java.util.Set;

final class PojoParameterVisibilityConfigurator$VisibleParametersTable extends HashMap<WeldingProcess, Set<ParameterName>> {

	private static final long serialVersionUID = 1L;

	{
		// UserWireFeedSpeed appears under eight processes, every one except MMA, CC and CV, so it
		// is not shown under those three.
		put(WeldingProcess.MIG, setOf(
			ParameterNameMinMax.UserWireFeedSpeed,
			ParameterNameMinMax.UserVoltage,
			ParameterNameMemoryChannel.Dynamics,
			ParameterNameMemoryChannel.StartPower
		));
		// WisePenetrationOn is listed only here, so it shows only under ONEMIG; its dependent
		// current percentage is hidden separately while it is off.
		put(WeldingProcess.ONEMIG, setOf(
			ParameterNameMinMax.UserWireFeedSpeed,
			ParameterNameMinMax.FineTuning,
			ParameterNameMemoryChannel.Dynamics,
			ParameterNameMemoryChannel.StartPower,
			ParameterNameMemoryChannel.WisePenetrationOn
		));
		put(WeldingProcess.PULSEMIG, setOf(
			ParameterNameMinMax.UserWireFeedSpeed,
			ParameterNameMinMax.FineTuning,
			ParameterNameMemoryChannel.Dynamics,
			ParameterNameMemoryChannel.PulseCurrentPercent,
			ParameterNameMemoryChannel.StartPower
		));
		put(WeldingProcess.DOUBLEPULSEMIG, setOf(
			ParameterNameMinMax.UserWireFeedSpeed,
			ParameterNameMinMax.FineTuning,
			ParameterNameMemoryChannel.Dynamics,
			ParameterNameMemoryChannel.PulseCurrentPercent,
			ParameterNameWrapper.UserDPulseAmplitude,
			ParameterNameWrapper.UserDPulseFrequency,
			ParameterNameMemoryChannel.StartPower
		));
		put(WeldingProcess.WISEROOT, setOf(
			ParameterNameMinMax.UserWireFeedSpeed,
			ParameterNameMinMax.BaseCurrentPercent,
			ParameterNameMinMax.FormingPulsePercent,
			ParameterNameMemoryChannel.SynergeticStartTime,
			ParameterNameMemoryChannel.StartVoltage
		));
		put(WeldingProcess.WISETHIN, setOf(
			ParameterNameMinMax.UserWireFeedSpeed,
			ParameterNameMinMax.BaseCurrentPercent,
			ParameterNameMinMax.FormingPulsePercent,
			ParameterNameMemoryChannel.SynergeticStartTime,
			ParameterNameMemoryChannel.StartVoltage
		));
		put(WeldingProcess.PIPEROOT, setOf(
			ParameterNameMinMax.UserWireFeedSpeed,
			ParameterNameMinMax.FineTuning
		));
		put(WeldingProcess.WISETHINPLUS, setOf(
			ParameterNameMinMax.UserWireFeedSpeed,
			ParameterNameMinMax.FineTuning
		));
		// MMA, CC and CV replace wire feed speed with current or voltage. StartPower, by contrast,
		// is listed under every process except WISEROOT, WISETHIN, PIPEROOT and WISETHINPLUS.
		put(WeldingProcess.MMA, setOf(
			ParameterNameMinMax.UserCurrent,
			ParameterNameMemoryChannel.ArcForce,
			ParameterNameMemoryChannel.StartPower
		));
		put(WeldingProcess.CC, setOf(
			ParameterNameMinMax.UserCurrent,
			ParameterNameMemoryChannel.Dynamics,
			ParameterNameMemoryChannel.StartPower
		));
		put(WeldingProcess.CV, setOf(
			ParameterNameMinMax.UserVoltage,
			ParameterNameMemoryChannel.Dynamics,
			ParameterNameMemoryChannel.StartPower
		));
	}

	private Set<ParameterName> setOf(ParameterName ... names) {
		return CollectionFactory.unmodifiableSetOf(names);
	}
}
