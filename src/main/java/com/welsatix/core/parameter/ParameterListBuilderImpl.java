/*
 * Assembles a ParameterList from the group configurations for a list type and machine family. A
 * memory-channel list is built for a MIG or MMA process, and a system configuration list is built
 * with no process. Each configured name is resolved by a chain of handlers tried in fixed order,
 * each creating parameter objects through converters, composite classes or merges into an earlier
 * parameter. Afterwards the visibility, license and read-only configurators run over the finished
 * list, stored values are loaded into hidden parameters, and every parameter is refreshed. The
 * ParameterList is both the result and the ConversionContext given to converters. Some handlers
 * look up parameters built earlier, so the order of names in a group configuration matters.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Assert;
import com.welsatix.core.CollectionFactory;
import com.welsatix.core.curve.CurveException;
import com.welsatix.core.curve.WeldingCurveCollection;
import com.welsatix.core.curve.WeldingCurveProvider;
import com.welsatix.core.kebus.KeBusSubsystem;
import com.welsatix.core.license.LicenseCollection;
import com.welsatix.core.license.LicenseProvider;
import com.welsatix.core.parameter.CurveFilterControl.CurveFilter;
import com.welsatix.core.parameter.ParameterListConfigurationProvider.ParameterGroupConfiguration;
import com.welsatix.core.parameter.converter.ConversionContext;
import com.welsatix.core.parameter.converter.ParameterConversionException;
import com.welsatix.core.parameter.converter.ParameterConverter;
import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.symbol.SymbolWeld;
import com.welsatix.core.weldingmachine.DatabaseDeviceInfo;
import com.welsatix.core.weldingmachine.Family;
import com.welsatix.core.weldingmachine.PowerSourceType;
import com.welsatix.core.weldingmachine.WeldingMachineInformation;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of ParameterListBuilder.
 */
class ParameterListBuilderImpl implements ParameterListBuilder {

	private final static Logger logger = LoggerFactory.getLogger(ParameterListBuilderImpl.class);
	/**
	 * Collaborators are held for the builder's lifetime and shared by every build call; the
	 * builder keeps no per-build state, and each build makes a new ParameterList.
	 */
	private final ParameterDescriptionProvider descriptionProvider;
	private final ParameterListConfigurationProvider listConfigurationProvider;
	private final ParameterVisibilityConfigurator visibilityConfigurator;
	private final ParameterLicenseConfigurator licenseConfigurator;
	private final ParameterReadOnlyStateConfigurator readOnlyStateConfigurator;
	private final WeldingCurveProvider weldingCurveProvider;
	private final LicenseProvider licenseProvider;
	private final WeldingMachineInformation weldingMachineInformation;

	/**
	 * Constructs ParameterListBuilderImpl.
	 */
	@Inject
	public ParameterListBuilderImpl(ParameterDescriptionProvider descriptionProvider,
			ParameterListConfigurationProvider listConfigurationProvider,
			ParameterVisibilityConfigurator visibilityConfigurator,
			ParameterLicenseConfigurator licenseConfigurator,
			ParameterReadOnlyStateConfigurator readOnlyStateConfigurator,
			WeldingCurveProvider weldingCurveProvider, LicenseProvider licenseProvider,
			WeldingMachineInformation weldingMachineInformation) {
		this.descriptionProvider = descriptionProvider;
		this.listConfigurationProvider = listConfigurationProvider;
		this.visibilityConfigurator = visibilityConfigurator;
		this.licenseConfigurator = licenseConfigurator;
		this.readOnlyStateConfigurator = readOnlyStateConfigurator;
		this.weldingCurveProvider = weldingCurveProvider;
		this.licenseProvider = licenseProvider;
		this.weldingMachineInformation = weldingMachineInformation;
	}

	@Override
	public ParameterList build(ParameterValueAccess valueAccess,
			DatabaseDeviceInfo deviceInfo, WeldingProcess.Type process)
			throws ParameterConversionException {
		// Only MIG and MMA map to a list type; any other process throws IllegalArgumentException,
		// and a null process throws NullPointerException from the enum switch.
		ParameterListType listType = listTypeFor(process);
		return buildList(valueAccess, listType, deviceInfo, process);
	}

