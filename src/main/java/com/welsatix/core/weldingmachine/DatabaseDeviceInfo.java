/*
 * Read-only description of a device: its id, subsystem, family and mode sets, where
 * includeDisabled decides whether disabled modes are returned.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.kebus.KeBusDeviceId;
import com.welsatix.core.kebus.KeBusSubsystem;

import java.util.Set;

public interface DatabaseDeviceInfo {
	KeBusDeviceId getDeviceId();
	KeBusSubsystem getSubsystem();
	Family getFamily();
	Set<Mode> getAllModes();
	Set<Mode> getModes(boolean includeDisabled);
}
