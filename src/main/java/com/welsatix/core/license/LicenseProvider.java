package com.welsatix.core.license;

import com.welsatix.core.kebus.KeBusSubsystem;

/**
 * A provider of license information for subsystems.
 */
public interface LicenseProvider {

    /**
     * Returns the license collection for the client subsystem.
     *
     * @param subsystem the identifier for the subsystem to get the collection for
     * @return a {@code LicenseCollection} for the client
     */
    LicenseCollection getCollection(KeBusSubsystem subsystem);

}