	@Override
	public ParameterList build(ParameterValueAccess valueAccess,
			DatabaseDeviceInfo deviceInfo) throws ParameterConversionException {
		// The system configuration list has no welding process, so null travels down to the
		// special handlers, including the active curve parameter if the configuration names
		// WELDING_CURVE.
		return buildList(valueAccess, ParameterListType.SYSTEM_CONFIG, deviceInfo, null);
	}

	/**
	 * MIG maps to MEMORY_CHANNEL_MIG and MMA maps to MEMORY_CHANNEL_MMA; the local exists only to
	 * be returned after the switch.
	 */
	private ParameterListType listTypeFor(WeldingProcess.Type process) {
		ParameterListType listType;
		switch (process) {
			case MIG:
				listType = ParameterListType.MEMORY_CHANNEL_MIG;
				break;
			case MMA:
				listType = ParameterListType.MEMORY_CHANNEL_MMA;
				break;
			default:
				throw new IllegalArgumentException("Unsupported welding process type.");
		}
		return listType;
	}

	private ParameterList buildList(ParameterValueAccess valueAccess, ParameterListType listType,
			DatabaseDeviceInfo deviceInfo, WeldingProcess.Type process)
			throws ParameterConversionException {
		// deviceInfo is dereferenced here, so it must be non-null for every build; its subsystem
		// drives license, curve and read-only lookups, and its family selects the group
		// configurations.
		KeBusSubsystem subsystem = deviceInfo.getSubsystem();
		Family family = deviceInfo.getFamily();
		List<ParameterGroupConfiguration> groupConfigurations =
				listConfigurationProvider.getGroupConfigurations(listType, family);
		ParameterList parameterList =
				buildParameters(valueAccess,
						groupConfigurations,
						subsystem,
						process,
						deviceInfo);
		// The three configurators run only after every group has been built, so they act on the
		// complete list rather than on partial groups.
		visibilityConfigurator.configureVisibility(listType, parameterList);
		licenseConfigurator.configure(listType, parameterList, subsystem);
		readOnlyStateConfigurator.configureReadOnlyState(subsystem, listType, parameterList);
		// Runs after the configurators because it loads values only into parameters whose
		// isActive() is true, and those parameters were created with converter defaults rather
		// than stored values.
		applyStoredValues(parameterList, valueAccess);
		// Refresh comes last so each parameter recomputes from its final state, after
		// configuration and value loading.
		finishParameters(parameterList);
		return parameterList;
	}

	private ParameterList buildParameters(ParameterValueAccess valueAccess,
			List<ParameterGroupConfiguration> groupConfigurations, KeBusSubsystem subsystem,
			WeldingProcess.Type process, DatabaseDeviceInfo deviceInfo)
			throws ParameterConversionException {
		// The same object is passed below both as the list to fill and as the ConversionContext,
		// which is why several handlers receive parameterList twice.
		ParameterList parameterList = new ParameterList();
		for (ParameterGroupConfiguration groupConfiguration : groupConfigurations) {
			// Collects the entries shown in this group. Parameters merged into another parameter,
			// or registered only on parameterList, do not land here.
			List<Parameter> parameters = CollectionFactory.newArrayList();
			for (ParameterName parameterName : groupConfiguration.getParameterNames()) {
				// Handlers are tried in this order, and the first that returns true claims the
				// name. Because addDescribedParameter comes before the special and min-max
				// handlers, those two are reached only for names the description provider has no
				// description for. For example, a ParameterNameWrapper is always taken by the
				// first handler, even if it also has a description. A name that no handler claims
				// is reported through Assert.unreachable.
				if (addWrapperParameter(parameterList, parameters, parameterName, parameterList,
						valueAccess) != true
						&& addCurveLimitParameter(parameterList, parameterName) != true
						&& addCurveAccessParameter(parameterList, parameterName) != true
						&& addDescribedParameter(valueAccess, parameterList, parameterList,
								parameters, parameterName) != true
						&& addSpecialParameter(parameterList, parameters, parameterName,
								valueAccess, subsystem, process, deviceInfo, parameterList) != true
						&& addMinMaxParameter(parameterList, parameters, parameterName,
								parameterList, valueAccess) != true) {
					Assert.unreachable("No parameter description for " + parameterName);
				}
			}
			// A disabled group's parameters are still built, and any flat registrations on
			// parameterList stay, but the group itself is not added.
			if (groupConfiguration.isEnabled()) {
				parameterList.addGroups(new ParameterGroup(groupConfiguration.getGroupName(),
						parameters));
			}
		}
		return parameterList;
	}

