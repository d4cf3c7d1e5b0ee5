/*
 * Lists, per welding process, the parameters to hide while that process is selected; the
 * configurator inverts it so that each parameter maps to the processes that hide it.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.CollectionFactory;

import java.util.HashMap;
import java.util.Set;

final class PojoParameterVisibilityConfigurator$HiddenParametersTable extends HashMap<WeldingProcess, Set<ParameterName>> {

	private static final long serialVersionUID = 1L;

	{
		// This table is consulted only for names absent from the visible table, so an entry here
		// never overrides one there; HotStartOn, for example, is hidden while the process is MIG.
		put(WeldingProcess.MIG, setOf(
			ParameterNameMemoryChannel.HotStartOn,
			ParameterNameMemoryChannel.CraterFillOn,
			ParameterNameMemoryChannel.WiseFusionOn
		));
		put(WeldingProcess.PIPEROOT, setOf(
			ParameterNameMemoryChannel.WiseFusionOn
		));
		put(WeldingProcess.MMA, setOf(
			CurveFilterControl.CurveFilter.MATERIAL_GROUP,
			CurveFilterControl.CurveFilter.MATERIAL,
			CurveFilterControl.CurveFilter.WIRE_DIAMETER,
			CurveFilterControl.CurveFilter.GAS
		));
		put(WeldingProcess.CC, setOf(
			CurveFilterControl.CurveFilter.MATERIAL_GROUP,
			CurveFilterControl.CurveFilter.MATERIAL,
			CurveFilterControl.CurveFilter.WIRE_DIAMETER,
			CurveFilterControl.CurveFilter.GAS
		));
		put(WeldingProcess.CV, setOf(
			CurveFilterControl.CurveFilter.MATERIAL_GROUP,
			CurveFilterControl.CurveFilter.MATERIAL,
			CurveFilterControl.CurveFilter.WIRE_DIAMETER,
			CurveFilterControl.CurveFilter.GAS
		));
	}

	private Set<ParameterName> setOf(ParameterName ... names) {
		return CollectionFactory.unmodifiableSetOf(names);
	}
}
