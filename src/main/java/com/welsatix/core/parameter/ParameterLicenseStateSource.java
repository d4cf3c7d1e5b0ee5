/*
 * Reports a licensed flag and lets observers register for a no-argument state-change callback.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.Destroyable;

interface ParameterLicenseStateSource extends Destroyable {
    boolean isLicensed();

    void addObserver(Observer observer);

    interface Observer {
        void onStateChanged();
    }
}