	/**
	 * Returns false only when the provider has no description for the name, which lets the
	 * caller's chain move on to the next handler.
	 */
	private boolean addDescribedParameter(ParameterValueAccess valueAccess,
			ParameterList parameterList, ConversionContext conversionContext,
			List<Parameter> parameters, ParameterName parameterName)
			throws ParameterConversionException {
		boolean isDescribed = true;
		if (descriptionProvider.hasDescription(parameterName)) {
			ParameterDescription referredDescription =
					descriptionProvider.getDescription(parameterName);
			Parameter convertedParameter =
					createFromDescription(referredDescription, conversionContext, valueAccess);
			ParameterName secondaryName = referredDescription.getSecondaryName();
			if (secondaryName != null) {
				// A described parameter with a secondary name becomes a child of that primary. The
				// primary is searched in the current group's list, so it must appear earlier in
				// the same group. The child is registered only on the flat parameterList.
				mergeParameter(parameters, convertedParameter, secondaryName);
				parameterList.addParameters(convertedParameter);
			} else {
				parameters.add(convertedParameter);
			}
		} else {
			isDescribed = false;
		}
		return isDescribed;
	}

	/**
	 * Chooses how a child joins its primary. A numeric child goes through addNumericParameter when
	 * the primary's name is a ParameterNameWrapper or the primary is itself a NumericParameter.
	 * Anything else becomes a linked parameter. For example, a numeric child under a wrapper
	 * option is added as numeric, while a boolean child under an option is linked.
	 */
	private void mergeParameter(List<Parameter> parameters, Parameter convertedParameter,
			ParameterName secondaryName) {
		AbstractParameter primaryParameter =
				ParameterExtensions.findParameter(parameters, secondaryName, AbstractParameter.class);
		if (primaryParameter.getName() instanceof ParameterNameWrapper
				&& convertedParameter instanceof NumericParameter) {
			primaryParameter.addNumericParameter((NumericParameter) convertedParameter);
		} else if (primaryParameter instanceof NumericParameter
				&& convertedParameter instanceof NumericParameter) {
			primaryParameter.addNumericParameter((NumericParameter) convertedParameter);
		} else {
			primaryParameter.addLinkedParameter(convertedParameter);
		}
	}

	/**
	 * Builds the parameter from its description, then narrows it with castParameter, so the
	 * converter for that name must produce a BooleanParameter.
	 */
	private BooleanParameter createBooleanParameter(ParameterName parameterName,
			ConversionContext conversionContext, ParameterValueAccess valueAccess)
			throws ParameterConversionException {
		Parameter parameter = createParameter(parameterName, conversionContext, valueAccess);
		return ParameterExtensions.castParameter(parameter, BooleanParameter.class);
	}

	/**
	 * Calls getDescription without a hasDescription check, so it is used only for names that the
	 * callers in this class pass as always described.
	 */
	private Parameter createParameter(ParameterName parameterName,
			ConversionContext conversionContext, ParameterValueAccess valueAccess)
			throws ParameterConversionException {
		ParameterDescription convertedParameterDescription =
				descriptionProvider.getDescription(parameterName);
		return createFromDescription(convertedParameterDescription, conversionContext, valueAccess);
	}

