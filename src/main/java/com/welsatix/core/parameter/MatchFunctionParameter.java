/*
 * Combines two machine booleans, minilog on and memory channel on, into one three-way option.
 * readOption maps false/false to OFF, true/false to MATCH_MINILOG and false/true to
 * MATCH_MEMORY_CHANNEL. Both flags set gives null and a warning, and the read is then reported as
 * invalid. storeValue writes the matching flag pair for the selected option. Any selection other
 * than OFF makes the parameter always visible.
 */
package com.welsatix.core.parameter;

import static com.welsatix.core.parameter.MatchFunction.MATCH_MEMORY_CHANNEL;
import static com.welsatix.core.parameter.MatchFunction.MATCH_MINILOG;
import static com.welsatix.core.parameter.MatchFunction.OFF;

import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.symbol.SymbolGeneral;
import com.welsatix.core.symbol.SymbolWeld;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class MatchFunctionParameter extends OptionParameter {

	private static final Logger LOG = LoggerFactory.getLogger(MatchFunctionParameter.class);

	private final static ParameterName matchFunctionName = ParameterNameComposite.MATCH_FUNCTION;
	private final static ParameterName minilogName = ParameterNameMemoryChannel.MatchMinilogOn;
	private final static ParameterName memoryChannelName = ParameterNameMemoryChannel.MatchMemoryChannelOn;

	public MatchFunctionParameter(ParameterValueAccess access) {
		super(createInformation(), readOption(access));
	}

	@Override
	protected void storeValue(ParameterValueAccess access) {

		// Each MatchFunction constant maps to exactly one flag pair, and both flags are always
		// written together.
		MatchFunction function = getCurrentOption().getKeyAs(MatchFunction.class);

		boolean minilog = false;
		boolean matchMemoryChannel = false;

		if (function == MatchFunction.OFF) {
			minilog = false;
			matchMemoryChannel = false;
		} else if (function == MatchFunction.MATCH_MINILOG) {
			minilog = true;
			matchMemoryChannel = false;
		} else if (function == MatchFunction.MATCH_MEMORY_CHANNEL) {
			minilog = false;
			matchMemoryChannel = true;
		} else {
			// Only reached for a value outside the three constants.
			throw new IllegalStateException("Invalid value.");
		}

		writeValues(access, minilog, matchMemoryChannel);
	}

	@Override
	protected boolean readValue(ParameterValueAccess access) {
		boolean valid;
		Option option = readOption(access);
		selectOption(option);
		// Both flags set gives a null option, so the read is reported as invalid.
		valid = option != null;
		return valid;
	}

	@Override
	protected boolean isAlwaysVisible() {
		// Any active match function forces the parameter to be visible.
		return !getSelectedOption().getKeyAs(MatchFunction.class).equals(MatchFunction.OFF);
	}

	private void writeValues(ParameterValueAccess access, boolean minilog, boolean matchMemoryChannel) {
		access.setValue(minilogName, minilog);
		access.setValue(memoryChannelName, matchMemoryChannel);
	}

	private static Option readOption(ParameterValueAccess access) {
		Option option = null;

		// Checked first with a message, before either flag is read.
		if (access == null) {
			throw new NullPointerException("value access ");
		}

		// Both values are unboxed into primitives, so a missing Boolean throws a
		// NullPointerException here.
		boolean minilog = access.getValue(minilogName, Boolean.class);
		boolean matchMemoryChannel = access.getValue(memoryChannelName, Boolean.class);

		if (!minilog && !matchMemoryChannel) {
			option = toOption(OFF);
		} else if (minilog && !matchMemoryChannel) {
			option = toOption(MATCH_MINILOG);
		} else if (!minilog && matchMemoryChannel) {
			option = toOption(MATCH_MEMORY_CHANNEL);
		} else {
			LOG.warn("Match function value was invalid and was changed to Off.");
		}

		return option;
	}

	private static ParameterInformation createInformation() {
		return new ParameterDescription$Builder(matchFunctionName).setSymbol(SymbolWeld.MATCH_LOG)
				.setOptions(
						toOption(OFF),
						toOption(MATCH_MINILOG),
						toOption(MATCH_MEMORY_CHANNEL))
				.build();
	}

	private static Option toOption(MatchFunction function) {
		// OFF is built with enabled set to false and the other two with true.
		boolean enabled = function != MatchFunction.OFF;
		return Option.newOption(
				function,
				function.toString(),
				SymbolGeneral.EMPTY,
				enabled);
	}
}
