/*
 * Presents the gun trigger mode as one option built from three machine values: mode, min and max,
 * plus an optional match-minilog flag. Reading gives USER when min and max differ, T2, T4 or
 * MATCH_LOG when all three are equal, and null otherwise. Writing reverses this mapping. MATCH_LOG
 * is left out of the option list unless it was read or is still selected, or the minilog function
 * is licensed. License changes to that function notify observers so the list is rebuilt.
 */
package com.welsatix.core.parameter;

import static com.welsatix.core.parameter.GunTriggerMode.MATCH_LOG;
import static com.welsatix.core.parameter.GunTriggerMode.T2;
import static com.welsatix.core.parameter.GunTriggerMode.T4;
import static com.welsatix.core.parameter.GunTriggerMode.USER;

import com.welsatix.core.Assert;
import com.welsatix.core.license.LicenseCollection;
import com.welsatix.core.license.LicenseFunction;
import com.welsatix.core.parameter.value.ParameterValueAccess;
import com.welsatix.core.symbol.SymbolEquipment;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class GunTriggerModeParameter extends OptionParameter {

	private static final Logger LOG = LoggerFactory.getLogger(GunTriggerModeParameter.class);

	private static final ParameterName triggerModeName = ParameterNameMemoryChannel.GunTriggerMode;
	private static final ParameterName minName = ParameterNameMemoryChannel.GunTriggerMode_min;
	private static final ParameterName maxName = ParameterNameMemoryChannel.GunTriggerMode_max;
	private static final ParameterName matchMinilogName = ParameterNameMemoryChannel.MatchMinilogOn;

	static final LicenseFunction MINILOG_FUNCTION = LicenseFunction.FUNCTION_MINILOG;

	/**
	 * Only changes to the minilog function matter, because only they change what getOptions
	 * returns.
	 */
	private final LicenseCollection.Observer licenseObserver = new LicenseCollection.Observer() {

		@Override
		public void onFunctionChanged(LicenseFunction function) {
			if (function == MINILOG_FUNCTION) {
				notifyObservers();
			}
		}

		@Override
		public void onChanged() {
		}
	};
	private final boolean writeMatchOn;
	private final LicenseCollection licenses;

	/**
	 * True when MATCH_LOG should be dropped from the list without a license. A read of MATCH_LOG
	 * clears it, and choosing any other option sets it, so switching away from MATCH_LOG hides
	 * that option again.
	 */
	private boolean matchLogHidden;

	public GunTriggerModeParameter(ParameterValueAccess access, boolean writeMatchOn, LicenseCollection licenses) {
		// readOption is static because it must run before super, which receives the initial
		// option.
		super(createInformation(), readOption(access));

		this.writeMatchOn = writeMatchOn;
		this.licenses = licenses;
		this.matchLogHidden = !isMatchLog(getCurrentOption());

		// Paired with the removal in destroy.
		licenses.addObserver(licenseObserver);
	}

	@Override
	public void destroy() {
		super.destroy();
		licenses.removeObserver(licenseObserver);
	}

	@Override
	protected void storeValue(ParameterValueAccess access) {
		GunTriggerMode mode = getCurrentOption().getKeyAs(GunTriggerMode.class);
		// Examples: USER writes mode 0, min 0, max 2 and match off; T4 writes 1, 1, 1 and match
		// off; MATCH_LOG writes 2, 2, 2 and match on.
		if (mode == GunTriggerMode.USER) {
			writeModes(access, GunTriggerMode.MIN, GunTriggerMode.MIN, GunTriggerMode.MAX, false);
		} else if (mode.getValue() >= GunTriggerMode.MIN.getValue() && mode.getValue() <= GunTriggerMode.MAX.getValue()) {
			writeModes(access, mode, mode, mode, mode == GunTriggerMode.MATCH_LOG);
		} else {
			Assert.unreachable("Invalid value: " + mode);
		}
	}

	@Override
	protected boolean readValue(ParameterValueAccess access) {
		boolean valid;
		Option option = readOption(access);
		if (isMatchLog(option)) {
			matchLogHidden = false;
		}
		// A null option is still passed on, and the read is then reported as invalid.
		selectOption(option);
		valid = option != null;
		return valid;
	}

	@Override
	public void setSelectedOption(Option newOption) {
		super.setSelectedOption(newOption);

		// A null selection leaves the hidden flag unchanged.
		if (newOption != null && !isMatchLog(newOption)) {
			matchLogHidden = true;
		}
	}

	@Override
	public List<Option> getOptions() {
		List<Option> options = super.getOptions();
		if (matchLogHidden && !hasMinilogLicense()) {
			// The base list is copied so the removal does not change the shared option list.
			options = new ArrayList<>(options);
			options.remove(toOption(MATCH_LOG));
		}
		return options;
	}

	private boolean hasMinilogLicense() {
		// A missing license collection counts as unlicensed.
		return licenses != null && licenses.isLicensed(MINILOG_FUNCTION);
	}

	private void writeModes(ParameterValueAccess access, GunTriggerMode mode, GunTriggerMode min, GunTriggerMode max, boolean matchOn) {
		writeMode(access, triggerModeName, mode);
		writeMode(access, minName, min);
		writeMode(access, maxName, max);
		// When writeMatchOn is false, the match-minilog flag is left untouched on the machine.
		if (writeMatchOn) {
			access.setValue(matchMinilogName, matchOn);
		}
	}

	private static Option readOption(ParameterValueAccess access) {
		Option option = null;

		Long triggerMode = readLong(access, triggerModeName);
		Long min = readLong(access, minName);
		Long max = readLong(access, maxName);

		// Examples: mode 1, min 0, max 2 gives USER; 1, 1, 1 gives T4; min and max 0 with mode 1,
		// or 5, 5, 5, gives null with a warning.
		if (!min.equals(max)) {
			option = toOption(USER);
		} else if (min.equals(triggerMode) && max.equals(triggerMode)) {
			if (matchesMode(triggerMode, T2)) {
				option = toOption(T2);
			} else if (matchesMode(triggerMode, T4)) {
				option = toOption(T4);
			} else if (matchesMode(triggerMode, MATCH_LOG)) {
				option = toOption(MATCH_LOG);
			} else {
				LOG.warn("Gun trigger mode value was invalid and was changed to User.");
			}
		} else {
			LOG.warn("Gun trigger mode value was invalid and was changed to User.");
		}
		return option;
	}

	private static Long readLong(ParameterValueAccess access, ParameterName name) {
		return access.getValue(name, Long.class);
	}

	private static void writeMode(ParameterValueAccess access, ParameterName name, GunTriggerMode mode) {
		access.setValue(name, mode.getLongValue());
	}

	private static boolean matchesMode(Long value, GunTriggerMode mode) {
		return value.equals(mode.getLongValue());
	}

	private static ParameterInformation createInformation() {
		// Only USER, T2, T4 and MATCH_LOG are offered; MIN and MAX share values with T2 and
		// MATCH_LOG and appear only in storeValue.
		return new ParameterDescription$Builder(triggerModeName).setSymbol(SymbolEquipment.TRIGGER_MIG)
				.setOptions(
						toOption(USER),
						toOption(T2),
						toOption(T4),
						toOption(MATCH_LOG))
				.build();
	}

	private static Option toOption(GunTriggerMode mode) {
		// The display name is the enum constant name.
		return Option.createOption(mode, mode.toString());
	}

	private static boolean isMatchLog(Option option) {
		// Accepts null and returns false for it.
		return option != null && option.getKeyAs(GunTriggerMode.class) == MATCH_LOG;
	}
}