	/**
	 * Hidden descriptions get the converter's default, without reading valueAccess. Their stored
	 * value is loaded later by applyStoredValues, once the configurators have run. Visible
	 * descriptions are created directly from the stored value, read under the description's name
	 * and the converter's value class.
	 */
	private Parameter createFromDescription(ParameterDescription parameterDescription,
			ConversionContext conversionContext, ParameterValueAccess valueAccess)
			throws ParameterConversionException {
		Parameter parameter;
		if (parameterDescription.isHidden()) {
			Class<?> valueClass =
					parameterDescription.getConverter().getValueClass();
			parameter = createDefault(parameterDescription, conversionContext, valueClass);
		} else {
			Class<?> valueClass =
					parameterDescription.getConverter().getValueClass();
			parameter =
					convertFromAccess(parameterDescription, valueAccess, conversionContext,
							valueClass);
		}
		return parameter;
	}

	/**
	 * Only parameters that are active, described and hidden are touched. Composite parameters
	 * built by the special handlers have no description of their own and are skipped here.
	 */
	private void applyStoredValues(ParameterList parameterList, ParameterValueAccess valueAccess) throws ParameterConversionException {
		for (Parameter parameter : parameterList.getParameters()) {
			if (parameter.isActive()) {
				ParameterName parameterName = parameter.getName();
				if (descriptionProvider.hasDescription(parameterName)) {
					ParameterDescription parameterDescription =
							descriptionProvider.getDescription(parameterName);
					if (parameterDescription.isHidden()) {
						loadValue(parameter, parameterDescription, valueAccess);
					}
				}
			}
		}
	}

	private void finishParameters(ParameterList parameterList) {
		for (Parameter parameter : parameterList.getParameters()) {
			parameter.refresh();
		}
	}

	/**
	 * Reads the stored value under the description's name, then lets the converter update the
	 * existing parameter in place with the flag set to true. isValueAccepted is called only when
	 * updateValue returns true.
	 */
	private <TValue> void loadValue(Parameter parameter, ParameterDescription parameterDescription, ParameterValueAccess valueAccess)
	throws ParameterConversionException {
		ParameterConverter converter = parameterDescription.getConverter();
		Object parameterValue = valueAccess.getValue(parameterDescription.getName(), converter.getValueClass());
		if (converter.updateValue(parameter, parameterValue, true)) {
			parameter.isValueAccepted(valueAccess);
		}
	}

	/**
	 * Reads the raw stored value typed by the converter's value class and lets the converter build
	 * the parameter from it.
	 */
	private <TValue> Parameter convertFromAccess(
			ParameterDescription parameterDescription, ParameterValueAccess valueAccess, ConversionContext conversionContext,
			Class<TValue> valueClass) throws ParameterConversionException {
		return parameterDescription.getConverter().create(valueAccess.getValue(parameterDescription.getName(), valueClass), conversionContext);
	}

	private <TValue> Parameter createDefault(ParameterDescription parameterDescription, ConversionContext conversionContext, Class<TValue> valueClass)
			throws ParameterConversionException {
		return parameterDescription.getConverter().createDefault(conversionContext);
	}

