/*
 * Per-parameter license state: it reports whether one license function is licensed in one license
 * collection and relays that function's changes to parameter observers. The constructor registers
 * an inner observer with the collection at once. destroy unregisters it and drops all parameter
 * observers, and until destroy runs the collection keeps a reference to this object. lock guards
 * observers and is shared with the inner observer.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.license.LicenseCollection;
import com.welsatix.core.license.LicenseFunction;

import java.util.HashSet;
import java.util.Set;

class PojoParameterLicenseConfigurator$ParameterLicenseStateProvider implements ParameterLicenseStateSource
{

    @Override
    public void addObserver(ParameterLicenseStateSource.Observer observer)
    {
        synchronized (lock)
        {
            observers.add(observer);
        }
    }

    @Override
    public boolean isLicensed()
    {
        // Asks the collection on every call, so nothing is cached here.
        return licenseCollection.isLicensed(licenseFunction);
    }

    @Override
    public void destroy()
    {
        licenseCollection.removeObserver(licenseObserver);
        synchronized (lock)
        {
            observers.clear();
        }
    }

    final Object lock = new Object();
    private final LicenseCollection.Observer licenseObserver = new PojoParameterLicenseConfigurator$ParameterLicenseStateProvider$1(this);
    private final LicenseCollection licenseCollection;
    final LicenseFunction licenseFunction;
    /**
     * A set, so adding the same observer twice keeps one entry and notifies it once.
     */
    final Set<ParameterLicenseStateSource.Observer> observers;

    public PojoParameterLicenseConfigurator$ParameterLicenseStateProvider(LicenseCollection licenseCollection, LicenseFunction licenseFunction)
    {
        this.licenseCollection = licenseCollection;
        this.licenseFunction = licenseFunction;
        observers = new HashSet<ParameterLicenseStateSource.Observer>();
        // The inner observer is passed out before construction ends; its provider fields are
        // already set, because field initializers and the assignments above run first.
        this.licenseCollection.addObserver(licenseObserver);
    }
}
