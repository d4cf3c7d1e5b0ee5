/*
 * Attaches visibility sources to the parameters of a parameter list. In memory-channel lists a
 * parameter can collect up to four filters, bound to the welding process, an on/off controller,
 * the match function and a wrapper option. A single filter becomes the parameter's source
 * directly, several are combined so that all must report VISIBLE, and a parameter with none keeps
 * whatever source it already had. The static tables are built and inverted once, when the class
 * loads.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.CollectionFactory;
import com.welsatix.core.exceptions.NotImplementedException;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

class PojoParameterVisibilityConfigurator implements ParameterVisibilityConfigurator {

	private static final Map<WeldingProcess, Set<ParameterName>> visibleParametersByProcess =
		Collections.unmodifiableMap(new PojoParameterVisibilityConfigurator$VisibleParametersTable());

	/**
	 * This field must come after visibleParametersByProcess: static fields initialise in source
	 * order, so inverting any earlier would read null.
	 */
	private static final Map<ParameterName, Set<WeldingProcess>> processesByVisibleParameter =
		invertMapping(visibleParametersByProcess);

	private static final Map<WeldingProcess, Set<ParameterName>> hiddenParametersByProcess =
		Collections.unmodifiableMap(new PojoParameterVisibilityConfigurator$HiddenParametersTable());

	private static final Map<ParameterName, Set<WeldingProcess>> processesByHiddenParameter =
		invertMapping(hiddenParametersByProcess);

	private static final Map<ParameterName, ParameterName> controllingParameterByParameter =
		Collections.unmodifiableMap(new PojoParameterVisibilityConfigurator$ControllingParametersTable());

	@Inject
	public PojoParameterVisibilityConfigurator() {
	}

	@Override
	public void configureVisibility(ParameterListType parameterListType, ParameterList parameterList) {
		// Both memory-channel list types share one configuration; any type other than these and
		// SYSTEM_CONFIG throws NotImplementedException.
		if (parameterListType == ParameterListType.MEMORY_CHANNEL_MIG ||
			parameterListType == ParameterListType.MEMORY_CHANNEL_MMA) {

			configureMemoryChannel(parameterList);
		} else if (parameterListType == ParameterListType.SYSTEM_CONFIG) {
			configureSystemConfig(parameterList);
		} else {
			throw new NotImplementedException(String.format("Visibility configuration not implemented for %s.", parameterListType));
		}
	}

	private void configureMemoryChannel(ParameterList parameterList) {

		// Fetched once per list and shared by every process filter built below, so all of them
		// follow the same process parameter.
		WeldingProcessParameter processParameter = getWeldingProcessParameter(parameterList);

		for (Parameter parameter : parameterList.getParameters()) {

			Set<ParameterVisibilitySource> filters = CollectionFactory.newHashSet();

			addProcessFilter(filters, parameter, processParameter);
			addOffFilter(filters, parameter, parameterList);
			addMatchFunctionFilter(filters, parameter, parameterList);
			addWrapperOptionFilter(filters, parameter, parameterList);

			// With zero filters the parameter is left untouched. With more than one, for example a
			// process filter plus an off filter, the parameter shows only when both report
			// VISIBLE.
			if (filters.size() == 1) {
				parameter.setVisibilitySource(filters.iterator().next());
			} else if (filters.size() > 1) {
				parameter.setVisibilitySource(new PojoParameterVisibilityConfigurator$CompositeVisibilityFilter(filters));
			}
		}
	}

	private void configureSystemConfig(ParameterList parameterList) {

		// Only the wrapper-option filter applies to system-config lists, so each parameter gets at
		// most that one source.
		for (Parameter parameter : parameterList.getParameters()) {
			Set<ParameterVisibilitySource> filters = CollectionFactory.newHashSet();

			addWrapperOptionFilter(filters, parameter, parameterList);

			if (filters.size() == 1) {
				parameter.setVisibilitySource(filters.iterator().next());
			} else if (filters.size() > 1) {
				parameter.setVisibilitySource(new PojoParameterVisibilityConfigurator$CompositeVisibilityFilter(filters));
			}
		}
	}

	private void addProcessFilter(Set<ParameterVisibilitySource> filters, Parameter parameter, WeldingProcessParameter processParameter) {
		Set<WeldingProcess> visibleProcesses = processesByVisibleParameter.get(parameter.getName());
		Set<WeldingProcess> hiddenProcesses = processesByHiddenParameter.get(parameter.getName());
		// A name in the visible table wins, and the hidden table is consulted only otherwise.
		// WiseFusionOn, absent from the visible table, therefore gets a filter that reports HIDDEN
		// under MIG and PIPEROOT.
		if (visibleProcesses != null) {
			filters.add(new PojoParameterVisibilityConfigurator$ProcessFilter(processParameter, visibleProcesses));
		} else if (hiddenProcesses != null) {
			filters.add(new PojoParameterVisibilityConfigurator$ProcessFilter(processParameter, hiddenProcesses, ParameterVisibility.HIDDEN));
		}
	}

	private void addOffFilter(Set<ParameterVisibilitySource> filters, Parameter parameter, ParameterList parameterList) {

		ParameterName controller = controllingParameterByParameter.get(parameter.getName());
		if (controller != null) {
			// The controller is read from the same list that the dependent parameter belongs to.
			AbstractParameter controllerParameter = parameterList.getParameter(controller, AbstractParameter.class);
			filters.add(new PojoParameterVisibilityConfigurator$OffFilter(controllerParameter));
		}
	}

	private void addMatchFunctionFilter(Set<ParameterVisibilitySource> filters, Parameter parameter, ParameterList parameterList) {
		ParameterName name = parameter.getName();
		// Lists without a match-function parameter give these two parameters no match filter. When
		// it is present, MinilogLevel shows only while the selected option's display name equals
		// MATCH_MINILOG, whether or not the match function is active.
		if (parameterList.containsParameter(ParameterNameComposite.MATCH_FUNCTION)) {
			MatchFunctionParameter matchFunction = parameterList.getParameter(ParameterNameComposite.MATCH_FUNCTION, MatchFunctionParameter.class);
			if (name.equals(ParameterNameMemoryChannel.MinilogLevel)) {
				filters.add(new PojoParameterVisibilityConfigurator$OptionNameFilter(matchFunction, MatchFunction.MATCH_MINILOG.name(), false));
			} else if (name.equals(ParameterNameMemoryChannel.MatchMemoryChannelNumber)) {
				filters.add(new PojoParameterVisibilityConfigurator$OptionNameFilter(matchFunction, MatchFunction.MATCH_MEMORY_CHANNEL.name(), false));
			}
		}
	}

	private void addWrapperOptionFilter(Set<ParameterVisibilitySource> filters, Parameter parameter, ParameterList parameterList) {
		ParameterName name = parameter.getName();
		// Numeric wrapper names are shown only while their wrapper parameter is active and has the
		// custom option selected, compared by display name.
		if (name instanceof ParameterNameWrapper.ParameterNameNumericWrapper) {
			WrapperOptionParameter wrapper = parameterList.getParameter(((ParameterNameWrapper.ParameterNameNumericWrapper)name).getWrapperParameterName(), WrapperOptionParameter.class);
			filters.add(new PojoParameterVisibilityConfigurator$OptionNameFilter(wrapper, Option.getCustomOption().getDisplayName(), true));
		}
	}

	private static Map<ParameterName, Set<WeldingProcess>> invertMapping(Map<WeldingProcess, Set<ParameterName>> map) {

		Map<ParameterName, Set<WeldingProcess>> inverted = CollectionFactory.newHashMap();

		// For example, MMA and CC both list UserCurrent, so the inverted entry maps UserCurrent to
		// {MMA, CC}, and each name from its asList gets that same set.
		for (WeldingProcess process : map.keySet()) {
			for (ParameterName parameter : map.get(process)) {
				addMinMaxParameters(inverted, parameter, process);
				addProcessToParameter(inverted, parameter, process);
			}
		}

		// Replacing the values of existing keys is not a structural change, so doing it while
		// iterating keySet raises no ConcurrentModificationException; every set is read-only
		// before the map is returned.
		for (ParameterName parameter : inverted.keySet()) {
			inverted.put(parameter, Collections.unmodifiableSet(inverted.get(parameter)));
		}

		return Collections.unmodifiableMap(inverted);
	}

	// A min/max parameter also maps each of the parameters it consists of to the process.
	private static void addMinMaxParameters(Map<ParameterName, Set<WeldingProcess>> map, ParameterName parameter, WeldingProcess process) {
		if (parameter instanceof ParameterNameMinMax) {
			for (ParameterName minmax : ((ParameterNameMinMax)parameter).asList()) {
				addProcessToParameter(map, minmax, process);
			}
		}
	}

	private static void addProcessToParameter(Map<ParameterName, Set<WeldingProcess>> map, ParameterName parameter, WeldingProcess process) {
		// The first sighting of a name creates its set, and later processes are added to it; a
		// repeated process is absorbed by the set.
		if (!map.containsKey(parameter)) {
			map.put(parameter, new HashSet<WeldingProcess>());
		}
		map.get(parameter).add(process);
	}

	private WeldingProcessParameter getWeldingProcessParameter(ParameterList parameterList) {
		return parameterList.getParameter(CurveFilterControl.CurveFilter.WELDING_PROCESS, WeldingProcessParameter.class);
	}
}