	/**
	 * Dispatches by identity comparison against the name constants, so only those exact constant
	 * instances match. Returns false for all other names so that addMinMaxParameter can try them.
	 */
	private boolean addSpecialParameter(ParameterList parameterList, List<Parameter> parameters,
			ParameterName parameterName, ParameterValueAccess valueAccess,
			KeBusSubsystem subsystem,
			WeldingProcess.Type process,
			DatabaseDeviceInfo deviceInfo,
			ConversionContext conversionContext) throws ParameterConversionException {
		boolean isSpecial = true;
		// False when deviceInfo is null. For a FastMig X device, GunTriggerMode receives false as
		// its second argument; for other families it receives true.
		boolean isFastMigX =
				deviceInfo != null && deviceInfo.getFamily().equals(Family.FASTMIG_X);
		if (parameterName == ParameterNameComposite.WELDING_CURVE) {
			// WELDING_CURVE dereferences deviceInfo directly, unlike the null-tolerant family
			// check above.
			Family family = deviceInfo.getFamily();
			addActiveCurveParameters(parameters, parameterName, valueAccess, subsystem, family,
					process);
		}
		else if (parameterName == ParameterNameComposite.CONTROL_MODE) {
			parameters.add(new ControlModeParameter(valueAccess));
		}
		else if (parameterName == ParameterNameComposite.WATER_COOLING) {
			parameters.add(new WaterCoolingParameter(valueAccess));
		}
		else if (parameterName == ParameterNameComposite.MATCH_FUNCTION) {
			// MATCH_FUNCTION is expected only in FastMig X lists, where it also creates the
			// minilog level as its child.
			Assert.assertTrue(isFastMigX, "Match function should not be in list.");
			addMatchFunction(
					parameterList,
					parameters,
					valueAccess,
					conversionContext);
		}
		else if (parameterName == ParameterNameMemoryChannel.MinilogLevel) {
			// On FastMig X the minilog level is created under the match function, so a standalone
			// MinilogLevel entry is expected only for other families.
			Assert.assertTrue(isFastMigX != true, "Minilog level should not be in list.");
			addMinilogLevel(
					parameterList,
					parameters,
					valueAccess,
					conversionContext,
					false);
		}
		else if (parameterName == ParameterNameMemoryChannel.GunTriggerMode) {
			parameters.add(new GunTriggerModeParameter(
					valueAccess,
					isFastMigX != true,
					licenseProvider.getCollection(subsystem)));
		}
		else if (parameterName == ParameterNameMemoryChannel.HotStartOn) {
			addHotStartParameter(parameters, valueAccess);
		}
		else if (parameterName == ParameterNameMemoryChannel.CraterFillOn) {
			addCraterFillParameter(parameters, valueAccess);
		}
		else if (parameterName == ParameterNameComposite.WISE_FUNCTION) {
			addWiseFunction(
					parameterList,
					parameters,
					conversionContext,
					valueAccess);
		}
		else if (parameterName == ParameterNameCalculated.WISE_PENETRATION_CURRENT) {
			// Adds nothing to the group list. WisePenetrationCurrentPercent and INFO_MEAN_CURRENT
			// must already be retrievable from parameterList, so both have to be configured before
			// this name.
			addWisePenetrationCurrent(
					parameterList,
					conversionContext);
		}
		else {
			isSpecial = false;
		}
		return isSpecial;
	}

	/**
	 * The match function must be added to the group list before the next two calls, because both
	 * merge into it by searching that list for MATCH_FUNCTION.
	 */
	private void addMatchFunction(ParameterList parameterList,
			List<Parameter> parameters, ParameterValueAccess valueAccess,
			ConversionContext conversionContext) throws ParameterConversionException {
		MatchFunctionParameter matchFunction = new MatchFunctionParameter(valueAccess);
		parameters.add(matchFunction);
		addMinilogLevel(parameterList, parameters, valueAccess, conversionContext, true);
		addMatchMemoryChannelNumber(parameterList, parameters, valueAccess);
	}

	/**
	 * With isMatchEnablingMinilog true, the level becomes a child of the match function and is
	 * registered only on parameterList; with false, it is a normal group entry.
	 */
	private void addMinilogLevel(ParameterList parameterList, List<Parameter> parameters,
			ParameterValueAccess valueAccess, ConversionContext conversionContext,
			boolean isMatchEnablingMinilog) throws ParameterConversionException {
		Parameter minilogLevel = createParameter(ParameterNameMemoryChannel.MinilogLevel, conversionContext, valueAccess);
		if (isMatchEnablingMinilog) {
			mergeParameter(parameters, minilogLevel, ParameterNameComposite.MATCH_FUNCTION);
			parameterList.addParameters(minilogLevel);
		} else {
			parameters.add(minilogLevel);
		}
	}

	/**
	 * The channel number is merged under the match function and registered on the flat list, so it
	 * does not show up as its own group entry.
	 */
	private void addMatchMemoryChannelNumber(ParameterList parameterList, List<Parameter> parameters,
			ParameterValueAccess valueAccess) {
		MatchMemoryChannelNumberParameter matchMemoryChannelNumber =
					new MatchMemoryChannelNumberParameter(valueAccess);
		mergeParameter(parameters, matchMemoryChannelNumber, ParameterNameComposite.MATCH_FUNCTION);
		parameterList.addParameters(matchMemoryChannelNumber);
	}

