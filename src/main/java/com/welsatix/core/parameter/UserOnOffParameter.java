/*
 * Option parameter with USER, OFF and ON choices, kept as three boolean flags in the parameter
 * value store. storeValue writes the flag triple for the current option, and readValue reads the
 * flags back and selects the matching option. The constructor resolves its starting option the
 * same way. A flag triple that matches no state yields a null option and a logged warning.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Assert;
import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.symbol.Symbol;
import com.welsatix.core.symbol.SymbolGeneral;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class UserOnOffParameter extends OptionParameter {

	private static final Logger LOG = LoggerFactory.getLogger(UserOnOffParameter.class);

	private final ParameterName primaryFlagParameter;
	private final ParameterName secondaryFlagParameter;
	private final ParameterName tertiaryFlagParameter;

	public UserOnOffParameter(
			ParameterName primaryFlag,
			ParameterName secondaryFlag,
			ParameterName tertiaryFlag,
			ParameterValueAccess parameterValueAccess,
			Symbol symbol) {
		// The starting option comes from flags already in the value store, so it is null when they
		// match none of the three states.
		super(
			createInformation(primaryFlag, symbol),
			resolveOption(parameterValueAccess, primaryFlag, secondaryFlag, tertiaryFlag)
		);
		this.primaryFlagParameter = primaryFlag;
		this.secondaryFlagParameter = secondaryFlag;
		this.tertiaryFlagParameter = tertiaryFlag;
	}

	@Override
	protected void storeValue(ParameterValueAccess parameterValueAccess) {
		UserOnOffParameter$Value selectedValue = getCurrentOption().getKeyAs(UserOnOffParameter$Value.class);

		// USER writes (false, false, true), ON writes all true and OFF writes all false, and each
		// of these triples reads back as the same option.
		if (selectedValue == UserOnOffParameter$Value.USER) {
			setFlags(parameterValueAccess, false, false, true);
		} else if (selectedValue == UserOnOffParameter$Value.ON) {
			setFlags(parameterValueAccess, true, true, true);
		} else if (selectedValue == UserOnOffParameter$Value.OFF) {
			setFlags(parameterValueAccess, false, false, false);
		} else {
			Assert.unreachable("Invalid value: " + selectedValue);
		}
	}

	@Override
	protected boolean readValue(ParameterValueAccess parameterValueAccess) {

		Option option = resolveOption(parameterValueAccess,
			primaryFlagParameter, secondaryFlagParameter, tertiaryFlagParameter);
		selectOption(option);

		// Reports false when the stored flags match none of the three states.
		return option != null;
	}

	private void setFlags(ParameterValueAccess vpm, boolean primary, boolean secondary, boolean tertiary) {
		vpm.setValue(primaryFlagParameter, primary);
		vpm.setValue(secondaryFlagParameter, secondary);
		vpm.setValue(tertiaryFlagParameter, tertiary);
	}

	// Maps the three stored flags to an option; returns null for combinations that match none.
	private static Option resolveOption(
			ParameterValueAccess vpm,
			ParameterName mainParameter,
			ParameterName primaryFlag,
			ParameterName secondaryFlag) {

		boolean primary = readFlag(vpm, mainParameter);
		boolean secondary = readFlag(vpm, primaryFlag);
		boolean tertiary = readFlag(vpm, secondaryFlag);

		Option option = null;

		// Flags arrive as first, second and third. USER needs only the second false and the third
		// true, with the first ignored, so (true, false, true) also reads as USER; (false, true,
		// true) matches nothing and leaves the option null.
		if (!secondary && tertiary) {
			option = optionFor(UserOnOffParameter$Value.USER);
		} else if (primary && secondary && tertiary) {
			option = optionFor(UserOnOffParameter$Value.ON);
		} else if (!primary && !secondary && !tertiary) {
			option = optionFor(UserOnOffParameter$Value.OFF);
		} else {
			LOG.warn("{} value was invalid and was changed to User.", mainParameter);
		}

		return option;
	}

	private static boolean readFlag(ParameterValueAccess vpm, ParameterName parameterName) {
		return vpm.getValue(parameterName, Boolean.class);
	}

	private static Option optionFor(UserOnOffParameter$Value value) {
		// Only the OFF option gets a false enabled argument, and the enum name doubles as the
		// option's display name.
		boolean enabled = value != UserOnOffParameter$Value.OFF;
		return Option.newOption(value, value.name(), SymbolGeneral.EMPTY, enabled);
	}

	private static ParameterInformation createInformation(ParameterName connection, Symbol symbol) {
		// Offers the options in USER, OFF, ON order, each one built afresh by optionFor.
		return new ParameterDescription$Builder(connection)
			.setSymbol(symbol)
			.setOptions(optionFor(UserOnOffParameter$Value.USER), optionFor(UserOnOffParameter$Value.OFF), optionFor(UserOnOffParameter$Value.ON))
			.build();
	}
}
