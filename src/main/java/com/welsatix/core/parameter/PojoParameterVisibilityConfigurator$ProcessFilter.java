/*
 * Visibility source tied to the welding-process parameter. Its condition holds while the selected
 * process is in the given set, and it re-evaluates each time that parameter notifies.
 */
package com.welsatix.core.parameter;

import java.util.Set;

class PojoParameterVisibilityConfigurator$ProcessFilter extends AbstractVisibilityFilter {

	private final WeldingProcessParameter parameter;
	private final Set<WeldingProcess> processes;

	public PojoParameterVisibilityConfigurator$ProcessFilter(WeldingProcessParameter parameter, Set<WeldingProcess> processes) {
		// The two-argument form reports VISIBLE for a matching process; the configurator passes
		// HIDDEN instead for processes that must hide a parameter.
		this(parameter, processes, ParameterVisibility.VISIBLE);
	}

	public PojoParameterVisibilityConfigurator$ProcessFilter(
		WeldingProcessParameter parameter,
		Set<WeldingProcess> processes,
		ParameterVisibility visibilityWhenSatisfied) {
		super(
			visibilityWhenSatisfied,
			matchesProcess(parameter, processes)
		);
		this.parameter = parameter;
		this.processes = processes;

		parameter.addObserver(new PojoParameterVisibilityConfigurator$ProcessFilter$ProcessParameterObserver(this));
	}

	@Override
	protected boolean isConditionMet() {
		return matchesProcess(parameter, processes);
	}

	private static boolean matchesProcess(WeldingProcessParameter parameter, Set<WeldingProcess> processes) {
		return processes.contains(parameter.getProcess());
	}
}