	/**
	 * Hot start is an on/off parameter built from its own name plus the matching min and max
	 * names, shown with the hot start symbol.
	 */
	private void addHotStartParameter(List<Parameter> parameters,
			ParameterValueAccess valueAccess) {
		UserOnOffParameter hotStart = new UserOnOffParameter(
				ParameterNameMemoryChannel.HotStartOn,
				ParameterNameMemoryChannel.HotStartOn_min,
				ParameterNameMemoryChannel.HotStartOn_max,
				valueAccess,
				SymbolWeld.HOT_START);
		parameters.add(hotStart);
	}

	/**
	 * Crater fill follows the hot start pattern, using its own name, min and max names and the
	 * crater fill symbol.
	 */
	private void addCraterFillParameter(List<Parameter> parameters,
			ParameterValueAccess valueAccess) {
		UserOnOffParameter craterFill = new UserOnOffParameter(
				ParameterNameMemoryChannel.CraterFillOn,
				ParameterNameMemoryChannel.CraterFillOn_min,
				ParameterNameMemoryChannel.CraterFillOn_max,
				valueAccess,
				SymbolWeld.CRATER_FILL_WITH_DOWN_LEVEL);
		parameters.add(craterFill);
	}

	/**
	 * Both flags are built from their descriptions and registered on parameterList, so the
	 * configurators and applyStoredValues can reach them. Only the composite that wraps the two
	 * flags goes into the group.
	 */
	private void addWiseFunction(ParameterList parameterList, List<Parameter> parameters,
			ConversionContext conversionContext, ParameterValueAccess valueAccess)
			throws ParameterConversionException {
		BooleanParameter wiseFusionOn = createBooleanParameter(
				ParameterNameMemoryChannel.WiseFusionOn,
				conversionContext,
				valueAccess);
		BooleanParameter wisePenetrationOn = createBooleanParameter(
				ParameterNameMemoryChannel.WisePenetrationOn,
				conversionContext,
				valueAccess);
		parameterList.addParameters(wiseFusionOn);
		parameterList.addParameters(wisePenetrationOn);
		parameters.add(new WiseFunctionParameter(wiseFusionOn, wisePenetrationOn));
	}

	/**
	 * The current is derived from the penetration percent and the curve's mean current, using the
	 * list's BigDecimal limit storage. It is merged as a child of the percent parameter, which is
	 * found in the flat list.
	 */
	private void addWisePenetrationCurrent(ParameterList parameterList,
			ConversionContext conversionContext) {
		NumericParameter percentParameter =
				parameterList.getParameter(
						ParameterNameMemoryChannel.WisePenetrationCurrentPercent,
						NumericParameter.class);
		NumericParameter meanCurrentParameter =
				parameterList.getParameter(
						ParameterNameCurveAccess.INFO_MEAN_CURRENT,
						NumericParameter.class);
		WisePenetrationCurrentParameter current = new WisePenetrationCurrentParameter(
				conversionContext.getLimitStorage(BigDecimal.class),
				percentParameter,
				meanCurrentParameter);
		parameterList.addParameters(current);
		mergeParameter(
				parameterList.getParameters(),
				current,
				ParameterNameMemoryChannel.WisePenetrationCurrentPercent);
	}

