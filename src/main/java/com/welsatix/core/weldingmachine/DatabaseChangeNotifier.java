/*
 * Declares one callback that reports a database change for a single KeBus subsystem.
 */
package com.welsatix.core.weldingmachine;

import com.welsatix.core.kebus.KeBusSubsystem;

public interface DatabaseChangeNotifier {
	void notifyDatabaseChange(KeBusSubsystem subsystem);
}
