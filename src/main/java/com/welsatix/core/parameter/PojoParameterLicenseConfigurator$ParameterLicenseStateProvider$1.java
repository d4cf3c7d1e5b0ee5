/*
 * License-collection observer owned by one ParameterLicenseStateProvider. When the collection
 * reports that a function changed, it passes a state-changed call to each parameter observer of
 * that provider, but only when the function is the provider's own. The other callback, onChanged,
 * does nothing.
 */
package com.welsatix.core.parameter;

import com.welsatix.core.license.LicenseCollection;
import com.welsatix.core.license.LicenseFunction;

import java.util.Iterator;

class PojoParameterLicenseConfigurator$ParameterLicenseStateProvider$1 implements LicenseCollection.Observer
{
    final PojoParameterLicenseConfigurator$ParameterLicenseStateProvider provider;

    PojoParameterLicenseConfigurator$ParameterLicenseStateProvider$1(PojoParameterLicenseConfigurator$ParameterLicenseStateProvider provider)
    {
        this.provider = provider;
    }

    // Notifies all registered observers when the watched license function changes.
    @Override
    public void onFunctionChanged(LicenseFunction function)
    {
        // Compares by reference, so only the provider's own LicenseFunction instance triggers the
        // relay.
        if(function == provider.licenseFunction)
        {
            // The loop runs under the provider's lock, so addObserver and destroy cannot change
            // the set mid-iteration, and each onStateChanged callback runs while that lock is
            // held.
            synchronized (provider.lock)
            {
                for(Iterator iterator = provider.observers.iterator(); iterator.hasNext();)
                {
                    ParameterLicenseStateSource.Observer observer = (ParameterLicenseStateSource.Observer) iterator.next();
                    observer.onStateChanged();
                }
            }
        }
    }

    @Override
    public void onChanged()
    {
    }
}