	/**
	 * A min-max name yields three numeric parameters: value, min and max. Each is built from its
	 * own description and registered on parameterList. The group gets one MinMaxNumericParameter
	 * over all three.
	 */
	private boolean addMinMaxParameter(ParameterList parameterList, List<Parameter> parameters,
			ParameterName parameterName, ConversionContext conversionContext,
			ParameterValueAccess valueAccess) throws ParameterConversionException {
		boolean isMinMax = parameterName instanceof ParameterNameMinMax;
		if (isMinMax) {
			ParameterNameMinMax minMaxParameter = (ParameterNameMinMax) parameterName;
			NumericParameter valueNumericParameter =
					createNumericParameter(
							minMaxParameter.getValueParameterName(),
							conversionContext,
							valueAccess);
			NumericParameter minNumericParameter =
					createNumericParameter(
							minMaxParameter.getMinParameterName(),
							conversionContext,
							valueAccess);
			NumericParameter maxNumericParameter =
					createNumericParameter(
							minMaxParameter.getMaxParameterName(),
							conversionContext,
							valueAccess);
			parameterList.addParameters(valueNumericParameter,
					minNumericParameter,
					maxNumericParameter);
			// The composite's description takes only the symbol and unit from the value
			// parameter's description, renamed to the min-max name.
			ParameterDescription minNumericParameterDescription =
					copyDescriptionWithName(
							parameterName,
							descriptionProvider
									.getDescription(minMaxParameter.getValueParameterName()));
			parameters.add(new MinMaxNumericParameter(minNumericParameterDescription,
					valueNumericParameter, minNumericParameter, maxNumericParameter));
		}
		return isMinMax;
	}

	/**
	 * The cast throws ClassCastException if the description's converter does not produce a
	 * NumericParameter.
	 */
	private NumericParameter createNumericParameter(ParameterName parameterName,
			ConversionContext conversionContext, ParameterValueAccess valueAccess)
			throws ParameterConversionException {
		ParameterDescription valueParameterDescription =
				descriptionProvider.getDescription(parameterName);
		return (NumericParameter) createFromDescription(
				valueParameterDescription,
				conversionContext,
				valueAccess);
	}

	/**
	 * A wrapper name builds one numeric master from the master name's description and registers it
	 * flat. Two views share that master. A WrapperOptionParameter under the wrapper name goes into
	 * the group. A WrapperNumericParameter under the numeric name is linked to the option and
	 * registered flat. Later described numerics whose secondary name is this wrapper are merged
	 * into the option through mergeParameter's wrapper branch.
	 */
	private boolean addWrapperParameter(ParameterList parameterList, List<Parameter> parameters,
			ParameterName parameterName, ConversionContext conversionContext,
			ParameterValueAccess valueAccess) throws ParameterConversionException {
		boolean isWrapper = parameterName instanceof ParameterNameWrapper;
		if (isWrapper) {
			ParameterNameWrapper wrapperName = (ParameterNameWrapper) parameterName;
			ParameterDescription masterParameterDescription =
					descriptionProvider.getDescription(wrapperName.getMasterParameterName());
			NumericParameter masterParameter =
					(NumericParameter) createFromDescription(
							masterParameterDescription,
							conversionContext,
							valueAccess);
			parameterList.addParameters(masterParameter);
			ParameterDescription wrappedParameterDescription =
					copyDescriptionWithName(wrapperName, masterParameterDescription);
			OptionParameter wrapper =
					new WrapperOptionParameter(wrappedParameterDescription, masterParameter);
			parameters.add(wrapper);
			ParameterDescription wrappedValueDescription =
					copyDescriptionWithName(
							wrapperName.getNumericParameterName(),
							masterParameterDescription);
			WrapperNumericParameter value = new WrapperNumericParameter(
					wrappedValueDescription,
					masterParameter);
			wrapper.addLinkedParameter(value);
			parameterList.addParameters(value);
		}
		return isWrapper;
	}

	private boolean addCurveLimitParameter(ParameterList parameterList, ParameterName parameterName) {
		boolean isCurveLimit = false;
		if (parameterName instanceof ParameterNameCurveLimit
				&& descriptionProvider.hasDescription(parameterName)) {
			// The active curve parameter is looked up on parameterList, so WELDING_CURVE must be
			// resolvable there by the time a curve-limit name is processed.
			ActiveCurveParameter activeCurveParameter =
					parameterList.getParameter(
							ParameterNameComposite.WELDING_CURVE,
							ActiveCurveParameter.class);
			ParameterDescription description = descriptionProvider.getDescription(parameterName);
			// Nothing is added to the group or list here. The name counts as handled once the
			// CurveLimitParameter is built from the active curve, the list's BigDecimal limit
			// storage and the machine's power source type.
			new CurveLimitParameter(description,
					activeCurveParameter,
					parameterList.getLimitStorage(BigDecimal.class),
					getPowerSourceType());
			isCurveLimit = true;
		}
		return isCurveLimit;
	}

