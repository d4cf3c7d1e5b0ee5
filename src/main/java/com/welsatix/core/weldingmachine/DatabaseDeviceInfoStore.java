/*
 * Builds a device description once, in the constructor, from a DeviceInfo. The family is looked up
 * by family name, and the modes are fixed by the device name and the family. Every mode goes
 * through addMode into two TreeSets, so both sets are ordered by Mode declaration and enabledModes
 * stays a subset of allModes. Equality and hashing look only at device id and family, not at the
 * modes.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.deviceinfo.DeviceInfo;
import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusSubsystem;

import java.util.Set;
import java.util.TreeSet;

public class DatabaseDeviceInfoStore implements DatabaseDeviceInfo {
	private final KeBusDeviceId deviceId;
	private final Family family;
	private final Set<Mode> allModes;
	private final Set<Mode> enabledModes;
	private final String cardName = "System Card";

	public DatabaseDeviceInfoStore(final KeBusDeviceId deviceId, final DeviceInfo deviceInfo) {
		this.deviceId = deviceId;
		family = Family.fromName(deviceInfo.getFamilyName());
		allModes = new TreeSet<>();
		enabledModes = new TreeSet<>();

		// A device whose name contains cardName gets MMA alone, enabled, whatever its family is.
		if (deviceInfo.getDeviceName().contains(cardName)) {
			addMode(Mode.MMA, true);
		} else {
			switch (family) {
				case FASTMIG_PULSE:
					addMode(Mode.MIG, true);
					// MMA is recorded but disabled, so getModes(false) returns only MIG for this
					// family.
					addMode(Mode.MMA, false);
					break;
				case FASTMIG_X:
					addMode(Mode.MIG, true);
					break;
				// Any other family, UNKNOWN included, ends up with empty mode sets.
				default: break;
			}
		}
	}

	@Override
	public KeBusDeviceId getDeviceId() {
		return deviceId;
	}

	@Override
	public KeBusSubsystem getSubsystem() {
		return getDeviceId().getSubsystem();
	}

	@Override
	public Family getFamily() {
		return family;
	}

	@Override
	public Set<Mode> getAllModes() {
		return allModes;
	}

	@Override
	public Set<Mode> getModes(final boolean includeDisabled) {
		// Hands back the internal set itself, so every call returns the same instance.
		return includeDisabled ? allModes : enabledModes;
	}

	@Override
	public boolean equals(final Object other) {
		boolean result;
		if (other == this) {
			result = true;
		} else if (!(other instanceof DatabaseDeviceInfo)) {
			result = false;
		} else {
			final DatabaseDeviceInfo otherDeviceInfo = (DatabaseDeviceInfo)other;
			// Accepts any DatabaseDeviceInfo implementation and reads it through its getters.
			result = deviceId.equals(otherDeviceInfo.getDeviceId()) &&
					 family.equals(otherDeviceInfo.getFamily());
		}
		return result;
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + deviceId.hashCode();
		result = 31 * result + family.hashCode();
		return result;
	}

	@Override
	public String toString() {
		String modesStr = "";
		// The TreeSet gives a stable order, so both modes print as "MIG, MMA".
		for (Mode mode : getAllModes()) {
			if (!modesStr.isEmpty()) {
				modesStr += ", ";
			}
			modesStr += mode;
		}
		return String.format("Database device %s %s %s", getDeviceId().getSubsystem(), getFamily(), modesStr);
	}

	private void addMode(Mode mode, boolean isEnabled) {
		allModes.add(mode);
		if (isEnabled) {
			enabledModes.add(mode);
		}
	}
}
