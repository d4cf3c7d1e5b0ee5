package com.welsatix.core.weldingmachine;

import com.welsatix.core.kebus.KeBusSubsystem;

public interface LicenseFileChangeMonitor {
    interface Observer {
        /**
         * Both callbacks carry the subsystem whose license file changed or was removed.
         */
        void onLicenseFileChanged(KeBusSubsystem subsystem);

        void onLicenseFileRemoved(KeBusSubsystem subsystem);
    }

    void addObserver(Observer observer);
}