	private boolean addCurveAccessParameter(ParameterList parameterList, ParameterName parameterName) {
		boolean isCurveAccess;
		if (parameterName instanceof ParameterNameCurveAccess
					&& descriptionProvider.hasDescription(parameterName)) {
			ParameterDescription parameterDescription =
					descriptionProvider.getDescription(parameterName);
			// Curve access parameters read through the list's curve access context. Each one must
			// name a parent as its secondary name, and that parent is searched in the flat list,
			// not in the current group.
			CurveAccessParameter curveInfoParameter =
					new CurveAccessParameter(parameterDescription,
							parameterList.getCurveAccessContext());
			Assert.assertNotNull(
					parameterDescription.getSecondaryName(),
					"Curve access parameter should have parent."
			);
			mergeParameter(
					parameterList.getParameters(),
					curveInfoParameter,
					parameterDescription.getSecondaryName());
			parameterList.addParameters(curveInfoParameter);
			isCurveAccess = true;
		} else {
			isCurveAccess = false;
		}
		return isCurveAccess;
	}

	/**
	 * Carries over only the symbol and unit. Any other setting of the source description is left
	 * to the builder's defaults.
	 */
	private static ParameterDescription copyDescriptionWithName(ParameterName parameterName,
			ParameterDescription parameterDescription) {
		return new ParameterDescription$Builder(parameterName)
				.setSymbol(parameterDescription.getSymbol())
				.setUnit(parameterDescription.getUnit())
				.build();
	}

	/**
	 * A curve lookup failure is logged at warn level, then rethrown as a
	 * ParameterConversionException for the WELDING_CURVE name, which aborts the whole build.
	 */
	private void addActiveCurveParameters(List<Parameter> parameters, ParameterName parameterName,
			ParameterValueAccess valueAccess, KeBusSubsystem subsystem, Family family,
			WeldingProcess.Type process) throws ParameterConversionException {
		try {
			List<Parameter> createdParameters = createCurveParameters(
					valueAccess, subsystem, family, process);
			parameters.addAll(createdParameters);
		} catch (CurveException exception) {
			logger.warn("Failed to create active curve parameter.", exception);
			throw new ParameterConversionException(parameterName, exception);
		}
	}

	private List<Parameter> createCurveParameters(ParameterValueAccess valueAccess,
			KeBusSubsystem subsystem, Family family, WeldingProcess.Type process)
			throws CurveException, ParameterConversionException {
		// Curves are chosen by subsystem and family, and licenses by subsystem. The process is
		// passed through, and is null when building the system configuration list.
		WeldingCurveCollection curveCollection =
				weldingCurveProvider.getCurveCollection(subsystem, family);
		LicenseCollection licenseCollection = licenseProvider.getCollection(subsystem);
		ActiveCurveParameter activeCurveParameter =
				new ActiveCurveParameter(
						valueAccess,
						curveCollection,
						licenseCollection,
						process);

		WeldingProcessParameter weldingProcessParameter =
				new WeldingProcessParameter(activeCurveParameter, valueAccess);

		// The four filters and the process parameter all share the one active curve parameter. The
		// returned order (material group, material, wire diameter, gas, process, active curve) is
		// the order they appear in the group. The fixed-size list is copied by addAll.
		return Arrays
				.asList(new Parameter[] {
						new CurveFilterParameter(CurveFilter.MATERIAL_GROUP, activeCurveParameter),
						new CurveFilterParameter(CurveFilter.MATERIAL, activeCurveParameter),
						new CurveFilterParameter(CurveFilter.WIRE_DIAMETER, activeCurveParameter),
						new CurveFilterParameter(CurveFilter.GAS, activeCurveParameter),
						weldingProcessParameter,
						activeCurveParameter });
	}

	/**
	 * Read from the injected machine information each time it is called; it is used only for curve
	 * limits.
	 */
	private PowerSourceType getPowerSourceType() {
		return weldingMachineInformation.getPowerSourceType();
	}

}
